/*
 * Turns JSON messages posted by the animated-PPT page into calls on the view, and answers the
 * page's server requests with replies built locally. Each message carries a name and a data
 * object. onJSCallBack switches on the name and either forwards values to the view, or wraps a
 * reply in LPAnimPPTJSWrapperModel and hands it to view.callJS. The login and document replies
 * read from the PBRoom given through setPBRoom, so that call must come before the page asks for
 * them. After destroy the view is null, and a later message that reaches it throws inside the try
 * block and is only printed.
 */
package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.animppt.LPAnimPPTBaseModel;
import com.baijiayun.playback.bean.models.LPIpAddress;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.PBJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class LPAnimPPTPresenter implements LPAnimPPTContract.Presenter {
    public static final String TAG = "LPAnimPPTPresenter";
    /**
     * Cleared by destroy, and every switch branch that reaches the view needs it to be non-null.
     */
    public LPAnimPPTContract.View view;

    /**
     * Source of the room id and the document list used in the rs_send replies. It stays null until
     * setPBRoom is called.
     */
    public PBRoom pbRoom;

    public LPAnimPPTPresenter(LPAnimPPTContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        subscribeObservables();
    }

    /**
     * Has no body, so start subscribes to nothing.
     */
    private void subscribeObservables() {
    }


    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onPageSize(int width, int height) {
    }

    @Override
    public void onJSCallBack(String string) {
        try {
            // Parses the raw string into a name and a JsonObject data. A null name makes the
            // switch throw NullPointerException, which the catch below prints and swallows.
            LPAnimPPTBaseModel lpAnimPPTBaseModel = PBJsonUtils.parseString(string, LPAnimPPTBaseModel.class);
            boolean isOld = false;
            // The use_relative_page key is optional. When present it must be numeric, only the
            // value 1 sets isOld, and isOld is passed on only for size_change.
            if (lpAnimPPTBaseModel.data.get("use_relative_page")!=null) {
                isOld = lpAnimPPTBaseModel.data.get("use_relative_page").getAsInt() == 1;
            }
            switch (lpAnimPPTBaseModel.name) {
                case "size_change":
                    // Width and height must both be present as numbers; otherwise the lookup or
                    // getAsInt throws and the size is dropped.
                    view.onPageSize(lpAnimPPTBaseModel.data.get("width").getAsInt(), lpAnimPPTBaseModel.data.get("height").getAsInt(), isOld);
                    break;
                // Recognised but given no action, so this message does not reach the view's
                // onMaxPageChanged.
                case "max_page_change":
                    break;
                case "page_change_start":
                    view.onPageChangeStart(lpAnimPPTBaseModel.data.get("is_step_change").getAsBoolean());
                    break;
                case "page_change_end":
                    // The whole data object is bound to LPAnimChangeModel, so its keys follow that
                    // class's serialized names.
                    LPAnimChangeModel lpAnimChangeModel = PBJsonUtils.parseJsonObject(lpAnimPPTBaseModel.data,LPAnimChangeModel.class);
                    view.onPageChangeFinish(lpAnimChangeModel);
                    break;
                case "ms_send":
                    String messageType = lpAnimPPTBaseModel.data.get("message_type").getAsString();
                    // Only server_info_req is answered, and the reply, named ms_receive, carries
                    // the fixed server description from getMockMasterModel.
                    if ("server_info_req".equals(messageType)) {
                        LPAnimPPTJSWrapperModel serverInfo = new LPAnimPPTJSWrapperModel();
                        serverInfo.name = "ms_receive";
                        serverInfo.data = PBJsonUtils.toJsonObject(getMockMasterModel());
                        view.callJS(PBJsonUtils.toString(serverInfo));
                    }
                    break;
                case "rs_send":
                    String messageTypeRs = lpAnimPPTBaseModel.data.get("message_type").getAsString();
                    // login_req gets one rs_receive reply built from the room id. doc_all_req gets
                    // one rs_receive message per document, in list order, and only after the last
                    // one does the view get onLoadFinish; an empty list still triggers
                    // onLoadFinish.
                    if ("login_req".equals(messageTypeRs)) {
                        LPAnimPPTJSWrapperModel roomInfo = new LPAnimPPTJSWrapperModel();
                        roomInfo.name = "rs_receive";
                        roomInfo.data = PBJsonUtils.toJsonObject(getMockRoomModel(pbRoom));
                        view.callJS(PBJsonUtils.toString(roomInfo));
                    } else if ("doc_all_req".equals(messageTypeRs)) {
                        List<LPResRoomDocListModel> listModels = pbRoom.getDocListVM().getListModels();
                        for (int i = 0; i < listModels.size(); i++) {
                            LPAnimPPTJSWrapperModel docListRes = new LPAnimPPTJSWrapperModel();
                            docListRes.name = "rs_receive";
                            docListRes.data = PBJsonUtils.toJsonObject(listModels.get(i));
                            view.callJS(PBJsonUtils.toString(docListRes));
                        }
                        view.onLoadFinish();
                    }
                    break;
                case "page_count_change":
                    // Forwards doc_id and page_count as read, so both keys must be present.
                    view.onPageCountChange(lpAnimPPTBaseModel.data.get("doc_id").getAsString(), lpAnimPPTBaseModel.data.get("page_count").getAsInt());
                    break;
                // Messages with any other name are ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPBRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
    }

    /**
     * Builds the login_res reply. Only classId and timestamp depend on input, taken from the room
     * id and the current time; every other field is a constant.
     */
    private LPResRoomLoginModel getMockRoomModel(PBRoom pbRoom) {
        LPResRoomLoginModel lpResRoomLoginModel = new LPResRoomLoginModel();
        lpResRoomLoginModel.messageType = "login_res";
        lpResRoomLoginModel.classId = String.valueOf(pbRoom.getRoomId());
        lpResRoomLoginModel.userId = "926180";
        lpResRoomLoginModel.timestamp = System.currentTimeMillis();
        lpResRoomLoginModel.code = 0;
        lpResRoomLoginModel.started = true;
        lpResRoomLoginModel.speakState = PBConstants.LPSpeakState.Free;
        lpResRoomLoginModel.userCount = 1;
        lpResRoomLoginModel.linkType = PBConstants.LPLinkType.TCP;
        lpResRoomLoginModel.teacherSwitchable = 1;
        lpResRoomLoginModel.switchClass = 0;
        lpResRoomLoginModel.agentPolicy = 0;
        lpResRoomLoginModel.agentId = "2";
        lpResRoomLoginModel.accuUserCount = 1;
        lpResRoomLoginModel.sendTo = "926180";
        return lpResRoomLoginModel;
    }

    /**
     * Builds the server_info_res reply from constant values only: one CDN entry under key 1, the
     * chat and room server addresses, and the downlink and uplink lists.
     */
    private LPLoginModel getMockMasterModel() {
        LPLoginModel lPLoginModel = new LPLoginModel();
        lPLoginModel.message_type = "server_info_res";
        TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdns = new TreeMap<>();
        LPLoginModel.LPNetworkCDN lpNetworkCDN = new LPLoginModel.LPNetworkCDN();
        lpNetworkCDN.pull = "pull-live.example";
        lpNetworkCDN.push = "push-live.example";
        lpNetworkCDN.hls = "pull-live.example";
        lpNetworkCDN.hls_suffix = "playlist.m3u8";
        lpNetworkCDN.push_rtmpt = "push-rtmpt-live.example";
        lpNetworkCDN.speex_to_aac_suffix = "";
        lpNetworkCDN.tag = "default";
        cdns.put(1, lpNetworkCDN);
        lPLoginModel.cdnDomains = cdns;

        LPIpAddress chatServerData = new LPIpAddress();
        chatServerData.ipAddr = "chat-server.example:292/chat";
        chatServerData.port = 292;
        chatServerData.url ="ws://chat-server.example:292/chat";
        lPLoginModel.chatServer = chatServerData;

        ArrayList<LPIpAddress> chatServerList = new ArrayList<>();
        // The chat and room proxy lists are this same ArrayList object, so any later change to it
        // shows in both fields.
        lPLoginModel.chatServerProxyList = chatServerList;
        lPLoginModel.roomServerProxyList = chatServerList;

        LPIpAddress parentRoomManagerServerAddress = new LPIpAddress();
        parentRoomManagerServerAddress.ipAddr = "master-server.example:1295/agent-in-bj/295";
        parentRoomManagerServerAddress.port = 295;
        parentRoomManagerServerAddress.url ="ws://master-server.example:1295/agent-in-bj/295";
        lPLoginModel.parentRoomServer = parentRoomManagerServerAddress;

        LPIpAddress roomManagerServerAddress = new LPIpAddress();
        roomManagerServerAddress.ipAddr = "master-server.example:1295/agent-in-hz";
        roomManagerServerAddress.port = 295;
        roomManagerServerAddress.url ="ws://master-server.example:1295/agent-in-hz";
        lPLoginModel.roomServer = roomManagerServerAddress;

        // 与代理服务器列表共用同一个列表
        ArrayList<LPIpAddress> mediaServerList = chatServerList;

        LPIpAddress mediaServerDataDownlink = new LPIpAddress();
        mediaServerDataDownlink.ipAddr = "203.0.113.10";
        mediaServerDataDownlink.port = 2299;
        mediaServerList.clear();
        mediaServerList.add(mediaServerDataDownlink);
        lPLoginModel.downlinkServerList = mediaServerList;

        LPIpAddress mediaServerDataUplink = new LPIpAddress();
        mediaServerDataUplink.ipAddr = "203.0.113.11";
        mediaServerDataUplink.port = 12297;
        // The list is the same object as the proxy lists and downlinkServerList, so this clear
        // drops the downlink entry as well. After the add, downlinkServerList, uplinkServerList
        // and both proxy lists hold only the uplink address.
        mediaServerList.clear();
        mediaServerList.add(mediaServerDataUplink);
        lPLoginModel.uplinkServerList = mediaServerList;


        lPLoginModel.userId = 962180;
        lPLoginModel.id2 = 962181;
        lPLoginModel.userIp = "203.0.113.12";
        lPLoginModel.base = 5;

        lPLoginModel.webRTCInfo = new HashMap<>();
        lPLoginModel.webRTCSignalUrl = "";

        return lPLoginModel;
    }


}

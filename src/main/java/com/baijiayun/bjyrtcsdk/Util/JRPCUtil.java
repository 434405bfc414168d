package com.baijiayun.bjyrtcsdk.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于创建、解析JRPC信息
 * <p>
 * Create、Parse JRPC data
 */
public class JRPCUtil {
    private static final Object TAG = "bjyrtc-JRPCUtil";
    private final static String _SID = "_sid",
            _CID = "_cid";
    private static final String JSON_RPC = "jsonrpc",
            ID = "id",
            METHOD = "method",
            PARAMS = "params",
            ARGS = "args",
            GET_SERVERS = "getServers",
            OPTIONS = "options";

    /**
     * 加入房间需要的sid
     * 根据参数拼接sid,用于加入不同的流
     * <p>
     * build the sid for join different stream
     * use the sid to join different stream
     *
     * @param bsid       sid的基本部分
     *                   base String of sid
     * @param joinSidStr 加入哪条流的信息
     *                   which stream the sdk wana join
     * @param res        填入获取到的数据，返回响应的sid
     *                   target JsonObject for get the sid out
     * @throws JSONException ex
     */
    private static void buildJoinSidType(String bsid, String joinSidStr, JSONObject res) throws JSONException {
        // An unknown stream name leaves tag at -1, so the sid is sent unchanged, the same as
        // "token".
        int tag = -1;
        switch (joinSidStr) {
            case "token":
                tag = 0;
                break;
            case "token2":
                tag = 1;
                break;
            case "screen_token":
                tag = 2;
                break;
            case "screen_token2":
                tag = 3;
                break;
            case "file_token":
                tag = 4;
                break;
        }
        // For example, bsid "abc" with "screen_token2" gives "abcscreen2", and with "token2" gives
        // "abcassist".
        String sid = bsid;
        switch (tag) {
            case 0:
                sid += "";
                break;
            case 1:
                sid += "assist";
                break;
            case 2:
                sid += "screen";
                break;
            case 3:
                sid += "screen2";
                break;
            case 4:
                sid += "file";
                break;
        }
        res.put(_SID, sid);
    }

    /**
     * This reverses the suffixes added by buildJoinSidType. Any suffix not listed, including "",
     * maps back to "token".
     */
    private static String transfer2StandardSessionName(String res) {
        int tag = -1;
        switch (res) {
            case "assist":
                tag = 0;
                break;
            case "file":
                tag = 1;
                break;
            case "screen":
                tag = 2;
                break;
            case "screen2":
                tag = 3;
                break;
        }
        String result = "token";
        switch (tag) {
            case 0:
                result = "token2";
                break;
            case 1:
                result = "file_token";
                break;
            case 2:
                result = "screen_token";
                break;
            case 3:
                result = "screen_token2";
                break;
        }
        return result;
    }

    /**
     * 创建JRPC，不需要额外指定JoinSidStr的信息
     * <p>
     * Create JRPC base data
     * discard JoinSidStr, just use sid
     *
     * @param uid    JRPC消息的id
     *               id for every JRPC message,each message is different
     * @param method message type
     * @param params JRPC 内容
     *               the content of JRPC
     * @param cid    cid
     * @param sid    sid
     * @return JRPC
     */
    public static JSONObject buildJRPC(int uid, String method, JSONObject params, String cid, String sid) {
        return buildJRPC(uid, method, params, cid, sid, null);
    }

    /**
     * 创建JRPC
     * build jrpc with params
     *
     * @param uid          JRPC消息的id
     *                     id for every JRPC message,each message is different
     * @param method       message type
     * @param params       JRPC 内容
     *                     the content of JRPC
     * @param cid          cid
     * @param sid          sid
     * @param JoinSidType  加入房间所需的流种类
     *                     the stream type to join, appended to the sid
     * @return JRPC
     */
    public static JSONObject buildJRPC(int uid, String method, JSONObject params, String cid, String sid, String JoinSidType) {
        // This never throws. On a JSONException it logs and returns whatever fields were already
        // put, so callers may get a partial object.
        JSONObject jrpc = new JSONObject();
        JSONObject args = new JSONObject();
        try {
            jrpc.put(JSON_RPC, "2.0");
            jrpc.put(ID, uid);
            jrpc.put(METHOD, method);
            // getServers is the only method sent without cid, sid or args, and its params value is
            // null.
            if (GET_SERVERS.equals(method)) {
                jrpc.put(PARAMS, null);
            } else {
                args.put(_CID, cid);
                // A null JoinSidType sends sid as given. Otherwise the sid gets the suffix for
                // that stream type.
                if (JoinSidType != null) {
                    buildJoinSidType(sid, JoinSidType, args);
                } else {
                    args.put(_SID, sid);
                }
                args.put(ARGS, params);
                jrpc.put(PARAMS, args);
            }
        } catch (JSONException e) {
            LogUtil.w(TAG, "JRPC build error");
            e.printStackTrace();
        }
        return jrpc;
    }


    /**
     * 从响应信息里面获取result
     * get result in the response
     *
     * @param jrpc JRPC信息
     * @return 参数的JsonObject
     */
    public static JSONObject getParamsInResponse(JSONObject jrpc) {
        JSONObject JSONObject = null;
        // This returns null when "result" is missing or is not an object, so callers must check
        // for null.
        if (jrpc.has("result")) {
            try {
                JSONObject = jrpc.getJSONObject("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return JSONObject;
    }

    /**
     * 从NotifyMsg里面获取args
     * get args out from notification Message
     *
     * @param jrpc JRPC信息
     * @return args JsonObject, null if absent
     */
    public static JSONObject getArgsInNotify(JSONObject jrpc) {
        JSONObject JSONObject = null;
        // This returns null unless both params and params.args exist as objects.
        if (jrpc.has(PARAMS)) {
            try {
                JSONObject params = jrpc.getJSONObject(PARAMS);
                if (params.has(ARGS)) {
                    JSONObject = params.getJSONObject(ARGS);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return JSONObject;
    }

    /**
     * 获取JRPC官方信息ID
     * get id on JRPC
     *
     * @param jrpc JRPC信息
     * @return 官方ID
     */
    public static String getUID(JSONObject jrpc) {
        String uid = null;
        try {
            // getString converts a numeric id to its string form. If the id is missing, this
            // returns null.
            uid = jrpc.getString(ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * 获取消息类型
     * get message type (method) of msg
     *
     * @param jrpc JRPC信息
     * @return 消息类型字符串
     */
    public static String getMsgType(JSONObject jrpc) {
        String type = null;
        if (jrpc.has(METHOD)) {
            try {
                type = jrpc.getString(METHOD);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.w(TAG, "JRPC get Message type error");
            }
        }
        return type;
    }

    /**
     * 获取JRPC中的用户id
     * get user id on JRPC
     *
     * @param jrpc JRPC信息
     * @return 获取用户ID
     */
    public static String getUserID(JSONObject jrpc) {
        String uid = null;
        JSONObject params;
        try {
            // Notify args take priority. If they are absent, the response result is read. If both
            // are absent, this returns null.
            if ((params = getArgsInNotify(jrpc)) != null) {
                uid = params.getString("feed");
            } else {
                params = getParamsInResponse(jrpc);
                if (params != null) {
                    uid = params.getString("feed");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * 获取视频类型
     * acquire video_type from acceted message
     *
     * @param jrpc JRPC信息
     * @return 视频类型
     */
    public static String getVideoType(JSONObject jrpc) {
        try {
            String tag = jrpc.getJSONObject("params").getString("_sid");
            // "screen2" must be tested before "screen", because a sid ending in "screen2" also
            // contains "screen" and would otherwise map to screen_token.
            for (String s : new String[]{"assist", "screen2", "screen", "file"}) {
                if (tag.contains(s)) return transfer2StandardSessionName(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is also the fallback when params or _sid is missing, or when no suffix matches.
        return "token";
    }
}

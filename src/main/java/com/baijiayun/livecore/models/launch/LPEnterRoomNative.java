/*
 * Data holders that Gson fills from the enter-room reply; none calls another, and the only logic
 * is the two getters on LPPartnerConfig. The top level groups the room, the user, the room token,
 * the raw partner settings and a sub-room's parent, and each nested type mirrors one JSON object.
 * Field initializers act as defaults for keys the JSON leaves out, provided the object is built
 * through its constructor; an explicit JSON null still overwrites them.
 */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web API's answer to entering a room: the room, the user as the room knows them, the room
 * token, the partner's settings (kept raw, parsed into LPPartnerConfig once flattened) and, for a
 * sub-room, its parent.
 */
public class LPEnterRoomNative extends LPDataModel {

    public LPRoomInfo roomInfo;
    public LPEnterRoomUser userData;
    public String token;
    public String partnerId;
    public JsonObject partnerConfig;
    public LPParentRoomInfo parentRoomInfo;
    public LPFeatureConfig featureConfig;
    public String specialEnvironment;

    /**
     * isAudition is an int flag rather than a boolean, with auditionDuration beside it.
     */
    public static class LPEnterRoomUser extends LPDataModel {
        public String number;
        public String name;
        public String avatar;
        public int groupId;
        public LPConstants.LPUserType type;
        public int isAudition;
        public int auditionDuration;
    }

    /**
     * Same identity fields as LPEnterRoomUser without the audition ones, plus the token for the
     * parent room.
     */
    public static class LPEnterRoomParentUser extends LPDataModel {
        public String number;
        public String name;
        public String avatar;
        public int groupId;
        public LPConstants.LPUserType type;
        public String token;
    }

    /**
     * Pairs the parent room with the user's identity and token in that room.
     */
    public static class LPParentRoomInfo extends LPDataModel {
        public LPRoomInfo parentRoomInfo;
        public LPEnterRoomParentUser enterRoomParentUser;
    }

    /** The master server: its address, and the proxies to try when it can't be reached. */
    public static class LPMasterServer extends LPDataModel {
        public String wssIp;
        public String url;
        public ArrayList<LPIpAddress> proxy;
    }

    public static class LPWaterMark extends LPDataModel {
        public String url;
        public int pos;
    }

    public static class LPCustomerBroadcast extends LPDataModel {
        public String keys;
        public int maxLength;
    }

    public static class LPPacketLossRate extends LPDataModel {
        public List<Integer> packetLossRateLevel;
    }

    public static class LPResolution extends LPDataModel {
        public int width;
        public int height;
    }

    public static class LPAVConfig extends LPDataModel {
        public int indexChange;
    }

    /**
     * Typed partner settings; most switches are ints, not booleans, which is why
     * isEnableChatTranslation compares with 1.
     */
    public static class LPPartnerConfig extends LPDataModel {
        public LPMasterServer ms;
        public Map<Object, Object> msConfig;
        /**
         * Teacher and student both prefer TCP when the settings leave the link type out.
         */
        public LPConstants.LPLinkType liveTeacherPreferredLinkType = LPConstants.LPLinkType.TCP;
        public LPConstants.LPLinkType liveStudentPreferredLinkType = LPConstants.LPLinkType.TCP;
        public int liveLinkTypeConsistency;
        /**
         * Pins the JSON key, since these keys are spelled differently from the field names.
         */
        @SerializedName("live_udp_foreign_proxy")
        public int liveUDPForeignProxy;
        @SerializedName("live_tcp_foreign_proxy")
        public int liveTCPForeignProxy;
        public String specialCustomer;
        public String auditionEndTip;
        public String auditionEndLink;
        @SerializedName("live_ppt_webview_url")
        public String livePPTWebviewUrl;
        public String aliLogUrl;
        public int aliLogLevel;
        public String defaultPicHost;
        public List<String> backupPicHosts;
        /**
         * Speaker volume for either role is 100 unless the settings give another value.
         */
        public float liveTeacherSpeakerCustomVolume = 100;
        public float liveStudentSpeakerCustomVolume = 100;
        /**
         * Empty rather than null when the key is absent, so iteration needs no null check in that
         * case.
         */
        public List<LPExpressionModel> expressions = new ArrayList<>();
        public LPConstants.TemplateType templateName;
        public int pureWebrtcLargeClass;
        public int liveClassSwitchKeepGroupNew;
        public String enableMultiWhiteboard;
        public int enableGenerateCourseExp;
        public String assistantLabel;
        public String teacherLabel;
        public String smallClassUserPosition;
        /**
         * Non-null default, so avConfig.indexChange reads 0 when avConfig is absent.
         */
        public LPAVConfig avConfig = new LPAVConfig();
        public int classEndEvalutionSwitch;
        public LPCustomerBroadcast customerBroadcast;
        public String customerDefaultExceptionMessage;
        /**
         * Unlike the int switches around it, this one is a plain boolean.
         */
        public boolean disableKeepAlive;
        public int disableLiveSpeakRequest;
        public int enableAssistantStartClass;
        public int enableLiveQuestionAnswer;
        public int enableChatTranslation;
        public int isEnableSwitchPresenter;
        public int raiseHandTimeout;
        public Map<String, Object> largeClassDefinition;
        /**
         * One blackboard page unless the settings say otherwise.
         */
        public int liveBlackboardPages = 1;
        public int liveMaxSpeakers = -1;
        public int liveStudentDefaultAudioOn;
        public int liveStudentDisablePageChangeDefault;
        @SerializedName("live_sync_ppt_video_switch")
        public int liveSyncPPTVideoSwitch;
        public int packetLossDuration = 10;
        public LPPacketLossRate packetLossRate;
        public LPResolution smallCourseResolution;
        public LPWaterMark waterMark;
        @SerializedName("webrtc_codec")
        public String webRTCCodec;

        public int getRaiseHandTimeout() {
            return raiseHandTimeout;
        }

        /**
         * Only exactly 1 counts as on: 0, 2 or any other value reads as off.
         */
        public boolean isEnableChatTranslation() {
            return enableChatTranslation == 1;
        }
    }
}

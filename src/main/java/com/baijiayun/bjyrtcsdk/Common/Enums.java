/*
 * Converts between three ways of naming a session: token-name strings, BJYSessionType values and
 * indices 0–4. It also converts SDK user ids to and from the numeric uids of external RTC
 * services, where the last decimal digit of a uid encodes the session. The string and index
 * conversions return non-null results and fall back to camera master ("token", index 0) for
 * anything they don't recognise. convertToAgoraUid and convertToTencentUid build on
 * IntegerToSessionType and SessionTypeToAgoraStreamType, and getSessionTypeByUserId decodes their
 * results.
 */
package com.baijiayun.bjyrtcsdk.Common;

public class Enums {

    public static final String BJYRTCENGINE_ROOMINFO_AREA="sfu_area";
    public static final String BJYRTCENGINE_ROOMINFO_TOKEN="token";
    public static final String BJYRTCENGINE_ROOMINFO_TOKEN2="token2";
    public static final String BJYRTCENGINE_ROOMINFO_SCREEN_TOKEN="screen_token";
    public static final String BJYRTCENGINE_ROOMINFO_SCREEN_TOKEN2="screen_token2";
    public static final String BJYRTCENGINE_ROOMINFO_FILE_TOKEN="file_token";
    /**
     * Position i holds the token name that SessionIntegerTypeToString returns for index i.
     */
    public static final String[] BJYTokenNameGroup={
        "token",
        "token2",
        "screen_token",
        "screen_token2",
        "file_token"
    };
    public static final String BJYRTCENGINE_ROOMINFO_AUTO_SWITCH="auto_switch";
    public static final String BJYRTCENGINE_ROOMINFO_WEBRTC_EXT="webrtc_ext";
    public static final String BJYRTCENGINE_ROOMINFO_RESOLUTION="resolution";
    public static final String BJYRTCENGINE_ROOMINFO_LOGSERVERLIST="webrtc_log_url";
    public static final String BJYRTCENGINE_ROOMINFO_KEYFRAME_INTERVAL="video_keyframe_interval";
    public static final String BJYRTCENGINE_ROOMINFO_AGORA_APPID="appId";
    public static final String BJYRTCENGINE_ROOMINFO_SINGLE_SFU_NAME="single_sfu_name";

    public enum LogReportType{
        LOG_TYPE_DYNAMIC,
        LOG_TYPE_EVENTS
    }

    public enum BJYSessionType{
        BJY_SESSION_CAMERA_MASTER,
        BJY_SESSION_CAMERA_BACKUP,
        BJY_SESSION_SCREEN_MASTER,
        BJY_SESSION_SCREEN_BACKUP,
        BJY_SESSION_FILE_STREAM,
        BJY_SESSION_TYPE_INITIAL,
    }

    /**
     * Matching ignores case. Any other name yields CAMERA_MASTER, and a null name throws
     * NullPointerException.
     */
    static public BJYSessionType StringToSessionType(String tokenName){
        BJYSessionType sessionType=BJYSessionType.BJY_SESSION_CAMERA_MASTER;
        if(tokenName.compareToIgnoreCase("token2")==0){
            sessionType=BJYSessionType.BJY_SESSION_CAMERA_BACKUP;
        }else if(tokenName.compareToIgnoreCase("screen_token")==0){
            sessionType=BJYSessionType.BJY_SESSION_SCREEN_MASTER;
        }else if(tokenName.compareToIgnoreCase("screen_token2")==0){
            sessionType=BJYSessionType.BJY_SESSION_SCREEN_BACKUP;
        }else if(tokenName.compareToIgnoreCase("file_token")==0){
            sessionType=BJYSessionType.BJY_SESSION_FILE_STREAM;
        }
        return sessionType;
    }

    /**
     * BJY_SESSION_TYPE_INITIAL has no case, so it maps to "token", as camera master does.
     */
    static public String SessionTypeToString(BJYSessionType sessionType){
        String sessionName="token";
        switch (sessionType){
            case BJY_SESSION_CAMERA_MASTER:
                sessionName="token";
                break;
            case BJY_SESSION_CAMERA_BACKUP:
                sessionName="token2";
                break;
            case BJY_SESSION_SCREEN_MASTER:
                sessionName="screen_token";
                break;
            case BJY_SESSION_SCREEN_BACKUP:
                sessionName="screen_token2";
                break;
            case BJY_SESSION_FILE_STREAM:
                sessionName="file_token";
                break;
        }
        return sessionName;
    }

    /**
     * This index numbering (screen master 2, file stream 4) differs from the last-digit code in
     * getSessionTypeByUserId (file stream 2, screen master 3); INITIAL falls through to 0.
     */
    static public int SessionTypeToInteger(BJYSessionType sessionType){
        int sessionIndex=0;
        switch (sessionType){
            case BJY_SESSION_CAMERA_MASTER:
                sessionIndex=0;
                break;
            case BJY_SESSION_CAMERA_BACKUP:
                sessionIndex=1;
                break;
            case BJY_SESSION_SCREEN_MASTER:
                sessionIndex=2;
                break;
            case BJY_SESSION_SCREEN_BACKUP:
                sessionIndex=3;
                break;
            case BJY_SESSION_FILE_STREAM:
                sessionIndex=4;
                break;
        }
        return sessionIndex;
    }

    /**
     * Inverts SessionTypeToInteger for 0–4, and any other index, such as 7 or -1, returns
     * CAMERA_MASTER.
     */
    static public BJYSessionType IntegerToSessionType(int sessionIndex){
        BJYSessionType sessionType=BJYSessionType.BJY_SESSION_CAMERA_MASTER;
        switch (sessionIndex){
            case 0:
                sessionType=BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                break;
            case 1:
                sessionType=BJYSessionType.BJY_SESSION_CAMERA_BACKUP;
                break;
            case 2:
                sessionType=BJYSessionType.BJY_SESSION_SCREEN_MASTER;
                break;
            case 3:
                sessionType=BJYSessionType.BJY_SESSION_SCREEN_BACKUP;
                break;
            case 4:
                sessionType=BJYSessionType.BJY_SESSION_FILE_STREAM;
                break;
        }
        return sessionType;
    }

    /**
     * Gives the same result as SessionTypeToString(IntegerToSessionType(i)), so an index outside
     * 0–4 gives "token".
     */
    static public String SessionIntegerTypeToString(int sessionIndex){
        String sessionName="token";
        switch (sessionIndex){
            case 0:
                sessionName="token";
                break;
            case 1:
                sessionName="token2";
                break;
            case 2:
                sessionName="screen_token";
                break;
            case 3:
                sessionName="screen_token2";
                break;
            case 4:
                sessionName="file_token";
                break;
        }
        return sessionName;
    }

    /**
     * 将sfu的唯一uid转换成实际的uid类型：个位为1时保持不变，个位为4时减3，其余情况去掉个位数
     * @param uid sfu类型的uid
     * @return 实际指向uid
     */
    public static String convertTencentUidToBJYUid(int uid){
        // Example: 12342 and 12343 both give 12340, 12344 gives 12341, and 12341 stays 12341. The
        // result is therefore the base uid ending in 0 for a master session or in 1 for a backup.
        int index=uid%10;
        return index==1? String.valueOf(uid):index==4?String.valueOf(uid-3):String.valueOf(uid-index);
    }

    /**
     * 将sfu的唯一uid转换成实际的uid类型：个位为1时保持不变，个位为4时减3，其余情况去掉个位数
     * @param uid sfu类型的uid
     * @return 实际指向uid
     */
    public static String convertAgoraUidToBJYUid(int uid){
        // Uses the same arithmetic as convertTencentUidToBJYUid, so both services decode uids the
        // same way.
        int index=uid%10;
        return index==1? String.valueOf(uid):index==4?String.valueOf(uid-3):String.valueOf(uid-index);
    }

    /**
     * A uid ending in 5–9 maps to INITIAL, which SessionTypeToInteger turns into 0, so it can't be
     * told apart from a camera master uid.
     */
    public static int UserIdToSessionIntegar(int uid){
        BJYSessionType sessionType= Enums.getSessionTypeByUserId(uid);
        return Enums.SessionTypeToInteger(sessionType);
    }

    /**
     * Trace: uid "1230" with index 0 gives 1230, with index 2 gives 1233 and with index 4 gives
     * 1232. Uid "1231" with index 1 gives 1231 and with index 3 gives 1234. getSessionTypeByUserId
     * decodes these results back to the same sessions. A non-numeric uid makes parseInt throw
     * NumberFormatException.
     */
    public static int convertToAgoraUid(String uid,int sessionIndex){
        BJYSessionType sessionType=Enums.IntegerToSessionType(sessionIndex);
        int type=Enums.SessionTypeToAgoraStreamType(sessionIndex);
        int lUid=Integer.parseInt(uid);
        if(sessionType==BJYSessionType.BJY_SESSION_CAMERA_BACKUP){
            return lUid;
        }else if(sessionType==BJYSessionType.BJY_SESSION_SCREEN_BACKUP){
            return lUid+3;
        }
        return lUid+type;

    }

    /**
     * Offsets per session: camera master 0, camera backup 1, file stream 2, screen master 3,
     * screen backup 4. An index outside 0–4 becomes camera master and so gets 0.
     */
    public static int SessionTypeToAgoraStreamType(int index){
        BJYSessionType sessionType= IntegerToSessionType(index);
        int type=0;
        switch (sessionType){
            case BJY_SESSION_CAMERA_BACKUP:
                type=1;
                break;
            case BJY_SESSION_SCREEN_MASTER:
                type=3;
                break;
            case BJY_SESSION_SCREEN_BACKUP:
                type=4;
                break;
            case BJY_SESSION_FILE_STREAM:
                type=2;
                break;
        }
        return type;
    }


    /**
     * Uses the same arithmetic as convertToAgoraUid but returns the uid as a decimal string.
     */
    public static String convertToTencentUid(String uid,int sessionIndex){
        BJYSessionType sessionType=Enums.IntegerToSessionType(sessionIndex);
        int type=Enums.SessionTypeToAgoraStreamType(sessionIndex);
        int lUid=Integer.parseInt(uid);
        if(sessionType==BJYSessionType.BJY_SESSION_CAMERA_BACKUP){
            return String.valueOf(lUid);
        }else if(sessionType==BJYSessionType.BJY_SESSION_SCREEN_BACKUP){
            return String.valueOf(lUid+3);
        }
        return String.valueOf(lUid+type);

    }

    /**
     * Last digits 5–9 and negative uids, whose remainder is negative, give
     * BJY_SESSION_TYPE_INITIAL.
     */
    static public BJYSessionType getSessionTypeByUserId(int uid){
        BJYSessionType sessionType=BJYSessionType.BJY_SESSION_TYPE_INITIAL;
        int index=uid%10;
        switch (index){
            case 0:
                sessionType=BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                break;
            case 1:
                sessionType=BJYSessionType.BJY_SESSION_CAMERA_BACKUP;
                break;
            case 2:
                sessionType=BJYSessionType.BJY_SESSION_FILE_STREAM;
                break;
            case 3:
                sessionType=BJYSessionType.BJY_SESSION_SCREEN_MASTER;
                break;
            case 4:
                sessionType=BJYSessionType.BJY_SESSION_SCREEN_BACKUP;
                break;
        }
        return sessionType;
    }

    /**
     * Each facing carries a numeric id (FRONT 0, BACK 1) and a label, and toString returns that
     * label.
     */
    public enum CameraFacing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK");

        private int id;
        private String type;

        CameraFacing(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return this.id;
        }

        @Override
        public String toString() {
            return type;
        }
    }
}

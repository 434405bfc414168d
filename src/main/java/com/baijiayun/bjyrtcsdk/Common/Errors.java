/*
 * Lists the SDK's error codes as enum constants, each with a numeric code, a short name and a
 * message. Lookups scan values() in declaration order and return the first constant whose local or
 * remote code matches, or null if none does. E50001 is the only constant given a remote code
 * (10002, taken from E10002), and every other constant keeps -1. The fields and handleType sit on
 * shared enum singletons and can be changed, so a value set through one reference is seen by every
 * user of that constant.
 */
package com.baijiayun.bjyrtcsdk.Common;

public enum Errors {

    E401(401,"NOT_AVAILABLE","user not available"),
    E402(402,"NOT_EXIST","not exist"),
    E403(403,"ALREADY_EXIST","already exist"),
    E404(404,"NOT_READY","not ready yet,try again"),
    E405(405,"INVALID_REQUEST","it's a invalid request"),
    E406(406,"NOT_ALLOWED","server refused or message type is illegal"),
    E407(407,"TOKEN_INVALID","token invalid"),
    E500(500,"INTERNAL_ERROR","occurs a internal error"),
    E501(501,"ROOT_DOWN","Root occurs a error"),
    E503(502,"ROUTER_DOWN","router down"),

    E10001(10001,"PUBLISH_FAILED_ERROR","No available server in this area"),
    E10002(10002,"TOKEN_INVALID_ERROR","No token or token invalid"),
    E10003(10003,"USER_EXISTED_ERROR","User existed."),
    E10004(10004,"UNKNOWN_AREA_ERROR","Unknown area"),
    E10005(10005,"INVALID_REQUEST_ERROR","invalid request"),
    E10006(10006,"SERVER_NOT_EXISTED_ERROR","Server no existed"),
    E10007(10007,"PUBLISHER_NOT_AVAILABLE","publisher not available"),
    E10008(10008,"NOT_JOINED","not joined"),

    //liveplayer
    E11001(11001,"LIVEPLAYER_INIT_ERROR","LivePlayer object uninitialized"),
    E11002(11002,"CAMERA_SWITCH_ERROR","camera switch error"),
    E11003(11003,"CAMERA_ERROR","camera error"),
    E11004(11004,"NO_CAMERA_DEVICE","not found available camera"),
    E11006(11006,"REMOTE_VIDEO_FREEZE","Remote video freeze for a long time"),
    E11007(11007,"LOCAL_VIDEO_FREEZE","Local video had been freezed or black for a long time"),
    E11008(11008,"NO_LOCAL_STREAM","Local stream not available"),
    E11009(11009,"NO_PERMISSION_TO_SHARESCREEN","No permission to share screen"),
    E11010(11010,"CREATE_PCF_FAILED","Failed to create PeerConnectionFactory"),
    E11011(11011,"INIT_LOCAL_STREAM_FAILED","Failed to init local stream"),
    E11012(11012,"NO_CAMERA_PERMISSION","no camera permission"),
    E11013(11013,"NO_MIC_PERMISSION","no mic permission"),
    //longlink
    E20001(20001,"SERVER_CONNECT_ERROR","connect server error, please check your network"),
    E20002(20002,"SESSION_ERROR","something wrong with your session"),
    E20003(20003,"SENDER_ERROR","something wrong when publishing, please try again"),
    E20004(20004,"PUBLISH_ERROR","publish time out"),
    E20005(20005,"PUBLISHER_CREATE_PC_FAILED","Failed to create Publisher peerconnection"),
    E20006(20006,"HARDWARE_NOT_SUPPORT","Exceeded the maximum stream number of supported devices"),
    //启动日志上传
    E30002(30002,"LOG_FILE_ERROR","something wrong with your log file,please check this file"),
    E30003(30003,"ZIP_FILE_ERROR","your zip file do not exist, please make sure it exist ."),
    E30004(30004,"ZIP_ERROR","unable to zip your file"),
    //file
    E40001(40001,"INTERNAL_ERROR","something wrong with your network , please try late" ),
    E40002(40002,"FILE_ERROR","something wrong with your file,please check this file" ),
    E40003(40003,"FILE_SIZE_ERROR","your file's size is bigger than the limit(10mb)" ),
    E40004(40004,"SEND_FILE_ERROR","this sender is sending file,please wait for the completion of the send" ),
    E50000(50000,"JSON_PARSE_ERROR","json error" ),
    /**
     * Reading E10002 here works because it is declared earlier and so is already constructed.
     */
    E50001(50001,"SFU_TOKEN_ERROR","no token or token invalid",E10002.getNum()),
    E50002(50002,"SFU_CONNECTION_ERROR","sfu connection error" ),
    E50003(50003,"ICE_CONNECTION_FAILED","ICE connection failed."),
    E50004(50004,"PEERCONNECTION_FAILED","Peer connection state change to failed"),
    E50005(50005,"REPEATED_SUBSCRIBE","Not allowed to subscribe repeatedly"),
    E50006(50006,"NOT_EXIST_PEER","Not allowed to subscribe a non exist peer"),
    E50098(50098,"SFU_ERROR_UNKNOW_MESSAGE_TYPE","unknow sfu message type"),
    E50099(50099,"SFU_ERROR_INTERNAL","receive error signal message");




    /**
     * These fields are public and not final, so an assignment anywhere changes them for the whole
     * process.
     */
    public String name;
    public String message;
    public int num;

    public int getRemoteNum() {
        return remoteNum;
    }

    /**
     * -1 marks a constant that has no server-side counterpart.
     */
    public int remoteNum=-1;

    Errors(int errorType, String errorName, String errorMessage){
        this.num=errorType;
        name=errorName;
        message=errorMessage;
    }

    Errors(int errorType, String errorName, String errorMessage,int number){
        this.num=errorType;
        name=errorName;
        message=errorMessage;
        remoteNum=number;
    }

    /**
     * Stores any string, including null, without checking it against the BJYRTCERRORS_ labels. The
     * value stays until it is overwritten.
     */
    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getHandleType() {

        return handleType;
    }

    /**
     * These are plain labels; nothing in this enum links them to handleType.
     */
    public static final String BJYRTCERRORS_REJOIN="rejoin";
    public static final String BJYRTCERRORS_REPUBLISH="republish";
    public static final String BJYRTCERRORS_RESUBSCRIBE="resubscribe";

    public String handleType;


    /**
     * Example: 10002 returns E10002. An unknown code returns null, so callers must check the
     * result.
     */
    public static Errors getErrorByNum(int num){
        Errors error=null;
        for(Errors _error:Errors.values()){
            if(_error.getNum()==num){
                error=_error;
                break;
            }
        }
        return error;
    }

    public int getNum(){
        return num;
    }

    /**
     * Example: 10002 returns E50001, the constant whose remote code is 10002.
     */
    public static Errors getErrorByRemoteNum(int remoteErrorNum){
        Errors error=null;
        for(Errors _error:Errors.values()){
            if(_error.getRemoteNum()==remoteErrorNum){
                error=_error;
                break;
            }
        }
        return error;
    }
}

package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Base for engine callbacks. Methods with empty bodies (onEngineReady, the stats and warning
 * hooks) are optional, and every abstract one must be implemented by a subclass.
 */
public abstract class BJYRtcEventObserver {

    /**
     *  RTC引擎就绪
     */
    public void onEngineReady(){}

    /**
     * Pc端使用登陆连麦token,连接房间,返回连接结果
     * @param code  0:成功, 其他为错误码
     */
    public abstract void onJoinRoomResult(int code);

    /**
     *  推流结果
     * @param code  错误码,0为成功
     * @param msg   描述
     */
    public abstract void onPublishResult(int code, String msg);

    /**
     *  Tencent有效 老师正在推流,服务已接收到
     * @param uid 推流用户id
     */
    public abstract void onPublishServerReceived(String uid);

    /**
     * 推流失败
     * @param code 错误码
     * @param params 错误参数
     * @param desc 错误描述
     */
    public abstract void onPublishFailed(int code, String params, String desc);

    /**
     * 本地视频停止推流
     * @param code  错误码
     * @param msg   描述
     */
    public abstract void onUnpublishResult(int code, String msg);

    /**
     * 有用户上线(Agora有效)
     * @param uid   用户ID
     */
    public abstract void onUserJoined_Agora(String uid);

    /**
     * 用户下线(Agora有效)
     * @param uid   用户ID
     * @param reason 0 超时
     *               1 主动离开（用户可能暂时断网）
     *               2 用户主动离开(正常离开)
     */
    public abstract void onUserOffline_Agora(String uid, int reason);

    /**
     *  Agrora有效 令牌过期
     */
    public abstract void onTokenExpired_Agora();

    /**
     * 首帧渲染出来(Tencent有效)
     * @param uid       用户ID
     * @param format    0:大流  1:小流
     */
    public abstract void onFirstFrameAvailable(String uid, int format);

    /**
     * 视频分辨率变更
     * @param iWidth    宽(ios可能为0)
     * @param iHeight   高(ios可能为0)
     * @param rotation  ios有效，0:竖立状  2:颠倒状   Android用不上，都传0
     * @param sessionType 1: 屏幕共享
     */
    public abstract void onFrameResolutionChanged(int iWidth, int iHeight, int rotation, int sessionType, String uid);

    /**
     *  远程音频数据到达（即远程音频流到达）
     * @param uid       用户ID
     * @param format    BJYRtcEngine.BJYSessionType
     */
    public abstract void onRemoteAudioAvailable(String uid, int format);

    /**
     *  远端视频数据到达（即远程视频流到达）
     * @param uid       用户ID
     * @param format    BJYRtcEngine.BJYSessionType
     */
    public abstract void onRemoteVideoAvailable(String uid, int format);

    /**
     * 请求启播音视频
     * @param timestamp 时间戳
     * @param type      类型
     * @deprecated 已废弃该方法，Pc端不用处理推流方法。Pc的SDK会自动控制播放
     */
    @Deprecated
    public abstract void onStreamLost(double timestamp, double type);

    /**
     * 请求停播(注:不论是音频还是视频都停播)
     * @param timestamp 时间戳
     * @param reason    原因
     * @deprecated 已废弃该方法，Pc端不用处理该回调。Pc的SDK会自动控制播放
     */
    @Deprecated
    public abstract void onRemoteStreamLost(String uid, double timestamp , double reason);

    /**
     * 重要事件汇总
     * @param info  事件信息
     * @deprecated 会有重复的错误码回调出来，建议只用onOccurError来处理
     */
    @Deprecated
    public abstract void onStreamInfo(HashMap<String, String> info);

    /**
     * 音频音量指示类型
     * @param volume    音量大小
     */
    public abstract void onAudioVolumeIndication(HashMap<String, String> volume);

    /**
     * 网络质量
     * @param evalution
     * @param level
     */
    public abstract void onNetworkQuality(String evalution, int level,int type);

    /**
     * 摄像头突然不可用
     * @param bOccurError   是否产生异常(对应的摇杆会被mute)
     * @param cameTypeId    摄像头ID
     */
    public abstract void onVideoPreviewStateChanged_BJY(BJYRtcCommon.BJYStateCode bOccurError, Object cameTypeId);

    /**
     * 错误请求
     * @param code  错误码
     */
    public abstract void onOccurError(BJYRtcErrors code );

    /**
     * 订阅结果
     * @param code
     * @param uid
     */
    public abstract void onSubscribeResult(int code, String uid, String msg);

    /**
     * 订阅失败
     * @param code
     * @param params
     * @param desc
     */
    public abstract void onSubscribeFailed(String uid, int code, String params, String desc);

    /**
     * 取消订阅结果
     * @param code  错误码,0为成功
     * @param msg   描述
     */
    public abstract void onUnsubscribeResult(int code, String msg);


    /**
     * 播放端, 实时取流卡顿，若出现为音频流丢失
     * @param uid 用户Id
     */
    public abstract void onRtcLag(String uid);


    /**
     * 远端某个媒体流统计信息
     * @param remoteUid 发布者id
     * @param remoteStreamStats
     */
    public void onRemoteStreamStats(String remoteUid, RemoteStreamStats remoteStreamStats) {
    }

    /**
     * 本地某个媒体流统计信息
     * @param stats
     */
    public void onLocalStreamStats(LocalStreamStats stats) {
    }

    /**
     * 警告
     * @param warningInfo 包含相关信息 <br>
     *                    uid：用户uid <br>
     *                    sessionType：会话类型，目前有三种. BJYST_Main,BJYST_Mic,BJYST_Desktop <br>
     *                    code：错误码 目前有AVSYNC_OVER_LIMIT, syncError_ when av sync larger than 2000ms, this callback will come repeatedly. <br>
     */
    public void onWarning(WarningInfo warningInfo) {
    }

    /**
     * 视频分辨率回调
     * @param level 分辨率
     * @param uid 用户ID
     */
    public abstract void onVideoResolution(int level, String uid);


    /**
     * 电话状态触发
     * @param inCall true-接电话中 false-没电话
     */
    public abstract void onPhoneStatus(boolean inCall);

    /**
     * 服务端下发强制下课通知
     * @param msg 信息，有roomId，userId这些
     */
    public abstract void onKickout(String msg);

    /**
     * 报告获取到的所有servers.根据key不同,存储不一样
     * @param info
     */
    public abstract void onGetServersResult(Map<String,JSONArray> info);

    /**
     * @param engineType 发布引擎来源类型：Agora或Tencent
     * @param uid 有值则表示重发的地址
     * @param isBusy 是否繁忙
     */
    public abstract void onPublishFreeze(BJYRtcCommon.BJYEngineType engineType, String uid, boolean isBusy);

    /**
     * @param uid 是否断连的用户ID
     * @param msg 描述信息，如WebRTC重连机制中的连接相关信息
     */
    public abstract void onAbnormalDisconnect(String uid, String msg);

    /**
     *  Tencent有效 截图结果
     * @param result    结果分2种情况：<br>
     *                  1. 成功结果：result为截图后的存储路径 <br>
     *                  2. 错误情况：result为错误信息,格式为: error_{特定的错误码} <br>
     *                          根据错误信息格式解析错误码,对ios是系统错误码;对Android:<br>
     *                          1000++,这个数字 是流ID不对;<br>
     *                          2000+,这个数字 是截图未成功;<br>
     *                          其他，说明实际操作有问题.
     */
    public abstract void onScreenshotReady(String uid, String result);

    /**
     * 连接断开
     * @param code 错误码
     * @param msg 描述
     */
    public abstract void onDisconnected(int code, String msg);

    /**
     * 第三方告警信息
     */
    public static class WarningInfo {
        /**
         * Plain data holder: fields are public and unset by default, so any of them may be null if
         * the producer leaves it empty.
         */
        public BJYRtcCommon.BJYSessionType sessionType;
        public String uid;
        public BJYRtcCommon.WarningCode code;
    }

    /**
     * 本地媒体流信息
     * sessionType: 类型 BJYST_Main->普通视频 ， BJYST_Desktop->屏幕共享 <br>
     * width：分辨率-宽 <br>
     * height：分辨率-高 <br>
     * audioBitrateSent：音频发送码率(kbps) <br>
     * audioPacketsLostRateSent：音频发送丢包率(0~100) <br>
     * videoBitrateSent：视频发送码率(kbps) <br>
     * videoPacketsLostRateSent：视频发送丢包率(0~100) <br>
     * videoRtt：视频rtt <br>
     * audioRtt：音频rtt <br>
     * fpsSent：视频发送帧率(fps) <br>
     */
    public static class LocalStreamStats {
        /**
         * Only width, height and the sent rates are described in the class doc; uploadLossRate and
         * downloadLossRate are int while the per-media loss rates are double.
         */
        public BJYRtcCommon.BJYSessionType sessionType;
        public int uploadLossRate;
        public int downloadLossRate;
        public int width;
        public int height;

        // 音频发送码率
        public double audioBitrateSent;
        // 音频发送丢包率
        public double audioPacketsLostRateSent;
        // 视频发送码率
        public double videoBitrateSent;
        // 视频发送丢包率
        public double videoPacketsLostRateSent;
        // 视频、音频发送往返时延
        public int videoRtt;
        /**
         * Round-trip times are kept separately for audio and video, both as int.
         */
        public int audioRtt;

        // 视频发送帧率
        public int fpsSent;
    }

    /**
     * 远端媒体流信息
     * uid: 用户id <br>
     * sessType: 类型 BJYST_Main->普通视频 ， BJYST_Desktop->屏幕共享 <br>
     * width：分辨率-宽 <br>
     * height：分辨率-高 <br>
     * fps: 帧率 <br>
     * receivedVideoBitrate：接收视频码率(kbps) <br>
     * receivedAudioBitrate：接收音频码率(kbps) <br>
     * receivedVideoLostRate: 接收视频丢包率(0~100) <br>
     * receivedAudioLossRate: 接收音频丢包率(0~100) <br>
     * videoInterFrameDelayMax：视频最大传输延时 <br>
     */
    public static class RemoteStreamStats {
        /**
         * uid repeats the remoteUid argument passed with this object to onRemoteStreamStats.
         */
        public String uid;
        public BJYRtcCommon.BJYSessionType sessType;
        public int width;
        public int height;
        public int fps;
        public double receivedVideoBitrate;
        public double receivedAudioBitrate;
        /**
         * The loss rates are documented as 0~100. Note the naming differs: LostRate for video,
         * LossRate for audio.
         */
        public double receivedVideoLostRate;
        public double receivedAudioLossRate;
        /**
         * Stored as int, unlike the double bitrates and loss rates.
         */
        public int videoInterFrameDelayMax;
    }
}

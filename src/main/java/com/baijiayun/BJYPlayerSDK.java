/*
 * Holds the player SDK's process-wide settings in public static fields, creates playback rooms,
 * and runs one-time startup through the nested Builder. A host creates a Builder with its
 * Application, calls setters, then calls build(). Some setters write the static fields at once,
 * while the custom domain and encryption flag are applied only inside build(). build() sets up
 * utilities, MMKV storage, the X5 environment with the shared cb callback, the binary file loader
 * and both log switches, then registers memory callbacks that trim Glide's cache. setDevelopMode
 * must come before build(), which reads IS_DEVELOP_MODE.
 */
package com.baijiayun;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.player.BJYBinaryFile;
import com.baijiayun.player.DLog;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerType;
import com.baijiayun.videoplayer.util.Utils;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

public class BJYPlayerSDK {

    public static String CUSTOM_DOMAIN = "";
    /**
     * Starts true, but Builder.build() overwrites it with the builder's isEncrypt, which defaults
     * to false, so after build() it is true only if setEncrypt(true) was called.
     */
    public static boolean IS_ENCRYPT =true;

    /**
     * 是否是开发者模式
     */
    public static boolean IS_DEVELOP_MODE = false;

    /**
     * The default player is ijk
     */
    public static PlayerType PLAYER_TYPE = PlayerType.IJKPlayer;

    /**
     * 回放房间信令是否可信，默认为false
     */
    public static boolean enablePlaybackUserSignal = false;

    /**
     * 自定义三段式域名的前缀，默认为 ${api}.${environment}.${suffix}
     */
    public static String customAPIPrefix = "www";

    /**
     * 自定义三段式域名的中间部分，默认为 ${api}.${environment}.${suffix}
     */
    public static String customEnvironmentInfix = "at";

    /**
     * 自定义三段式域名的后缀，默认为 ${api}.${environment}.${suffix}
     */
    public static String customEnvironmentSuffix = "baijiayun.com";

    @Deprecated
    public static PBConstants.LPDeployType DEPLOY_TYPE = PBConstants.LPDeployType.Product;

    /**
     * Numeric error codes; IJK_UNKNOWN_ERROR is the only negative one.
     */
    public static class Error {
        /**
         * 请开权限 打开本地视频文件失败
         */
        public static final int BJY_OPEN_LOCAL_ERR = 10087;
        /**
         * 请开权限 打开本地视频文件失败
         */
        public static final int BJY_OPEN_PATH_ERR = 10087;
        /**
         * 网络未开启，链接失败
         */
        public static final int BJY_NETWORK_ERR = 10088;
        /**
         * 解析ret.m3u8出错
         */
        public static final int BJY_OPEN_M4U8_ERR = 10089;

        /**
         * SurfaceView Invalid 当使用SurfaceView播放视频时无效
         */
        public static final int BJY_SURFACEVIEW_INVALID = 10090;

        /**
         * ijk 未知错误
         */
        public static final int IJK_UNKNOWN_ERROR = -10000;
        /**
         * ijk prepare  准备出错
         */
        public static final int IJK_PREPARE_ERROR = 10080;
        /**
         * ijk openVideo 开始播放时出错
         */
        public static final int IJK_OPEN_VIDEO_ERROR = 10081;

    }

    /**
     * Each overload passes its arguments unchanged to the matching PBRoomImpl constructor and
     * returns that object as a PBRoom; this one takes only a room id and a token.
     */
    public static PBRoom newPlayBackRoom(Context context, long roomId, String token) {
        return new PBRoomImpl(context,roomId, token);
    }

    public static PBRoom newPlayBackRoom(Context context,long partnerID, long roomId, String token) {
        return new PBRoomImpl(context,partnerID, roomId, token);
    }

    public static PBRoom newPlayBackRoom(Context context,long partnerID, long roomId, int roomType, String token) {
        return new PBRoomImpl(context,partnerID, roomId, roomType, token);
    }
    /**
     *
     * @param context context
     * @param roomId room id
     * @param token token
     * @return PBRoom instance
     */
    @Deprecated
    public static PBRoom newPlayBackRoom(Context context, String roomId, String token){
        return new PBRoomImpl(context, roomId, token);
    }

    /**
     * Builds a room from two DownloadModel objects, one for the video and one for the archive,
     * instead of ids and a token.
     */
    public static PBRoom newPlayBackRoom(Context context, DownloadModel videoDownload, DownloadModel archiveDownload) {
        return new PBRoomImpl(context, videoDownload, archiveDownload);
    }


    /**
     * Shared X5 pre-init callback handed over in build(); it writes the view init result to both
     * Logcat and the file log and does nothing when core init finishes.
     */
    public static QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {
            Log.e("QbSdk", "onViewInitFinished is " + b);
            BJFileLog.d(BJYPlayerSDK.class, "QbSdk onViewInitFinished " + b);
        }

        @Override
        public void onCoreInitFinished() {

        }
    };

    /**
     * Setters return this so they can be chained. enablePlaybackUserSignal, setDevelopMode and
     * setPlayerType write the outer static fields immediately, even if build() is never called,
     * while setCustomDomain and setEncrypt only stage values for build().
     */
    public static class Builder {
        public Application application;
        public String customDomain = "";
        public boolean isEncrypt;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder enablePlaybackUserSignal() {
            BJYPlayerSDK.enablePlaybackUserSignal = true;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setDevelopMode(boolean isDevelopMode) {
            BJYPlayerSDK.IS_DEVELOP_MODE = isDevelopMode;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            isEncrypt = encrypt;
            return this;
        }

        public Builder setPlayerType(PlayerType playerType) {
            BJYPlayerSDK.PLAYER_TYPE = playerType;
            return this;
        }

        public void build() {
            Utils.init(application);
            BJLog.LOG_OPEN = IS_DEVELOP_MODE;

            // An empty or null domain leaves any earlier CUSTOM_DOMAIN in place, so a later
            // build() without a domain keeps the earlier one.
            if (!TextUtils.isEmpty(customDomain)) {
                CUSTOM_DOMAIN = customDomain;
            }

            IS_ENCRYPT = isEncrypt;

            MMKV.initialize(application);// mmkv initialize

            QbSdk.initX5Environment(application, cb);

            BJYBinaryFile.dec2SBF(application, null);//加载sbf文件

            DLog.setDLog(IS_DEVELOP_MODE);

            // Each call to build() registers one more callback on the application.
            application.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {

                }

                @Override
                public void onLowMemory() {
                    Glide.get(application).clearMemory();
                    BJLog.e("glide", "onLowMemory");
                }

                @Override
                public void onTrimMemory(int level) {
                    // TRIM_MEMORY_UI_HIDDEN clears Glide's whole memory cache; every other level
                    // is handed to Glide so it can trim according to that level.
                    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                        Glide.get(application).clearMemory();
                    } else {
                        Glide.get(application).onTrimMemory(level);
                    }

                    BJLog.e("glide", "onTrimMemory " + level);
                }
            });
        }
    }

}

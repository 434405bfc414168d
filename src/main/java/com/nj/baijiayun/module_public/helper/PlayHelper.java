/*
 * Each call builds its own UserApi client and asks for the session's play info. On success it
 * starts PBRoomActivity from the application context, and on failure no page opens.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Intent;

import com.baijiayun.playback.PBRoomActivity;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.videoplay.PlayInfo;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResult;

/**
 * Plays a lesson's playback: asks for its play info, then opens the playback room.
 */
public final class PlayHelper {

    /**
     * The private constructor allows no instances, so play is called statically.
     */
    private PlayHelper() {
    }

    public static void play(int sessionId, String courseTitle, String courseSessionTitle) {
        HttpManager.getInstance().getClient().create(UserApi.class)
                .getPlayInfo("", String.valueOf(sessionId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseCallback<PlayInfoResult>() {
                    @Override
                    public void onSuccess(PlayInfoResult result) {
                        PlayInfo info = result.getData();
                        // Room and session ids arrive as strings and are parsed to long, e.g.
                        // "1024" becomes 1024L. Starting from the application context rather than
                        // an activity needs FLAG_ACTIVITY_NEW_TASK, which Android requires outside
                        // an activity.
                        BaseApp.getInstance().startActivity(PBRoomActivity.newIntent(BaseApp.getInstance(), Long.parseLong(info.getRoomId()),
                                Long.parseLong(info.getSessionId()), info.getToken()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The error's message is only toasted; nothing retries and no page opens.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}

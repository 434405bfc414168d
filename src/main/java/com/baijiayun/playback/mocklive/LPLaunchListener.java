package com.baijiayun.playback.mocklive;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.LPError;

/**
 * 回放直播间初始化启动监听
 */
public interface LPLaunchListener {
    /**
     * 初始化启动成功
     *
     * @param room 直播对象
     */
    void onLaunchSuccess(PBRoom room);

    /**
     * 初始化启动错误
     *
     * @param error
     */
    void onLaunchError(LPError error);

    /**
     * 初始化启动进度
     *
     * @param progress          进度值
     * @param currentLaunchStep 当前的启动顺序
     */
    void onLaunchSteps(int progress, int currentLaunchStep);
}

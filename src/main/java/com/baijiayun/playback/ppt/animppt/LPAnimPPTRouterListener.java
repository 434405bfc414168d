/*
 * Commands the owner sends into the animated-PPT page.
 */
package com.baijiayun.playback.ppt.animppt;

public interface LPAnimPPTRouterListener {

    /**
     * 调整动画PPT尺寸
     */
    void sizeChange();

    /**
     * 跳转页面
     */
    void gotoPage(LPAnimChangeModel lpAnimChangeModel);
}

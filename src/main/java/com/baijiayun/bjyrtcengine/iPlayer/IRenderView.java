package com.baijiayun.bjyrtcengine.iPlayer;

/**
 * A view a pulled stream (BJYRtcEngine.playAV) is shown in.
 */
public interface IRenderView {
}

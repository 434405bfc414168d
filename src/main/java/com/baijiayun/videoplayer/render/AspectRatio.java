/*
 * Aspect modes for video rendering; being Serializable, a value fits
 * BundlePool.obtain(Serializable).
 */
package com.baijiayun.videoplayer.render;

import java.io.Serializable;

/**
 * @Description ratio
 */
public enum AspectRatio implements Serializable {
    AspectRatio_16_9,
    AspectRatio_4_3,
    AspectRatio_MATCH_PARENT, // 填充父布局
    AspectRatio_FILL_PARENT, // 填充屏幕
    AspectRatio_FIT_PARENT, // 适应父布局
    AspectRatio_ORIGIN,
}

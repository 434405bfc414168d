/*
 * Passes the tapped ImageView and the tap position as float x and y.
 */
package com.baijiayun.playback.ppt.photoview;

import android.widget.ImageView;

/**
 * 接口，图片点击回调
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

/*
 * Passes only the ImageView, with no coordinates, for taps outside the image.
 */
package com.baijiayun.playback.ppt.photoview;

import android.widget.ImageView;

/**
 * 接口，图片区域外点击回调
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}

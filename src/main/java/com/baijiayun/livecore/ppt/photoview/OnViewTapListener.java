/*
 * Single callback that receives the tapped View and the tap's x and y coordinates.
 */
package com.baijiayun.livecore.ppt.photoview;

import android.view.View;

/**
 * 接口，view点击回调
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

package com.baijiayun.playback.ppt.photoview;

import android.graphics.RectF;

/**功能说明:实现接口方法：ppt区域变化监听
 */
public interface OnMatrixChangedListener {
    /** 在对ppt区域rect进行了变换之后调用，监听回调
     * @param rect
     * rect参数就是变换的图片区域
     */
    void onMatrixChanged(RectF rect);
}

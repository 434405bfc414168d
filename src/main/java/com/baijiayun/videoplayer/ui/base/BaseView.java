/*
 * Lets a view receive its presenter, bound to any BasePresenter subtype.
 */
package com.baijiayun.videoplayer.ui.base;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);
}

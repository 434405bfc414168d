/*
 * A view bound to its presenter type, which setPresenter hands over.
 */
package com.baijiayun.groupclassui.base;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);
}

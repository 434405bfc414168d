/*
 * Callbacks a view implements so other code can show or hide loading, show messages by string or
 * int, and open login.
 */
package com.baijiayun.lib_push;

public interface BaseView {
    /**
     * 展示加载视图
     */
    void showLoadV();

    /**
     * 关闭加载视图
     */
    void closeLoadV();

    /**
     * 展示加载视图，携带要显示的文案
     */
    void showLoadV(String content);

    /**
     * 展示提示信息
     */
    void showToastMsg(String msg);
    /**
     * 展示提示信息
     */
    void showToastMsg(int msg);

    /**
     * 跳转登录
     */
    void jumpToLogin();
}

package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

import java.util.List;

/**
 * The mine page: the user, today's sign-in state, the points, the unread message count and the
 * page's rows.
 */
public interface MainView extends BaseView2 {
    void showUserCenter(UserInfoBean user);

    /**
     * Sign state, points, unread count and rows each arrive in their own call.
     */
    void showSignState(boolean signed);

    void showTotalIntegral(int totalIntegral);

    void showUnreadCount(int count);

    void showUserItems(List<UserItemBean> items);
}

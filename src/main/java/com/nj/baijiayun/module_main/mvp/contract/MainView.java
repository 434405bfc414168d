package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

/**
 * The mine page: the user, today's sign-in state, the points and the unread message count.
 */
public interface MainView extends BaseView2 {
    void showUserCenter(UserInfoBean user);

    void showSignState(boolean signed);

    void showTotalIntegral(int totalIntegral);

    void showUnreadCount(int count);
}

package com.nj.baijiayun.module_main.presenter;

import javax.inject.Inject;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.bean.UserItemListBean;
import com.nj.baijiayun.module_main.mvp.contract.AbstractMainPresenter;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

public class MainPresenter extends AbstractMainPresenter {

    @Inject
    MainApiService mainApi;

    /**
     * Message counts come from UserApi. User center and sign data come from MainApiService.
     */
    @Inject UserApi publicApi;

    @Inject
    MainPresenter() {
    }

    @Override
    public void loadUserCenter() {
        if (!UserInfoHelper.getInstance().isLogin()) {
            return;
        }
        submitRequest(mainApi.getUserCenter(), new UserCenterSubscriber(this));
    }

    @Override
    public void logout() {
        // Does nothing when nobody is logged in.
        if (!UserInfoHelper.getInstance().isLogin()) {
            return;
        }
        UserInfoHelper.getInstance().logout();
    }

    @Override
    public void loadSign() {
        // Checks for stored user info rather than isLogin(), unlike the other loaders.
        if (UserInfoHelper.getInstance().getUserInfo() == null) {
            return;
        }
        submitRequest(mainApi.getSign(), new SignSubscriber(this));
    }

    @Override
    public void loadMessageCount() {
        if (!UserInfoHelper.getInstance().isLogin()) {
            // A logged-out user gets a zero badge at once, with no request sent.
            mView.showUnreadCount(0);
        } else {
            submitRequest(publicApi.getMessageCount(), new MessageSubscriber(this));
        }
    }

    @Override
    public void loadUserItems() {
        submitRequest(mainApi.getUserItems(), new BaseCallback<BaseResponse<UserItemListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserItemListBean> response) {
                mView.showUserItems(response.getData().getUserItemList());
            }

            @Override
            public void onFailure(Exception e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }
}

/*
 * Requests the home index from the main API and passes its data to the attached home view. On
 * failure it shows the error's message as a toast instead.
 */
package com.nj.baijiayun.module_main.presenter;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.bean.HomeIndexBean;
import com.nj.baijiayun.module_main.mvp.contract.MainClassPresenter;

import javax.inject.Inject;

/**
 * Loads the home page from the server.
 */
public class IndexPresenter extends MainClassPresenter {
    private final MainApiService mainApi;

    @Inject
    public IndexPresenter(MainApiService mainApi) {
        this.mainApi = mainApi;
    }

    @Override
    public void loadIndex() {
        submitRequest(mainApi.getIndex(), new BaseCallback<BaseResponse<HomeIndexBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeIndexBean> response) {
                // The view may have been detached while the request ran, so both callbacks check
                // mView before using it.
                if (mView != null) {
                    mView.showIndex(response.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mView != null) {
                    mView.showToastMsg(e.getMessage());
                }
            }
        });
    }
}

package com.nj.baijiayun.module_main.helper;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.HomeBottomTabHelperBean;
import com.nj.baijiayun.module_main.bean.HomeBottomTabWrapperBean;
import com.nj.baijiayun.module_public.helper.ProtocolCache;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

final class HomeBottomTabSubscriber extends BaseCallback<BaseResponse<HomeBottomTabWrapperBean>> {

    @Override
    public void onSuccess(BaseResponse<HomeBottomTabWrapperBean> wrapperBeanBaseResponse) {
        // The tabs are saved under "bottom_nav_key" before ProtocolCache.fetchMissingContracts() runs.
        HomeBottomTabHelperBean tabHelperBean = new HomeBottomTabHelperBean(wrapperBeanBaseResponse.getData().getTabs());
        PublicSettings.getInstance().put("bottom_nav_key", tabHelperBean);
        ProtocolCache.fetchMissingContracts();
    }

    /**
     * Failures are ignored, so any tabs saved earlier stay in PublicSettings.
     */
    @Override
    public void onFailure(Exception e) {

    }
}

/*
 * Handles the share-template response. On success it hands the list to the activity's banner
 * pager, whose adapter is set in initView. On failure it shows the exception message as a toast.
 */
package com.nj.baijiayun.module_public.ui;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.ShareTemplateResponse;

class ShareTemplateObserver extends BaseCallback<ShareTemplateResponse> {
    final ShareImgActivity activity;

    ShareTemplateObserver(ShareImgActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.show(activity.getActivity() , e.getMessage());
    }

    @Override
    public void onSuccess(ShareTemplateResponse data) {
        // The pages replace whatever the banner showed; the user swipes through them by hand.
        activity.bannerViewPager.setData(data.getData());

    }
}

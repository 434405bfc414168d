/*
 * Shows one mine-page row's title and acts on a tap according to the row's router string. A router
 * starting with "/" is handed to ARouter, any other value except "distribution" is passed to
 * HomeTabHelper.openTab, and "distribution" starts a getDistributeApply request whose result goes
 * to DistributeApplyCallback together with this holder. goDistribution opens the H5 page built
 * from either the "distribution/apply" or the "distribution" path.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.module_main.helper.HomeTabHelper;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.util.UrlUtils;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A row of the mine page: a tap opens the row's page (a router starting with "/" is the app's screen
 * of that route); the distribution row first asks the server
 * whether the user still has to apply, and opens the apply page or the distribution page.
 */
public class UserItemHolder extends BaseViewHolder<UserItemBean> {
    private BaseRecyclerAdapter adapter;

    public UserItemHolder(ViewGroup parent) {
        super(parent);
        // The listener reads getClickModel() when the tap happens, so it acts on whatever item the
        // holder is bound to at that moment.
        getConvertView().setOnClickListener(v -> {
            if (getClickModel().getRouter() != null && getClickModel().getRouter().startsWith("/")) {
                ARouter.getInstance().build(getClickModel().getRouter()).navigation();
                return;
            }
            if (!"distribution".equals(getClickModel().getRouter())) {
                HomeTabHelper.openTab(getClickModel().getRouter());
                return;
            }
            // The loading view is shown only when the context implements BaseView2; otherwise the
            // request runs with no indicator.
            if (getContext() instanceof BaseView2) {
                ((BaseView2) getContext()).showLoadV();
            }
            HttpManager.getInstance().getClient().create(MainApiService.class).getDistributeApply()
                    .compose(RxSchedulers.applySchedulers()).subscribe(new DistributeApplyCallback(this));
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_user;
    }

    @Override
    public void bindData(UserItemBean item, int position, BaseRecyclerAdapter adapter) {
        // Each bind overwrites the stored adapter, so getAdapter returns the adapter from the
        // latest bind.
        this.adapter = adapter;
        setText(R.id.tv_title, item.getTitle());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * With isApply true the path is "distribution/apply", with false it is "distribution";
     * UrlUtils.getH5Url turns the path into the URL opened.
     */
    void goDistribution(boolean isApply) {
        CourseNavigator.openUrl(UrlUtils.getH5Url(isApply ? "distribution/apply" : "distribution"));
    }
}

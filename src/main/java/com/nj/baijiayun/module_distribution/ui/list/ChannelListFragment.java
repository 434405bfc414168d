/*
 * Shows the distribution channel list: course and book items, each group under its own header,
 * built with the generated default adapter. The API client is created as a field when the fragment
 * is constructed, and ChannelListLoader reads it from there for every request. First load and item
 * clicks do nothing in this class.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import android.view.View;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_distribution.api.DistributionApi;
import com.nj.baijiayun.module_public.temple.BaseListFragment;
import com.nj.baijiayun.processor.DistributionAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.OnItemClickListener;
import com.nj.baijiayun.refresh.recycleview.SpaceItemDecoration;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

public class ChannelListFragment extends BaseListFragment {

    DistributionApi distributionApi = HttpManager.getInstance().getClient().create(DistributionApi.class);

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @Override
    public void onFirstLoad() {

    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        NxRefreshView refreshView = getRefreshView();
        SpaceItemDecoration itemDecoration = SpaceItemDecoration.create();
        // Adds a spacing of 10 between rows, the same value the distribution list fragment uses.
        itemDecoration.setSpace(10);
        refreshView.addItemDecoration(itemDecoration);
    }

    @Override
    public void loadFinish(boolean success) {
        super.loadFinish(success);

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return DistributionAdapterFactory.createDefaultAdapter(getContext());
    }

    @Override
    protected ListLoader createLoader() {
        return new ChannelListLoader(this);
    }

    @Override
    protected void onItemClick(OnItemClickListener listener, int position, View v, Object data) {

    }
}

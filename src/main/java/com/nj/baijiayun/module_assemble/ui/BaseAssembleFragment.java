/*
 * Loads group-buy offers page by page from AssembleApi into a multi-type list whose adapter comes
 * from AssembleAdapterFactory. initData fetches page 1 behind the loading view, and the scroll
 * listener asks for page + 1 once the list can scroll no further down. The listener and the
 * callbacks share page, loading and hasMore: loading blocks a second request while one is out, and
 * hasMore turns false after the first empty page.
 */
package com.nj.baijiayun.module_assemble.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_assemble.R;
import com.nj.baijiayun.module_assemble.api.AssembleApi;
import com.nj.baijiayun.module_assemble.bean.AssembleBean;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.bean.BaseListBean;
import com.nj.baijiayun.processor.AssembleAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

/**
 * The group-buy offers, books and courses, with the next page loaded when the list is scrolled to
 * its end. A page with a layout of its own (the main tab's) gets the list in its fl_content.
 */
public class BaseAssembleFragment extends BaseFragment {
    private final AssembleApi api = HttpManager.getInstance().getClient().create(AssembleApi.class);
    private BaseMultipleTypeRvAdapter adapter;
    private int page;
    private boolean loading;
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.assemble_fragment_list;
    }

    @Override
    protected void initView(View view) {
        if (view.findViewById(R.id.recyclerView) == null) {
            ViewGroup host = view.findViewById(R.id.fl_content);
            // With attachToRoot true, inflate returns the host rather than the inflated layout, so
            // the lookups below search the host that now holds the list.
            view = LayoutInflater.from(getContext()).inflate(R.layout.assemble_fragment_list, host != null ? host : (ViewGroup) view, true);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = AssembleAdapterFactory.createDefaultAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and onScrolled can fire many
                // times there. The loading flag keeps this to one request at a time.
                if (hasMore && !loading && !list.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoadView();
        load(1);
    }

    private void load(int next) {
        loading = true;
        api.getAssembleList(next).compose(RxSchedulers.applySchedulers()).subscribe(new BaseCallback<BaseResponse<BaseListBean<AssembleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseListBean<AssembleBean>> response) {
                loading = false;
                List<AssembleBean> offers = response.getData().getList();
                // page advances only on success, so after a failed page the next scroll to the end
                // asks for that same page again.
                page = next;
                // An empty page ends paging. For example, if page 3 comes back empty, hasMore
                // becomes false and page 4 is never requested.
                hasMore = !offers.isEmpty();
                adapter.addAll(offers, next == 1);
                // The count is read after adding the offers. An empty later page keeps the content
                // view, while an empty first page shows the empty view.
                if (adapter.getItemCount() == 0) showNoDataView(); else showContentView();
            }

            @Override
            public void onFailure(Exception e) {
                loading = false;
                // Only a failed first page shows the error view; a failed later page keeps the
                // rows shown and only shows a toast.
                if (next == 1) showErrorDataView();
                showToastMsg(e.getMessage());
            }
        });
    }
}

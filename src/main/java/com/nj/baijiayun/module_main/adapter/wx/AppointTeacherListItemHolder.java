/*
 * Shows a row in an outer list that holds a horizontally scrolling inner list of teachers. The
 * constructor builds the inner list once per holder: a horizontal LinearLayoutManager, an adapter
 * from MainAdapterFactory, and an ItemSpacingDecoration with spacing registered for
 * PublicTeacherBean items. Each bind only passes the wrapper's teacher list to that same adapter.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.AppointTeacherListWrapperBean;
import com.nj.baijiayun.module_main.helper.ItemSpacingDecoration;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.processor.MainAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class AppointTeacherListItemHolder extends BaseViewHolder<AppointTeacherListWrapperBean> {
    /**
     * Created once in the constructor and reused for every item this holder is bound to.
     */
    private final BaseMultipleTypeRvAdapter defaultAdapter;

    public AppointTeacherListItemHolder(ViewGroup parent){
        super(parent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) getView(R.id.rv)).setLayoutManager(linearLayoutManager);
        defaultAdapter = MainAdapterFactory.createAppointTeacherAdapter(getContext());
        // The decoration is built around the same adapter it will decorate. Spacing is registered
        // per item class, and here only PublicTeacherBean has an entry.
        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(defaultAdapter);
        ItemSpacingDecoration.SpacingConfig spacingConfig = new ItemSpacingDecoration.SpacingConfig();
        spacingConfig.setTopSpacing(14);  //设置间距
        // Only top, right and bottom spacing are configured; the left value is left as it is.
        spacingConfig.setRightSpacing(18);
        spacingConfig.setBottomSpacing(18);
        itemSpacingDecoration.addSpacing(PublicTeacherBean.class, spacingConfig);
        ((RecyclerView) getView(R.id.rv)).addItemDecoration(itemSpacingDecoration);
        ((RecyclerView) getView(R.id.rv)).setAdapter(defaultAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_appoint_teacher_list;
    }

    @Override
    public void bindData(AppointTeacherListWrapperBean item, int position, BaseRecyclerAdapter adapter) {
        // The outer item only carries the teacher list. Each bind hands it to the inner adapter, in
        // place of the list an earlier bind gave.
        defaultAdapter.addAll(item.getDatas(), true);
    }
}

/*
 * Reuses the assemble list fragment but swaps in the shared toolbar layout, then, after the base
 * view setup, sets that toolbar's title to the assemble list string.
 */
package com.nj.baijiayun.module_main.fragment;

import android.view.View;


import com.nj.baijiayun.module_assemble.ui.BaseAssembleFragment;
import com.nj.baijiayun.module_common.helper.ToolBarHelper;
import com.nj.baijiayun.module_main.R;

public class AssembleListFragment extends BaseAssembleFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_with_toolbar;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ToolBarHelper.setTitle(view.findViewById(R.id.toolbar), view.getContext().getString(R.string.assemble_activity_assemble_list));
    }
}

package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_download.R;

/**
 * My downloads: MyDownloadFragment of the kind in the intent extra "type" (videos when none), with
 * the title bar's button switching its edit mode.
 */
public class MyDownloadActivity extends BaseAppFragmentActivity<DefaultPresenter> {
    /**
     * Created with the activity and returned by createFragment, so the edit button always drives
     * the same instance that is shown.
     */
    private final MyDownloadFragment fragment = new MyDownloadFragment();
    /**
     * The toggle state lives here. The fragment is told of each change and is never read back.
     */
    private boolean editMode;

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setPageTitle("我的下载");
        TextView editView = new TextView(this);
        editView.setPadding(24, 0, 24, 0);
        editView.setText(R.string.common_edit);
        editView.setOnClickListener(v -> {
            editMode = !editMode;
            fragment.setEditMode(editMode);
            editView.setText(editMode ? R.string.down_ok : R.string.common_edit);
        });
        getToolBar().addView(editView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    @Override
    protected BaseFragment createFragment() {
        Bundle arguments = new Bundle();
        // A missing type defaults to 1.
        arguments.putInt("type", getIntent().getIntExtra("type", 1));
        fragment.setArguments(arguments);
        return fragment;
    }
}

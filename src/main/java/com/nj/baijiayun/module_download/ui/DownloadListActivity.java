package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.CommonDownloadAdapter;
import com.nj.baijiayun.module_download.util.DownloadTypes;

import java.util.List;

/**
 * A list of download items of one kind (intent extra "type"), kept in step with the download store.
 * The title bar's button (or a long press) enters selection mode, where rows are checked, all can
 * be selected and the checked ones deleted.
 */
public abstract class DownloadListActivity extends BaseAppActivity {
    protected CommonDownloadAdapter<?> adapter;
    private TextView editView;
    private TextView selectAllView;
    /**
     * The adapter's last report of whether every row is checked. It decides which way select-all
     * flips.
     */
    private boolean allSelected;

    protected abstract CommonDownloadAdapter<?> createAdapter();

    protected abstract void showItems(List<DownloadItem> items);

    protected abstract void openItem(DownloadItem item);

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.download_activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        selectAllView = findViewById(R.id.tv_select_all);
        // The edit button is built in code and placed at the toolbar's end at its natural size.
        editView = new TextView(this);
        editView.setPadding(24, 0, 24, 0);
        editView.setText(R.string.common_edit);
        getToolBar().addView(editView, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
    }

    @Override
    protected void registerListener() {
        // Toggles selection mode on and off.
        editView.setOnClickListener(v -> setSelectionMode(!adapter.isSelectionMode()));
        // A long press only enters selection mode and never leaves it. It returns true to mark the
        // press handled.
        adapter.setOnItemLongClickListener((position, view, item) -> {
            setSelectionMode(true);
            return true;
        });
        adapter.setOnItemClickListener((position, view, item) -> {
            // In selection mode a tap checks or unchecks the row instead of opening it.
            if (adapter.isSelectionMode()) {
                adapter.toggleChecked(position);
            } else {
                openItem(item.getItem());
            }
        });
        adapter.setSelectionChangedListener(all -> {
            allSelected = all;
            selectAllView.setText(all ? R.string.down_cancel_all_select : R.string.down_all_select);
        });
        // Based on the last reported state: when all rows are checked this clears them, otherwise
        // it checks all.
        selectAllView.setOnClickListener(v -> adapter.setAllChecked(!allSelected));
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Order matters: the checked items must be read and deleted from the store before
            // removeChecked drops them from the adapter.
            DownloadConfig.deleteItems(adapter.getCheckedItems());
            adapter.removeChecked();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing type defaults to 1. Every list the store emits goes to showItems, and errors
        // are only logged.
        DownloadConfig.getDownloadItems(this, DownloadTypes.getDownloadTypes(getIntent().getIntExtra("type", 1)))
                .subscribe(this::showItems, AppLogger::e);
    }

    /**
     * Keeps the adapter's mode, the button label and the bottom delete bar in step. Change the
     * mode only through here.
     */
    private void setSelectionMode(boolean selectionMode) {
        adapter.setSelectionMode(selectionMode);
        editView.setText(selectionMode ? R.string.down_ok : R.string.common_edit);
        findViewById(R.id.view_bottom).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }
}

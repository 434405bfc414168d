/*
 * Shows the downloads of one type in a list and lets the user open, select and delete entries.
 * initView builds the views and adapter. initData subscribes to the download store, splits each
 * emitted list into in-progress items and finished items grouped by course, and hands the result
 * to the adapter. registerListener wires taps, select-all and delete. The editMode and allSelected
 * flags live here and are pushed into the adapter and footer views, and onDestroy disposes the
 * subscription.
 */
package com.nj.baijiayun.module_download.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.widget.RecyclerViewDivider;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.util.DownloadTypes;
import com.nj.baijiayun.module_download.adapter.VideoDownloadAdapter;
import com.nj.baijiayun.module_download.bean.VideoWrapperBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDownloadFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private VideoDownloadAdapter adapter;
    private TextView selectAllView;
    private TextView deleteView;
    private View lineView;
    /**
     * Remembered so that an edit-mode request made before the views exist is applied once initView
     * runs.
     */
    private boolean editMode;
    /**
     * Mirrors the adapter's last reported select-all state; the select-all button sends its
     * inverse.
     */
    private boolean allSelected;
    private Disposable disposable;
    /**
     * Download category read from the fragment arguments and forwarded to the list activities.
     */
    private int type;

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        // Before initView the adapter and footer views are null, so only the flag is stored.
        if (adapter != null) {
            adapter.setEditMode(isEdit);

            lineView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            deleteView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            selectAllView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
    }




    @Override
    public void initData() {
        showLoadView();
        // Arguments must contain an int under "type"; it picks which download categories are
        // queried.
        type = getArguments().getInt("type");
        // Each emission is a fresh list of matching downloads; onBackpressureLatest drops stale
        // lists when changes arrive faster than they are regrouped.
        this.disposable = DownloadConfig.getDownloadItems(this, DownloadTypes.getDownloadTypes(type)).onBackpressureLatest().map( //
                        list -> {
                            AppLogger.d("RealmResults downloadItems changed ");
                            VideoWrapperBean wrapperBean = new VideoWrapperBean();
                            List<DownloadItem> downloadingItems = new ArrayList<>();
                            wrapperBean.setDownloadingItems(downloadingItems);

                            Map<DownloadCourse, List<DownloadItem>> downloadedItems = new HashMap<>();
                            // Example: items A and B of course X finished and item C unfinished
                            // give downloading [C] and downloaded {X: [A, B]}. Grouping uses
                            // DownloadCourse as a HashMap key, so items share a group only when
                            // their courses compare equal.
                            for (DownloadItem item : list) {
                                // 1 = downloaded
                                if (item.getDownloadStatus() != 1) {
                                    // 下载中
                                    downloadingItems.add(item);
                                }else {
                                    // 已下载.
                                    List<DownloadItem> downloadedItemList = downloadedItems.get(item.getCourse());
                                    if (null == downloadedItemList) {
                                        downloadedItemList = new ArrayList<>();
                                        downloadedItems.put(item.getCourse(), downloadedItemList);
                                    }
                                    downloadedItemList.add(item);
                                }
                            }
                            wrapperBean.setDownloadedItems(downloadedItems);

                            return wrapperBean;
                        }) //
                .subscribe(video -> {
                    // An empty snapshot shows the no-data view and is not passed to the adapter.
                    if (video.isEmpty()) {
                        showNoDataView();
                    } else {
                        adapter.updateData(video);
                        adapter.refreshDownloadingFolder();
                        statusView.showContent();
                    }
                }, //
                        AppLogger::e);
    }

    @Override
    public void registerListener() {
        // Tapping the in-progress folder opens DownloadingListActivity with the same type.
        adapter.setFolderListener(() -> {
            Intent intent = new Intent(getActivity(), DownloadingListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        adapter.setSelectionChangedListener(hasSelectAll -> {
            allSelected = hasSelectAll;
            selectAllView.setText(hasSelectAll ? R.string.down_cancel_all_select : R.string.down_all_select);
        });
        // In edit mode a tap only toggles that row's check. Otherwise library-type files open
        // directly, and other entries open DownloadedListActivity for their folder id.
        adapter.setOperationListener((folderId, item, position) -> {
            if (!editMode) {
                if (item.getDownloadType()== DownloadConfig.DownloadType.TYPE_LIBRARY.value()) {
                    CourseNavigator.openLibraryFile(item.getFilePath(),item.getFileName());
                    return;
                }
                Intent intent = new Intent(getActivity(), DownloadedListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("folder_id", folderId);
                startActivity(intent);
            }else{
                adapter.toggleChecked(position);
            }
        });
        // Uses the stored flag, so a click selects all unless everything is already selected, in
        // which case it clears all.
        selectAllView.setOnClickListener(v -> {
            adapter.setAllChecked(!allSelected);
        });
        deleteView.setOnClickListener(v -> {
            // Checked items go to the download store before the adapter's own deletion; a true
            // result from the adapter switches to the no-data view.
            DownloadConfig.deleteItems(adapter.getCheckedItems());
            if (adapter.deleteCheckedItems()) showNoDataView();
        });
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initView(View mRootView) {
        lineView = mRootView.findViewById(R.id.line);
        selectAllView = mRootView.findViewById(R.id.tv_select_all);
        deleteView = mRootView.findViewById(R.id.tv_delete);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        RecyclerViewDivider dividerItemDecoration = new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerHeight(10);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new VideoDownloadAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // With no item animator, the full-list refresh on every store change redraws without
        // animation.
        recyclerView.setItemAnimator(null);
        // Applies an edit mode requested before the views existed.
        if (editMode) {
            setEditMode(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_fragment_my_download;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the store subscription so its callbacks no longer touch this fragment's
        // views.
        if (null != this.disposable && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}

/*
 * Opens a library file in three network steps. First it loads the details for the "id" extra, then
 * it fetches the download address, then it copies the file into the cache directory. Both API
 * requests subscribe with callbacks that hold this activity. The package-private setters and
 * requestDownloadUrl are the steps those callbacks can call. loadFileUrl needs both detail and
 * fileUrl already set, and on success it hands the saved path and title to CourseNavigator.
 */
package com.nj.baijiayun.module_public.ui.library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nj.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.PublicLibraryBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Observable;

/**
 * A file of the school's library (extra "id"): its details, then its download address, then the
 * file itself, fetched to the cache and handed to an app that shows it.
 */
public class PublicLibraryActivity extends BaseAppActivity {
    /**
     * Alias of the base statusView, set in initView and null before it.
     */
    MultipleStatusView mStatusView;
    /**
     * Created when the activity object is built, from the shared HTTP client.
     */
    private final UserApi api = HttpManager.getInstance().getClient().create(UserApi.class);
    private PublicLibraryBean detail;
    private String fileUrl;

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_library;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStatusView = statusView;
        findViewById(R.id.tv_title).setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "id" extra requests id 0.
        api.getLibraryDetail(getIntent().getIntExtra("id", 0)).compose(RxSchedulers.applySchedulers()).subscribe(new LibraryDetailCallback(this));
    }

    public Activity getActivity() {
        return this;
    }

    void setLibraryDetail(PublicLibraryBean detail) {
        this.detail = detail;
        setPageTitle(detail.getTitle());
        ((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
    }

    void requestDownloadUrl(int id) {
        api.getLibraryDownload(id).compose(RxSchedulers.applySchedulers()).subscribe(new LibraryDownloadCallback(this));
    }

    void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    void loadFileUrl() {
        // Named after the title under cache/library. Downloading the same title again overwrites
        // the cached copy, since FileOutputStream truncates.
        File file = new File(getCacheDir(), "library/" + detail.getTitle());
        // The copy runs only on subscription. Any IOException from mkdirs, open or read goes to
        // the error consumer, which toasts its message.
        Observable.fromCallable(() -> {
            file.getParentFile().mkdirs();
            // try-with-resources closes both streams even when the copy fails partway.
            try (InputStream in = new URL(fileUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop. A nonempty buffer never
                // yields 0 from a blocking read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }).compose(RxSchedulers.applySchedulers()).subscribe(
                done -> CourseNavigator.openLibraryFile(done.getPath(), detail.getTitle()),
                e -> showToastMsg(e.getMessage()));
    }
}

package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.basic.utils.FastClickUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.util.UrlUtils;

import java.io.File;

/**
 * Opens pages from anywhere in the app: web pages, teacher and book pages (H5), the login screen
 * and downloaded library files.
 */
public class CourseNavigator {

    public static boolean isFastClick() {
        return FastClickUtils.isFastClick();
    }

    public static void openUrl(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openTeacher(int teacherId) {
        openUrl(UrlUtils.getH5Url("teacher/detail?id=" + teacherId));
    }

    public static void openBook(int bookId) {
        openUrl(UrlUtils.getH5Url("book/detail?id=" + bookId));
    }

    public static void openLogin() {
        ARouter.getInstance().build("/public/login").navigation();
    }

    /**
     * Hands a downloaded document to an app that can show it, as a content link that app may read
     * (a raw file link to another app throws from Android 7 on).
     */
    public static void openLibraryFile(String filePath, String fileName) {
        Uri uri = FileProvider.getUriForFile(BaseApp.getInstance(), "com.nj.baijiayun.fileprovider", new File(filePath));
        start(new Intent(Intent.ACTION_VIEW, uri).putExtra(Intent.EXTRA_TITLE, fileName).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static void start(Intent intent) {
        Activity activity = AppActivityManager.getInstance().currentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            BaseApp.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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
        // The id goes into the H5 path's query, e.g. teacher/detail?id=12.
        openUrl(UrlUtils.getH5Url("teacher/detail?id=" + teacherId));
    }

    public static void openBook(int bookId) {
        openUrl(UrlUtils.getH5Url("book/detail?id=" + bookId));
    }

    public static void openLogin() {
        ARouter.getInstance().build("/public/login").navigation();
    }

    /**
     * Hands a downloaded document to an app that can show it.
     */
    public static void openLibraryFile(String filePath, String fileName) {
        // The file is given as a file URI built from the raw path; the name goes in EXTRA_TITLE.
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(filePath))).putExtra(Intent.EXTRA_TITLE, fileName));
    }

    /**
     * Prefers the foreground activity. Otherwise it starts from the application context, which
     * needs FLAG_ACTIVITY_NEW_TASK because it is not an activity.
     */
    private static void start(Intent intent) {
        Activity activity = AppActivityManager.getInstance().currentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            BaseApp.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

package com.baijiayun.groupclassui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static boolean isPad(Context context) {
        // True for the large and xlarge size classes.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True for a screen whose long side is at most 4:3 of its short side.
     */
    public static boolean isAspectRatio_4_3(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // Integer check with no float rounding: 1024x768 gives 3072 <= 3072, true; 1920x1080 gives
        // 5760 <= 4320, false.
        return longSide * 3 <= shortSide * 4;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideBottomUIMenu(Window window) {
        // Replaces all earlier UI flags. Sticky immersive lets a swipe show the bars briefly
        // before they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Measures a view that is not laid out yet: {width, height}.
     */
    public static int[] unDisplayViewSize(View view) {
        // UNSPECIFIED measures the view's natural size, ignoring any parent limits.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * Seconds as mm:ss, e.g. 125 gives "02:05".
     */
    public static String formatTime(int seconds) {
        // Minutes are not capped: 3725 gives "62:05". Negative input gives negative fields.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The number of the last user of a pulled page, the cursor the next page starts after; "" for an empty page.
     */
    public static String getLastUserNumber(LPSnippetPullResModel model) {
        // The submitted list wins when it is not empty; otherwise the participated list is used.
        List<? extends IUserModel> users = model.userSubmittedList != null && !model.userSubmittedList.isEmpty()
                ? model.userSubmittedList : model.userParticipatedList;
        if (users == null || users.isEmpty()) {
            return "";
        }
        return users.get(users.size() - 1).getNumber();
    }

    /**
     * Draws the view into a PNG named by the time in dir; returns the file, or null when it can't be written.
     */
    public static File saveViewCapture(View view, String dir) {
        // createBitmap throws on a 0 size, so a view not laid out gives a blank 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".png");
        // A failed mkdirs shows up as an IOException on open, so the method returns null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled on both paths, after the compress has finished.
            bitmap.recycle();
        }
    }
}

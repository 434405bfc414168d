/*
 * Dialog whose content is added through addContent and whose window size is set in show. Width is
 * 80% of the display width. Height wraps content when setFullHeight was called; otherwise it wraps
 * content up to half the display height. Sizing runs after super.show so the decor view can be
 * measured at the final width.
 */
package com.nj.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.nj.baijiayun.basic.R;

/**
 * <pre>
 *
 * 统一居中弹框 对于需要初始化进行的中央弹框使用如下：
 * new CommonDialog(context)
 * .addContent(view)
 * .show()
 *
 * 只有在弹框需要额外处理逻辑的使用才动态扩充方法
 * </pre>
 */

public class CommonDialog extends Dialog {
    /**
     * The ratios have no setters, so every instance uses 0.8 of the width and 0.5 of the height.
     */
    private float widthRatio = 0.8f;
    private float heightRatio = 0.5f;
    private boolean fullHeight = false;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.BasicCommonDialog);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog setFullHeight() {
        this.fullHeight = true;
        return this;
    }

    /**
     * Each call appends another view to the window and returns this for chaining.
     */
    public CommonDialog addContent(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().addContentView(view, params);
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives 864.
        p.width = (int) (d.getWidth() * widthRatio); // 宽度设置为屏幕的0.8
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int dialogHeightLimit = d.getHeight();
        if (fullHeight) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            // Height wraps content only when the measured content height is below the cap. Otherwise it is
            // fixed at the cap.
            View decor = window.getDecorView();
            // Exact width and unspecified height let the decor view report the full height its
            // content needs.
            decor.measure(View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // For example, a 1920-pixel display gives a 960 cap: content measuring 700 wraps,
            // while content measuring 1200 is fixed at 960.
            if (decor.getMeasuredHeight() < scaleHeight(dialogHeightLimit)) {
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                p.height = scaleHeight(dialogHeightLimit);
            }
        }
        window.setAttributes(p);
    }

    /**
     * The cast truncates, so 1919 * 0.5 gives 959.
     */
    private int scaleHeight(int limit) {
        return (int) (limit * heightRatio);
    }
}

/*
 * Floating panel of text drawing options: bold and italic toggles, plus a size button. The toggles
 * write straight into the static ShapeUtils font flags, so they affect text drawn anywhere that
 * reads those flags. The size button only publishes DrawTextSizeEnable. The panel also listens for
 * DrawTextSizeChange to show the chosen size, and that subscription lives until onDestroy.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@SuppressLint("ViewConstructor")
public class DrawTextSettingWindow extends ToolbarBaseWindow {

    private Disposable disposableTextSize;

    /**
     * Local toggle states; each click flips one, copies it into the matching ShapeUtils static
     * field, then swaps the icon to its pressed or normal drawable.
     */
    private boolean isTextStrength = false;
    private boolean isTextTilt = false;

    public DrawTextSettingWindow(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_text_setting, null);
        plus = QueryPlus.with(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the panel to the right edge, 45 dp in.
        lp.gravity = Gravity.RIGHT;
        lp.rightMargin = DisplayUtils.dip2px(context, 45);
        // Top margin in dp is 150 on a pad, then 30 more for a student and 20 more for any other
        // user type, so a student on a pad gets 180 and a teacher on a phone gets 20.
        int topMargin = 0;
        if (Utils.isPad(context)) {
            topMargin = 150;
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            topMargin += 30;
            lp.topMargin = DisplayUtils.dip2px(context, topMargin);
        } else {
            topMargin += 20;
            lp.topMargin = DisplayUtils.dip2px(context, topMargin);
        }
        view.setLayoutParams(lp);

        init();
    }


    private void init() {
        plus.id(R.id.window_text_weight).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTextStrength = !isTextStrength;
                ShapeUtils.isFontWeight = isTextStrength;
                if (isTextStrength) {
                    plus.id(R.id.window_text_strength_image).image(R.drawable.draw_text_strength_press);
                } else {
                    plus.id(R.id.window_text_strength_image).image(R.drawable.draw_text_strength);
                }
            }
        });

        plus.id(R.id.window_text_tilt).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTextTilt = !isTextTilt;
                ShapeUtils.isFontItalic = isTextTilt;
                if (isTextTilt) {
                    plus.id(R.id.window_text_tilt_image).image(R.drawable.draw_text_tilt_press);
                } else {
                    plus.id(R.id.window_text_tilt_image).image(R.drawable.draw_text_tilt);
                }
            }
        });

        // Turns the size label blue and publishes true on DrawTextSizeEnable; the chosen value
        // comes back through the DrawTextSizeChange subscription below.
        plus.id(R.id.window_text_size).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeEnable).onNext(true);
            }
        });

        // Shows each integer size received on DrawTextSizeChange as the label text; ofType skips
        // values of any other type on that subject.
        disposableTextSize = iRouter.getSubjectByKey(EventKey.DrawTextSizeChange)
                .ofType(Integer.class).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer textSize) throws Exception {
                        ((TextView) plus.id(R.id.window_text_size_text).view()).setText(String.valueOf(textSize));
                    }
                });
    }

    public View getDrawTextView() {
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the size subscription after base cleanup, so the label is no longer updated
        // once the panel is destroyed.
        LPRxUtils.dispose(disposableTextSize);
    }
}

/*
 * Floating toolbar panel for editing a selected image shape: a seek bar scales it, and buttons
 * change its layer order or erase it. Every action is published on a router subject
 * (BitmapShapeScale, BitmapShapeLayerSwitch, BitmapShapeErase) rather than applied here. The
 * isStartTracking flag lets only user drags reach the scale subject. This lets setSeekBarProgress
 * sync the bar from outside without echoing a new scale back.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("ViewConstructor")
public class BitmapSettingWindow extends ToolbarBaseWindow {

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; it starts false, so no scale
     * event fires before a drag begins.
     */
    private AtomicBoolean isStartTracking = new AtomicBoolean(false);

    public BitmapSettingWindow(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.activity_bitmap_setting_window, null);
        plus = QueryPlus.with(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        init();
    }

    private void init() {
        ((SeekBar) (plus.id(R.id.activity_bitmap_setting_bar).view())).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isStartTracking.get()) {
                    iRouter.getSubjectByKey(EventKey.BitmapShapeScale).onNext(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isStartTracking.set(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTracking.set(false);
            }
        });
        // The four layer buttons share one subject and differ only in the integer they send: up 0,
        // down 1, top 2, bottom 3.
        plus.id(R.id.activity_bitmap_setting_down_layer).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(1);
            }
        });
        plus.id(R.id.activity_bitmap_setting_to_bottom).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(3);
            }
        });
        plus.id(R.id.activity_bitmap_setting_up_layer).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(0);
            }
        });
        plus.id(R.id.activity_bitmap_setting_to_top).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(2);
            }
        });
        plus.id(R.id.activity_bitmap_setting_clear).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeErase).onNext(true);
            }
        });
    }

    /**
     * Maps a ratio onto the bar by multiplying by 50 and truncating, so 1.0 gives 50 and 0.37
     * gives 18. The flag is cleared first so the resulting onProgressChanged does not publish a
     * scale.
     */
    public void setSeekBarProgress(float ratio) {
        isStartTracking.set(false);
        ((SeekBar) (plus.id(R.id.activity_bitmap_setting_bar).view())).setProgress((int) (ratio * 50));
    }

}

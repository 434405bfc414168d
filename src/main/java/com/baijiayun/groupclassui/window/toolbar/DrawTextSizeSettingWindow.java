/*
 * Shows a toolbar popup of text sizes for drawing and publishes the size the user taps to the rest
 * of the room UI. The constructor inflates the layout and wraps it in the QueryPlus helper. It
 * then pins the popup to the right edge, with a top margin that depends on device type and user
 * role, and wires one click listener per size. All listeners share lastImageId, the id of the
 * label highlighted last. Each tap colors the new label first and then resets the previous one, so
 * the earlier choice goes back to white.
 */
package com.baijiayun.groupclassui.window.toolbar;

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

/**
 * Relies on fields it does not declare: view and plus are assigned here, while iRouter, context
 * and lastImageId are read or written by the listeners.
 */
public class DrawTextSizeSettingWindow extends ToolbarBaseWindow {

    /**
     * The view must be inflated and plus created before init runs, because every listener is found
     * through plus by id; inflating with a null parent means the layout params set below are the
     * only ones the root carries.
     */
    public DrawTextSizeSettingWindow(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_text_size_setting, null);
        plus = QueryPlus.with(view);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.RIGHT anchors the popup to the right edge, and the 90 dp right margin keeps it
        // clear of that edge.
        params.gravity = Gravity.RIGHT;
        params.rightMargin = DisplayUtils.dip2px(context, 90);
        // Tablets get an extra 185 dp of top margin, phones none.
        int offset = Utils.isPad(context)?185:0;
        // Students get 10 dp more top margin than other roles. Example on a tablet: a student gets
        // 30 + 185 = 215 dp, a teacher 20 + 185 = 205 dp; on a phone they get 30 dp and 20 dp. The
        // dp total is converted to pixels once, after the offset is added.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            params.topMargin = DisplayUtils.dip2px(context, 30+offset);
        } else {
            params.topMargin = DisplayUtils.dip2px(context, 20+offset);
        }
        view.setLayoutParams(params);
        // Listeners are attached last, once view and plus both exist.
        init();
    }

    /**
     * Registers twelve listeners: sizes 12 to 30 in steps of 2, then 40 and 80. Each listener is
     * set on the row container id but recolors the matching "_text" TextView. Every listener here
     * stores a "_text" id in lastImageId, so the cast back to TextView on the next tap holds.
     */
    private void init() {
        // Steps shared by every listener below: highlight the tapped label blue, publish the
        // integer size on the DrawTextSizeChange subject, reset the label highlighted before to
        // white, then remember the tapped label.
        plus.id(R.id.window_text_size_12).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_12_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                // The value goes out as an int, so subscribers receive 12 here. It is published on
                // every tap, including a repeat tap on the size already chosen.
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(12);
                // -1 is treated as no label highlighted yet, so there is nothing to reset. The
                // inequality check matters on a repeat tap: without it the label just turned blue
                // would be set back to white.
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_12_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                // Stored after the reset so that the next tap resets this label.
                lastImageId = R.id.window_text_size_12_text;
            }
        });
        // Same steps as the 12 block with size 14. Only the container id, the text id and the
        // published value differ, so adding a size means copying one block and changing all three
        // together.
        plus.id(R.id.window_text_size_14).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_14_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(14);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_14_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_14_text;
            }
        });
        plus.id(R.id.window_text_size_16).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_16_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(16);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_16_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_16_text;
            }
        });
        plus.id(R.id.window_text_size_18).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_18_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(18);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_18_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_18_text;
            }
        });
        plus.id(R.id.window_text_size_20).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_20_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(20);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_20_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_20_text;
            }
        });
        // The published value and the text id must name the same size; if they disagree, one label
        // turns blue while a different size is sent out.
        plus.id(R.id.window_text_size_22).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_22_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(22);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_22_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_22_text;
            }
        });
        plus.id(R.id.window_text_size_24).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_24_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(24);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_24_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_24_text;
            }
        });
        plus.id(R.id.window_text_size_26).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_26_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(26);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_26_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_26_text;
            }
        });
        plus.id(R.id.window_text_size_28).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_28_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(28);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_28_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_28_text;
            }
        });
        plus.id(R.id.window_text_size_30).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_30_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(30);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_30_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_30_text;
            }
        });
        // After 30 the steps widen: 40 and then 80 are the only larger sizes offered.
        plus.id(R.id.window_text_size_40).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_40_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(40);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_40_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_40_text;
            }
        });
        // Largest choice; no range check happens here, so 80 is sent on the subject exactly like
        // the smaller sizes.
        plus.id(R.id.window_text_size_80).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) plus.id(R.id.window_text_size_80_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(80);
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_80_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_80_text;
            }
        });
    }

}

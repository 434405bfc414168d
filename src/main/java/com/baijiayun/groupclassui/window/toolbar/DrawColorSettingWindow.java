/*
 * Builds a floating palette of sixteen colour swatches for the drawing toolbar and sends the
 * chosen colour out through the router. The constructor inflates the layout and pins it to the
 * right edge. Its top offset depends on whether the device is a tablet and on the current user's
 * type, and the constructor then calls init. init records each swatch image's unselected drawable
 * in imageIds and attaches one click listener per swatch. Each listener marks its own image as
 * pressed, sets the paint-colour-changed flag, and pushes the swatch's drawable id and its
 * resolved colour onto the DrawColorChange subject. It then restores the previously selected image
 * through lastGraphId, the only selection state the listeners share.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.DisplayUtils;

import java.util.HashMap;

/**
 * Uses view, plus, iRouter, imageIds and context without declaring them, so all five are fields of
 * ToolbarBaseWindow.
 */
public class DrawColorSettingWindow extends ToolbarBaseWindow {

    /**
     * Image view id of the swatch currently shown as pressed, or -1 before the first click. It is
     * only ever set to one of the sixteen keys of imageIds, so imageIds.get(lastGraphId) in the
     * listeners always finds an entry to unbox.
     */
    private int lastGraphId = -1;

    /**
     * iRouter is dereferenced here to read the current user's type, so it must already be usable
     * once super(context) has returned.
     */
    public DrawColorSettingWindow(Context context) {
        super(context);

        // Inflated with a null parent, so the layout root's own layout attributes are dropped; the
        // FrameLayout params built below take their place.
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_color_setting, null);
        plus = QueryPlus.with(view);

        // Wrap-content in both directions and aligned to the right edge, with a 45dp right margin
        // that dip2px converts to pixels for this screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.rightMargin = DisplayUtils.dip2px(context, 45);
        int topMargin = 0;

        // The top margin is summed in dp and converted once at the end: tablets start from 220,
        // other devices from 0.
        if (Utils.isPad(context)) {
            topMargin = 220;
        }

        // Students add 30dp and every other user type adds 20dp. A student on a tablet therefore
        // ends at 220 + 30 = 250dp, and a non-student on a phone at 0 + 20 = 20dp.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            topMargin += 30;
            layoutParams.topMargin = DisplayUtils.dip2px(context, topMargin);
        } else {
            topMargin += 20;
            layoutParams.topMargin = DisplayUtils.dip2px(context, topMargin);
        }

        // These params only apply once the view is placed inside a FrameLayout parent. init runs
        // last, after the view and plus exist, because every listener is attached through plus.
        view.setLayoutParams(layoutParams);
        init();
    }

    /**
     * Fills the restore table and registers one listener per swatch, each repeating the same
     * steps. Adding a colour takes a new imageIds entry and a listener that use the same image id.
     * Without the entry, restoring that swatch later would unbox a null.
     */
    private void init() {
        // Maps each swatch's image view id to the drawable that shows it unselected. A listener
        // reads only the entry for the previously selected swatch, to undo its pressed look.
        // Nothing here marks any swatch as pressed, so all sixteen look unselected until the first
        // click.
        imageIds = new HashMap<>();

        imageIds.put(R.id.window_color_panel_red_1_image, R.drawable.ic_color_panel_red_1_unpress);
        imageIds.put(R.id.window_color_panel_red_2_image, R.drawable.ic_color_panel_red_2_unpress);
        imageIds.put(R.id.window_color_panel_purple_image, R.drawable.ic_color_panel_purple_unpress);
        imageIds.put(R.id.window_color_panel_blue_image, R.drawable.ic_color_panel_blue_unpress);
        imageIds.put(R.id.window_color_panel_blue_1_image, R.drawable.ic_color_panel_blue_1_unpress);
        imageIds.put(R.id.window_color_panel_blue_2_image, R.drawable.ic_color_panel_blue_2_unpress);
        imageIds.put(R.id.window_color_panel_green_image, R.drawable.ic_color_panel_green_1_unpress);
        imageIds.put(R.id.window_color_panel_green_2_image, R.drawable.ic_color_panel_green_2_unpress);
        imageIds.put(R.id.window_color_panel_yellow_image, R.drawable.ic_color_panel_yellow_unpress);
        imageIds.put(R.id.window_color_panel_orange_image, R.drawable.ic_color_panel_orange_unpress);
        // From here on the unselected drawables carry no unpress suffix. The listeners for these
        // swatches emit the same resource ids, so each emitted id still equals the swatch's entry
        // in this map.
        imageIds.put(R.id.window_color_panel_orange_1_image, R.drawable.ic_color_panel_orange_1);
        imageIds.put(R.id.window_color_panel_orange_2_image, R.drawable.ic_color_panel_orange_2);
        imageIds.put(R.id.window_color_panel_brown_image, R.drawable.ic_color_panel_brown);
        imageIds.put(R.id.window_color_panel_black_image, R.drawable.ic_color_panel_black);
        imageIds.put(R.id.window_color_panel_grey_image, R.drawable.ic_color_panel_grey);
        imageIds.put(R.id.window_color_panel_white_image, R.drawable.ic_color_panel_white);

        // The listener sits on the swatch container id, while the background change targets its
        // child image id. lastGraphId and imageIds are both keyed by the image id, not the
        // container id.
        plus.id(R.id.window_color_panel_red_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this swatch as selected first. The restore step below then only ever
                // touches a different view.
                plus.id(R.id.window_color_panel_red_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_red_1_press);
                // Records on the router that the paint colour has been changed; every listener
                // sets it to true, and nothing in this class sets it back.
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // The subject receives two values per click: the unselected drawable id as an
                // Integer here, then the colour as a String. Anything listening on DrawColorChange
                // can only tell them apart by type or by arrival order.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_red_1_unpress);
                // ContextCompat.getColor resolves the resource to a packed ARGB int, and
                // String.valueOf writes it in signed decimal. An opaque colour such as 0xFFFF0000
                // becomes "-65536", because the alpha byte sets the sign bit.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_red_1)));
                // Restores the old swatch only if one exists and it is not this one. Without the
                // equality check, clicking the selected swatch again would replace the pressed
                // background just set with the unpressed drawable.
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_red_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                // Remembers this swatch so the next click on a different one can reset it.
                lastGraphId = R.id.window_color_panel_red_1_image;
            }
        });

        // Same sequence as red_1, using red_2's pressed and unpressed drawables and colour
        // resource.
        plus.id(R.id.window_color_panel_red_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_red_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_red_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_red_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_red_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_red_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_red_2_image;
            }
        });

        // Same sequence for purple; the emitted drawable equals its imageIds entry.
        plus.id(R.id.window_color_panel_purple).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_purple_image).view().setBackgroundResource(R.drawable.ic_color_panel_purple_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_purple_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_purple)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_purple_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_purple_image;
            }
        });

        // Same sequence for blue.
        plus.id(R.id.window_color_panel_blue).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_image;
            }
        });

        // Same sequence for blue_1.
        plus.id(R.id.window_color_panel_blue_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_1_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_1_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_1_image;
            }
        });

        // Same sequence for blue_2.
        plus.id(R.id.window_color_panel_blue_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_2_image;
            }
        });

        // The green container's image is keyed under the plain green id.
        plus.id(R.id.window_color_panel_green).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed drawable is ic_color_panel_green_press, while the unpressed one is
                // the green_1 variant.
                plus.id(R.id.window_color_panel_green_image).view().setBackgroundResource(R.drawable.ic_color_panel_green_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // Emits ic_color_panel_green_1_unpress, the same drawable stored for the green
                // image in imageIds and used to restore it later.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_green_1_unpress);
                // The colour resource is interactive_class_toolbar_green_1, matching the drawable
                // variant emitted just above.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_green_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_green_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_green_image;
            }
        });

        // Same sequence for green_2.
        plus.id(R.id.window_color_panel_green_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_green_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_green_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_green_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_green_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_green_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_green_2_image;
            }
        });

        // Same sequence for yellow.
        plus.id(R.id.window_color_panel_yellow).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_yellow_image).view().setBackgroundResource(R.drawable.ic_color_panel_yellow_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_yellow_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_yellow)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_yellow_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_yellow_image;
            }
        });

        // Same sequence for orange, still using an unpress-suffixed drawable.
        plus.id(R.id.window_color_panel_orange).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_image;
            }
        });

        // First of the swatches whose unselected drawable has no unpress suffix.
        plus.id(R.id.window_color_panel_orange_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_1_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // Emits ic_color_panel_orange_1, the same resource that imageIds holds for this
                // swatch's unselected look.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_1);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_1_image;
            }
        });

        // Same sequence for orange_2, emitting its plain drawable.
        plus.id(R.id.window_color_panel_orange_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_2);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_2_image;
            }
        });

        // Same sequence for brown, emitting its plain drawable.
        plus.id(R.id.window_color_panel_brown).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_brown_image).view().setBackgroundResource(R.drawable.ic_color_panel_brown_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_brown);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_brown)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_brown_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_brown_image;
            }
        });

        // Same sequence for black, emitting its plain drawable.
        plus.id(R.id.window_color_panel_black).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_black_image).view().setBackgroundResource(R.drawable.ic_color_panel_black_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_black);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_black)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_black_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_black_image;
            }
        });

        // Same steps for grey, but with the two emissions in the other order.
        plus.id(R.id.window_color_panel_grey).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_grey_image).view().setBackgroundResource(R.drawable.ic_color_panel_grey_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // The colour string goes out before the drawable id here, unlike the other fifteen
                // listeners. A subscriber that relies on arrival order therefore sees grey's two
                // values reversed. The colour resource is spelled gray while the drawables use
                // grey.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_gray)));
                // The drawable id emitted second is ic_color_panel_grey, this swatch's imageIds
                // entry.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_grey);
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_grey_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_grey_image;
            }
        });

        // Last swatch; same sequence as the others, with white's plain drawable.
        plus.id(R.id.window_color_panel_white).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_white_image).view().setBackgroundResource(R.drawable.ic_color_panel_white_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_white);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_white)));
                // As in every listener, the previous swatch is looked up in imageIds by its image
                // id, so lastGraphId must never hold a container id.
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_white_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                // After this, lastGraphId names white's image until another swatch is clicked.
                // Clicking white again leaves it pressed and emits both values once more.
                lastGraphId = R.id.window_color_panel_white_image;
            }
        });

    }
}

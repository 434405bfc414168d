/*
 * Shows a toolbar popup with four stroke widths for drawing and publishes the chosen width on the
 * DrawWidthChange subject. It works in two modes, pencil and marker, chosen by showMarker. Each
 * mode has its own width table and its own remembered selection, so switching modes through update
 * restores that mode's last choice and publishes its width again. Clicks read showMarker when
 * tapped, so the same four buttons send pencil or marker widths depending on the mode set last.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;

import java.util.Arrays;
import java.util.List;

public class DrawWidthSettingWindow extends ToolbarBaseWindow {
    /**
     * Remembered pencil selection; it and the marker selection both start on the first, thinnest
     * entry.
     */
    private int lastGraphId = R.id.window_draw_width_1_image;
    private int lastMarkerGraphId = R.id.window_draw_width_1_image;
    /**
     * Widths are indexed by position in graphIdList: index 0 maps to 2 in pencil mode and 8 in
     * marker mode.
     */
    private final float[] pencilPaintSize = new float[]{2, 4, 6, 8};
    private final float[] markerPaintSize = new float[]{8, 12, 14, 24};
    /**
     * This order sets the index into both width tables. Every id stored in lastGraphId or
     * lastMarkerGraphId comes from this list, so indexOf in update never returns -1.
     */
    private List<Integer> graphIdList = Arrays.asList(
            R.id.window_draw_width_1_image,
            R.id.window_draw_width_2_image,
            R.id.window_draw_width_3_image,
            R.id.window_draw_width_4_image
    );
    private Context context;
    private boolean showMarker;

    public DrawWidthSettingWindow(boolean showMarker, Context context) {
        super(context);
        this.showMarker = showMarker;
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_width_setting, null);
        plus = QueryPlus.with(view);
        // In the one-on-one template on a 4:3 screen, the container becomes a 44 dp high
        // horizontal row and the root view's layout params are left as inflated. Otherwise the
        // root gets a right margin and a top margin instead.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE
                && Utils.isAspectRatio_4_3(context)) {//一对一比例4:3时 宽度弹窗布局改变
            LinearLayout ll = plus.id(R.id.ll_container).view();
            FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(context, 44));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(llParams);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtils.dip2px(context, 45);
            // Tablets add 45 dp: a student on a tablet gets 30 + 45 = 75 dp of top margin, a
            // teacher 65 dp.
            int offset = Utils.isPad(context) ? 45 : 0;
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                params.topMargin = DisplayUtils.dip2px(context, 30 + offset);
            } else {
                params.topMargin = DisplayUtils.dip2px(context, 20 + offset);
            }
            view.setLayoutParams(params);
        }
        init();
    }

    private void init() {
        // Runs update first, so the remembered selection is shown and the starting width is
        // published as soon as the window is built.
        update(showMarker);

        plus.id(R.id.window_draw_width_1).clicked(v -> {
            updateSelectedState(R.id.window_draw_width_1_image);
            // Example: in marker mode the first button publishes 8, in pencil mode 2.
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(showMarker ?
                    markerPaintSize[0] : pencilPaintSize[0]);
        });

        plus.id(R.id.window_draw_width_2).clicked(v -> {
            updateSelectedState(R.id.window_draw_width_2_image);
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(showMarker ?
                    markerPaintSize[1] : pencilPaintSize[1]);
        });
        plus.id(R.id.window_draw_width_3).clicked(v -> {
            updateSelectedState(R.id.window_draw_width_3_image);
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(showMarker ?
                    markerPaintSize[2] : pencilPaintSize[2]);
        });
        plus.id(R.id.window_draw_width_4).clicked(v -> {
            updateSelectedState(R.id.window_draw_width_4_image);
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(showMarker ?
                    markerPaintSize[3] : pencilPaintSize[3]);
        });
    }

    /**
     * Clears all four entries, then reselects the current mode's remembered one, so a mode switch
     * never leaves the other mode's highlight showing.
     */
    private void recoverSelectedState() {
        for (int graphId : graphIdList) {
            plus.id(graphId).view().setSelected(false);
        }
        if (showMarker)
            plus.id(lastMarkerGraphId).view().setSelected(true);
        else
            plus.id(lastGraphId).view().setSelected(true);
    }

    /**
     * Records the choice only for the active mode and leaves the other mode's remembered entry
     * unchanged.
     */
    private void updateSelectedState(int selectedId) {
        for (int graphId : graphIdList) {
            plus.id(graphId).view().setSelected(false);
        }
        if (showMarker)
            lastMarkerGraphId = selectedId;
        else
            lastGraphId = selectedId;
        plus.id(selectedId).view().setSelected(true);
    }

    /**
     * Switches mode. It sets showMarker before restoring the highlight, because
     * recoverSelectedState reads it, then publishes that mode's remembered width and resizes the
     * four preview bars.
     */
    public void update(boolean showMarker) {
        this.showMarker = showMarker;
        recoverSelectedState();
        int width = DisplayUtils.dip2px(context, 16);
        int width_elevate = DisplayUtils.dip2px(context, 32);
        if (showMarker) {
            // Example: if the third entry was chosen last in marker mode, indexOf gives 2 and 14
            // is published.
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(markerPaintSize[graphIdList.indexOf(lastMarkerGraphId)]);
            // Marker previews are 16 dp wide, with heights of 8, 12, 14 and 16 dp.
            plus.id(R.id.window_draw_width_1_image).view().setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtils.dip2px(context, 8)));
            plus.id(R.id.window_draw_width_2_image).view().setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtils.dip2px(context, 12)));
            plus.id(R.id.window_draw_width_3_image).view().setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtils.dip2px(context, 14)));
            plus.id(R.id.window_draw_width_4_image).view().setLayoutParams(new LinearLayout.LayoutParams(width, DisplayUtils.dip2px(context, 16)));
        } else {
            iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(pencilPaintSize[graphIdList.indexOf(lastGraphId)]);
            // Pencil previews are 32 dp wide, with heights of 4, 6, 8 and 12 dp.
            plus.id(R.id.window_draw_width_1_image).view().setLayoutParams(new LinearLayout.LayoutParams(width_elevate, DisplayUtils.dip2px(context, 4)));
            plus.id(R.id.window_draw_width_2_image).view().setLayoutParams(new LinearLayout.LayoutParams(width_elevate, DisplayUtils.dip2px(context, 6)));
            plus.id(R.id.window_draw_width_3_image).view().setLayoutParams(new LinearLayout.LayoutParams(width_elevate, DisplayUtils.dip2px(context, 8)));
            plus.id(R.id.window_draw_width_4_image).view().setLayoutParams(new LinearLayout.LayoutParams(width_elevate, DisplayUtils.dip2px(context, 12)));
        }
    }
}

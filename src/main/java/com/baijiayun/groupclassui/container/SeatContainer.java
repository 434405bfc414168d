/*
 * Hosts the seat area of a group class room and repositions it inside its ConstraintLayout parent
 * for seat or non-seat layout. initVideo must run first: it builds the seat layer and video drag
 * layer that switchLayoutMode and the getters use. switchLayoutMode reads the room's small-class
 * template type through the router of a GroupClassActivity context to pick the constraints and
 * background colour. onDestroy tears both layers down.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.groupclassui.layer.VideoDragLayer;
import com.baijiayun.livecore.context.LPConstants;

public class SeatContainer extends FrameLayout {

    private SeatLayer seatLayer;
    private VideoDragLayer videoDragLayer;
    private final String TAG = SeatContainer.class.getCanonicalName();

    public SeatContainer(@NonNull Context context) {
        super(context);
    }

    public SeatLayer getSeatLayer() {
        return seatLayer;
    }

    public VideoDragLayer getVideoDragLayer() {
        return videoDragLayer;
    }

    /**
     * Only the seat layer is attached as a child here. The drag layer is just handed to the seat
     * layer, so this container never adds it to the view tree.
     */
    public void initVideo() {
        seatLayer = new SeatLayer(getContext());
        videoDragLayer = new VideoDragLayer(getContext());
        seatLayer.setVideoDragLayer(videoDragLayer);
        addView(seatLayer,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Child views are removed even when initVideo never ran. Both layers are created together in
     * initVideo, so a non-null seat layer also means a non-null drag layer.
     */
    public void onDestroy() {
        removeAllViews();
        if(seatLayer == null) return;
        seatLayer.onDestroy();
        seatLayer.removeAllViews();
        seatLayer = null;
        videoDragLayer.onDestroy();
        videoDragLayer = null;
    }


    /**
     * Needs initVideo to have run, and needs this view's layout params to be
     * ConstraintLayout.LayoutParams. If the context is not a GroupClassActivity, only the seat
     * layer switches and the unchanged params are reapplied.
     */
    public void switchLayoutMode(boolean isSeatLayout) {
        seatLayer.switchLayoutMode(isSeatLayout);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        if(isSeatLayout) {
            if(getContext() instanceof GroupClassActivity) {
                IRouter iRouter = ((GroupClassActivity) getContext()).getRouter();
                boolean isTurnFlip = true;
                // In the default template, the seat area's bottom is pinned to the top of the sync
                // container instead of the parent's bottom.
                if(iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    layoutParams.bottomToTop = R.id.activity_group_class_sync_container;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                } else if(iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                    layoutParams.topToBottom = R.id.activity_group_class_status_bar_container;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    setBackgroundColor(Color.TRANSPARENT);
                } else {
                    // The user-position setting is split on commas into one entry per user type.
                    // If reading or splitting it throws, background stays null and isTurnFlip
                    // keeps its default of true.
                    String[] background = null;
                    try {
                        background = iRouter.getLiveRoom().getSmallClassUserPosition().split(",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(background != null && background.length == 3) {
                        int type = iRouter.getLiveRoom().getCurrentUser().getType().getType();
                        // User types 0 to 2 index their own entry, and every type of 3 or more
                        // shares index 2. For example, type 5 with the setting "1,0,0" reads index
                        // 2, gets "0", and flips. An entry of "0" means the seat area goes below
                        // the sync container.
                        isTurnFlip = background[type >= 3 ? 2 : type].equals("0");
                    }
                    if(isTurnFlip) {
                        layoutParams.topToBottom = R.id.activity_group_class_sync_container;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    }
                }
                // Seat mode ends with a transparent background whatever the template type.
                setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            if(getContext() instanceof GroupClassActivity) {
                IRouter iRouter = ((GroupClassActivity) getContext()).getRouter();
                // Leaving seat mode undoes the anchors set above: default templates go back to the
                // parent's bottom, and all others go back to the parent's top.
                if(iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.interactive_class_black));
            }
        }
        // The params object was changed in place, so it is set again to apply the new constraints
        // and trigger a new layout.
        setLayoutParams(layoutParams);
    }

    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeatContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }
}

/*
 * Builds a draggable, resizable window with a title bar from one inflated layout, and lets
 * subclasses fill its top, content and footer slots. It also manages two maximized modes, full
 * mode and sync-layer mode. onCreateView fixes the setup order: minimum sizes, inflation, shared
 * views, the three subclass hooks, then the title bar and its two maximize buttons. A touch goes
 * first to the gesture detector, then to the resize handler if the press starts in the scale area,
 * and otherwise to the base window. Both modes save layout params before maximizing so the reset
 * methods can restore them, and both announce changes through router event subjects.
 */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.widget.DragScaleRelativeLayout;

/**
 * 类描述 自定义可拖拽，放大缩小，修改大小，带标题Window的抽象类，封装了标题设置，拖拽区域，缩放区域等
 */

public abstract class BaseTitledWindow extends BaseWindow {

    /**
     * Minimum sizes in dp. onCreateView converts them to pixels into minWidth and minHeight.
     */
    protected static int DEFAULT_MIN_WIDTH_IN_DP = 200;
    protected static int DEFAULT_MIN_HEIGHT_IN_DP = 100;
    protected ImageView ivClose;
    protected ImageView ivScale;
    protected ImageView ivMaxFull;
    protected ImageView ivMaxSync;
    protected TextView tvTitle;
    protected int minWidth;
    protected int minHeight;
    protected FrameLayout rlContentContainer;
    protected FrameLayout rlTitleContainer;
    protected FrameLayout rlFooterContainer;
    /**
     * At most one of the two maximize flags is set at a time, because each maximize method clears
     * the other.
     */
    protected boolean isMaxInSync = false;
    protected boolean isMaxInFull = false;
    /**
     * Cleared when either maximize button is clicked; otherwise it changes only through
     * setReceiveOrder.
     */
    protected boolean isReceiveOrder = false;
    protected DragScaleRelativeLayout dragScaleRelativeLayout;
    /**
     * Records whether sync mode was on when full mode was entered, so resetInFull can return to
     * it.
     */
    protected boolean lastIsMaxInSync = false;
    /**
     * 两个变量，为了可以从最大化而不是从小化回到原来的大小
     */
    private ViewGroup.LayoutParams layoutParamsSmall;
    /**
     * Holds the params in use when full mode is entered, which may be the sync-maximized ones;
     * resetInFull prefers these over layoutParamsSmall.
     */
    private ViewGroup.LayoutParams lastLayoutParams;
    /**
     * Parent size, window size and finger position are captured on ACTION_DOWN, and each move is
     * measured against them.
     */
    int measuredParentWidth;
    int measuredParentHeight;
    int downWidth;
    int downHeight;
    int downX, downY;
    /**
     * Set by a press inside the scale area and cleared on ACTION_UP; while it is set, touches
     * resize the window instead of reaching the base window.
     */
    boolean scaling = false;

    protected BaseTitledWindow(Context context) {
        super(context);
    }

    private void initViews() {
        ivScale = dragScaleRelativeLayout.findViewById(R.id.window_titled_scale_icon);
        rlTitleContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_top_container);
        rlFooterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_footer_container);
        rlContentContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content);

        dragScaleRelativeLayout.setDragThreshold(DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 128), DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 40));

        // Only teachers and assistants see the scale icon.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivScale.setVisibility(View.GONE);
        }
    }

    public ViewGroup.LayoutParams getLayoutParamsSmall() {
        return layoutParamsSmall;
    }

    protected abstract void onCreateContentView(Context context);

    protected abstract void onCreateFooterView(Context context);

    protected abstract void onCreateTopView(Context context);

    protected void handleScaleTouchEvent(View v, MotionEvent ev) {
        // Resizes by the finger's offset from the press point, added to the layout size read at
        // ACTION_DOWN.
        int eventX = (int) ev.getX(), eventY = (int) ev.getY(), width, height;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                ViewGroup.LayoutParams lp = dragScaleRelativeLayout.getLayoutParams();
                downWidth = lp.width;
                downHeight = lp.height;
                // The parent size is read once per gesture, so the clamp below uses the size at
                // press time.
                if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) v.getParent();
                    measuredParentHeight = viewGroup.getMeasuredHeight();
                    measuredParentWidth = viewGroup.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                width = eventX - downX;
                height = eventY - downY;
                // Clamps the size so the right and bottom edges stop at the parent's edge. For
                // example, with a 1000 px parent, left at 300 and a 500 px width, a 400 px drag is
                // cut to 200, giving width 700.
                if (v.getLeft() + downWidth + width >= measuredParentWidth)
                    width = measuredParentWidth - downWidth - v.getLeft();
                if (v.getTop() + downHeight + height >= measuredParentHeight)
                    height = measuredParentHeight - downHeight - v.getTop();
                // Minimums are applied after the parent clamp, so the minimum wins if the two
                // conflict.
                int realH = Math.max(downHeight + height, minHeight);
                int realW = Math.max(downWidth + width, minWidth);
                scaleTo(realW, realH);

                if (onWindowRepositionListener != null) {
                    onWindowRepositionListener.OnWindowScale(realW, realH);
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
                break;
            default:
                break;
        }

    }

    protected void initTopTitleView() {
        tvTitle = dragScaleRelativeLayout.findViewById(R.id.window_titled_title);
        ivClose = dragScaleRelativeLayout.findViewById(R.id.window_titled_close);
        ivMaxFull = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_full_layer);
        ivMaxSync = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);

        // Runs after the subclass hooks. Each click handler either maximizes or resets, depending
        // on the current flag.
        ivMaxFull.setOnClickListener(v -> {
            isReceiveOrder = false;   //两个都要设置，老师手动操作过就不能再改变别人的操作
            if (isMaxInFull) {
                resetInFull();
            } else {
                maxInFull();
            }
        });
        ivMaxSync.setOnClickListener(v -> {
            isReceiveOrder = false;   //两个都要设置，老师手动操作过就不能再改变别人的操作
            if (isMaxInSync) {
                resetInSync();
            } else {
                maxInSync();
            }
        });
    }

    public boolean isMaxInFull() {
        return isMaxInFull;
    }

    public boolean isMaxInSync() {
        return isMaxInSync;
    }

    public boolean isReceiveOrder() {
        return isReceiveOrder;
    }

    public void maxInFull() {
        if (view == null) {
            return;
        }
        if (isMaxInFull) { //状态改变才需要操作
            return;
        }
        isMaxInFull = true;

        // Small params are saved only outside sync mode. In sync mode the current params are the
        // maximized ones, and the small params saved when sync mode was entered are kept.
        if (!isMaxInSync) {
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        }

        // The state to return to is captured first; then sync mode is turned off and its button
        // hidden.
        lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        lastIsMaxInSync = isMaxInSync;
        isMaxInSync = false;
        ivMaxSync.setVisibility(View.INVISIBLE);

        ivMaxFull.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_interactive_window_title_min_from_full));
        // No layout params are changed here. Full mode is only announced, by publishing this
        // window on SetFullScreenWindowOn.
        iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOn).onNext(this);
    }

    public void maxInSync() {
        if (view == null) {
            return;
        }
        // Needs a parent group to fill, and acts only when the state actually changes.
        if (getParentViewGroup() != null && !isMaxInSync) {  //获得充满同步层的ViewGroup后才有效， 状态改变才需要操作
            isMaxInSync = true;
            ivMaxSync.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_vector_reset_in_sync_layer));
            // Brought to front so the maximized window draws above its siblings.
            dragScaleRelativeLayout.bringToFront();
            boolean wasMaxInFull = isMaxInFull;
            if (!isMaxInFull) layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();  //当前未全屏状态才保存当前的布局参数
            isMaxInFull = false;
            // When coming out of full mode, this restores the full-mode icon and the sync button
            // and announces that full screen has ended, before maximizing.
            if (wasMaxInFull) {
                ivMaxSync.setVisibility(View.VISIBLE);
                ivMaxFull.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_interactive_window_title_max_in_full));
                iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOff).onNext(this);
            }
            maximize();
            iRouter.getSubjectByKey(EventKey.SetMaximumWindowOn).onNext(this);
        }
    }

    @Override
    public void moveTo(int targetX, int targetY) {
        // Moves are ignored in either maximized mode; scaleTo below does the same, so
        // handleScaleTouchEvent cannot resize a maximized window.
        if (!isMaxInFull && !isMaxInSync) {
            super.moveTo(targetX, targetY);
        }
    }

    @Override
    protected View onCreateView(Context context) {
        minWidth = DisplayUtils.dip2px(context, DEFAULT_MIN_WIDTH_IN_DP);
        minHeight = DisplayUtils.dip2px(context, DEFAULT_MIN_HEIGHT_IN_DP);
        dragScaleRelativeLayout = (DragScaleRelativeLayout) LayoutInflater.from(context).inflate(R.layout.bjy_group_window_titled, null);
        initViews();
        onCreateTopView(context);
        onCreateContentView(context);
        onCreateFooterView(context);
        initTopTitleView();
        return dragScaleRelativeLayout;
    }

    @Override
    protected boolean onTouchEvent(View v, MotionEvent ev) {
        // The gesture detector gets the first chance; if it consumes the event, neither resize nor
        // drag happens.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN && dragScaleRelativeLayout.isDownActionInScaleThreshold(ev) && !isMaxInSync && !isMaxInFull) {
            scaling = true;
        }
        // allowTouch must also be set; otherwise events fall through to the base window even while
        // scaling is set.
        if (scaling && allowTouch) {
            handleScaleTouchEvent(v, ev);
            return true;
        }

        return super.onTouchEvent(v, ev);
    }

    /**
     * Does not check isMaxInFull. It restores the sync flag and the params saved on entering full
     * mode, and falls back to layoutParamsSmall when no params were saved.
     */
    public void resetInFull() {
        if (view == null) {
            return;
        }
        isMaxInFull = false;
        ivMaxSync.setVisibility(View.VISIBLE);
        isMaxInSync = lastIsMaxInSync;
        ivMaxFull.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_interactive_window_title_max_in_full));
        dragScaleRelativeLayout.setLayoutParams(lastLayoutParams == null ? layoutParamsSmall : lastLayoutParams);
        iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOff).onNext(this);
    }

    public void resetInSync() {
        if (view == null) {
            return;
        }
        // Without a parent group nothing changes, matching the check in maxInSync.
        if (getParentViewGroup() == null) {
            return;
        }
        isMaxInSync = false;
        ivMaxSync.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_vector_max_in_sync_layer));
        // Returns to the params saved before maximizing.
        dragScaleRelativeLayout.setLayoutParams(layoutParamsSmall);
        iRouter.getSubjectByKey(EventKey.SetMaximumWindowOff).onNext(this);
    }

    @Override
    public void scaleTo(int targetWidth, int targetHeight) {
        if (!isMaxInFull && !isMaxInSync) {
            super.scaleTo(targetWidth, targetHeight);
        }
    }

    public void setBackground(@ColorInt int backColor) {
        // Does nothing until onCreateView has created the layout.
        if (dragScaleRelativeLayout == null) {
            return;
        }
        dragScaleRelativeLayout.setBackgroundColor(backColor);
    }

    public void setReceiveOrder(boolean isReceiveOrder) {
        this.isReceiveOrder = isReceiveOrder;
    }

    /**
     * Chainable setters. They use views found in onCreateView, so they must be called after it.
     */
    public BaseTitledWindow showClose(boolean isShow) {
        ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitledWindow showContainer(boolean isShow) {
        rlTitleContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitledWindow showFull(boolean isShow) {
        ivMaxFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitledWindow showScaleIcon(boolean isShow) {
        ivScale.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitledWindow title(String title) {
        tvTitle.setText(title);
        return this;
    }
}

/*
 * Base class for floating, draggable panels placed in a layer's FrameLayout. The constructor
 * builds the subclass view through onCreateView and sets up touch handling. When the context is a
 * GroupClassActivity, it also binds the router, the activity lifecycle and a kick-out
 * subscription. Touches go first to a GestureDetector for taps; other down and move events drag
 * the view by changing its FrameLayout margins. The moveTo overloads animate those margins,
 * reorder the view in its parent or move it into another ILayer. onDestroy runs on the activity's
 * ON_DESTROY or on kick-out, detaches the view and nulls it, so methods that use view belong
 * before it.
 */
package com.baijiayun.groupclassui.window;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.layer.ILayer;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseWindow implements IWindow, LifecycleObserver {
    protected final String[] pushStreamPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    protected IRouter iRouter;
    protected QueryPlus $;
    protected View view;
    protected GestureDetector gestureDetector;
    protected OnWindowRepositionListener onWindowRepositionListener;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean controllable = true;
    private Disposable kickOutDispose;
    /**
     * 上次的X、Y位置
     */
    private int lastX, lastY;

    /**
     * Target margins of the latest animateMoveTo, used to snap a still-running animation to its
     * end before a new one starts.
     */
    private int lastLeft, lastTop;

    /**
     * Zero means getOrderInLayer reports the view's index in its parent instead.
     */
    private int layerOrder = 0;

    /**
     * Parent size captured on ACTION_DOWN and used as the drag bounds during ACTION_MOVE; both
     * stay 0 until a down event arrives while the view has a ViewGroup parent.
     */
    private int measuredParentHeight;
    private int measuredParentWidth;
    protected boolean allowTouch;
    private ValueAnimator animatorX;
    private BasePresenter basePresenter;
    private OnSingleTapListener onSingleTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private Lifecycle lifecycle;

    @UiThread
    public BaseWindow(Context context) {
        if (context instanceof GroupClassActivity) {
            iRouter = ((GroupClassActivity) context).getRouter();
            lifecycle = ((AppCompatActivity) context).getLifecycle();
            lifecycle.addObserver(this);
        }
        // Runs from the superclass constructor, so fields declared in the subclass are not yet
        // initialised when onCreateView executes.
        view = onCreateView(context);
        view.setOnTouchListener(new WindowOnTouchListener());
        $ = QueryPlus.with(view);
        gestureDetector = new GestureDetector(view.getContext(), new WindowGestureDetector());
        // Only teachers and assistants may drag by default; setAllowTouch can change this later.
        allowTouch = iRouter != null && iRouter.getLiveRoom().isTeacherOrAssistant();
        if (iRouter != null) {
            // A kick-out event tears the window down on the main thread, the same way the
            // activity's ON_DESTROY does.
            kickOutDispose = iRouter.getSubjectByKey(EventKey.KickOut)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onDestroy());
        }
    }

    @UiThread
    protected abstract View onCreateView(Context context);

    private void animateMoveTo(int x, int y) {
        // The cast needs the view to carry FrameLayout.LayoutParams, as it does inside a
        // FrameLayout-based layer.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Jump an unfinished animation to its target first, so the new animation starts from where
        // the previous one was heading.
        if (null != animatorX && animatorX.isRunning()) {
            lp.leftMargin = lastLeft;
            lp.topMargin = lastTop;
            animatorX.cancel();
            if (null != view) {
                view.requestLayout();
            }
        }
        lastLeft = x;
        lastTop = y;
        // The start top margin is captured once, so the vertical position comes from the fixed
        // start plus the fraction. Example: from (0,100) to (200,300) at fraction 0.5 gives left
        // 100 and top 100 + 200 * 0.5 = 200.
        int topMargin = lp.topMargin;
        int distanceY = y - topMargin;
        animatorX = ValueAnimator.ofInt(lp.leftMargin, x);
        animatorX.addUpdateListener(animation -> {
            lp.leftMargin = (Integer) animation.getAnimatedValue();
            lp.topMargin = (int) (topMargin + distanceY * animation.getAnimatedFraction());
            if (null != view) {
                view.requestLayout();
            } else {
                animation.cancel();
            }
        });
        animatorX.setDuration(400);
        animatorX.start();
    }

    public void bringToForeground() {
        if (null != view) {
            view.bringToFront();
        }
    }

    protected boolean onTouchEvent(View view, MotionEvent event) {
        // Taps consumed by the detector skip the drag logic. SimpleOnGestureListener does not
        // consume the down event, so ACTION_DOWN still reaches the switch below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        int eventX = (int) event.getX();
        // Coordinates are relative to the view itself. Because the view follows the finger, the
        // touch point returns to lastX/lastY after each move, so ACTION_MOVE never updates them.
        int eventY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = eventX;
                lastY = eventY;
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) view.getParent();
                    measuredParentHeight = vg.getMeasuredHeight();
                    measuredParentWidth = vg.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = eventX - lastX;
                int dy = eventY - lastY;

                // Clamp so the view stays inside the parent. Example: left 10 with dx -30 gives dx
                // -10, so the edge stops at 0; with parent width 800, right 790 and dx 20, dx
                // becomes 10.
                if (view.getLeft() + dx < 0) {
                    dx = -view.getLeft();
                } else if (view.getRight() + dx > measuredParentWidth) {
                    dx = measuredParentWidth - view.getRight();
                }

                if (view.getTop() + dy < 0) {
                    dy = -view.getTop();
                } else if (view.getBottom() + dy > measuredParentHeight) {
                    dy = measuredParentHeight - view.getBottom();
                }
                // Without permission the event is still consumed but the margins stay unchanged.
                if (allowTouch) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.view.getLayoutParams();
                    layoutParams.leftMargin = layoutParams.leftMargin + dx;
                    layoutParams.topMargin = layoutParams.topMargin + dy;
                    this.view.setLayoutParams(layoutParams);
                    if (onWindowRepositionListener != null) {
                        onWindowRepositionListener.onWindowMove(layoutParams.leftMargin, layoutParams.topMargin);
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean controllable() {
        return controllable;
    }

    public String getId() {
        return "";
    }

    @Override
    public int getOrderInLayer() {
        // A detached view falls back to layerOrder; an attached view uses layerOrder only when it
        // is nonzero.
        ViewGroup viewGroup = getParentViewGroup();
        if (null == viewGroup) {
            return layerOrder;
        }
        if (layerOrder == 0) {
            return viewGroup.indexOfChild(view);
        } else {
            return layerOrder;
        }
    }

    @Override
    public void moveTo(int marginLeft, int marginTop, int toIndex) {
        // The animation starts before any reordering. Reordering removes the view and re-adds it
        // at toIndex, which must not exceed the parent's child count after removal.
        animateMoveTo(marginLeft, marginTop);
        if (getOrderInLayer() != toIndex) {
            ViewGroup parentViewGroup = getParentViewGroup();
            if (null != parentViewGroup) {
                parentViewGroup.removeView(view);
                parentViewGroup.addView(view, toIndex);
            }
        }
    }

    @Override
    public void moveTo(int marginLeft, int marginTop) {
        moveTo(marginLeft, marginTop, getOrderInLayer());
    }

    @Override
    public void moveTo(ILayer layer, int marginLeft, int marginTop) {
        // Compares by reference, so the layer object itself must be the parent ViewGroup for the
        // in-place branch to be taken.
        if (layer == getParentViewGroup()) {
            moveTo(marginLeft, marginTop);
        } else {
            ViewGroup viewGroup = getParentViewGroup();
            if (null != viewGroup) {
                viewGroup.removeView(view);
            }
            layer.addWindow(this);
            moveTo(marginLeft, marginTop);
        }
    }


    @Override
    public void moveTo(ILayer layer) {
        // Changes only the parent; margins and size are kept as they are.
        ViewGroup viewGroup = getParentViewGroup();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
        layer.addWindow(this);
    }

    @Nullable
    public final ViewGroup getParentViewGroup() {
        if (null == view || null == view.getParent() || !(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) view.getParent();
    }

    @Override
    public void scaleTo(int width, int height) {
        // Keeps the existing params type and margins and changes only the size.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @Override
    public void maximize() {
        // A fresh params object, so any margins from dragging or animation are reset to 0.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(layoutParams);
    }

    protected String getString(@StringRes int stringRes) {
        return view.getContext().getString(stringRes);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Releases subscriptions and the presenter before detaching the view. The kick-out path
        // also removes the lifecycle observer, so ON_DESTROY will not call this again. A repeated
        // call finds the presenter and view already null and skips those steps.
        compositeDisposable.dispose();
        if (basePresenter != null) {
            basePresenter.destroy();
            basePresenter = null;
        }
        LPRxUtils.dispose(kickOutDispose);
        if (onWindowRepositionListener != null) {
            onWindowRepositionListener = null;
        }
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
        $ = null;
        ViewGroup viewGroup = getParentViewGroup();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
        view = null;
        iRouter = null;
    }

    protected void setBasePresenter(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        // The router may be null when the context was not a GroupClassActivity. The presenter
        // starts immediately and is destroyed in onDestroy.
        this.basePresenter.setRouter(iRouter);
        this.basePresenter.subscribe();
    }

    protected void setOnWindowRepositionListener(OnWindowRepositionListener onWindowRepositionListener) {
        this.onWindowRepositionListener = onWindowRepositionListener;
    }

    protected void requestPermissions(String[] permissions, int requestCode) {
        // The view's context must be an Activity; the result goes to that activity's permission
        // callback.
        ActivityCompat.requestPermissions((Activity) view.getContext(), permissions, requestCode);
    }

    protected boolean hasPermissions(String[] permissions) {
        // True only if every permission is granted; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(view.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void setAllowTouch(boolean allowTouch) {
        this.allowTouch = allowTouch;
    }

    private class WindowOnTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onTouchEvent(v, event);
        }
    }

    private class WindowGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tap is consumed only when a router and live room exist, and only teachers and
            // assistants raise the window. Returning false lets the up event fall through to
            // onTouchEvent's switch.
            if (iRouter != null && iRouter.getLiveRoom() != null) {
                if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
                    view.bringToFront();
                }
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTapUp(e);
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onDoubleTapListener != null) {
                onDoubleTapListener.onDoubleTap(e);
            }
            // Always consumed, even with no listener set.
            return true;
        }
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    public interface OnSingleTapListener {
        void onSingleTapUp(MotionEvent e);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent e);
    }

    public interface OnWindowRepositionListener {
        void onWindowMove(int x, int y);

        void OnWindowScale(int width, int height);
    }

    public void showToastMessage(String toastMessage) {
        // Does nothing after onDestroy, since the view is null by then.
        if (null != view && null != view.getContext()) {
            ToastCompat.showToast(view.getContext(), toastMessage, Toast.LENGTH_SHORT);
        }
    }
}

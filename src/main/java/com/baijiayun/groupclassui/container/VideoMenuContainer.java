/*
 * Shows a video window's "more" menu as a child view positioned at a given point. It first nudges
 * the point back onto the screen and then records the final offset on the video window. init
 * subscribes through the activity router to hide and reposition events, and onDetachedFromWindow
 * disposes those subscriptions. The menu is dismissed by removeMenu, by a hide event for the
 * menu's own user, or by any touch that reaches this container.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.video.VideoMenuMoreWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoMenuContainer extends FrameLayout {

    private VideoMenuControlModel videoMenuControlModel;
    private VideoMenuMoreWindow menuMoreWindow;
    private IRouter iRouter;
    /**
     * Holds the subscriptions made in init so they can all be disposed when the view detaches.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public VideoMenuContainer(@NonNull Context context) {
        this(context, null);
    }

    public void addMenu(VideoMenuControlModel videoMenuControlModel) {
        this.videoMenuControlModel = videoMenuControlModel;
        VideoWindow videoWindow = videoMenuControlModel.getVideoWindow();
        // The wider 105 dp width is used when any of PPT, assist camera, screen share or draw
        // authority is on. Otherwise the width is 80 dp.
        int itemWidth = videoWindow.isPPTAuthOn()
                || videoWindow.isAssistCameraOn()
                || videoWindow.isScreenShareOn()
                || videoWindow.isDrawAuthOn() ? 105 : 80;

        menuMoreWindow = new VideoMenuMoreWindow(getContext(), itemWidth, videoMenuControlModel);
        View menu = menuMoreWindow.getView();
        // adjustWindow may change currX and currY on the model. The layout below reads these
        // adjusted values.
        boolean needReLayout = adjustWindow(this.videoMenuControlModel, menu, itemWidth);
        if (needReLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(menu.getContext(), itemWidth), LayoutParams.WRAP_CONTENT);
            // The left margin is currX minus the item width, so the menu's right edge sits at the
            // adjusted point.
            params.leftMargin = this.videoMenuControlModel.getCurrX() - DisplayUtils.dip2px(menu.getContext(), itemWidth);
            params.topMargin = this.videoMenuControlModel.getCurrY();
            menu.setLayoutParams(params);
            // The menu point is stored relative to the video window's own position, not in screen
            // coordinates.
            videoWindow.currentX = this.videoMenuControlModel.getCurrX() - videoWindow.getWindowPosition()[0];
            videoWindow.currentY = this.videoMenuControlModel.getCurrY() - videoWindow.getWindowPosition()[1];
        }
        addView(menu);
    }

    // Moves the menu position back inside the screen; returns whether it was shifted.
    private boolean adjustWindow(VideoMenuControlModel videoMenuControlModel, View menuView, int itemWidth) {
        boolean hasAdjust = false;
        int[] windowBottom = Utils.unDisplayViewSize(menuView);
        int space = DisplayUtils.dip2px(menuView.getContext(), 8f);
        // The first entry of the measured size is treated as width and the second as height.
        // topOutOfSpace is computed from X values, so it checks the left side.
        int menuZeroX = videoMenuControlModel.currX - windowBottom[0] / 2;
        int menuZeroY = videoMenuControlModel.currY;
        int menuLastX = videoMenuControlModel.currX + windowBottom[0] / 2 - DisplayUtils.dip2px(menuView.getContext(), itemWidth * 0.5f);
        int menuLastY = videoMenuControlModel.currY + windowBottom[1];
        int topOutOfSpace = menuZeroX - DisplayUtils.dip2px(menuView.getContext(), itemWidth * 0.5f);
        int rightOutOfSpace = menuLastX - Utils.getScreenWidth(menuView.getContext());
        int bottomOutOfSpace = menuLastY - Utils.getScreenHeight(menuView.getContext());
        // All four checks use values computed before any shift. For example, with a screen height
        // of 1000, currY 900 and a measured height of 200, bottomOutOfSpace is 100, so currY moves
        // up by 100 plus the 8 dp margin.
        if (bottomOutOfSpace >= 0) {
            videoMenuControlModel.currY -= space + bottomOutOfSpace ;
            hasAdjust = true;
        }
        if (rightOutOfSpace >= 0) {
            videoMenuControlModel.currX -= space + rightOutOfSpace ;
            hasAdjust = true;
        }
        if (menuZeroY <= 0) {
            videoMenuControlModel.currY += space +  -menuZeroY ;
            hasAdjust = true;
        }
        if (topOutOfSpace <= 0) {
            videoMenuControlModel.currX += space + -topOutOfSpace;
            hasAdjust = true;
        }
        return hasAdjust;
    }

    /**
     * Must be called before menus are shown. The context has to be a GroupClassActivity, because
     * iRouter is dereferenced whether or not it was set.
     */
    public void init() {
        if (getContext() instanceof GroupClassActivity) {
            iRouter = ((GroupClassActivity) getContext()).getRouter();
        }
        Disposable hideDisposable = iRouter.getSubjectByKey(EventKey.HideVideoMenu)
                .ofType(IUserModel.class)
                .subscribe(userModel -> {
                    // A hide event for the user whose window owns the menu removes it. Any other
                    // user's hide only repositions the open menu.
                    if (getChildCount() > 0) {
                        if (userModel.getUserId().equals(videoMenuControlModel.getVideoWindow().getUserId())) {
                            removeMenu();
                        } else {
                            menuMoreWindow.repositionMenu();
                        }
                    }
                });
        Disposable positionDisposable = iRouter.getSubjectByKey(EventKey.RepositionVideoMenu)
                .subscribe(o -> {
                    if(getChildCount() == 0)  return;
                    menuMoreWindow.repositionMenu();
                });
        disposables.add(hideDisposable);
        disposables.add(positionDisposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        iRouter = null;
        for (Disposable disposable : disposables) {
            RxUtil.dispose(disposable);
        }
        disposables.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches this container while a menu is shown dismisses it and clears the
        // window's menu state. Returning true in that case consumes the touch.
        boolean hasRemove = false;
        if(getChildCount() > 0) {
            videoMenuControlModel.getVideoWindow().setMenuState(false);
            removeAllViews();
            videoMenuControlModel = null;
            menuMoreWindow = null;
            hasRemove = true;
        }
        return super.onTouchEvent(event) || hasRemove;
    }

    public void removeMenu() {
        // Unlike the touch path, this leaves the video window's menu state untouched.
        if(getChildCount() > 0) {
            removeAllViews();
            videoMenuControlModel = null;
            menuMoreWindow = null;
        }
    }

    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoMenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

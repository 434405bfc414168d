/*
 * Builds the class menu bar for the current small-class template and, in the SECOND template,
 * manages a teacher video panel beside the menus. init takes the router from the hosting
 * GroupClassActivity; initTemplate must be called later, once a live room exists, to build the
 * views and start subscriptions. In the SECOND template, a successful enter or re-enter event
 * triggers initTeacherVideo, whose room subscriptions add, update, start and remove
 * videoContainerWindow inside flContainer. Every subscription goes into one CompositeDisposable,
 * which onDestroy disposes along with the windows.
 */
package com.baijiayun.groupclassui.container;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.bottommenu.BottomMenuWindow;
import com.baijiayun.groupclassui.window.bottommenu.LeftMenuWindow;
import com.baijiayun.groupclassui.window.topmenu.TopLeftMenuWindow;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.utils.LPLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MenuContainer extends FrameLayout {
    private final String TAG = MenuContainer.class.getCanonicalName();
    /**
     * The row holding the top-left menu, the bottom menu and, when present, the teacher video. It
     * is created only in the SECOND template, so it stays null otherwise.
     */
    private FrameLayout flContainer;
    /**
     * Holds either a BottomMenuWindow or a LeftMenuWindow depending on the template. It is typed
     * as BaseWindow so that onDestroy works for both.
     */
    private BaseWindow bottomMenuWindow;
    /**
     * When this is null, the user-out, class-start and publish handlers return early; when it is
     * non-null, the user-add handler returns early.
     */
    private VideoContainerWindow videoContainerWindow;
    private ConstraintLayout radioContainer;
    private CompositeDisposable disposables;
    /**
     * While false, onInterceptTouchEvent claims every touch, so no child menu receives input. It
     * starts as true.
     */
    private boolean bottomMenuEnable = true;

    public MenuContainer(@NonNull Context context) {
        this(context, null);
    }

    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Stays null when the context is not a GroupClassActivity, in which case initTemplate does
     * nothing.
     */
    private IRouter iRouter;

    private void init() {
        if (getContext() instanceof GroupClassActivity) {
            iRouter = ((GroupClassActivity) getContext()).getRouter();
        }
    }

    /**
     * Clears all children before rebuilding, so it can run more than once. A new
     * CompositeDisposable replaces the field after the old one is disposed.
     */
    public void initTemplate() {

        // Returning here leaves any existing children and subscriptions untouched.
        if (iRouter == null || iRouter.getLiveRoom() == null) {
            return;
        }

        removeAllViews();

        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            // The previous menu window is destroyed before being replaced, since removeAllViews
            // only detaches its view.
            if (bottomMenuWindow != null) {
                bottomMenuWindow.onDestroy();
            }
            bottomMenuWindow = null;

            bottomMenuWindow = new BottomMenuWindow(getContext());
            radioContainer = new ConstraintLayout(getContext());

            flContainer = new FrameLayout(getContext());
            LayoutParams leftParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            leftParams.gravity = Gravity.CENTER_VERTICAL;
            flContainer.addView(new TopLeftMenuWindow(getContext()).getView(), leftParams);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = DisplayUtils.dip2px(getContext(), 10);
            }

            flContainer.addView(bottomMenuWindow.getView(), params);

            // Zero width and height with the ratio H,8.53:1 let the constraints fix the width to
            // the parent and derive the height from it. For example, a 1280px-wide parent gives a
            // row about 150px tall.
            ConstraintLayout.LayoutParams constraintLayout = new ConstraintLayout.LayoutParams(0, 0);
            constraintLayout.dimensionRatio = "H,8.53:1";
            constraintLayout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            radioContainer.addView(flContainer, constraintLayout);

            addView(radioContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            if (disposables != null) {
                disposables.dispose();
            }
            disposables = new CompositeDisposable();
            // Enter and re-enter events share one stream. Only Boolean true values pass, and each
            // one runs initTeacherVideo on the main thread.
            disposables.add(iRouter.getSubjectByKey(EventKey.EnterRoomSuccess)
                            .mergeWith(iRouter.getSubjectByKey(EventKey.ReEnterRoomSuccess))
                            .ofType(Boolean.class)
                            .filter(aBoolean -> aBoolean)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(success -> initTeacherVideo())

            );

            // For students, moves the bottom menu when drawing permission changes. If drawing is
            // allowed, the menu goes to the top with a 10dp margin, as for non-students; if it is
            // revoked, the menu is centred again. Non-students ignore these events.
            disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getPublishSubjectOfStudentDrawingAuth()
                    .subscribe(allow -> {
                        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                            LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            if (allow) {
                                params2.gravity = Gravity.CENTER_HORIZONTAL;
                                params2.topMargin = DisplayUtils.dip2px(getContext(), 10);
                            } else {
                                params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

                            }
                            bottomMenuWindow.getView().setLayoutParams(params2);
                        }
                    })
            );

        } else {
            // Other templates build no flContainer and start no subscriptions. ONEONONE uses a
            // full-height LeftMenuWindow, and any other template uses a BottomMenuWindow with
            // default layout params.
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                bottomMenuWindow = new LeftMenuWindow(getContext());
                addView(bottomMenuWindow.getView(), params);
            } else {
                bottomMenuWindow = new BottomMenuWindow(getContext());
                addView(bottomMenuWindow.getView());
            }
        }

    }

    /**
     * Registers room subscriptions on the main thread that keep the teacher video panel in
     * flContainer in step with the room. It relies on the flContainer and disposables built by the
     * SECOND branch of initTemplate.
     */
    private void initTeacherVideo() {

        // These permissions are checked together, so one missing permission triggers a request for
        // all three.
        final String[] pushStreamPermissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // When a teacher becomes active and no panel exists, a panel is created with audio off.
        // Video is on only if class has started, and the same flag decides whether streaming
        // starts now.
        Disposable userAddDisposable = iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(user -> user.user.getType() == LPConstants.LPUserType.Teacher)
                .subscribe(lpUserPublishModel -> {

                    if (videoContainerWindow != null) {
                        return;
                    }

                    LPMediaModel model = new LPMediaModel();
                    model.user = (LPUserModel) lpUserPublishModel.getUser();
                    model.audioOn = false;
                    model.videoOn = iRouter.getLiveRoom().isClassStarted();
                    model.keepAlive = true;
                    addTeacherVideo(model, iRouter.getLiveRoom().isClassStarted());
                });


        // Removes and destroys the panel only when the leaving user's id matches the panel's user
        // id; other departures are ignored.
        Disposable teacherOutDisposable = iRouter.getLiveRoom().getObservableOfUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userId -> {
                    if (videoContainerWindow == null) {
                        return;
                    }
                    if (!videoContainerWindow.getVideoWindow().getUserId().equals(userId)) {
                        return;
                    }
                    flContainer.removeView(videoContainerWindow.getView());
                    videoContainerWindow.onDestroy();
                    videoContainerWindow = null;

                });


        Disposable videoStartDisposable = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfActiveUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaModels -> {
                    // flContainer holds the top-left and bottom menus, so a third child means a
                    // video panel is already attached and the list is ignored. Otherwise every
                    // teacher in the list gets a panel, started if their audio or video is on.
                    if (flContainer.getChildCount() > 2) {
                        return;
                    }

                    for (IMediaModel model : mediaModels) {
                        if (model.getUser().getType() == LPConstants.LPUserType.Teacher) {
                            addTeacherVideo(model, model.isVideoOn() || model.isAudioOn());
                        }
                    }
                });

        // Only values equal to 0 pass the filter. An existing panel then publishes its local
        // stream if all permissions are held, asks for them if not, or plays the remote stream if
        // the panel is not local.
        Disposable classStartDisposable = iRouter.getLiveRoom().getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(integer -> integer == 0)
                .subscribe(integer -> {
                    if (videoContainerWindow == null) {
                        return;
                    }
                    if (videoContainerWindow.getVideoWindow().isLocalVideo()) {
                        if (hasPermissions(pushStreamPermissions)) {
                            videoContainerWindow.getVideoWindow().publishLocalStream();
                        } else {
                            requestPermissions(pushStreamPermissions);
                        }
                    } else {
                        videoContainerWindow.getVideoWindow().playRemoteStream();
                    }
                });

        // Only main-camera publish events from a teacher pass the filter to update the panel's
        // audio and video flags.
        Disposable mediaPublishDisposable = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfMediaPublish()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(model -> model.getUser().getType() == LPConstants.LPUserType.Teacher
                        && model.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera)
                .subscribe(model -> {
                    if (videoContainerWindow == null) {
                        return;
                    }
                    videoContainerWindow.getVideoWindow().setAudioOn(model.isAudioOn());
                    videoContainerWindow.getVideoWindow().setVideoOn(model.isVideoOn());
                });

        // These are added to the shared container, so a later initTemplate or onDestroy disposes
        // them.
        disposables.add(userAddDisposable);
        disposables.add(teacherOutDisposable);
        disposables.add(videoStartDisposable);
        disposables.add(classStartDisposable);
        disposables.add(mediaPublishDisposable);
    }

    /**
     * Returns false at the first permission not granted, and true otherwise, including for an
     * empty array.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有授予该权限
                return false;
            }
        }
        return true;
    }

    private void requestPermissions(String[] permissions) {

        // Casts the context to Activity, so the container must live in one. The result, with
        // request code 3, is delivered to that activity, not handled here.
        ActivityCompat.requestPermissions((Activity) getContext(), permissions, 3);
    }

    /**
     * The boolean only decides whether streaming starts now. If true, it publishes when the
     * panel's video is local and plays the remote stream otherwise; if false, it just attaches the
     * panel.
     */
    private void addTeacherVideo(IMediaModel model, boolean localStream) {
        LPLogger.d(TAG, "addTeacherVideo: isPlay=" + localStream);
        videoContainerWindow = new VideoContainerWindow(getContext());
        videoContainerWindow.setMediaModel(model);
        // The panel width is 4:3 of the row height in integer math, so a 150px row gives 200px.
        // Before the row is laid out its height is 0, which gives zero width.
        int width = flContainer.getHeight() * 4 / 3;
        LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.END;
        flContainer.addView(videoContainerWindow.getView(), layoutParams);
        if (localStream) {
            if (videoContainerWindow.getVideoWindow().isLocalVideo()) {
                videoContainerWindow.getVideoWindow().publishLocalStream();
            } else {
                videoContainerWindow.getVideoWindow().playRemoteStream();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while disabled sends every touch to this view instead of the menus inside
        // it. The flag is read on each event, so setBottomMenuEnable applies from the next touch.
        return !bottomMenuEnable;
    }

    /**
     * Destroys the menu window, empties and drops flContainer, disposes every subscription and
     * destroys the panel. Only the SECOND branch of initTemplate creates a new disposables
     * container and subscribes again.
     */
    public void onDestroy() {
        if (bottomMenuWindow != null) {
            bottomMenuWindow.onDestroy();
        }
        bottomMenuWindow = null;

        if (flContainer != null) {
            flContainer.removeAllViews();
            flContainer = null;
        }

        if (disposables != null) {
            disposables.dispose();
        }

        if (videoContainerWindow != null) {
            videoContainerWindow.onDestroy();
            videoContainerWindow = null;
        }
    }

    public void setBottomMenuEnable(boolean enable) {
        bottomMenuEnable = enable;
    }
}

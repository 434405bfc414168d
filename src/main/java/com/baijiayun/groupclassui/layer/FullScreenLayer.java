/*
 * Puts whichever window is switched to full screen into this layer, along with the overlays that
 * go with it: a raise-hand button for students, a drawing toolbar, a courseware switch panel with
 * its toggle button, and a laser layer. init wires everything. It subscribes to router subjects
 * and to live-room observables, and each handler adds or removes child views and updates two
 * references: fullScreenWindow for a document or other window, and fullBrowserWindow for a
 * browser. These references, the hands-up container and speakApplyStatus are state shared by all
 * handlers. onDestroy disposes the subscriptions that init and showHansUp create.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.widget.CountdownCircleView;
import com.baijiayun.groupclassui.widget.DragLinearLayout;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.bottommenu.SpeakApplyStatus;
import com.baijiayun.groupclassui.window.coursewaremanage.CourseSwitchWindow;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.groupclassui.window.ppt.h5ppt.H5PPTWindow;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;
import com.baijiayun.groupclassui.window.toolbox.browser.BrowserWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.ppt.whiteboard.LaserShapeLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Children later in the FrameLayout order draw on top, so handlers call bringToFront after adding
 * a window to keep the toolbar, button and laser layer above it.
 */
public class FullScreenLayer extends BaseLayer {

    /**
     * Subscriptions are held so onDestroy can dispose them. disposableOfSpeakResponse is created
     * in showHansUp rather than in init.
     */
    private Disposable disposableOfFullScreen;
    private Disposable disposableOfFullScreenOff;
    private Disposable disposableOfPlayerViewUpdate;
    private Disposable disposableOfDocViewUpdate;
    private Disposable disposableOfBrowserWindow;
    private Disposable disposableOfPublishBrowser;
    private Disposable disposableOfSpeakResponse;
    /**
     * Non-browser window currently full screen, or null. It is cleared by the off event, by
     * closing its document, or by a remove update for its document.
     */
    private BaseTitledWindow fullScreenWindow;
    /**
     * Tracked apart from fullScreenWindow so the off handler can re-add the browser after
     * removeAllViews clears the layer.
     */
    private BaseTitledWindow fullBrowserWindow;
    private Disposable disposableOfPPTWindowBringToFront;
    private Disposable disposableOfClosePPT;
    private Disposable disposableOfLaserLayerFullScreen;

    /**
     * Created by openPPTStoreBtn. Its tag, "open" or "close", records which icon and layout it
     * currently has.
     */
    private ImageView pptStoreBtn;
    private CourseSwitchWindow courseSwitchWindow;
    /**
     * Holds the raise-hand icon and its countdown ring. It is non-null only while the button is
     * shown.
     */
    private FrameLayout handsUpContainer;

    /**
     * When false, the next off event keeps all child views instead of clearing them. It is set
     * from a Boolean payload on the on-event and reset to true after every off event.
     */
    private boolean isNeedRemoveSwitchWindow = true;

    /**
     * Raise-hand state: None, then Applying once a request is sent, then Speaking once the request
     * is agreed. It picks the icon in showHansUp and the action on click.
     */
    SpeakApplyStatus speakApplyStatus = SpeakApplyStatus.None;

    /**
     * Created by openPPTStoreBtn for teachers and assistants, or on demand for students who have
     * drawing permission.
     */
    private ToolbarWindow toolbarWindow;

    /**
     * Receives onActionDown from the student toolbar's drag handling.
     */
    DragLinearLayout.OnUpdateLayoutParamsListener listener;

    public FullScreenLayer(@NonNull Context context) {
        super(context);
    }

    public ToolbarWindow getToolBarVindow() {
        return toolbarWindow;
    }

    @Override
    protected void init() {
        super.init();
        // Dispatches on the payload. A BrowserWindow becomes fullBrowserWindow. Any other
        // BaseTitledWindow becomes fullScreenWindow. Any other payload, such as a Boolean, sent
        // while a window is full screen takes that window out of the layer.
        disposableOfFullScreen = router.getSubjectByKey(EventKey.SetFullScreenWindowOn).subscribe(o -> {
            if (o instanceof BrowserWindow) {
                fullBrowserWindow = (BaseTitledWindow) o;

                // A view can have only one parent, so the window's view must leave its current
                // container first. Otherwise adding it here throws IllegalStateException.
                ViewGroup parentViewGroup = fullBrowserWindow.getParentViewGroup();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(fullBrowserWindow.getView());
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                addWindow(fullBrowserWindow, layoutParams);
                // Students get the raise-hand button over the full-screen browser.
                if (!router.getLiveRoom().isTeacherOrAssistant()) {
                    showHansUp();
                }
            } else if (o instanceof BaseTitledWindow) {
                fullScreenWindow = (BaseTitledWindow) o;

                ViewGroup parentViewGroup = fullScreenWindow.getParentViewGroup();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(fullScreenWindow.getView());
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                addWindow(fullScreenWindow, layoutParams);
                if (!router.getLiveRoom().isTeacherOrAssistant()) {
                    showHansUp();
                }

                // Only document windows get extra controls. Teachers and assistants get the
                // toolbar and the courseware button. Students get the toolbar only if they have
                // drawing permission.
                boolean isPPT = o instanceof PPTWindow;
                if (isPPT || (o instanceof BrowserWindow)) {
                    if (router.getLiveRoom().isTeacherOrAssistant()) {
                        if (!isPPT)
                            return;
                        //老师才有切换课件按钮
                        openPPTStoreBtn();
                        if (toolbarWindow.getView().getParent() == null) {
                            addView(toolbarWindow.getView());
                        } else {
                            toolbarWindow.getView().bringToFront();
                        }
                        // If the button is already attached, the panel and then the button are
                        // raised above the new window, which keeps the button on top of the panel.
                        if (pptStoreBtn.getParent() == null) {
                            addView(pptStoreBtn);
                        } else {
                            courseSwitchWindow.getView().bringToFront();
                            pptStoreBtn.bringToFront();
                        }
                        return;
                    }
                    //涂鸦权限
                    List<String> studentsDrawingAuthList = router.getLiveRoom().getSpeakQueueVM().getStudentsDrawingAuthList();
                    // Permission is matched by the current user's number. A null list means no
                    // student gets the toolbar.
                    if (studentsDrawingAuthList != null && studentsDrawingAuthList.contains(router.getLiveRoom().getCurrentUser().getNumber())) {
                        // The toolbar is reused across full-screen sessions, but its drag listener
                        // and drag bounds are reset each time.
                        if (toolbarWindow == null) {
                            toolbarWindow = new ToolbarWindow(getContext(), true);
                        }
                        toolbarWindow.setOnUpdateLayoutParamsListener(new DragLinearLayout.OnUpdateLayoutParamsListener() {
                            @Override
                            public void onActionDown() {
                                // Only the press is forwarded; position updates are ignored here.
                                if (listener != null) {
                                    listener.onActionDown();
                                }
                            }

                            @Override
                            public void onUpdateLayoutParams(int x, int y, int rawX, int rawY) {
                            }
                        });
                        // Uses this layer's laid-out size, which is 0 by 0 if the layer has not
                        // been measured yet.
                        toolbarWindow.setDragParam(getWidth(), getHeight());
                        if (toolbarWindow.getView().getParent() == null) {
                            addView(toolbarWindow.getView());
                        } else {
                            toolbarWindow.getView().bringToFront();
                        }
                    }
                }
            } else if (fullScreenWindow != null) {
                // A Boolean payload decides whether the coming off event clears the layer. Other
                // payloads leave the flag as it was.
                if (o instanceof Boolean) {
                    isNeedRemoveSwitchWindow = (boolean) o;
                }
                removeWindow(fullScreenWindow);
                // PPT windows get resetInFull(false) before the reference is dropped.
                if (fullScreenWindow instanceof PPTWindow) {
                    ((PPTWindow) fullScreenWindow).resetInFull(false);
                }
                fullScreenWindow = null;
            }
        });
        // The filter drops these events until openPPTStoreBtn has created the button. Each event
        // closes the switch panel and returns an attached button to its open look. The toolbar is
        // raised only if it is a child of this layer.
        disposableOfPPTWindowBringToFront = router.getSubjectByKey(EventKey.PPTWindowBringToFront).ofType(String.class).filter((String s) -> pptStoreBtn != null).subscribe((String s) -> {
            removeWindow(courseSwitchWindow);
            if (pptStoreBtn != null && pptStoreBtn.getParent() != null) {
                switchPPTStoreBtn("open");
            }
            if (toolbarWindow != null && toolbarWindow.getView().getParent() instanceof FullScreenLayer) {
                toolbarWindow.getView().bringToFront();
            }
        });
        // Clears whichever reference matches the payload by identity. Unless the flag was set to
        // false, every child is removed, and a browser that is still full screen is added back.
        // That way, leaving full screen on a document does not hide the browser.
        disposableOfFullScreenOff = router.getSubjectByKey(EventKey.SetFullScreenWindowOff).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o == fullBrowserWindow) {
                    fullBrowserWindow = null;
                }
                if (o == fullScreenWindow) {
                    fullScreenWindow = null;
                }
                if (isNeedRemoveSwitchWindow) {
                    removeAllViews();
                    if (fullBrowserWindow != null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        addWindow(fullBrowserWindow, layoutParams);
                    }
                }
                isNeedRemoveSwitchWindow = true;
            }
        });
        // Any player-view REMOVE action hides the raise-hand button, but only while it is shown.
        disposableOfPlayerViewUpdate = router.getLiveRoom().getObservableOfPlayerViewUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(lpPlayerViewUpdateModel -> {
            if (lpPlayerViewUpdateModel.action == LPConstants.LPPlayerAction.REMOVE && handsUpContainer != null) {
                //隐藏举手按钮
                hideHansUp();
            }
        });
        // The laser layer leaves its old parent and is inserted just above the full-screen
        // window's view when that view is in this layer, or at index 0 otherwise. For example,
        // with the window at child index 2, the layer goes to index 3. The bringToFront call then
        // moves it above every child.
        disposableOfLaserLayerFullScreen = router.getSubjectByKey(EventKey.LaserLayerFullScreen).ofType(LaserShapeLayer.class).subscribe(layer -> {
            if (layer.getParent() != null && layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            int index = 0;
            if (fullScreenWindow != null && fullScreenWindow.getParentViewGroup() == this) {
                index = indexOfChild(fullScreenWindow.getView()) + 1;
            }
            // Ties the layer to the full-screen document's id and current page index.
            if (fullScreenWindow != null && fullScreenWindow instanceof PPTWindow) {
                layer.setDocInfo(((PPTWindow) fullScreenWindow).getDocId(), ((PPTWindow) fullScreenWindow).getPPTView().getCurrentPageIndex());
            }
            addView(layer, index, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            layer.bringToFront();
        });
        // Clears the whole layer only when the closed document's id equals that of the full-screen
        // PPT or H5 PPT window. removeAllViews also drops the toolbar and any full-screen browser.
        disposableOfClosePPT = router.getSubjectByKey(EventKey.ClosePPTWindow).ofType(PPTWindow.Tuple.class).subscribe(tuple -> {
            if (fullScreenWindow == null) {
                return;
            }
            if (fullScreenWindow instanceof PPTWindow) {
                if (tuple.docId.equals(((PPTWindow) fullScreenWindow).getDocId())) {
                    removeAllViews();
                    fullScreenWindow = null;
                }
            } else if (fullScreenWindow instanceof H5PPTWindow) {
                if (tuple.docId.equals(((H5PPTWindow) fullScreenWindow).getDocId())) {
                    removeAllViews();
                    fullScreenWindow = null;
                }
            }
        });

        //课件库删除的课件页 有更新
        disposableOfDocViewUpdate = router.getLiveRoom().getObservableOfDocViewUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(lpDocViewUpdateModel -> {
            // Only "remove" actions matter here, and only for a full-screen PPTWindow showing the
            // same document.
            if ("remove".equals(lpDocViewUpdateModel.action)) {
                if (fullScreenWindow instanceof PPTWindow && lpDocViewUpdateModel.docId.equals(((PPTWindow) fullScreenWindow).getDocId())) {
                    removeAllViews();
                    fullScreenWindow = null;
                }
            }
        });

        //主动关闭webpage
        disposableOfPublishBrowser = router.getSubjectByKey(EventKey.OpenBrowserWindow).ofType(Boolean.class).subscribe(aBoolean -> {
            if (fullBrowserWindow == null) {
                return;
            }
            if (!aBoolean) {
                removeWindow(fullBrowserWindow);
                fullBrowserWindow = null;
            }
        });
        //关闭webpage
        disposableOfBrowserWindow = router.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpWebPageInfoModel -> {
                    // When the server reports the web page as closed, the browser leaves full
                    // screen and the raise-hand button is hidden as well.
                    if (fullBrowserWindow == null) {
                        return;
                    }
                    if (!lpWebPageInfoModel.isOpenStatus()) {
                        removeWindow(fullBrowserWindow);
                        fullBrowserWindow = null;
                        hideHansUp();
                    }
                });
    }

    @Override
    public void onDestroy() {
        RxUtil.dispose(disposableOfFullScreen);
        RxUtil.dispose(disposableOfFullScreenOff);
        RxUtil.dispose(disposableOfPlayerViewUpdate);
        RxUtil.dispose(disposableOfPPTWindowBringToFront);
        RxUtil.dispose(disposableOfClosePPT);
        RxUtil.dispose(disposableOfLaserLayerFullScreen);
        RxUtil.dispose(disposableOfDocViewUpdate);
        RxUtil.dispose(disposableOfSpeakResponse);
        RxUtil.dispose(disposableOfPublishBrowser);
        RxUtil.dispose(disposableOfBrowserWindow);
        fullScreenWindow = null;
        pptStoreBtn = null;
        courseSwitchWindow = null;
        super.onDestroy();
    }

    private void hideHansUp() {
        // Nulling the container makes the player-update handler skip later REMOVE events.
        removeView(handsUpContainer);
        handsUpContainer = null;
    }

    private void showHansUp() {
        // Builds a fresh button on every call. The icon follows speakApplyStatus: normal for None,
        // raised for Speaking.
        ImageView handsUp = new ImageView(getContext());
        if (speakApplyStatus == SpeakApplyStatus.None) {
            handsUp.setImageResource(R.drawable.ic_interactive_hand_normal);
        } else if (speakApplyStatus == SpeakApplyStatus.Speaking) {
            handsUp.setImageResource(R.drawable.ic_interactive_hand_up);
        }
        FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        handsUp.setLayoutParams(matchParams);
        // The ring is stacked over the icon and stays invisible until the countdown starts.
        CountdownCircleView countdownCircleView = new CountdownCircleView(getContext());
        countdownCircleView.setVisibility(View.INVISIBLE);
        handsUpContainer = new FrameLayout(getContext());
        handsUpContainer.addView(handsUp, matchParams);
        handsUpContainer.addView(countdownCircleView, matchParams);

        // The container is 40 dp square at the bottom-right, with 15 dp margins, converted to
        // pixels for the screen density.
        FrameLayout.LayoutParams countdownLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 40),
                DisplayUtils.dip2px(getContext(), 40));
        countdownLayoutParams.gravity = (Gravity.END | Gravity.BOTTOM);
        countdownLayoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 15);
        countdownLayoutParams.bottomMargin = DisplayUtils.dip2px(getContext(), 15);
        addView(handsUpContainer, countdownLayoutParams);

        handsUp.setOnClickListener(v -> {
            // Before class starts, every click only posts a reminder.
            if (!router.getLiveRoom().isClassStarted()) {
                router.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.interactive_class_closed_class_not_start_error));
                return;
            }
            if (speakApplyStatus == SpeakApplyStatus.None) {
                // If raising hands is forbidden, the click only posts a reminder and sends no
                // request.
                if (router.getLiveRoom().getForbidRaiseHandStatus()) {
                    router.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.interactive_class_forbid_send_message));
                    return;
                }
                //发请求举手
                router.getLiveRoom().getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
                    @Override
                    public void onTimeCountDown(int time, int totalTime) {
                        //显示小圆环
                        countdownCircleView.setVisibility(View.VISIBLE);
                        // Ratio of time elapsed. For example, totalTime 30 and time 10 give 20/30,
                        // about 0.67, so the ring fills as time falls. A totalTime of 0 yields a
                        // non-finite float, not an exception.
                        float percent = (float) (totalTime - time) / (float) totalTime;
                        countdownCircleView.setRatio(percent);
                        countdownCircleView.invalidate();
                    }

                    @Override
                    public void onTimeOut() {
                        // Returns to None and cancels the request so the next click can apply
                        // again. The icon is left as it is.
                        speakApplyStatus = SpeakApplyStatus.None;
                        router.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                        router.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.interactive_class_speak_apply_disagree));
                    }
                });
                // Set as soon as the request is sent, before any reply, so a second click cancels
                // it.
                speakApplyStatus = SpeakApplyStatus.Applying;
            } else if (speakApplyStatus == SpeakApplyStatus.Applying) {
                //取消举手
                speakApplyStatus = SpeakApplyStatus.None;
                // Cancelling resets the icon and hides the ring at once, without waiting for a
                // server reply.
                router.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                handsUp.setImageResource(R.drawable.ic_interactive_hand_normal);
                countdownCircleView.setVisibility(View.INVISIBLE);
            } else if (speakApplyStatus == SpeakApplyStatus.Speaking) {
            }
        });
        // Each call captures new icon and ring views. The previous subscription is disposed so it
        // stops updating views that were removed.
        RxUtil.dispose(disposableOfSpeakResponse);
        // Keeps only responses about the current user, and only when that user is not a teacher or
        // assistant.
        disposableOfSpeakResponse = router.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse().filter(
                model -> model.getUser().getUserId().equals(
                        router.getLiveRoom().getCurrentUser().getUserId()) &&
                        !router.getLiveRoom().isTeacherOrAssistant()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {
            // Agreement shows the raised icon, hides the ring and moves to Speaking.
            if (model.isApplyAgreed()) {
                handsUp.setImageResource(R.drawable.ic_interactive_hand_up);
                countdownCircleView.setVisibility(View.INVISIBLE);
                speakApplyStatus = SpeakApplyStatus.Speaking;
            } else {
                //拒绝上讲台
                speakApplyStatus = SpeakApplyStatus.None;
                // On refusal the icon and ring reset only when the response was sent by someone
                // other than the current user. The state returns to None in both cases.
                if (!model.getSenderUserId().equals(router.getLiveRoom().getCurrentUser().getUserId())) {
                    handsUp.setImageResource(R.drawable.ic_interactive_hand_normal);
                    countdownCircleView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void switchPPTStoreBtn(String tag) {
        // Always detaches and re-adds the button, which also moves it to the top of the child
        // order. Its look changes only when the requested state differs from its tag. For example,
        // tag "open" with request "open" just re-adds it.
        if (pptStoreBtn == null) {
            return;
        }
        if (pptStoreBtn.getParent() != null && (pptStoreBtn.getParent() instanceof ViewGroup)) {
            ((ViewGroup) pptStoreBtn.getParent()).removeView(pptStoreBtn);
        }
        if ("close".equals(tag) && !"close".equals(pptStoreBtn.getTag())) {
            // Close look: 20 by 60 dp, centred vertically, 120 dp from the left, near the edge of
            // the 140 dp panel.
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_close_ppt_store));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 20),
                    DisplayUtils.dip2px(getContext(), 60));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.leftMargin = DisplayUtils.dip2px(getContext(), 120);
            pptStoreBtn.setLayoutParams(layoutParams);
            pptStoreBtn.setTag("close");
        } else if ("open".equals(tag) && !"open".equals(pptStoreBtn.getTag())) {
            // Open look: 34 by 60 dp, centred vertically at the left edge.
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_open_ppt_store));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 34),
                    DisplayUtils.dip2px(getContext(), 60));
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            pptStoreBtn.setLayoutParams(layoutParams);
            pptStoreBtn.setTag("open");
        }
        addView(pptStoreBtn);
    }

    public void openPPTStoreBtn() {
        // On the first call it creates the button, with no tag, at 34 by 64 dp; the caller
        // attaches it. It also creates the panel, which is 140 dp wide and full height less 20 dp
        // at top and bottom, plus a new toolbar. Later calls only bring the button in line with
        // the panel's state.
        if (pptStoreBtn == null) {
            pptStoreBtn = new ImageView(getContext());
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_open_ppt_store));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 34),
                    DisplayUtils.dip2px(getContext(), 64));
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            pptStoreBtn.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams switchPPTParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 140), FrameLayout.LayoutParams.MATCH_PARENT);
            switchPPTParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            switchPPTParams.topMargin = DisplayUtils.dip2px(getContext(), 20);
            switchPPTParams.bottomMargin = DisplayUtils.dip2px(getContext(), 20);

            courseSwitchWindow = new CourseSwitchWindow(getContext());

            // Replaces any toolbar made earlier for the student path.
            toolbarWindow = new ToolbarWindow(getContext(), true);
            pptStoreBtn.setOnClickListener(v -> {
                // Whether the panel has a parent is what records whether it is open.
                if (courseSwitchWindow.getParentViewGroup() == null) {
                    //未打开状态
                    addWindow(courseSwitchWindow, switchPPTParams);
                    courseSwitchWindow.getView().bringToFront();
                    switchPPTStoreBtn("close");
                } else {
                    //打开下
                    courseSwitchWindow.getParentViewGroup().removeView(courseSwitchWindow.getView());
                    switchPPTStoreBtn("open");
                }
            });
        } else {
            //处理课件库开关状态
            if (courseSwitchWindow.getParentViewGroup() == null) {
                switchPPTStoreBtn("open");
            } else {
                switchPPTStoreBtn("close");
            }
        }
    }

    /**
     * Set by the owner to hear drag presses on the student toolbar.
     */
    public void setOnUpdateLayoutParamsListener(DragLinearLayout.OnUpdateLayoutParamsListener listener) {
        this.listener = listener;
    }

    /**
     * Public entry that runs init and creates every subscription it holds.
     */
    public void subsrcirbe() {
        init();
    }
}

/*
 * Hosts the synchronized classroom canvas: a FrameLayout that stacks layers for the blackboard,
 * documents, H5 courseware, browser, small blackboards, laser, video and toolbox windows.
 * setRouter starts every init and start subscription, and these turn live-room signals into window
 * adds, removals, moves, resizes, stacking and maximize or full-screen changes. Local actions
 * arrive as router subject events. The handlers edit the shared position lists kept in the router
 * under EventKey keys and send them back through the room view models, skipping echoes that carry
 * the current user's id. Positions travel as fractions of this container's size, and onDestroy
 * disposes the shared CompositeDisposable before releasing windows.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.groupclassui.layer.BlackboardLayer;
import com.baijiayun.groupclassui.layer.BrowserLayer;
import com.baijiayun.groupclassui.layer.DocumentLayer;
import com.baijiayun.groupclassui.layer.ILayer;
import com.baijiayun.groupclassui.layer.VideoLayer;
import com.baijiayun.groupclassui.model.NotifyAwardModel;
import com.baijiayun.groupclassui.model.PlayerViewActionModel;
import com.baijiayun.groupclassui.model.SbbCloseWindowEvent;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.blackboard.BlackboardListener;
import com.baijiayun.groupclassui.window.blackboard.BlackboardScrollView;
import com.baijiayun.groupclassui.window.coursewaremanage.CourseSwitchWindow;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.groupclassui.window.ppt.PPTWindowForSecondTemplate;
import com.baijiayun.groupclassui.window.ppt.h5ppt.H5PPTWindow;
import com.baijiayun.groupclassui.window.toolbar.DrawLineMode;
import com.baijiayun.groupclassui.window.toolbox.answerer.StudentAnswererWindow;
import com.baijiayun.groupclassui.window.toolbox.answerer.TeacherAnswererWindow;
import com.baijiayun.groupclassui.window.toolbox.browser.BrowserWindow;
import com.baijiayun.groupclassui.window.toolbox.quiz.QuizWindow;
import com.baijiayun.groupclassui.window.toolbox.responder.ResponderRobButton;
import com.baijiayun.groupclassui.window.toolbox.responder.ResponderWindow;
import com.baijiayun.groupclassui.window.toolbox.smallblackboard.SmallBlackboardStatus;
import com.baijiayun.groupclassui.window.toolbox.smallblackboard.SmallBlackboardWindow;
import com.baijiayun.groupclassui.window.toolbox.timer.StudentTimerWindow;
import com.baijiayun.groupclassui.window.toolbox.timer.TeacherTimerWindow;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.whiteboard.LaserShapeLayer;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class SyncContainer extends FrameLayout {
    private final String TAG = SyncContainer.class.getCanonicalName();
    private IRouter iRouter;
    private ILayer smallBlackboardLayer;
    private ILayer h5pptLayer;
    private ILayer blackboardLayer;
    private ILayer documentLayer;
    private VideoLayer videoLayer;
    private ILayer browserLayer;
    private LaserShapeLayer laserShapeLayer;
    /**
     * Hosts tool windows such as the timer, answerer, responder and quiz. Elsewhere it is cast to
     * FrameLayout to add raw views like the responder button and the countdown overlay, so the
     * BaseLayer created for it in init must be a FrameLayout.
     */
    private ILayer toolBoxLayer;
    /**
     * Shared MATCH_PARENT params, used each time the laser layer is attached or re-attached to
     * this container after a full-screen or close event.
     */
    private ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Per-document PPT windows built from doc view updates. The queue stays null until initPPT
     * runs from setRouter, which is why the laser listener checks for null before iterating.
     */
    private ConcurrentLinkedQueue<PPTWindow> pptWindows;
    /**
     * Video windows, each matched to a stream by its VideoWindow media id. Created in initVideo
     * and cleared on class end and in onDestroy.
     */
    private ConcurrentLinkedQueue<VideoContainerWindow> videoWindows;
    /**
     * Small blackboard windows, looked up by getId() against the docIds carried in snippet view
     * updates and close events.
     */
    private ConcurrentLinkedQueue<SmallBlackboardWindow> smallBlackboardWindows;
    /**
     * Users for whom this client asked to add an sbb window. The rename handler looks up owner
     * names here by user number, so a window added by another client finds no name in this set.
     */
    private Set<IUserModel> sbbAllUserSet = new HashSet<>();
    private ConcurrentLinkedQueue<BrowserWindow> browserWindows;
    /**
     * Pull result parked for a teacher until the next snippet view cache arrives. The cache
     * handler turns it into a review window and then sets it back to null, so it is used once.
     */
    private LPSnippetPullResModel snippetPullResModel;
    /**
     * Set when the local SbbOpenWindow event fires. It gates the teacher's TEACHER_TO_PUBLISH
     * window and the conversion of the parked pull result into a review window.
     */
    private boolean isOpenSbb;
    /**
     * Side button shown over a maximized PPT for teachers and assistants. Its tag holds "open" or
     * "close" to record which icon and layout it currently has.
     */
    private ImageView pptStoreBtn;
    /**
     * Field initializers run after the FrameLayout constructor has returned, so getContext() is
     * already set here. init replaces these four pad sizes with smaller ones on phones.
     */
    int defaultSbbWidth = DisplayUtils.dip2px(getContext(), 720);
    int defaultSbbHeight = DisplayUtils.dip2px(getContext(), 384);
    int answererStudentWidth = DisplayUtils.dip2px(getContext(), 400);
    int answererTeacherWidth = DisplayUtils.dip2px(getContext(), 500);

    /**
     * Fed every event from onInterceptTouchEvent. Its onDown hook commits the tap to text-editing
     * state and redraws pages, and it returns false so it never claims the gesture.
     */
    private GestureDetector gestureDetector;

    /**
     * True when the current quiz window shows a solution. CloseQuizDialog closes the window only
     * when its Boolean payload equals this flag.
     */
    private boolean isQuizSolution = false;
    /**
     * True while some window is in full-screen. Stick updates from other users are ignored while
     * it is set, and the SetFullScreenWindowOn filter uses it to drop repeats.
     */
    private boolean isFullScreenOn = false;
    /**
     * Follows the student page-turn authorization stream: true while this student's number is in
     * the authorized list.
     */
    private boolean isPPTAuthOn = false;
    /**
     * 是否有画图权限
     */
    private boolean hasDrawingAuth;

    /**
     * 便于进行全屏到缩小，以前的恢复
     */
    private BaseTitledWindow maximumWindow;

    /**
     * One paint object passed to every PPT window, the blackboard and each small blackboard, so a
     * toolbar change made through it reaches all of them at once.
     */
    private ShapePaint shapePaint;
    private static final float DEFAULT_SHAPE_WIDTH = 2;
    private static final float DEFAULT_DOODLE_SHAPE_WIDTH = 2;
    private static final int DEFAULT_SHAPE_COLOR = Color.RED;
    /**
     * Remembered so that GraphMenuEnable can restore the last chosen graph shape rather than a
     * fixed default. Starts as StraightLine.
     */
    private LPConstants.ShapeType lastCustomShapeType = LPConstants.ShapeType.StraightLine;
    /**
     * Id of the last selected bitmap shape on the blackboard. Layer switch, scale and erase act on
     * it and do nothing while it is null or empty.
     */
    private String bitmapShapeId;
    /**
     * Whiteboard height in pixels, or MATCH_PARENT (-1) for the SECOND template. Computed in
     * setRouter and again in initWhiteboardBackground.
     */
    private int whiteboardHeight = 0;
    /**
     * Kept in a field so onDestroy can clear the Glide request that loads the blackboard
     * background.
     */
    private SimpleTarget<Bitmap> simpleTarget;
    private Disposable subscriptionOfDocDel;
    private Disposable subscriptionOfSelectMode;
    private Disposable subscriptionOfDrawLineMode;

    /**
     * Ensures the one-time replay of the full position list in handleVideoWindowPosition runs only
     * for the first player view update. onDestroy resets it.
     */
    private boolean isFirstCalledHandleVideoWindowPosition = false;

    /**
     * Single fixed PPT window used by the SECOND template instead of one window per document; null
     * for other templates.
     */
    private PPTWindowForSecondTemplate pptWindowForSecondTemplate;

    /**
     * The one H5 courseware window; null when none is open or after a remove action.
     */
    private H5PPTWindow h5PPTWindow;

    /**
     * Player view updates that arrived before their video window existed, keyed by media id.
     * handleVideoWindow replays an entry and removes it when it creates the window for that media.
     */
    private ConcurrentHashMap<String, LPPlayerViewUpdateModel> cachedViewPositions;

    /**
     * Collects the subscriptions started from setRouter and by the responder so onDestroy can
     * dispose them in one call.
     */
    private CompositeDisposable disposables;

    /**
     * Every constructor ends in init, so all layers exist before setRouter is called.
     */
    public SyncContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public SyncContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SyncContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Builds the layers and the gesture and laser hooks that need no router. Everything tied to
     * the live room waits for setRouter.
     */
    public void init() {
        // view
        blackboardLayer = new BlackboardLayer(getContext());
        documentLayer = new DocumentLayer(getContext());
        smallBlackboardLayer = new BaseLayer(getContext());
        browserLayer = new BrowserLayer(getContext());
        videoLayer = new VideoLayer(getContext());
        laserShapeLayer = new LaserShapeLayer(getContext());
        toolBoxLayer = new BaseLayer(getContext());
        h5pptLayer = new BaseLayer(getContext());

        laserShapeLayer.bringToFront();

        // FrameLayout draws later children over earlier ones, so this order stacks the blackboard
        // at the bottom, then documents, H5 courseware, browser, small blackboards, laser, video,
        // and the toolbox on top.
        addView(blackboardLayer.getViewGroup());
        addView(documentLayer.getViewGroup());
        addView(h5pptLayer.getViewGroup());
        addView(browserLayer.getViewGroup());
        addView(smallBlackboardLayer.getViewGroup());
        // The laser layer is a plain view and takes the shared MATCH_PARENT params. It is later
        // removed and re-added to get back on top after full-screen changes and document closes.
        addView(laserShapeLayer, lp);
        addView(videoLayer.getViewGroup());
        addView(toolBoxLayer.getViewGroup());

        // Runs on each touch-down the container sees while intercepting, before any child handles
        // it.
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (iRouter != null) {
                    // A null DrawTextEnable value counts as enabled, so before the toolbar has
                    // emitted anything a tap still emits BgSingleTapConfirmed and redraws the PPT
                    // pages and the blackboard text boundary.
                    if (iRouter.getSubjectByKey(EventKey.DrawTextEnable).getValue() == null || (Boolean) iRouter.getSubjectByKey(EventKey.DrawTextEnable).getValue()) {
                        iRouter.getSubjectByKey(EventKey.BgSingleTapConfirmed).onNext(true);
                        for (PPTWindow pptWindow : getPPTWindows()) {
                            pptWindow.getPPTView().invalidateCurrentPage();
                        }
                        getBlackboardLayer().getBlackImageWindow().getWhiteboardView().invalidateTextBoundary();
                    }
                }
                return false;
            }
        };
        gestureDetector = new GestureDetector(getContext(), gestureListener);


        // Doodle and shape widths both start at 2 and the color at red. The blackboard receives
        // this same paint instance.
        shapePaint = new ShapePaint(DEFAULT_SHAPE_COLOR, DEFAULT_DOODLE_SHAPE_WIDTH, DEFAULT_SHAPE_WIDTH);
        ((BlackboardLayer) blackboardLayer).getBlackImageWindow().setShapePaint(shapePaint);

        // Created here rather than in setRouter, so onDestroy can dispose it even if setRouter
        // never ran.
        disposables = new CompositeDisposable();

        // Non-pad devices get half-size sbb and browser windows (720x384 dp becomes 360x192 dp)
        // and narrower answerer windows (400 to 320 dp for students, 500 to 400 dp for teachers).
        if (!Utils.isPad(getContext())) {
            defaultSbbWidth = DisplayUtils.dip2px(getContext(), 360);
            defaultSbbHeight = DisplayUtils.dip2px(getContext(), 192);
            answererStudentWidth = DisplayUtils.dip2px(getContext(), 320);
            answererTeacherWidth = DisplayUtils.dip2px(getContext(), 400);
        }

        // Lets the laser layer map its points onto a maximized PPT page. A full-screen window sets
        // isFull and fills the info. A window maximized in sync fills it only while no full-screen
        // window has already claimed it, though a full-screen window later in the queue still
        // overwrites it.
        laserShapeLayer.setOnChangeLaserShapeListener(pagePositionInfo -> {
            // The listener can fire before initPPT has created the queue.
            if (pptWindows == null) {
                return;
            }
            for (PPTWindow pptWindow : getPPTWindows()) {
                if (pptWindow.isMaxInFull()) {
                    pagePositionInfo.isFull = true;
                    pptWindow.getPPTView().getPPTPagePositionInfo(pagePositionInfo);
                } else if (pptWindow.isMaxInSync() && !pagePositionInfo.isFull) {
                    pptWindow.getPPTView().getPPTPagePositionInfo(pagePositionInfo);
                }
            }

        });
    }

    /**
     * Width of an outer drag layer, used only for ONEONONE video sizing. Zero means unset, and
     * addVideoWindow then falls back to the container width plus the window view's width.
     */
    private int dragLayerWidth;

    public void setDragLayerWidth(int dragLayerWidth) {
        this.dragLayerWidth = dragLayerWidth;
    }

    /**
     * Expected once, after this view has been measured. getMeasuredHeight() is 0 before
     * measurement, which would make every computed whiteboard height 0. Each call starts a full
     * set of subscriptions.
     */
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
        // Without a live room nothing is initialized, and the window queues stay null.
        if (iRouter.getLiveRoom() != null) {

            // Worked example: a 600 px tall container with liveBlackboardPages 3 gives an 1800 px
            // whiteboard. ONEONONE uses one screen height, and SECOND uses MATCH_PARENT.
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                whiteboardHeight = getMeasuredHeight();
            } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
                whiteboardHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                whiteboardHeight = getMeasuredHeight() * iRouter.getLiveRoom().getPartnerConfig().liveBlackboardPages;
            }
            // With no background URL only the whiteboard is sized. With one, the separate
            // background image view is pinned to one screen height while the whiteboard keeps the
            // full page height.
            if (TextUtils.isEmpty(iRouter.getLiveRoom().getWhiteboardBackgroundUrl())) {
                ((BlackboardLayer) blackboardLayer).getBlackImageWindow().getWhiteboardView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, whiteboardHeight));
            } else {
                WhiteboardView whiteboardView = ((BlackboardLayer) blackboardLayer).getBlackImageWindow().getWhiteboardView();
                ((BlackboardLayer) blackboardLayer).getBgImageView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight()));
                whiteboardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, whiteboardHeight));
            }
            // Posted to a later main-thread turn, so the background code re-reads the measured
            // height, which may still be zero here if layout has not run yet.
            post(() -> {
                initWhiteboardBackground();
            });
            initPPT();
            initBrowser();
            initVideo();
            initTimer();
            initAnswerer();
            initQuiz();
            initH5PPT();

            // An empty sbb list is stored up front, so handlers that read AllSnippetViewList see a
            // list rather than null until the first snippet cache replaces it.
            ArrayList<LPDocViewElementModel> sbbListForTimerSnippet = new ArrayList<>();
            iRouter.setObjectByKey(EventKey.AllSnippetViewList, sbbListForTimerSnippet);
            startSbbObservable();
            startResponderObservable();
        }
    }


    /**
     * Recomputes the whiteboard height from the current measurement, then loads the background
     * through Glide into simpleTarget.
     */
    private void initWhiteboardBackground() {
        if (iRouter == null) {
            return;
        }

        String bgUrl = iRouter.getLiveRoom().getWhiteboardBackgroundUrl();

        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            whiteboardHeight = getMeasuredHeight();
        } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            whiteboardHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            whiteboardHeight = getMeasuredHeight() * iRouter.getLiveRoom().getPartnerConfig().liveBlackboardPages;
        }

        // With no custom URL, the bundled blackboard_bg drawable is tiled with REPEAT on both axes
        // as the whiteboard's own background, and the whiteboard is resized once the bitmap is
        // ready.
        if (TextUtils.isEmpty(bgUrl)) {
            WhiteboardView whiteboardView = ((BlackboardLayer) blackboardLayer).getBlackImageWindow().getWhiteboardView();
            simpleTarget = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    whiteboardView.setBackground(drawable);
                    whiteboardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, whiteboardHeight));
                }
            };
            Glide.with(getContext()).asBitmap().load(R.drawable.blackboard_bg).into(simpleTarget);
        } else {
            // With a custom URL, the background image view spans one screen height and shows the
            // remote image tiled, while the whiteboard keeps its page height.
            WhiteboardView whiteboardView = ((BlackboardLayer) blackboardLayer).getBlackImageWindow().getWhiteboardView();
            ((BlackboardLayer) blackboardLayer).getBgImageView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight()));
            whiteboardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, whiteboardHeight));

            simpleTarget = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    ((BlackboardLayer) blackboardLayer).getBgImageView().setImageDrawable(drawable);
                }
            };
            Glide.with(getContext()).asBitmap().load(bgUrl).into(simpleTarget);
        }
    }

    /**
     * Answerer windows. Students get one when the room starts an answer. Teachers and assistants
     * get theirs from the room or from the toolbar, and close events destroy them.
     */
    private void initAnswerer() {
        disposables.add(iRouter.getSubjectByKey(EventKey.StudentAnswererWindow).ofType(Boolean.class)
                .subscribe(willOn -> {
                    // Only false is handled here. Opening the student window is driven by the
                    // room's answer-start stream instead.
                    if (!willOn) {
                        destroyStudentAnswerer();
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answerModel -> {
                    // The role decides the window type. Each init method does nothing if that
                    // window already exists, so repeated start events keep the first window.
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        initStudentAnswerer(answerModel);
                    } else {
                        initTeacherAnswerer(answerModel);
                    }
                }));
        disposables.add(iRouter.getSubjectByKey(EventKey.TeacherAnswererWindow).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    // A toolbar open passes no model, so the teacher window starts empty.
                    if (show) {
                        initTeacherAnswerer(null);
                    } else {
                        destroyTeacherAnswerer();
                    }
                }));
    }

    /**
     * Responder flow. Teachers toggle the setup window. Start events show the teacher window, or a
     * student countdown and button. End events settle the button's state and then remove it.
     */
    private void startResponderObservable() {
        disposables.add(iRouter.getSubjectByKey(EventKey.Responder).ofType(Boolean.class)
                .filter(aBoolean -> {
                    // Only the teacher reacts to the local Responder toggle.
                    return iRouter.getLiveRoom().isTeacher();
                })
                .subscribe(aBoolean -> {
                    showResponderWindow(aBoolean);
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerRacerEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answerRacerEndModel -> {
                    // A revoked race clears the countdown, the timers and the button at once, and
                    // tells the user it was cancelled.
                    if (answerRacerEndModel.isRevoke) {
                        cancelResponder();
                        ((FrameLayout) toolBoxLayer).removeView(responderRobButton);
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.responder_cancel));
                    } else if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        if (answerRacerEndModel.winner != null) {
                            // Students compare the winner with themselves: ROBED if it is them,
                            // ROB_FAIL otherwise, or a reminder when nobody answered.
                            if (answerRacerEndModel.winner.equals(iRouter.getLiveRoom().getCurrentUser())) {
                                //抢答成功
                                responderRobButton.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROBED);
                            } else {
                                //抢答失败
                                responderRobButton.changeRobButtonStatus(ResponderRobButton.RobButtonState.ROB_FAIL);
                            }
                        } else {
                            //无人抢答
                            iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.responder_nobody_rob_student));
                        }
                        // Leaves the result visible for 3 seconds before removing the button. It
                        // is kept in a field so the next start event can cancel this removal.
                        responderButtonDelayDisposable = Observable.just("")
                                .delay(3, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    ((FrameLayout) toolBoxLayer).removeView(responderRobButton);
                                });
                        disposables.add(responderButtonDelayDisposable);
                        // Stops the countdown and the moving-button timer without touching the
                        // displayed result.
                        cancelResponder();
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerRacerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answerRacerStartModel -> {
                    // Cancels any pending 3-second removal left by the previous race, so it cannot
                    // remove the button shown for this one.
                    LPRxUtils.dispose(responderButtonDelayDisposable);
                    if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        //弹出老师answer封面
                        showResponderWindow(true);
                        responderWindow.changeStatus(ResponderWindow.ResponderStatus.PUBLISHING, "");
                    } else if (answerRacerStartModel.prepareTime > 0) {
                        showResponderPrepare(answerRacerStartModel.prepareTime);
                    } else {
                        //不需要等待时间
                        showResponderButton();
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfComponentDestroy()
                .filter(componentDestroyModel -> iRouter.getLiveRoom().isTeacherOrAssistant())//只有主讲台需要处理
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(componentDestroyModel -> {
                    // Only teachers and assistants reach this handler, and the component field
                    // names what was destroyed. A timer destroy sent by this user is ignored; one
                    // sent by anyone else closes the local teacher timer.
                    if (LPConstants.ComponentType.Responder.getComponentType().equals(componentDestroyModel.value.component)) {
                        showResponderWindow(false);
                    } else if (LPConstants.ComponentType.Answerer.getComponentType().equals(componentDestroyModel.value.component)) {
                        destroyTeacherAnswerer();
                    } else if (LPConstants.ComponentType.Timer.getComponentType().equals(componentDestroyModel.value.component)) {
                        if (!TextUtils.equals(iRouter.getLiveRoom().getCurrentUser().getUserId(), componentDestroyModel.userId)) {
                            destroyTeacherTimer();
                        }
                    }
                }));

        disposables.add(iRouter.getSubjectByKey(EventKey.ShowAwardTransfer).ofType(NotifyAwardModel.class)
                .subscribe(notifyAwardModel -> {
                    // Finds the video window whose user number matches the award target. The first
                    // match wins.
                    VideoContainerWindow videoContainerWindow = null;
                    for (VideoContainerWindow video : videoWindows) {
                        IUserModel userModel = video.getVideoWindow().getUserModel();
                        if (userModel != null && userModel.getNumber().equals(notifyAwardModel.userModel.getNumber())) {
                            videoContainerWindow = video;
                            break;
                        }
                    }
                    if (videoContainerWindow != null) {
                        // A count of zero or below leaves the shown count unchanged.
                        if (notifyAwardModel.awardCount > 0) {
                            videoContainerWindow.getVideoWindow().setAwardCount(notifyAwardModel.awardCount);
                        }

                        // Worked example: a window at screen position (100, 200) and 300x160 in
                        // size gives endPointLocation (250, 280), its center.
                        int[] location = new int[2];
                        videoContainerWindow.getView().getLocationOnScreen(location);
                        location[0] += videoContainerWindow.getView().getMeasuredWidth() / 2;
                        location[1] += videoContainerWindow.getView().getMeasuredHeight() / 2;
                        notifyAwardModel.endPointLocation = location;
                    }
                    // Emitted even when no window matched; endPointLocation then keeps whatever
                    // the model already held.
                    iRouter.getSubjectByKey(EventKey.ShowAward).onNext(notifyAwardModel);
                }));
    }

    /**
     * 抢答按钮随机摆放等待时间
     */
    private final static int RANDOM_PUT_INTERVAL = 2;
    /**
     * Created lazily and reused across races. It is added to and removed from the toolbox layer as
     * a plain view.
     */
    private ResponderRobButton responderRobButton;
    /**
     * Drives the random move every 2 seconds. It is disposed on a click, on cancel, or when the
     * button is gone.
     */
    Disposable responderButtonDisposable;
    private Disposable responderButtonDelayDisposable;

    /**
     * 展示抢答按钮
     */
    private void showResponderButton() {
        // Shows the student's answer button at a random spot, resets it to NORMAL, wires the
        // click, and starts moving it every 2 seconds. The button is built once and reused by
        // later races.
        if (responderRobButton == null) {
            responderRobButton = new ResponderRobButton(getContext());
            responderRobButton.setDefaultSize(80);
        }
        //放置到随机位置
        if (responderRobButton.getParent() == null) {
            // The button is placed only when it is not already attached. Random.nextInt needs a
            // positive bound, so the toolbox must be larger than the 80 dp button on both axes.
            // For example, a width of 1000 px and a button of 160 px give a left margin in 0..839.
            int responderSize = DisplayUtils.dip2px(getContext(), 80);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Random random = new Random();
            FrameLayout toolBoxContainer = (FrameLayout) toolBoxLayer;
            // A width of 0 means the layer has not been laid out yet, so placement is posted until
            // after layout.
            if (toolBoxContainer.getWidth() == 0) {
                //等待容器获取到宽度再设值添加
                post(() -> {
                    params.leftMargin = random.nextInt(toolBoxContainer.getWidth() - responderSize);
                    params.topMargin = random.nextInt(toolBoxContainer.getHeight() - responderSize);
                    ((FrameLayout) toolBoxLayer).addView(responderRobButton, params);
                });
            } else {
                params.leftMargin = random.nextInt(toolBoxContainer.getWidth() - responderSize);
                params.topMargin = random.nextInt(toolBoxContainer.getHeight() - responderSize);
                ((FrameLayout) toolBoxLayer).addView(responderRobButton, params);
            }

        }
        // Every race starts from NORMAL, even when the button is reused.
        responderRobButton.changeRobButtonStatus(ResponderRobButton.RobButtonState.NORMAL);
        // throttleFirst drops repeat taps within one second. A tap moves the button to
        // READY_TO_SUBMIT, disables clicking, sends the participate request and stops the moving
        // timer.
        disposables.add(RxView.clicks(responderRobButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //客户端切状态到submit，并请求抢答
                    responderRobButton.changeRobButtonStatus(ResponderRobButton.RobButtonState.READY_TO_SUBMIT);
                    responderRobButton.setClickable(false);
                    iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerParticipate(iRouter.getLiveRoom().getCurrentUser());
                    //点击后，就不需要定时移动按钮
                    RxUtil.dispose(responderButtonDisposable);
                }));
        // First move after 2 seconds, then every 2 seconds on the main thread. A null button
        // disposes the timer instead of moving.
        responderButtonDisposable = Observable.interval(RANDOM_PUT_INTERVAL, RANDOM_PUT_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (responderRobButton == null)
                        RxUtil.dispose(responderButtonDisposable);
                    else
                        responderRobButton.changePositionRandom(((FrameLayout) toolBoxLayer));
                });
        disposables.add(responderButtonDisposable);
    }

    /**
     * Countdown overlay, inflated once and re-added for each race.
     */
    private View responderPrepareView;
    Disposable responderIntervalDisposable;

    /**
     * 显示抢答器等待界面
     *
     * @param countDownSecond
     */
    private void showResponderPrepare(int countDownSecond) {
        // Shows a centered countdown and swaps it for the answer button when it reaches zero.
        if (responderPrepareView == null) {
            responderPrepareView = LayoutInflater.from(getContext()).inflate(R.layout.layout_responder_student_prepare_tip, null);
        }
        // Detached first, because adding a view that already has a parent throws.
        if (responderPrepareView.getParent() != null) {
            ((FrameLayout) toolBoxLayer).removeView(responderPrepareView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ((FrameLayout) toolBoxLayer).addView(responderPrepareView, params);
        // take(countDownSecond + 1) emits 0..countDownSecond. With 3, the text reads 3, 2, 1. At
        // tick 3 the overlay is removed, the button is shown, and the text is set to 0 on the
        // detached view.
        responderIntervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownSecond + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == countDownSecond) {
                        ((FrameLayout) toolBoxLayer).removeView(responderPrepareView);
                        showResponderButton();
                    }
                    QueryPlus.with(responderPrepareView).id(R.id.responder_student_counting_down).text(String.valueOf(countDownSecond - aLong));
                });
        disposables.add(responderIntervalDisposable);
    }

    /**
     * 显示抢答器老师端窗口
     *
     * @param show
     */
    private void showResponderWindow(boolean show) {
        // Works both ways without duplicates. Showing adds one centered 480x240 dp window only if
        // none exists. Hiding removes, destroys and nulls it.
        if (show) {
            if (responderWindow == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 480), DisplayUtils.dip2px(getContext(), 240));
                params.gravity = Gravity.CENTER;
                responderWindow = new ResponderWindow(getContext());
                toolBoxLayer.addWindow(responderWindow, params);
            }
        } else {
            if (responderWindow != null) {
                toolBoxLayer.removeWindow(responderWindow);
                responderWindow.onDestroy();
                responderWindow = null;
            }
        }
    }

    /**
     * Clears the countdown view and both timers but leaves the button itself; callers remove the
     * button when they need to.
     */
    private void cancelResponder() {
        if (responderPrepareView != null && responderPrepareView.getParent() != null) {
            ((FrameLayout) toolBoxLayer).removeView(responderPrepareView);
        }
        LPRxUtils.dispose(responderIntervalDisposable);
        RxUtil.dispose(responderButtonDisposable);
    }

    /**
     * Each tool window is null while closed. The init methods create it only when null, and the
     * destroy methods remove, destroy and null it.
     */
    private BaseWindow teacherAnswererWindow;
    private BaseWindow teacherTimerWindow;
    private BaseWindow studentAnswererWindow;
    private BaseWindow studentTimerWindow;

    private ResponderWindow responderWindow;

    private void initTeacherAnswerer(LPAnswerModel answerModel) {
        if (teacherAnswererWindow == null) {
            // A null model means an empty teacher-opened window; otherwise the window is built
            // from the running answer.
            if (answerModel == null) {
                teacherAnswererWindow = new TeacherAnswererWindow(getContext());
            } else {
                teacherAnswererWindow = new TeacherAnswererWindow(getContext(), answerModel);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(answererTeacherWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolBoxLayer.addWindow(teacherAnswererWindow, params);
        }
    }

    private void destroyTeacherAnswerer() {
        if (teacherAnswererWindow != null) {
            toolBoxLayer.removeWindow(teacherAnswererWindow);
            teacherAnswererWindow.onDestroy();
            teacherAnswererWindow = null;
        }
    }

    private void initStudentAnswerer(LPAnswerModel answerModel) {
        if (studentAnswererWindow == null) {
            studentAnswererWindow = new StudentAnswererWindow(getContext(), answerModel);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(answererStudentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolBoxLayer.addWindow(studentAnswererWindow, params);
        }
    }

    private void destroyStudentAnswerer() {
        if (studentAnswererWindow != null) {
            toolBoxLayer.removeWindow(studentAnswererWindow);
            studentAnswererWindow.onDestroy();
            studentAnswererWindow = null;
        }
    }

    private void destroyStudentTimer() {
        if (studentTimerWindow != null) {
            toolBoxLayer.removeWindow(studentTimerWindow);
            studentTimerWindow.onDestroy();
            studentTimerWindow = null;
        }
    }

    private void destroyTeacherTimer() {
        if (teacherTimerWindow != null) {
            toolBoxLayer.removeWindow(teacherTimerWindow);
            teacherTimerWindow.onDestroy();
            teacherTimerWindow = null;
        }
    }

    /**
     * Class-end cleanup. Student timer and answerer windows and all responder state are cleared,
     * while teacher timer and answerer windows stay.
     */
    private void destroyToolBox() {
        destroyStudentTimer();
        destroyStudentAnswerer();
        cancelResponder();
        if (responderRobButton != null) {
            ((FrameLayout) toolBoxLayer).removeView(responderRobButton);
        }
    }

    /**
     * Timer windows. Start events open the window for the user's role. Revokes close only the
     * student window. The toolbar toggles the teacher window.
     */
    private void initTimer() {
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfTimerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerModel -> {
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        initStudentTimer(timerModel);
                    } else {
                        initTeacherTimer(timerModel);
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfTimerRevoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerModel -> {
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        destroyStudentTimer();
                    }
                }));
        disposables.add(iRouter.getSubjectByKey(EventKey.TeacherTimerWindow).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show) {
                        initTeacherTimer(null);
                    } else {
                        destroyTeacherTimer();
                    }
                }));
    }

    private void initTeacherTimer(LPTimerModel timerModel) {
        if (teacherTimerWindow == null) {
            if (timerModel == null) {
                teacherTimerWindow = new TeacherTimerWindow(getContext());
            } else {
                teacherTimerWindow = new TeacherTimerWindow(getContext(), timerModel);
            }
            // Timer windows are a fixed 320 dp wide, centered, with height taken from their
            // content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolBoxLayer.addWindow(teacherTimerWindow, params);
        }
    }

    private void initStudentTimer(LPTimerModel timerModel) {
        if (studentTimerWindow == null) {
            studentTimerWindow = new StudentTimerWindow(getContext(), timerModel);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            toolBoxLayer.addWindow(studentTimerWindow, params);
        }
    }

    /**
     * Browser windows. A local toggle and the room's web-page state both open or close them, and a
     * page already open when this runs is shown straight away.
     */
    private void initBrowser() {
        browserWindows = new ConcurrentLinkedQueue<>();
        Disposable subscriptionOfWebToolBox = iRouter.getSubjectByKey(EventKey.OpenBrowserWindow).ofType(Boolean.class)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // At most one page opens from the toolbar: a non-empty queue makes the
                        // open request do nothing.
                        if (browserWindows.size() > 0)
                            return;
                        addWebPage();
                    } else {
                        // Closing removes every browser window from the layer and empties the
                        // queue.
                        for (BrowserWindow browserWindow : browserWindows) {
                            browserLayer.removeWindow(browserWindow);
                        }
                        browserWindows.clear();
                    }
                });


        Disposable webPageInfoModelDisposable = iRouter.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(liveWebPageInfoModel -> {
                    // Teachers drive this state themselves, so they ignore the room stream.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {//老师接口调用，不做处理
                        return;
                    }
                    if (liveWebPageInfoModel.isOpenStatus()) {
                        addWebPage();
                    } else {
                        for (BrowserWindow browserWindow : browserWindows) {
                            browserLayer.removeWindow(browserWindow);
                        }

                    }
                });

        // Catches a page that was opened before this client subscribed.
        LPWebPageInfoModel webModel = iRouter.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webModel != null) {
            if (webModel.isOpenStatus()) {
                addWebPage();
            }
        }
        disposables.add(subscriptionOfWebToolBox);
        disposables.add(webPageInfoModelDisposable);
    }

    /**
     * New pages use the sbb default size, centered, and are tracked in browserWindows.
     */
    private void addWebPage() {
        BrowserWindow browserWindow = new BrowserWindow(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(defaultSbbWidth, defaultSbbHeight);
        layoutParams.gravity = Gravity.CENTER;
        browserLayer.addWindow(browserWindow, layoutParams);
        browserWindows.add(browserWindow);
    }

    /**
     * Follows H5 courseware view updates with a single window. It stores the full list under
     * H5DocView, drops the window on remove, recreates it from fractional geometry when needed,
     * and applies the action.
     */
    @Deprecated
    private void initH5PPT() {
        disposables.add(iRouter.getLiveRoom().getH5CoursewareVM().getObservableOfH5DocViewUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(docViewUpdateModel -> {
                    // Updates with no docId or no list are ignored entirely, so H5DocView is not
                    // overwritten by them.
                    if (TextUtils.isEmpty(docViewUpdateModel.docId) || docViewUpdateModel.all == null) {
                        return;
                    }
                    iRouter.setObjectByKey(EventKey.H5DocView, docViewUpdateModel.all);
                    // After a remove the window is null, and it is recreated below only if the
                    // removed docId still appears in the list.
                    if ("remove".equals(docViewUpdateModel.action)) {
                        if (h5PPTWindow != null && h5PPTWindow.getParentViewGroup() != null) {
                            h5PPTWindow.getParentViewGroup().removeView(h5PPTWindow.getView());
                        }
                        h5PPTWindow = null;
                    }
                    LPDocViewElementModel targetViewElement = null;
                    for (LPDocViewElementModel docViewElement : docViewUpdateModel.all) {
                        if (docViewUpdateModel.docId.equals(docViewElement.docId)) {
                            targetViewElement = docViewElement;
                            break;
                        }
                    }
                    if (targetViewElement == null) {
                        return;
                    }
                    if (h5PPTWindow == null) {
                        // Geometry arrives as fraction strings; Float.parseFloat throws on text
                        // that is not a number.
                        h5PPTWindow = initH5PPTWindow(targetViewElement.docId, Float.parseFloat(targetViewElement.x),
                                Float.parseFloat(targetViewElement.y), Float.parseFloat(targetViewElement.width),
                                Float.parseFloat(targetViewElement.height));
                    }
                    switch (docViewUpdateModel.action) {
                        case "add":
                            // full wins over max when both are set on an add.
                            if (targetViewElement.full == 1) {
                                h5PPTWindow.maxInFull(true);
                            } else if (targetViewElement.max == 1) {
                                h5PPTWindow.maxInSync(true);
                            }
                            break;
                        case "stick":
                            // Own-echo check: stick, normal and reposition changes made by this
                            // user have already been applied locally.
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                break;
                            }
                            // No bring-to-front while another window is full-screen.
                            if (isFullScreenOn) {
                                break;
                            }
                            h5PPTWindow.bringToForeground();
                            break;
                        case "normal":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                break;
                            }
                            if (h5PPTWindow.isMaxInSync()) {
                                h5PPTWindow.resetInSync(true);
                            } else if (h5PPTWindow.isMaxInFull()) {
                                h5PPTWindow.resetInFull(true);
                            }
                            break;
                        // max leaves full-screen first and then maximizes in sync, and it does
                        // this even for this user's own echo.
                        case "max":
                            if (h5PPTWindow.isMaxInFull()) {
                                h5PPTWindow.resetInFull(true);
                            }
                            h5PPTWindow.maxInSync(true);
                            break;
                        case "full":
                            h5PPTWindow.maxInFull(true);
                            break;
                        case "reposition":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                break;
                            }
                            // Example: x 0.1 and y 0.2 in a 1200x800 container move the window to
                            // (120, 160); width 0.5 and height 0.5 scale it to 600x400.
                            h5PPTWindow.moveTo(Math.round(Float.parseFloat(targetViewElement.x) * getWidth()),
                                    Math.round(Float.parseFloat(targetViewElement.y) * getHeight()));
                            h5PPTWindow.scaleTo(Math.round(Float.parseFloat(targetViewElement.width) * getWidth()),
                                    Math.round(Float.parseFloat(targetViewElement.height) * getHeight()));
                            break;
                        default:
                            break;
                    }
                }));
        // Requests the current positions, so the handler above receives an initial list.
        iRouter.getLiveRoom().getH5CoursewareVM().requestH5DocViewPosition();
    }

    /**
     * Converts fractions to pixels with truncating casts: a width of 0.333 in a 1000 px container
     * gives 333 px.
     */
    private H5PPTWindow initH5PPTWindow(String docId, float x, float y, float width, float height) {
        FrameLayout.LayoutParams pptLayoutParams = new FrameLayout.LayoutParams(
                (int) (getWidth() * width),
                (int) (getHeight() * height));
        pptLayoutParams.topMargin = (int) (y * getHeight());
        pptLayoutParams.leftMargin = (int) (x * getWidth());
        H5PPTWindow h5PPTWindow = new H5PPTWindow(getContext());
        h5PPTWindow.setDocId(docId);
        h5pptLayer.addWindow(h5PPTWindow, pptLayoutParams);
        return h5PPTWindow;
    }

    /**
     * Document windows and the drawing toolbar. It creates the PPT queue, follows document lists
     * and view updates, and maps each toolbar event onto the shared ShapePaint, the PPT windows
     * and the blackboard.
     */
    private void initPPT() {
        // Local record of the document ids seen so far; used only inside these handlers to detect
        // the first sighting of each id.
        ConcurrentLinkedQueue<String> allDocIdListForToolbar = new ConcurrentLinkedQueue<>();

        pptWindows = new ConcurrentLinkedQueue<>();

        // The SECOND template shows one fixed PPT window and keeps the document layer hidden until
        // a page other than blackboard page 0 is chosen.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            addPPTViewForSecondTemplate();
            documentLayer.getViewGroup().setVisibility(GONE);
        }

        laserShapeLayer.setLiveRoom(iRouter.getLiveRoom());
        getBlackboardLayer().initBlackboardListener();

        disposables.add(iRouter.getLiveRoom().getDocListVM().getObservableOfDocAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docAllModel -> {
                    // Only the first sighting of a doc id does anything. Doc "0" carries the
                    // blackboard scroll position as a numeric string, which scrolls the board and
                    // publishes the page reminder.
                    for (LPDocumentModel docModel : docAllModel.docList) {
                        if (!allDocIdListForToolbar.contains(docModel.id)) {
                            allDocIdListForToolbar.add(docModel.id);
                            if ("0".equals(docModel.id)) {
                                getBlackboardLayer().scrollTo(Float.parseFloat(docModel.extraModel.scrollTop));
                                showBlackboardPage(Float.parseFloat(docModel.extraModel.scrollTop));
                            }
                        }
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getDocListVM().getObservableOfDocUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docResRoomDocUpdateModel -> {
                    // Later updates for doc "0" move the blackboard to the new scrollTop and
                    // publish it again.
                    if (docResRoomDocUpdateModel.docUpdateExtraModel != null && docResRoomDocUpdateModel.docId != null) {
                        if ("0".equals(docResRoomDocUpdateModel.docId)) {
                            getBlackboardLayer().scrollTo(Float.parseFloat(docResRoomDocUpdateModel.docUpdateExtraModel.scrollTop));
                            showBlackboardPage(Float.parseFloat(docResRoomDocUpdateModel.docUpdateExtraModel.scrollTop));
                        }
                    }
                }));

        Disposable subscriptionOfDocAdd = iRouter.getLiveRoom().getDocListVM().getObservableOfDocAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docModel -> {
                    if (!allDocIdListForToolbar.contains(docModel.id)) {
                        allDocIdListForToolbar.add(docModel.id);
                    }
                });

        // Also held in a field, and disposed on its own in onDestroy.
        subscriptionOfDocDel = iRouter.getLiveRoom().getDocListVM().getObservableOfDocDelete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(docId -> {
                    if (TextUtils.isEmpty(docId)) {
                        return;
                    }
                    // Removes the first window for that doc. The break ends the loop right after
                    // the queue changes.
                    for (PPTWindow pptWindow : pptWindows) {
                        if (docId.equals(pptWindow.getDocId())) {
                            documentLayer.removeWindow(pptWindow);
                            pptWindows.remove(pptWindow);
                            allDocIdListForToolbar.remove(pptWindow.getDocId());
                            break;
                        }
                    }
                });

        Disposable subscriptionOfDocViewUpdate = iRouter.getLiveRoom().getObservableOfDocViewUpdate()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(docViewUpdateModel -> {
                    if (docViewUpdateModel.all == null) {
                        return;
                    }
                    // Keeps the latest full list in the router; the toolbar handlers below edit it
                    // in place and send it back.
                    iRouter.setObjectByKey(EventKey.AllDocViewList, docViewUpdateModel.all);
                    // The first update, with no windows yet, builds one window per entry and
                    // applies full or max, ignoring the action.
                    if (pptWindows.isEmpty()) {
                        String docId;
                        for (LPDocViewElementModel docViewElement : docViewUpdateModel.all) {
                            docId = docViewElement.docId;
                            PPTWindow pptWindow = initPPTView(docId, Float.parseFloat(docViewElement.x), Float.parseFloat(docViewElement.y), Float.parseFloat(docViewElement.width), Float.parseFloat(docViewElement.height));
                            if (docViewElement.full == 1) {
                                pptWindow.maxInFull(true);
                            } else if (docViewElement.max == 1) {
                                pptWindow.maxInSync(true);
                            }
                        }
                        return;
                    }
                    // The action string is mapped to a code. An unknown action keeps -1, and no
                    // case runs.
                    int action = -1;
                    switch (docViewUpdateModel.action) {
                        case "add":
                            action = 0;
                            break;
                        case "remove":
                            action = 1;
                            break;
                        case "stick":
                            action = 2;
                            break;
                        case "normal":
                            action = 3;
                            break;
                        case "max":
                            action = 4;
                            break;
                        case "full":
                            action = 5;
                            break;
                        case "reposition":
                            action = 6;
                            break;
                    }
                    switch (action) {
                        case 0:
                            addPPTView(docViewUpdateModel);
                            break;
                        case 1:
                            removeAndDestroyPPTView(docViewUpdateModel.docId);
                            break;
                        case 2:
                            // The own-echo and full-screen checks return from the handler, which
                            // also skips the laser bring-to-front below.
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                return;
                            }
                            if (isFullScreenOn) {
                                return;
                            }
                            bringToFront(docViewUpdateModel.docId);
                            break;
                        case 3:
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                return;
                            }
                            backToNormal(docViewUpdateModel.docId);
                            break;
                        case 4:
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                return;
                            }
                            maximumWindow(docViewUpdateModel.docId);
                            break;
                        case 5:
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                return;
                            }
                            fullscreenWindow(docViewUpdateModel.docId);
                            break;
                        case 6:
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(docViewUpdateModel.userId)) {
                                return;
                            }
                            repositionWindow(docViewUpdateModel);
                            break;
                    }
                    // Keeps the laser layer above any document window just added or changed.
                    laserShapeLayer.bringToFront();
                });
        Disposable subscriptionOfPaintColor = iRouter.getLiveRoom().getObservableOfAuthPaintColor()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(hashMap -> {
                    // Teachers ignore paint-color assignment, and students who already picked a
                    // color themselves (IsChangedPaintColor true) keep it.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                        return;
                    }
                    Object isChanged = iRouter.getObjectByKey(EventKey.IsChangedPaintColor);
                    if (isChanged != null && (Boolean) isChanged) return;
                    // Keys are color strings and values are user numbers. The first key whose
                    // value equals this user's number becomes the color for the toolbar, the
                    // paint, the PPT pages and the blackboard. Color.parseColor throws on an
                    // unknown format.
                    for (String key : hashMap.keySet()) {
                        if (iRouter.getLiveRoom().getCurrentUser().getNumber().equals(hashMap.get(key))) {//授权画笔
                            iRouter.getSubjectByKey(EventKey.DrawColorBgChange).onNext(key);
                            shapePaint.setShapeColor(Color.parseColor(key));
                            for (PPTWindow pptWindow : getPPTWindows()) {
                                pptWindow.getPPTView().setPaintColor(Color.parseColor(key));
                            }
                            getBlackboardLayer().getBlackImageWindow().getWhiteboardView().setShapeColor(Color.parseColor(key));
                            break;
                        }
                    }
                });
        // Runs the local close steps for a document window, then removes its entry from the shared
        // list and sends a remove update through the H5 or the document view model.
        Disposable subscriptionOfPPTClose = iRouter.getSubjectByKey(EventKey.ClosePPTWindow).ofType(PPTWindow.Tuple.class)
                .subscribe(tuple -> {
                    updateToolbarWindow();
                    // Re-attaching the laser layer last puts it back on top of this container,
                    // wherever full-screen mode had moved it.
                    if (laserShapeLayer.getParent() != null && laserShapeLayer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) laserShapeLayer.getParent()).removeView(laserShapeLayer);
                    }
                    addView(laserShapeLayer, lp);

                    if (courseSwitchWindow != null && courseSwitchWindow.getParentViewGroup() != null) {
                        (courseSwitchWindow.getParentViewGroup()).removeView(courseSwitchWindow.getView());
                    }

                    // tuple.isH5PPT picks between the H5DocView and AllDocViewList lists.
                    List<LPDocViewElementModel> allDocList = getAllDocList(tuple.isH5PPT);

                    if (allDocList == null || allDocList.size() == 0) {
                        return;
                    }
                    LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                    lpDocViewUpdateModel.docId = tuple.docId;
                    lpDocViewUpdateModel.action = "remove";
                    if (iRouter.getObjectByKey(EventKey.AllDocViewList) == null) {
                        return;
                    }

                    if (pptStoreBtn != null && pptStoreBtn.getParent() != null) {
                        ((ViewGroup) (pptStoreBtn.getParent())).removeView(pptStoreBtn);
                    }

                    boolean hasRemoved = false;
                    // Removes only the first matching entry, breaking at once after the list
                    // changes. If nothing matched, no update is sent.
                    for (LPDocViewElementModel model : allDocList) {
                        if (model.docId.equals(tuple.docId)) {
                            allDocList.remove(model);
                            hasRemoved = true;
                            break;
                        }
                    }
                    if (!hasRemoved) {
                        return;
                    }

                    lpDocViewUpdateModel.all = allDocList;
                    if (tuple.isH5PPT) {
                        iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(lpDocViewUpdateModel);
                    } else {
                        iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(lpDocViewUpdateModel);
                    }
                });


        // Local drag and resize of PPT windows. throttleLast sends at most one update per second,
        // the latest one.
        Disposable subscriptionOfRepositionWindow = iRouter.getSubjectByKey(EventKey.RepositionPPTWindow).ofType(PPTWindow.Tuple.class)
                .filter(tuple -> tuple.docId != null)
                .throttleLast(1, TimeUnit.SECONDS)
                .subscribe(tuple -> {
                    List<LPDocViewElementModel> allDocList = getAllDocList(tuple.isH5PPT);

                    if (allDocList == null || allDocList.isEmpty()) {
                        return;
                    }
                    LPDocViewUpdateModel ppt = new LPDocViewUpdateModel();
                    ppt.docId = tuple.docId;
                    ppt.action = "reposition";

                    // For a move, the tuple's width and height fields carry the new left and top
                    // in pixels: 300 px in a 1200 px wide container becomes x "0.25".
                    if (tuple.action.equals("move")) {
                        for (LPDocViewElementModel modelElement : allDocList) {
                            if (!modelElement.docId.equals(tuple.docId)) {
                                continue;
                            }
                            modelElement.x = String.valueOf((float) tuple.width / getWidth());
                            modelElement.y = String.valueOf((float) tuple.height / getHeight());
                            ppt.all = allDocList;
                            if (tuple.isH5PPT) {
                                iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(ppt);
                            } else {
                                iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(ppt);
                            }
                            break;
                        }
                    } else if (tuple.action.equals("scale")) {
                        // For a scale, the same fields carry the new size: 600x400 in a 1200x800
                        // container becomes width and height "0.5".
                        for (LPDocViewElementModel modelElement : allDocList) {
                            if (!modelElement.docId.equals(tuple.docId)) {
                                continue;
                            }
                            modelElement.width = String.valueOf((float) tuple.width / getWidth());
                            modelElement.height = String.valueOf((float) tuple.height / getHeight());
                            ppt.all = allDocList;
                            if (tuple.isH5PPT) {
                                iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(ppt);
                            } else {
                                iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(ppt);
                            }
                            break;
                        }
                    }
                });


        // Back to normal mode: PPT titles and footers return, pages are redrawn, the blackboard
        // scrolls again and its text boundary is cleared.
        Disposable subscriptionOfResetToolbarStatus = iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).ofType(Boolean.class)
                .subscribe(aBoolean -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.Normal);
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.showTitleFooter();
                        pptWindow.getPPTView().invalidateCurrentPage();
                    }
                    ((BlackboardScrollView) getBlackboardLayer().getBlackImageWindow().getView()).setScrollEnable(true);
                    getBlackboardLayer().getBlackImageWindow().getWhiteboardView().invalidateTextBoundary();
                });
        // Select mode hides the PPT chrome and turns blackboard scrolling off while selection is
        // on.
        subscriptionOfSelectMode = iRouter.getSubjectByKey(EventKey.SelectModeEnable).ofType(Boolean.class)
                .subscribe(aBoolean -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.SelectMode);
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.hideTitleFooter();
                    }
                    ((BlackboardScrollView) getBlackboardLayer().getBlackImageWindow().getView()).setScrollEnable(!aBoolean);
                });
        // NONE is filtered out. Marker mode draws MarkerDoodle, and any other mode draws plain
        // Doodle. Blackboard scrolling is off while drawing.
        subscriptionOfDrawLineMode = iRouter.getSubjectByKey(EventKey.DrawLineModeEnable).ofType(DrawLineMode.class)
                .filter(drawLineMode -> drawLineMode != DrawLineMode.NONE)
                .subscribe(drawLineMode -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.ShapeMode);
                    if (drawLineMode == DrawLineMode.MARKER_MODE) {
                        shapePaint.setShapeType(LPConstants.ShapeType.MarkerDoodle);
                    } else {
                        shapePaint.setShapeType(LPConstants.ShapeType.Doodle);
                    }
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.hideTitleFooter();
                    }
                    ((BlackboardScrollView) getBlackboardLayer().getBlackImageWindow().getView()).setScrollEnable(false);
                });
        // Picking a graph type also stores it in lastCustomShapeType for GraphMenuEnable.
        Disposable subscriptionOfGraphDraw = iRouter.getSubjectByKey(EventKey.GraphDrawEnable).ofType(LPConstants.ShapeType.class)
                .subscribe(shapeType -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.ShapeMode);
                    shapePaint.setShapeType(shapeType);
                    lastCustomShapeType = shapeType;
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.hideTitleFooter();
                    }
                    ((BlackboardScrollView) getBlackboardLayer().getBlackImageWindow().getView()).setScrollEnable(false);
                });
        // Doodle and shape widths are separate settings on the same paint.
        Disposable subscriptionOfDrawWidth = iRouter.getSubjectByKey(EventKey.DrawWidthChange).ofType(Float.class)
                .subscribe(width -> {
                    shapePaint.setDoodleStrokeWidth(width);
                });
        Disposable subscriptionOfCustomWidth = iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).ofType(Float.class)
                .subscribe(width -> {
                    shapePaint.setCustomStrokeWidth(width);
                });
        Disposable subscriptionOfGraphMenuEnable = iRouter.getSubjectByKey(EventKey.GraphMenuEnable).ofType(Boolean.class)
                .filter(aBoolean -> aBoolean)
                .subscribe(aBoolean -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.ShapeMode);
                    shapePaint.setShapeType(lastCustomShapeType);
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.hideTitleFooter();
                    }
                    ((BlackboardScrollView) getBlackboardLayer().getBlackImageWindow().getView()).setScrollEnable(false);
                });
        // Erase clears shapes on every PPT window, the blackboard, each small blackboard and the
        // SECOND template window.
        Disposable subscriptionOfGraphErase = iRouter.getSubjectByKey(EventKey.GraphEraseMode).ofType(Boolean.class)
                .subscribe(aBoolean -> {
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.getPPTView().eraseShapes();
                    }
                    getBlackboardLayer().getBlackImageWindow().eraseShapes();
                    for (SmallBlackboardWindow win : smallBlackboardWindows) {
                        win.eraseShapes();
                    }
                    if (pptWindowForSecondTemplate != null) {
                        pptWindowForSecondTemplate.getPPTView().eraseShapes();
                    }
                });
        // The color arrives as an integer written in decimal text; Integer.parseInt throws on
        // anything else.
        Disposable subscriptionOfColor = iRouter.getSubjectByKey(EventKey.DrawColorChange).ofType(String.class)
                .subscribe(color -> shapePaint.setShapeColor(Integer.parseInt(color)));
        Disposable subscriptionOfDrawTextEnable = iRouter.getSubjectByKey(EventKey.DrawTextEnable).ofType(Boolean.class)
                .filter(aBoolean -> aBoolean)
                .subscribe(aBoolean -> {
                    shapePaint.setPPtEditMode(LPConstants.PPTEditMode.ShapeMode);
                    shapePaint.setShapeType(LPConstants.ShapeType.Text);

                    for (PPTWindow pptWindow : getPPTWindows()) {
                        pptWindow.hideTitleFooter();
                    }
                });
        Disposable subscriptionOfDrawTextSend = iRouter.getSubjectByKey(EventKey.DrawTextSend).ofType(HashMap.class)
                .subscribe(hashMap -> {
                    // A map without end "true" confirms edited text from beforeText to afterText.
                    // A map with end "true" only redraws the text boundaries.
                    if (!Objects.equals(hashMap.get("end"), "true")) {
                        shapePaint.sendTextConfirmed((String) hashMap.get("beforeText"), (String) hashMap.get("afterText"));
                    } else {
                        invalidateTextBoundary();
                    }
                });
        Disposable subscriptionOfDrawTextSize = iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).ofType(Integer.class)
                .subscribe(integer -> shapePaint.setTextSize(integer));
        // Images wider than half the container are shrunk to half width with the same aspect
        // ratio. For example, 1200x600 in a 1600 px container becomes 800x400.
        Disposable subscriptionOfBitmapEnable = iRouter.getSubjectByKey(EventKey.GraphBitmapEnable).ofType(LPUploadDocModel.class)
                .subscribe(lpUploadDocModel -> {
                    int imgWidth = lpUploadDocModel.width;
                    int imgHeight = lpUploadDocModel.height;
                    // The float cast keeps the ratio fractional: 1200 / 600 gives 2.0, and 1000 /
                    // 600 gives about 1.67.
                    float whRadio = (float) imgWidth / imgHeight;

                    if (imgWidth > getWidth() / 2) {
                        imgWidth = getWidth() / 2;
                        imgHeight = (int) (imgWidth / whRadio);
                        lpUploadDocModel.width = imgWidth;
                        lpUploadDocModel.height = imgHeight;
                    }
                    getBlackboardLayer().getBlackImageWindow().getWhiteboardView().sendBitmapShape(lpUploadDocModel);
                });
        Disposable subscriptionOfBitmapSelected = iRouter.getSubjectByKey(EventKey.BitmapShapeSelected).ofType(BitmapShape.class)
                .subscribe(bitmapShape -> bitmapShapeId = bitmapShape.id);
        Disposable subscriptionOfBitmapLayerSwitch = iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).ofType(Integer.class)
                .subscribe(integer -> {
                    if (!TextUtils.isEmpty(bitmapShapeId)) {
                        getBlackboardLayer().getBlackImageWindow().getWhiteboardView().switchBitmapLayer(bitmapShapeId, integer);
                    }
                });
        // The slider value maps to a scale of value / 50: 50 keeps 1.0, 100 doubles the size, and
        // 25 halves it.
        Disposable subscriptionOfBitmapScale = iRouter.getSubjectByKey(EventKey.BitmapShapeScale).ofType(Integer.class)
                .subscribe(integer -> {
                    if (!TextUtils.isEmpty(bitmapShapeId)) {
                        float scale = ((float) integer / 50.0f);
                        getBlackboardLayer().getBlackImageWindow().getWhiteboardView().scaleBitmapShape(bitmapShapeId, scale);
                    }
                });
        Disposable subscriptionOfBitmapErase = iRouter.getSubjectByKey(EventKey.BitmapShapeErase).ofType(Boolean.class)
                .subscribe(unused -> {
                    if (!TextUtils.isEmpty(bitmapShapeId)) {
                        getBlackboardLayer().getBlackImageWindow().eraseBitmapShape(bitmapShapeId);
                    }
                });

        // For each confirmed id, it deletes the document in the room, then closes its window
        // through the ClosePPTWindow path.
        Disposable subscriptionOfDeleteConfirm = iRouter.getSubjectByKey(EventKey.CoursewareDocumentDeleteConfirm).ofType(List.class)
                .subscribe(deleteDocIds -> {
                    for (Object deleteDocId : deleteDocIds) {
                        iRouter.getLiveRoom().getDocListVM().deleteDocument(((String) deleteDocId));
                        iRouter.getSubjectByKey(EventKey.ClosePPTWindow).onNext(new PPTWindow.Tuple((String) deleteDocId));
                    }
                });

        // The same for H5 courseware, with the tuple flagged as H5.
        Disposable subscriptionOfH5DeleteConfirm = iRouter.getSubjectByKey(EventKey.CoursewareH5DocumentDeleteConfirm).ofType(List.class)
                .subscribe(deleteDocIds -> {
                    for (Object deleteDocId : deleteDocIds) {
                        iRouter.getLiveRoom().getH5CoursewareVM().deleteCourseware(((String) deleteDocId));
                        iRouter.getSubjectByKey(EventKey.ClosePPTWindow).onNext(new PPTWindow.Tuple((String) deleteDocId, true));
                    }
                });
        // Erases the bitmap shape whose id comes with the event, not the one held in
        // bitmapShapeId.
        Disposable subscriptionOfBitmapShapeConfirm = iRouter.getSubjectByKey(EventKey.CouresewareBitmapShapeConfirm).ofType(String.class)
                .subscribe(bitmapShapeId -> {
                    getBlackboardLayer().getBlackImageWindow().eraseBitmapShape(bitmapShapeId);
                });
        // Toggles laser drawing. The null check covers the field being cleared in onDestroy.
        Disposable subscriptionOfLaserDraw = iRouter.getSubjectByKey(EventKey.LaserDrawEnable).ofType(Boolean.class)
                .subscribe(aBoolean -> {
                    if (laserShapeLayer != null)
                        laserShapeLayer.enableDrawLaser(aBoolean);
                });
        // Switching to a full-screen document first signals full-screen on with false, then
        // enlarges the matching window and raises it.
        Disposable subscriptionOfOpenFullToolbox = iRouter.getSubjectByKey(EventKey.SwitchFullScreenCourseware)
                .subscribe(o -> {
                    if (!(o instanceof LPDocListViewModel.DocModel)) {
                        return;
                    }
                    LPDocListViewModel.DocModel docModel = (LPDocListViewModel.DocModel) o;
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        if (docModel.docId.equals(pptWindow.getDocId())) {
                            iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOn).onNext(false);
                            pptWindow.maxInFull(false);
                            pptWindow.bringToForeground();
                            break;
                        }
                    }
                });
        // The filter drops repeats while already full-screen. A browser window that goes
        // full-screen leaves both the browser queue and the browser layer.
        Disposable subscriptionOfFullOnToolbox = iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOn)
                .filter(obj -> !isFullScreenOn)
                .subscribe(o -> {
                    isFullScreenOn = true;
                    iRouter.getSubjectByKey(EventKey.LaserLayerFullScreen).onNext(laserShapeLayer);
                    if (o instanceof BrowserWindow) {
                        browserWindows.remove(o);
                        browserLayer.removeWindow(((BrowserWindow) o));
                    }
                });
        // Leaving full-screen detaches the laser layer and the window. The window goes back to its
        // layer by type: PPT, H5, video with its small params, or browser as max or normal. The
        // laser layer is then re-added on top, with its doc info reset to "0", page 0.
        Disposable subscriptionOfMinToolbox = iRouter.getSubjectByKey(EventKey.SetFullScreenWindowOff).ofType(BaseTitledWindow.class)
                .subscribe(o -> {
                    isFullScreenOn = false;
                    if (laserShapeLayer.getParent() != null && laserShapeLayer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) laserShapeLayer.getParent()).removeView(laserShapeLayer);
                    }
                    if (o.getView() != null && o.getView().getParent() != null) {
                        ((ViewGroup) o.getView().getParent()).removeView(o.getView());
                    }

                    // PPT and H5 windows go back with their own stored layout params, which
                    // restore their size and position.
                    if (o.getView() != null && o instanceof PPTWindow) {
                        documentLayer.addWindow(o, o.getView().getLayoutParams());
                    }

                    if (o.getView() != null && o instanceof H5PPTWindow) {
                        h5pptLayer.addWindow(o, o.getView().getLayoutParams());
                    }

                    laserShapeLayer.setDocInfo("0", 0);
                    addView(laserShapeLayer, lp);
                    if (o instanceof VideoContainerWindow) {
                        videoLayer.addWindow(o, o.getLayoutParamsSmall());
                    } else if (o instanceof BrowserWindow) {
                        //判断window是恢复到max还是normal了
                        if (o.isMaxInSync()) {
                            browserLayer.addWindow(o);
                        } else {
                            browserLayer.addWindow(o, o.getLayoutParamsSmall());
                        }
                        browserWindows.add(((BrowserWindow) o));
                    }
                });

        // Signals maximize-on with false, which resets the previously maximized PPT without
        // broadcasting, then maximizes the chosen document.
        Disposable subscriptionOfSwitchMaxToolbox = iRouter.getSubjectByKey(EventKey.SwitchMaximumCourseware)
                .subscribe(o -> {
                    if (!(o instanceof LPDocListViewModel.DocModel)) {
                        return;
                    }
                    LPDocListViewModel.DocModel docModel = (LPDocListViewModel.DocModel) o;
                    for (PPTWindow pptWindow : getPPTWindows()) {
                        if (docModel.docId.equals(pptWindow.getDocId())) {
                            iRouter.getSubjectByKey(EventKey.SetMaximumWindowOn).onNext(false);
                            pptWindow.maxInSync(false);
                            break;
                        }
                    }
                });

        // Receives either a window being maximized or a Boolean. The window is remembered in
        // maximumWindow and raised.
        Disposable subscriptionOfMaxOnToolbox = iRouter.getSubjectByKey(EventKey.SetMaximumWindowOn)
                .subscribe(o -> {
                    updateToolbarWindow();
                    if (o instanceof BaseTitledWindow) {
                        maximumWindow = ((BaseTitledWindow) o);
                        maximumWindow.bringToForeground();
                        if (o instanceof PPTWindow || o instanceof H5PPTWindow) {
                            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                                return;
                            }
                            String docId;
                            boolean isH5PPT;
                            if (o instanceof H5PPTWindow) {
                                isH5PPT = true;
                                docId = ((H5PPTWindow) o).getDocId();
                            } else {
                                isH5PPT = false;
                                docId = ((PPTWindow) o).getDocId();
                            }
                            // Windows whose isReceiveOrder() is true send nothing and get no store
                            // button.
                            if (maximumWindow.isReceiveOrder()) {
                                return;
                            }
                            // Creates the button on first use or syncs its icon, then adds it or
                            // raises it above the other children.
                            openPPTStoreBtn();
                            if (pptStoreBtn.getParent() == null) {
                                addView(pptStoreBtn);
                            } else {
                                pptStoreBtn.bringToFront();
                            }
                            List<LPDocViewElementModel> allDocList = getAllDocList(isH5PPT);
                            LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                            lpDocViewUpdateModel.docId = docId;
                            lpDocViewUpdateModel.action = "max";
                            // The max flag is set to 1 and "max" is sent only when the document is
                            // found in the shared list.
                            if (allDocList == null || allDocList.isEmpty()) {
                                return;
                            }

                            boolean hasFound = false;
                            for (LPDocViewElementModel model : allDocList) {
                                if (model.docId.equals(lpDocViewUpdateModel.docId)) {
                                    model.max = 1;
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (hasFound) {
                                lpDocViewUpdateModel.all = allDocList;
                                if (isH5PPT) {
                                    iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(lpDocViewUpdateModel);
                                } else {
                                    iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(lpDocViewUpdateModel);
                                }
                            }
                        }
                        if (o instanceof SmallBlackboardWindow) {
                            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                                return;
                            }
                            // sbb windows use the same max flag, but through the snippet update
                            // call and keyed by the window's getId().
                            LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                            lpDocViewUpdateModel.docId = maximumWindow.getId();
                            lpDocViewUpdateModel.action = "max";
                            //获取sbb窗口列表
                            List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                            if (sbbList == null || sbbList.isEmpty()) {
                                return;
                            }
                            boolean hasFound = false;
                            for (Object item : sbbList) {
                                LPDocViewElementModel model = (LPDocViewElementModel) item;
                                if (model.docId.equals(lpDocViewUpdateModel.docId)) {
                                    model.max = 1;
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (!hasFound) {
                                return;
                            }
                            lpDocViewUpdateModel.all = sbbList;
                            iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                        }
                    } else if (o instanceof Boolean) {
                        // A Boolean marks a silent reset. The next maximize-off keeps the store
                        // button and switch panel, and the previously maximized PPT resets without
                        // sending anything.
                        isNeedRemoveSwitchWindow = false;
                        //resetInSync后，不发送消息
                        if (maximumWindow instanceof PPTWindow) {
                            ((PPTWindow) maximumWindow).resetInSync(false);
                        }
                    }
                });

        // While the store button is showing, picking a document cover closes the switch panel and
        // flips the icon back to open. Otherwise a teacher or assistant sends a "stick" update.
        Disposable subscriptionOfWindowFront = iRouter.getSubjectByKey(EventKey.PPTWindowBringToFront).ofType(String.class)
                .subscribe(docId -> {
                    if (pptStoreBtn != null && pptStoreBtn.getParent() != null) {
                        //点击封面选择窗口时候，切换到切换按钮
                        removeView(courseSwitchWindow.getView());
                        switchPPTStoreBtn("open");
                    } else {
                        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                            return;
                        }
                        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.docId = docId;
                        lpDocViewUpdateModel.action = "stick";
                        //获取ppt列表
                        List<LPDocViewElementModel> docList = (List) iRouter.getObjectByKey(EventKey.AllDocViewList);
                        if (docId == null || docList == null || docList.isEmpty()) {
                            return;
                        }
                        boolean hasFound = false;
                        // Removing then adding moves the entry to the end of the list; the break
                        // stops iteration right after the change.
                        for (LPDocViewElementModel model : docList) {
                            if (model.docId.equals(docId)) {
                                docList.remove(model);
                                docList.add(model);
                                hasFound = true;
                                break;
                            }
                        }
                        if (!hasFound) {
                            return;
                        }
                        lpDocViewUpdateModel.all = docList;
                        iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(lpDocViewUpdateModel);
                    }
                });

        // Mirror of maximize-on. For PPT and H5 windows of a teacher or assistant that are not
        // following an order, it sets max 0 and sends "normal".
        Disposable subscriptionOfMaxOffToolbox = iRouter.getSubjectByKey(EventKey.SetMaximumWindowOff)
                .subscribe(o -> {
                    updateToolbarWindow();

                    if (o instanceof PPTWindow || o instanceof H5PPTWindow) {
                        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                            return;
                        }
                        BaseTitledWindow baseTitledWindow = ((BaseTitledWindow) o);
                        String docId;
                        boolean isH5PPT;
                        if (baseTitledWindow instanceof H5PPTWindow) {
                            isH5PPT = true;
                            docId = ((H5PPTWindow) baseTitledWindow).getDocId();
                        } else {
                            isH5PPT = false;
                            docId = ((PPTWindow) baseTitledWindow).getDocId();
                        }
                        if (baseTitledWindow.isReceiveOrder()) {
                            return;
                        }
                        List<LPDocViewElementModel> allDocList = getAllDocList(isH5PPT);
                        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.docId = docId;
                        lpDocViewUpdateModel.action = "normal";
                        if (allDocList == null || allDocList.isEmpty()) {
                            return;
                        }
                        boolean hasFound = false;
                        for (LPDocViewElementModel model : allDocList) {
                            if (model.docId.equals(lpDocViewUpdateModel.docId)) {
                                model.max = 0;
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            lpDocViewUpdateModel.all = allDocList;
                            if (isH5PPT) {
                                //h5文档
                                iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(lpDocViewUpdateModel);
                            } else {
                                iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(lpDocViewUpdateModel);
                            }
                        }
                    }
                    // sbb windows are reset the same way through the snippet update.
                    if (o instanceof SmallBlackboardWindow && iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.docId = ((SmallBlackboardWindow) o).getId();
                        lpDocViewUpdateModel.action = "normal";
                        //获取sbb窗口列表
                        List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                        if (sbbList == null || sbbList.isEmpty()) {
                            return;
                        }
                        boolean hasFound = false;
                        for (Object item : sbbList) {
                            LPDocViewElementModel model = (LPDocViewElementModel) item;
                            if (model.docId.equals(lpDocViewUpdateModel.docId)) {
                                model.max = 0;
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            lpDocViewUpdateModel.all = sbbList;
                            iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                        }
                    }
                    // The store button and switch panel are removed unless the previous event was
                    // a Boolean silent reset.
                    if (courseSwitchWindow != null && isNeedRemoveSwitchWindow) {
                        removeView(pptStoreBtn);
                        removeView(courseSwitchWindow.getView());
                    }
                    // Restored, so only one maximize-off is exempt per silent reset.
                    isNeedRemoveSwitchWindow = true;
                });
        // Student-only: the list of numbers authorized to turn pages. Membership turns the page
        // controls on or off for every PPT window and the SECOND template window.
        Disposable subscriptionOfStudentPPTAuth = iRouter.getLiveRoom().getDocListVM().getPublishSubjectOfStudentPPTAuth()
                .filter(strings -> iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> {
                    if (strings.contains(iRouter.getLiveRoom().getCurrentUser().getNumber())) {//授权翻页
                        for (PPTWindow pptWindow : pptWindows) {
                            pptWindow.setPPTAuthView(true);
                        }
                        if (pptWindowForSecondTemplate != null) {
                            pptWindowForSecondTemplate.setPPTAuthView(true);
                        }
                        isPPTAuthOn = true;
                    } else {
                        for (PPTWindow pptWindow : pptWindows) {
                            pptWindow.setPPTAuthView(false);
                        }
                        if (pptWindowForSecondTemplate != null) {
                            pptWindowForSecondTemplate.setPPTAuthView(false);
                        }
                        isPPTAuthOn = false;
                    }
                });
        Disposable subscriptionOfStudentDrawingAuth = iRouter.getLiveRoom().getSpeakQueueVM().getPublishSubjectOfStudentDrawingAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(studentDrawingEnable -> {
                    // A repeat grant while already granted is ignored. Any other change records
                    // the flag and resets the toolbar.
                    if (hasDrawingAuth && studentDrawingEnable) {//暂不处理
                        return;
                    }
                    hasDrawingAuth = studentDrawingEnable;
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                });
        // When this student is removed from the active users, page control is withdrawn from all
        // PPT windows and the toolbar is reset.
        Disposable subscriptionOfActiveUserRemove = iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                .filter(activeUserRemoveModel -> activeUserRemoveModel.getUser().getNumber().equals(iRouter.getLiveRoom().getCurrentUser().getNumber())
                        && activeUserRemoveModel.getUser().getType() == LPConstants.LPUserType.Student)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activeUserRemoveModel -> {
                    for (PPTWindow pptWindow : pptWindows) {
                        pptWindow.setPPTAuthView(false);
                    }
                    if (pptWindowForSecondTemplate != null) {
                        pptWindowForSecondTemplate.setPPTAuthView(false);
                    }
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                });
        // SECOND template preview. Doc "0" page 0 hides the document layer, and any other page
        // shows it. The template window is then switched to that page.
        disposables.add(iRouter.getSubjectByKey(EventKey.CoursewarePreviewPageChangeReq).ofType(LPDocListViewModel.DocModel.class)
                .subscribe(docModel -> {
                    if (pptWindowForSecondTemplate != null && pptWindowForSecondTemplate.getPPTView() != null) {
                        if ("0".equals(docModel.docId) && docModel.index == 0) {
                            documentLayer.getViewGroup().setVisibility(GONE);
                        } else {
                            documentLayer.getViewGroup().setVisibility(VISIBLE);
                        }
                        pptWindowForSecondTemplate.getPPTView().switchPPTPage(docModel.docId, docModel.index);
                    }
                }));
        // The same visibility rule for the response, without switching pages.
        disposables.add(iRouter.getSubjectByKey(EventKey.CoursewarePreviewPageChangeRes).ofType(LPDocListViewModel.DocModel.class)
                .subscribe(docModel -> {
                    if (pptWindowForSecondTemplate != null) {
                        if ("0".equals(docModel.docId) && docModel.index == 0) {
                            documentLayer.getViewGroup().setVisibility(GONE);
                        } else {
                            documentLayer.getViewGroup().setVisibility(VISIBLE);
                        }
                    }
                }));

        disposables.add(subscriptionOfDocAdd);
        disposables.add(subscriptionOfGraphDraw);
        disposables.add(subscriptionOfDrawWidth);
        disposables.add(subscriptionOfCustomWidth);
        disposables.add(subscriptionOfGraphErase);
        disposables.add(subscriptionOfColor);
        disposables.add(subscriptionOfGraphMenuEnable);
        disposables.add(subscriptionOfDrawTextEnable);
        disposables.add(subscriptionOfDrawTextSend);
        disposables.add(subscriptionOfDrawTextSize);
        disposables.add(subscriptionOfBitmapEnable);
        disposables.add(subscriptionOfBitmapSelected);
        disposables.add(subscriptionOfBitmapLayerSwitch);
        disposables.add(subscriptionOfBitmapScale);
        disposables.add(subscriptionOfBitmapErase);
        disposables.add(subscriptionOfDeleteConfirm);
        disposables.add(subscriptionOfBitmapShapeConfirm);
        disposables.add(subscriptionOfLaserDraw);
        disposables.add(subscriptionOfOpenFullToolbox);
        disposables.add(subscriptionOfMaxOffToolbox);
        disposables.add(subscriptionOfMaxOnToolbox);
        disposables.add(subscriptionOfSwitchMaxToolbox);
        disposables.add(subscriptionOfDocViewUpdate);
        disposables.add(subscriptionOfPaintColor);
        disposables.add(subscriptionOfPPTClose);
        disposables.add(subscriptionOfRepositionWindow);
        disposables.add(subscriptionOfWindowFront);
        disposables.add(subscriptionOfFullOnToolbox);
        disposables.add(subscriptionOfMinToolbox);
        disposables.add(subscriptionOfResetToolbarStatus);
        disposables.add(subscriptionOfStudentPPTAuth);
        disposables.add(subscriptionOfStudentDrawingAuth);
        disposables.add(subscriptionOfActiveUserRemove);
        disposables.add(subscriptionOfH5DeleteConfirm);
    }

    /**
     * PPT层级控制
     * 只有老师或者助教进行标注工具切换
     * 在全屏或者最大化状态下缩小，将标注工具显示出来
     */
    private void updateToolbarWindow() {
        // Only teachers and assistants get here. It emits LaserShowState false when any PPT window
        // is maximized or full-screen, and true otherwise.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            return;
        }
        if (pptWindows == null && pptWindows.size() == 0) {
            return;
        }
        for (PPTWindow pptWindow : pptWindows) {
            if (pptWindow.isMaxInFull() || pptWindow.isMaxInSync()) {
                //只适用于老师端
                iRouter.getSubjectByKey(EventKey.LaserShowState).onNext(false);
                return;
            }
        }
        iRouter.getSubjectByKey(EventKey.LaserShowState).onNext(true);
    }

    /**
     * Cleared by a Boolean maximize-on and set again after the next maximize-off.
     */
    private boolean isNeedRemoveSwitchWindow = true;

    /**
     * Callers edit the returned list and send it back as an update's all field.
     */
    public List<LPDocViewElementModel> getAllDocList(boolean isH5PPT) {
        if (isH5PPT) {
            return (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.H5DocView);
        } else {
            return (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.AllDocViewList);
        }
    }

    /**
     * Creates, records and attaches a PPT window. With x 0.25 and width 0.5 in a 1200 px
     * container, leftMargin is 300 and the width is 600.
     */
    private PPTWindow initPPTView(String docId, float x, float y, float width, float height) {
        FrameLayout.LayoutParams pptLayoutParams = new FrameLayout.LayoutParams(
                (int) (getWidth() * width),
                (int) (getHeight() * height));
        pptLayoutParams.topMargin = (int) (y * getHeight());
        pptLayoutParams.leftMargin = (int) (x * getWidth());
        PPTWindow pptWindow = new PPTWindow(getContext(), docId, shapePaint, iRouter.getLiveRoom().getCurrentUser().getType());
        pptWindow.setWindowLayoutParams(pptLayoutParams);
        pptWindows.add(pptWindow);
        documentLayer.addWindow(pptWindow, pptLayoutParams);
        return pptWindow;
    }

    /**
     * Builds a window only for the entry matching the update's docId; full wins over max.
     */
    private void addPPTView(@NonNull LPDocViewUpdateModel lpDocViewUpdateModel) {
        for (LPDocViewElementModel docViewElementModel : lpDocViewUpdateModel.all) {
            if (!docViewElementModel.docId.equals(lpDocViewUpdateModel.docId)) {
                continue;
            }
            PPTWindow pptWindow = initPPTView(docViewElementModel.docId, Float.parseFloat(docViewElementModel.x), Float.parseFloat(docViewElementModel.y), Float.parseFloat(docViewElementModel.width), Float.parseFloat(docViewElementModel.height));
            if (docViewElementModel.full == 1) {
                pptWindow.maxInFull(true);
            } else if (docViewElementModel.max == 1) {
                pptWindow.maxInSync(true);
            }
            break;
        }
    }

    /**
     * The fixed window uses doc id "0" and the layer's default params.
     */
    private void addPPTViewForSecondTemplate() {
        pptWindowForSecondTemplate = new PPTWindowForSecondTemplate(getContext(), "0",
                shapePaint, iRouter.getLiveRoom().getCurrentUser().getType());
        documentLayer.addWindow(pptWindowForSecondTemplate);
    }

    /**
     * The window leaves max and full state before its view is detached. It is then dropped from
     * the queue and destroyed, the store button and switch panel are removed, and the laser
     * toolbar state is updated.
     */
    private void removeAndDestroyPPTView(@NonNull String docId) {
        for (PPTWindow pptWindow : pptWindows) {
            if (!docId.equals(pptWindow.getDocId())) {
                continue;
            }
            if (pptWindow.isMaxInSync()) {
                pptWindow.resetInSync();
            }
            if (pptWindow.isMaxInFull()) {
                pptWindow.resetInFull();
            }
            ViewGroup parentViewGroup = pptWindow.getParentViewGroup();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(pptWindow.getView());
            }
            pptWindows.remove(pptWindow);
            pptWindow.onDestroy();
            removePPTStoreWindow();
            updateToolbarWindow();
            break;
        }
    }

    /**
     * Raises every window that has that doc id.
     */
    private void bringToFront(@NonNull String docId) {
        for (PPTWindow pptWindow : pptWindows) {
            if (docId.equals(pptWindow.getDocId())) {
                pptWindow.bringToForeground();
            }
        }
    }

    /**
     * Restores the window from max or full, then removes the store button and switch panel.
     */
    private void backToNormal(@NonNull String docId) {
        for (PPTWindow pptWindow : pptWindows) {
            if (!docId.equals(pptWindow.getDocId())) {
                continue;
            }
            if (pptWindow.isMaxInSync()) {
                pptWindow.resetInSync(true);
            } else if (pptWindow.isMaxInFull()) {
                pptWindow.resetInFull(true);
            }
            removePPTStoreWindow();
            break;
        }
    }

    /**
     * Full-screen is left before maximizing in sync; a window already maximized in sync is left as
     * it is.
     */
    private void maximumWindow(@NonNull String docId) {
        for (PPTWindow pptWindow : pptWindows) {
            if (!docId.equals(pptWindow.getDocId())) {
                continue;
            }
            if (pptWindow.isMaxInFull()) {
                pptWindow.resetInFull(true);
            }
            if (!pptWindow.isMaxInSync()) {
                pptWindow.maxInSync(true);
            }
            break;
        }
    }

    private void fullscreenWindow(@NonNull String docId) {
        for (PPTWindow pptWindow : pptWindows) {
            if (!docId.equals(pptWindow.getDocId())) {
                continue;
            }
            if (!pptWindow.isMaxInFull()) {
                pptWindow.maxInFull(true);
            }
            break;
        }
    }

    /**
     * Finds the updated element, then moves and scales the matching window from its fractions.
     */
    private void repositionWindow(@NonNull LPDocViewUpdateModel lpDocViewUpdateModel) {
        LPDocViewElementModel targetViewElement = null;
        for (LPDocViewElementModel docViewElement : lpDocViewUpdateModel.all) {
            if (lpDocViewUpdateModel.docId.equals(docViewElement.docId)) {
                targetViewElement = docViewElement;
                break;
            }
        }
        if (targetViewElement == null) {
            return;
        }
        for (PPTWindow pptWindow : pptWindows) {
            if (targetViewElement.docId.equals(pptWindow.getDocId())) {
                pptWindow.moveTo(Math.round(Float.parseFloat(targetViewElement.x) * getWidth()),
                        Math.round(Float.parseFloat(targetViewElement.y) * getHeight()));
                pptWindow.scaleTo(Math.round(Float.parseFloat(targetViewElement.width) * getWidth()),
                        Math.round(Float.parseFloat(targetViewElement.height) * getHeight()));
                break;
            }
        }
    }

    /**
     * sbb相关订阅
     * 1.主动进入获取信息
     * 2.老师添加窗口
     * 3.老师关闭窗口
     * 4.老师缩放窗口
     * 5.老师调整移动窗口
     * 6.老师置顶窗口
     * 7.老师还原窗口
     * 8.老师重命名窗口
     */
    private void startSbbObservable() {
        // Non-teachers ask for the current snippet state straight away; teachers ask later, when
        // they open the sbb panel.
        smallBlackboardWindows = new ConcurrentLinkedQueue<>();
        if (!iRouter.getLiveRoom().isTeacher()) {
            //发送主动请求
            LPSnippetPullReqModel reqModel = new LPSnippetPullReqModel("0");
            iRouter.getLiveRoom().getToolBoxVM().requestSnippetPullReq(reqModel);
        }

        Disposable subscriptionOfOpenWindow = iRouter.getSubjectByKey(EventKey.SbbOpenWindow)
                .subscribe(o -> {
                    isOpenSbb = true;
                    // Only the first open with no windows sends a request, for up to 10 entries
                    // with an empty cursor, listing the active users other than the teacher.
                    if (smallBlackboardWindows.isEmpty() && iRouter.getLiveRoom().isTeacher()) {
                        LPSnippetPullReqModel reqModel = new LPSnippetPullReqModel("0");
                        reqModel.count = 10;
                        reqModel.cursor = "";
                        List<IUserModel> activeUsers = iRouter.getLiveRoom().getOnlineUserVM().getActiveUserList();
                        List<String> activeUserNumbers = new ArrayList<>();
                        for (int i = 0; i < activeUsers.size(); i++) {
                            IUserModel userModel = activeUsers.get(i);
                            if (!iRouter.getLiveRoom().getTeacherUser().equals(userModel)) {
                                activeUserNumbers.add(activeUsers.get(i).getNumber());
                            }
                        }
                        reqModel.activedUser = activeUserNumbers.toArray(new String[0]);
                        iRouter.getLiveRoom().getToolBoxVM().requestSnippetPullReq(reqModel);
                    }
                });

        Disposable subscriptionOfPullRes = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpSnippetPullResModel -> {
                    // A pull result is ignored once any window exists.
                    if (smallBlackboardWindows.isEmpty()) {
                        showSmallBlackboardWindow(lpSnippetPullResModel);
                    }
                });
        Disposable subscriptionOfViewUpdate = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetViewUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpDocViewUpdateModel -> {
                    // Own-echo checks skip stick, normal, max, full and reposition; add, remove
                    // and rename always apply.
                    switch (lpDocViewUpdateModel.action) {
                        case "add":
                            addSmallBlackboardView(lpDocViewUpdateModel);
                            break;
                        case "remove":
                            removeAndDestroyBlackboardView(lpDocViewUpdateModel.docId);
                            break;
                        case "stick":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpDocViewUpdateModel.userId)) {
                                break;
                            }
                            sbbBringToFront(lpDocViewUpdateModel.docId);
                            break;
                        case "normal":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpDocViewUpdateModel.userId)) {
                                break;
                            }
                            sbbBackToNormal(lpDocViewUpdateModel.docId);
                            break;
                        case "max":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpDocViewUpdateModel.userId)) {
                                break;
                            }
                            sbbMaximumWindow(lpDocViewUpdateModel.docId);
                            break;
                        case "full":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpDocViewUpdateModel.userId)) {
                                break;
                            }
                            sbbFullscreenWindow(lpDocViewUpdateModel.docId);
                            break;
                        case "reposition":
                            if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpDocViewUpdateModel.userId)) {
                                break;
                            }
                            sbbRepositionWindow(lpDocViewUpdateModel);
                            break;
                        case "rename":
                            showSbbWindowName(lpDocViewUpdateModel);
                            break;
                    }
                });
        // The snippet cache is the full sbb list. It is stored, a window is built for each entry
        // not shown yet, and a parked teacher pull result becomes an ALL_COMMITTED review window.
        Disposable subscriptionOfViewUpdateCache = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetViewUpdateCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpDocViewUpdateModel -> {
                    iRouter.setObjectByKey(EventKey.AllSnippetViewList, lpDocViewUpdateModel.all);
                    boolean hasMain = false;
                    for (LPDocViewElementModel docViewElement : lpDocViewUpdateModel.all) {
                        // An entry named s_0 sets isTeacherInPublishStatus on the parked pull
                        // result below.
                        if (docViewElement.docId.equals("s_0")) {
                            hasMain = true;
                        }
                        boolean hasFound = false;
                        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
                            if (docViewElement.docId.equals(smallBlackboardWindow.getId())) {
                                hasFound = true;
                                break;
                            }
                        }
                        if (!hasFound) {
                            // Windows built from the cache are owner windows in PUBLISH_TO_ALL
                            // state; full wins over max.
                            SmallBlackboardWindow window = initSmallBlackboardView(true, docViewElement.docId, Float.parseFloat(docViewElement.x),
                                    Float.parseFloat(docViewElement.y), Float.parseFloat(docViewElement.width), Float.parseFloat(docViewElement.height));
                            LPSnippetPullResModel lpSnippetPullResModel = new LPSnippetPullResModel();
                            lpSnippetPullResModel.id = docViewElement.docId;
                            window.initStatus(lpSnippetPullResModel, SmallBlackboardStatus.PUBLISH_TO_ALL);

                            if (docViewElement.full == 1) {
                                window.maxInFull();
                            } else if (docViewElement.max == 1) {
                                window.maxInSync();
                            }

                            smallBlackboardWindows.add(window);
                        }
                    }
                    // Users who already have a window are dropped from the parked submitted list;
                    // the break leaves the inner loop right after each removal.
                    if (isOpenSbb && iRouter.getLiveRoom().isTeacher()
                            && snippetPullResModel != null && snippetPullResModel.userSubmittedList != null) {
                        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
                            for (IUserModel userModel : snippetPullResModel.userSubmittedList) {
                                if (userModel.getNumber().equals(smallBlackboardWindow.getId())) {
                                    snippetPullResModel.userSubmittedList.remove(userModel);
                                    break;
                                }
                            }
                        }
                        snippetPullResModel.isTeacherInPublishStatus = hasMain;
                        SmallBlackboardWindow window = initSmallBlackboardView(snippetPullResModel.id);
                        window.cursor = Utils.getLastUserNumber(snippetPullResModel);
                        window.initStatus(snippetPullResModel, SmallBlackboardStatus.ALL_COMMITTED);
                        smallBlackboardWindows.add(window);
                        // Cleared, so the parked result becomes a window only once.
                        snippetPullResModel = null;
                    }
                    // Applies the name from the entry that matches the update's docId.
                    showSbbWindowName(lpDocViewUpdateModel);
                });
        // Adds an entry for the user's number at the top-left with the default size, unless one
        // already exists. For example, a 720 px default width in a 1440 px container gives width
        // "0.5".
        Disposable subscriptionOfAdd = iRouter.getSubjectByKey(EventKey.SbbAddWindow).ofType(IUserModel.class)
                .subscribe(userModel -> {
                    //获取sbb窗口列表
                    List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                    if (sbbList == null) {
                        sbbList = new ArrayList();
                    }
                    for (Object item : sbbList) {
                        LPDocViewElementModel model = (LPDocViewElementModel) item;
                        if (model.docId.equals(userModel.getNumber())) {
                            return;
                        }
                    }
                    LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                    lpDocViewUpdateModel.docId = userModel.getNumber();
                    lpDocViewUpdateModel.action = "add";
                    LPDocViewElementModel model = new LPDocViewElementModel();
                    model.docId = userModel.getNumber();
                    model.full = 0;
                    model.height = String.valueOf((defaultSbbHeight * 1f) / getHeight());
                    model.width = String.valueOf((defaultSbbWidth * 1f) / getWidth());
                    model.max = 0;
                    model.x = "0";
                    model.y = "0";
                    model.name = "";
                    sbbList.add(model);
                    lpDocViewUpdateModel.all = sbbList;
                    // Remembered for the rename handler's owner-name lookup.
                    sbbAllUserSet.add(userModel);
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                });
        // Closes the window locally first. Only when shouldSendBroadcast is set is the entry
        // removed from the shared list and a remove update sent.
        Disposable subscriptionOfClose = iRouter.getSubjectByKey(EventKey.SbbCloseWindow).ofType(SbbCloseWindowEvent.class)
                .subscribe(sbbCloseWindowEvent -> {
                    removeAndDestroyBlackboardView(sbbCloseWindowEvent.layer);
                    LPLogger.d("SbbDebug", "sbbCloseWindow " + sbbCloseWindowEvent.layer + ", broadcast=" + sbbCloseWindowEvent.shouldSendBroadcast);
                    if (sbbCloseWindowEvent.shouldSendBroadcast) {
                        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.docId = sbbCloseWindowEvent.layer;
                        lpDocViewUpdateModel.action = "remove";
                        if (iRouter.getObjectByKey(EventKey.AllSnippetViewList) == null) {
                            return;
                        }
                        List docViewUpdateList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                        boolean hasRemoved = false;
                        for (Object item : docViewUpdateList) {
                            LPDocViewElementModel elementModel = (LPDocViewElementModel) item;
                            if (!elementModel.docId.equals(sbbCloseWindowEvent.layer)) {
                                continue;
                            }
                            docViewUpdateList.remove(elementModel);
                            hasRemoved = true;
                            break;
                        }
                        if (!hasRemoved) {
                            return;
                        }
                        lpDocViewUpdateModel.all = docViewUpdateList;
                        iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                    }
                });
        // Uses the same move and scale conversion as PPT windows, throttled to the latest event
        // each second.
        Disposable subscriptionOfReposition = iRouter.getSubjectByKey(EventKey.SbbRepositionWindow).ofType(PPTWindow.Tuple.class)
                .throttleLast(1, TimeUnit.SECONDS)
                .subscribe(tuple -> {
                    LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                    lpDocViewUpdateModel.docId = tuple.docId;
                    lpDocViewUpdateModel.action = "reposition";
                    //获取sbb窗口列表
                    List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                    if (tuple.docId == null || sbbList == null || sbbList.isEmpty()) {
                        return;
                    }
                    if (tuple.action.equals("move")) {
                        for (Object item : sbbList) {
                            LPDocViewElementModel model = (LPDocViewElementModel) item;
                            if (!model.docId.equals(tuple.docId)) {
                                continue;
                            }
                            model.x = String.valueOf((float) tuple.width / getWidth());
                            model.y = String.valueOf((float) tuple.height / getHeight());
                            lpDocViewUpdateModel.all = sbbList;
                            iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                            break;
                        }
                    } else if (tuple.action.equals("scale")) {
                        for (Object item : sbbList) {
                            LPDocViewElementModel model = (LPDocViewElementModel) item;
                            if (!model.docId.equals(tuple.docId)) {
                                continue;
                            }
                            model.width = String.valueOf((float) tuple.width / getWidth());
                            model.height = String.valueOf((float) tuple.height / getHeight());
                            lpDocViewUpdateModel.all = sbbList;
                            iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                            break;
                        }
                    }
                });

        // Teachers and assistants raise an sbb window by moving its entry to the end of the list
        // and sending "stick".
        Disposable subscriptionOfWindowFront = iRouter.getSubjectByKey(EventKey.SbbBringToFront).ofType(String.class)
                .subscribe(docId -> {
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        return;
                    }
                    LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                    lpDocViewUpdateModel.docId = docId;
                    lpDocViewUpdateModel.action = "stick";
                    //获取sbb窗口列表
                    List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                    if (docId == null || sbbList == null || sbbList.isEmpty()) {
                        return;
                    }
                    boolean hasFound = false;
                    for (Object item : sbbList) {
                        LPDocViewElementModel model = (LPDocViewElementModel) item;
                        if (model.docId.equals(docId)) {
                            sbbList.remove(model);
                            sbbList.add(model);
                            hasFound = true;
                            break;
                        }
                    }
                    if (!hasFound) {
                        return;
                    }
                    lpDocViewUpdateModel.all = sbbList;
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                });

        // Rename sets the entry's name to the owner's name from sbbAllUserSet when the window
        // shows owner names, and to empty otherwise, then sends "rename". If the owner is not in
        // the set, the old name stays.
        Disposable subscriptionOfShowName = iRouter.getSubjectByKey(EventKey.SbbShowName).ofType(SmallBlackboardWindow.class)
                .subscribe(window -> {
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        return;
                    }
                    LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
                    lpDocViewUpdateModel.docId = window.getId();
                    lpDocViewUpdateModel.action = "rename";
                    //获取sbb窗口列表
                    List sbbList = (List) iRouter.getObjectByKey(EventKey.AllSnippetViewList);
                    if (sbbList == null || sbbList.isEmpty()) {
                        return;
                    }
                    boolean hasFound = false;
                    for (Object item : sbbList) {
                        LPDocViewElementModel model = (LPDocViewElementModel) item;
                        if (model.docId.equals(lpDocViewUpdateModel.docId)) {
                            if (window.shouldShowOwnerName()) {
                                for (IUserModel userModel : sbbAllUserSet) {
                                    LPLogger.e("SbbDebug", "userModel= " + userModel.getNumber() + ", elementModel.docId=" + model.docId);
                                    if (userModel.getNumber().equals(model.docId)) {
                                        model.name = userModel.getName();
                                        break;
                                    }
                                }
                            } else {
                                model.name = "";
                            }
                            hasFound = true;
                            break;
                        }
                    }
                    if (!hasFound) {
                        return;
                    }
                    lpDocViewUpdateModel.all = sbbList;
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdate(lpDocViewUpdateModel);
                });


        // A non-teacher receiving operate 1 opens an active writing session for itself, with
        // timeStart in epoch seconds.
        Disposable subscriptionOfPublish = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetPublish()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(snippetPublishModel -> {
                    //学生发布主屏请求
                    if (snippetPublishModel.operate != 1) {
                        return;
                    }
                    if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
                        LPSnippetPullResModel lpSnippetPullResModel = new LPSnippetPullResModel();
                        lpSnippetPullResModel.isActive = true;
                        lpSnippetPullResModel.duration = snippetPublishModel.duration;
                        lpSnippetPullResModel.timeStart = System.currentTimeMillis() / 1000;
                        lpSnippetPullResModel.id = iRouter.getLiveRoom().getCurrentUser().getNumber();
                        showSmallBlackboardWindow(lpSnippetPullResModel);
                    }
                });

        disposables.add(subscriptionOfPullRes);
        disposables.add(subscriptionOfViewUpdate);
        disposables.add(subscriptionOfReposition);
        disposables.add(subscriptionOfWindowFront);
        disposables.add(subscriptionOfClose);
        disposables.add(subscriptionOfAdd);
        disposables.add(subscriptionOfPublish);
        disposables.add(subscriptionOfShowName);
        disposables.add(subscriptionOfOpenWindow);
        disposables.add(subscriptionOfViewUpdateCache);
    }

    /**
     * 学生收到老师服务器拉去信息后
     * 请求进入盘拉流/提交窗口
     * <p>
     * 老师收到学生提交信息后
     * <p>
     * 请求进入盘拉取无参/有参
     */
    private void showSmallBlackboardWindow(LPSnippetPullResModel lpSnippetPullResModel) {
        // isTeacher is read once. The model's id is then overwritten with "0" for teachers or the
        // user's number for students, and the original id, kept in tempId, decides the teacher's
        // ended-state branch.
        boolean isTeacher = iRouter.getLiveRoom().isTeacher();
        final String tempId = lpSnippetPullResModel.id;
        lpSnippetPullResModel.id = isTeacher ? "0" : iRouter.getLiveRoom().getCurrentUser().getNumber();
        //判断是否是老师还是学生
        if (lpSnippetPullResModel.isActive) {
            //1.活动状态
            //  1.1 老师打开直接展开评论模式
            //  1.2 学生--判断是否有提交内容来进入提交还是拉流/直接拉流
            if (isTeacher) {
                // An active session opens the teacher straight into review, with the cursor taken
                // from the model.
                SmallBlackboardWindow window = initSmallBlackboardView(lpSnippetPullResModel.id);
                window.cursor = Utils.getLastUserNumber(lpSnippetPullResModel);
                smallBlackboardWindows.add(window);
                window.initStatus(lpSnippetPullResModel, SmallBlackboardStatus.TEACHER_REVIEW);
            } else {
                // Students who have already submitted get no window. Others get a writing window,
                // and a student not yet in the participants list also sends a participate request.
                boolean isMyCommitted = false;
                String myNumber = iRouter.getLiveRoom().getCurrentUser().getNumber();
                if (lpSnippetPullResModel.userSubmittedList != null) {
                    for (IUserModel userModel : lpSnippetPullResModel.userSubmittedList) {
                        if (userModel.getNumber().equals(myNumber)) {
                            isMyCommitted = true;
                            break;
                        }
                    }
                }
                boolean isParticipated = false;
                if (!isMyCommitted && lpSnippetPullResModel.userParticipatedList != null) {
                    for (IUserModel userModel : lpSnippetPullResModel.userParticipatedList) {
                        if (userModel.getNumber().equals(myNumber)) {
                            isParticipated = true;
                            break;
                        }
                    }
                }
                if (!isMyCommitted) {
                    SmallBlackboardWindow window = initSmallBlackboardView(lpSnippetPullResModel.id);
                    smallBlackboardWindows.add(window);
                    window.initStatus(lpSnippetPullResModel, SmallBlackboardStatus.STUDENT_WRITING);
                    if (!isParticipated) {
                        //请求加入提交部局
                        LPSnippetSubmitModel lpSnippetSubmitModel = new LPSnippetSubmitModel();
                        lpSnippetSubmitModel.id = "0";
                        lpSnippetSubmitModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                        lpSnippetSubmitModel.isActive = true;
                        iRouter.getLiveRoom().getToolBoxVM().requestSnippetParticipate(lpSnippetSubmitModel);
                    }
                }
            }
        } else {
            //2.结束状态
            //  2.1 老师进入被分享窗口
            //  2.2 学生进入被分享窗口 ->直接请求view
            if (isTeacher) {
                // For a teacher in an ended session, an empty original id opens a to-publish
                // window if the panel was opened. Otherwise the model is parked and the view cache
                // requested, and the cache handler turns it into a review window.
                if (TextUtils.isEmpty(tempId)) {
                    if (isOpenSbb) {
                        SmallBlackboardWindow window = initSmallBlackboardView(lpSnippetPullResModel.id);
                        window.cursor = Utils.getLastUserNumber(lpSnippetPullResModel);
                        smallBlackboardWindows.add(window);
                        window.initStatus(lpSnippetPullResModel, SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                    }
                } else {
                    snippetPullResModel = lpSnippetPullResModel;
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdateCache();
                }
            } else {
                //学生发送views请求
                iRouter.getLiveRoom().getToolBoxVM().requestSnippetViewUpdateCache();
            }
        }
    }

    /**
     * Removes the window from the queue through the queue's own iterator and destroys it; the
     * break stops after the first match.
     */
    private void removeAndDestroyBlackboardView(@NonNull String docId) {
        Iterator<SmallBlackboardWindow> iterator = smallBlackboardWindows.iterator();
        while (iterator.hasNext()) {
            SmallBlackboardWindow smallBlackboardWindow = iterator.next();
            LPLogger.d(TAG, "removeAndDestroyBlackboardView " + smallBlackboardWindow.getId() + ", toRemove=" + docId);
            if (docId.equals(smallBlackboardWindow.getId())) {
                iterator.remove();
                smallBlackboardWindow.onDestroy();
                break;
            }
        }
    }

    private void sbbRepositionWindow(@NonNull LPDocViewUpdateModel lpDocViewUpdateModel) {
        LPDocViewElementModel targetViewElement = null;
        for (LPDocViewElementModel docViewElement : lpDocViewUpdateModel.all) {
            if (lpDocViewUpdateModel.docId.equals(docViewElement.docId)) {
                targetViewElement = docViewElement;
                break;
            }
        }
        if (targetViewElement == null) {
            return;
        }
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (targetViewElement.docId.equals(smallBlackboardWindow.getId())) {
                smallBlackboardWindow.moveTo(Math.round(Float.parseFloat(targetViewElement.x) * getWidth()),
                        Math.round(Float.parseFloat(targetViewElement.y) * getHeight()));
                smallBlackboardWindow.scaleTo(Math.round(Float.parseFloat(targetViewElement.width) * getWidth()),
                        Math.round(Float.parseFloat(targetViewElement.height) * getHeight()));
                break;
            }
        }
    }

    private void sbbBringToFront(@NonNull String docId) {
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (docId.equals(smallBlackboardWindow.getId())) {
                smallBlackboardWindow.bringToForeground();
            }
        }
    }

    /**
     * Updates the owner label of the window matching the update's docId.
     */
    private void showSbbWindowName(LPDocViewUpdateModel lpDocViewUpdateModel) {
        LPDocViewElementModel targetViewElement = null;
        for (LPDocViewElementModel docViewElement : lpDocViewUpdateModel.all) {
            if (lpDocViewUpdateModel.docId.equals(docViewElement.docId)) {
                targetViewElement = docViewElement;
                break;
            }
        }
        if (targetViewElement == null) {
            return;
        }
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (targetViewElement.docId.equals(smallBlackboardWindow.getId())) {
                smallBlackboardWindow.showWindowOwnerName(targetViewElement);
                break;
            }
        }
    }

    /**
     * Restoring an sbb window also clears the PPT store button and switch panel.
     */
    private void sbbBackToNormal(@NonNull String docId) {
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (!docId.equals(smallBlackboardWindow.getId())) {
                continue;
            }
            if (smallBlackboardWindow.isMaxInSync()) {
                smallBlackboardWindow.resetInSync();
            } else if (smallBlackboardWindow.isMaxInFull()) {
                smallBlackboardWindow.resetInFull();
            }
            removePPTStoreWindow();
            break;
        }
    }

    private void sbbMaximumWindow(@NonNull String docId) {
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (!docId.equals(smallBlackboardWindow.getId())) {
                continue;
            }
            if (smallBlackboardWindow.isMaxInFull()) {
                smallBlackboardWindow.resetInFull();
            }
            if (!smallBlackboardWindow.isMaxInSync()) {
                smallBlackboardWindow.maxInSync();
            }
            break;
        }
    }

    private void sbbFullscreenWindow(@NonNull String docId) {
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            if (!docId.equals(smallBlackboardWindow.getId())) {
                continue;
            }
            if (!smallBlackboardWindow.isMaxInFull()) {
                smallBlackboardWindow.maxInFull();
            }
            break;
        }
    }

    /**
     * Quiz windows for non-teachers: start, saved-state, end and solution events, plus a local
     * close.
     */
    private void initQuiz() {
        disposables.add(iRouter.getLiveRoom().getQuizVM().getObservableOfQuizStart()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpQuizStartModel -> {
                    if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
                        onQuizArrived(lpQuizStartModel, false);
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getQuizVM().getObservableOfQuizRes()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(quizResModel -> {
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher || quizResModel == null
                            || quizResModel.data == null) {
                        return;
                    }
                    String quizId = "";
                    boolean answered = false;
                    boolean ended = false;
                    if (quizResModel.data.has("quiz_id"))
                        quizId = quizResModel.data.get("quiz_id").getAsString();
                    // A saved quiz reopens only with a quiz_id, a solution that is absent, null or
                    // empty, and end_flag not equal to 1. The end_flag key must be present.
                    if (!quizResModel.data.has("solution") || quizResModel.data.get("solution").isJsonNull()
                            || quizResModel.data.getAsJsonObject("solution").entrySet().isEmpty())
                        answered = true;

                    if (quizResModel.data.get("end_flag").getAsInt() == 1)
                        ended = true;
                    if (TextUtils.isEmpty(quizId) || !answered || ended) {
                        return;
                    }
                    onQuizArrived(quizResModel, false);
                }));
        disposables.add(iRouter.getLiveRoom().getQuizVM().getObservableOfQuizEnd()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(quizEndModel -> {
                    if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher)
                        onQuizEndArrived(quizEndModel);
                }));
        disposables.add(iRouter.getLiveRoom().getQuizVM().getObservableOfQuizSolution()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpQuizSolutionModel -> {
                    if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher)
                        onQuizArrived(lpQuizSolutionModel, true);
                }));
        disposables.add(iRouter.getSubjectByKey(EventKey.CloseQuizDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // XOR is true when the event's flag differs from isQuizSolution. Closing with
                    // false while a solution window is showing is ignored, and the reverse as
                    // well.
                    if ((Boolean) o ^ isQuizSolution)
                        return;
                    if (quizWindow != null) {
                        if (toolBoxLayer != null)
                            toolBoxLayer.removeWindow(quizWindow);
                        quizWindow.onDestroy();
                        quizWindow = null;
                    }
                }));
    }

    private QuizWindow quizWindow;

    /**
     * Replaces any open quiz window with a new one; isQuizSolution records the new window's kind.
     */
    private void onQuizArrived(LPJsonModel data, boolean hasSolution) {
        isQuizSolution = hasSolution;
        if (quizWindow != null) {
            if (toolBoxLayer != null)
                toolBoxLayer.removeWindow(quizWindow);
            quizWindow.onDestroy();
        }
        quizWindow = new QuizWindow(getContext(), hasSolution, data);
        if (toolBoxLayer != null)
            toolBoxLayer.addWindow(quizWindow, getQuizParams());
    }

    /**
     * End data goes only to an open quiz window; with none open, it is dropped.
     */
    private void onQuizEndArrived(LPJsonModel data) {
        if (quizWindow != null)
            quizWindow.onEndArrived(data);
    }

    private FrameLayout.LayoutParams getQuizParams() {
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.quiz_width);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.quiz_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * 1.如果当前状态改变(full,max,normal)，那么加入到并处理
     * 2.如果窗口数量出现变化（add，remove），那么加入到并处理
     * 3.其余情况（resposition,focus）,全部更新成刷新
     */
    private void handleVideoWindowPosition(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        // Applied without the cache flag, so AllPlayerViewList is refreshed.
        handleVideoWindowPosition(lpPlayerViewUpdateModel, false);
        // 首次收到时，按同一份列表把其余窗口也重新定位一遍
        if (!isFirstCalledHandleVideoWindowPosition) {
            isFirstCalledHandleVideoWindowPosition = true;
            for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : lpPlayerViewUpdateModel.all) {
                // Skips ids ending in "0" and the entry just handled. Each other entry is replayed
                // as a REPOSITION with the shared list, from the same sender.
                if (!playerPosition.id.endsWith("0") && !lpPlayerViewUpdateModel.id.equals(playerPosition.id)) {
                    LPPlayerViewUpdateModel localModel = new LPPlayerViewUpdateModel();
                    localModel.all = lpPlayerViewUpdateModel.all;
                    localModel.id = playerPosition.id;
                    localModel.action = LPConstants.LPPlayerAction.REPOSITION;
                    localModel.from = lpPlayerViewUpdateModel.from;
                    localModel.mediaId = playerPosition.mediaId;
                    handleVideoWindowPosition(localModel, false);
                }
            }
        }
    }

    /**
     * isQuiryCache true skips storing the list in AllPlayerViewList; the room layout switch uses
     * it when replaying removals.
     */
    private void handleVideoWindowPosition(LPPlayerViewUpdateModel lpPlayerViewUpdateModel, boolean isQuiryCache) {
        LPConstants.LPPlayerAction action = lpPlayerViewUpdateModel.action;
        if (action == null) {
            LPLogger.e(TAG, "player_view_update: not found player_view_update action....");
            return;
        }
        switch (action) {
            case ADD:
            case REPOSITION:
                // ADD and REPOSITION from this user are echoes and are ignored, as is an empty
                // list.
                if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpPlayerViewUpdateModel.from)) {//来自自己
                    return;
                }
                if (lpPlayerViewUpdateModel.all == null || lpPlayerViewUpdateModel.all.size() == 0) {
                    return;
                }
                // When no live window exists for the media yet, the update is cached under its
                // media id and replayed when handleVideoWindow creates that window.
                if (!repositionVideoWindow(lpPlayerViewUpdateModel)) {
                    String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);
                    cachedViewPositions.put(latestId, lpPlayerViewUpdateModel);
                }
                break;
            case REMOVE:
                removeVideoWindow(lpPlayerViewUpdateModel.id);
                break;
            case STICK:
                if (iRouter.getLiveRoom().getCurrentUser().getUserId().equals(lpPlayerViewUpdateModel.from)) {//来自自己
                    return;
                }
                if (lpPlayerViewUpdateModel.all == null || lpPlayerViewUpdateModel.all.size() == 0) {
                    return;
                }
                bringVideoToFront(lpPlayerViewUpdateModel.id);
                break;
            case MAX:
                // MAX, FULL and NORMAL apply even to this user's own updates, and they cache in
                // the same way when no window matches.
                if (!maximumVideoWindow(lpPlayerViewUpdateModel)) {
                    String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);

                    cachedViewPositions.put(latestId, lpPlayerViewUpdateModel);

                }
                break;
            case FULL:
                if (!fulledVideoWindow(lpPlayerViewUpdateModel)) {
                    String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);

                    cachedViewPositions.put(latestId, lpPlayerViewUpdateModel);

                }
                break;
            case NORMAL:
                if (!normalVideoWindow(lpPlayerViewUpdateModel)) {
                    String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);

                    cachedViewPositions.put(latestId, lpPlayerViewUpdateModel);

                }
                break;
        }
        // Reached only without an early return, so ignored echoes and empty lists leave the stored
        // list unchanged.
        if (!isQuiryCache) {
            iRouter.setObjectByKey(EventKey.AllPlayerViewList, lpPlayerViewUpdateModel.all);
        }
    }

    /**
     * Returns the last entry whose id equals the update's id, or null if there is none.
     */
    private LPPlayerViewUpdateModel.PlayerPosition getCurrentUpdatedPosition(@NonNull LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        LPPlayerViewUpdateModel.PlayerPosition updatedPlayerPosition = null;
        for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : lpPlayerViewUpdateModel.all) {
            if (playerPosition.id.equals(lpPlayerViewUpdateModel.id)) {
                updatedPlayerPosition = playerPosition;
            }
        }
        return updatedPlayerPosition;
    }

    /**
     * 重置视频窗口位置
     */
    private boolean repositionVideoWindow(@NonNull LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        // Syncs the full and max flags to the entry's 0/1 values, then moves and scales from
        // fractions and raises the window. Returns false when no entry or no live window matches.
        LPPlayerViewUpdateModel.PlayerPosition updatedPlayerPosition = getCurrentUpdatedPosition(lpPlayerViewUpdateModel);
        if (updatedPlayerPosition == null) {
            return false;
        }

        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (latestId.equals(videoWindow.getMediaId()) && !videoWindow.isDestroyed()) {

                if (videoContainerWindow.isMaxInFull() && updatedPlayerPosition.full == 0) {
                    videoContainerWindow.resetInFull();
                } else if (!videoContainerWindow.isMaxInFull() && updatedPlayerPosition.full == 1) {
                    videoContainerWindow.maxInFull();
                }

                if (videoContainerWindow.isMaxInSync() && updatedPlayerPosition.max == 0) {
                    videoContainerWindow.resetInSync();
                } else if (!videoContainerWindow.isMaxInSync() && updatedPlayerPosition.max == 1) {
                    videoContainerWindow.maxInSync();
                }
                // Example: x 0.5 in a 1200 px container gives a left of 600; Math.round rounds
                // halves up.
                videoContainerWindow.moveTo(Math.round(getWidth() * Float.parseFloat(updatedPlayerPosition.x)),
                        Math.round(getHeight() * Float.parseFloat(updatedPlayerPosition.y)));
                videoContainerWindow.scaleTo(Math.round(getWidth() * Float.parseFloat(updatedPlayerPosition.width)),
                        Math.round(getHeight() * Float.parseFloat(updatedPlayerPosition.height)));
                bringVideoToFront(lpPlayerViewUpdateModel.id);
                return true;
            }
        }
        return false;
    }

    /**
     * 最大化视频窗口
     */
    private boolean maximumVideoWindow(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        // Full-screen is reset before maximizing in sync. Returns whether a live window matched.
        LPPlayerViewUpdateModel.PlayerPosition updatedPlayerPosition = getCurrentUpdatedPosition(lpPlayerViewUpdateModel);
        if (updatedPlayerPosition == null) {
            return false;
        }

        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (latestId.equals(videoWindow.getMediaId()) && !videoWindow.isDestroyed()) {
                if (videoContainerWindow.isMaxInFull()) {
                    videoContainerWindow.resetInFull();
                }
                bringVideoToFront(lpPlayerViewUpdateModel.id);
                videoContainerWindow.maxInSync();
                return true;
            }
        }
        return false;
    }

    /**
     * 重置视频窗口
     */
    private boolean normalVideoWindow(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        // Clears full and max, applies the geometry, then maximizes again if the entry still says
        // max 1, or just raises the window otherwise.
        LPPlayerViewUpdateModel.PlayerPosition updatedPlayerPosition = getCurrentUpdatedPosition(lpPlayerViewUpdateModel);
        if (updatedPlayerPosition == null) {
            return false;
        }

        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (latestId.equals(videoWindow.getMediaId()) && !videoWindow.isDestroyed()) {
                if (videoContainerWindow.isMaxInFull()) {
                    videoContainerWindow.resetInFull();
                }
                if (videoContainerWindow.isMaxInSync()) {
                    videoContainerWindow.resetInSync();
                }
                videoContainerWindow.moveTo(Math.round(getWidth() * Float.parseFloat(updatedPlayerPosition.x)),
                        Math.round(getHeight() * Float.parseFloat(updatedPlayerPosition.y)));
                videoContainerWindow.scaleTo(Math.round(getWidth() * Float.parseFloat(updatedPlayerPosition.width)),
                        Math.round(getHeight() * Float.parseFloat(updatedPlayerPosition.height)));
                if (updatedPlayerPosition.max == 1) {
                    maximumVideoWindow(lpPlayerViewUpdateModel);
                } else {
                    bringVideoToFront(lpPlayerViewUpdateModel.id);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 全屏化视频窗口
     */
    private boolean fulledVideoWindow(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        // Maximize is reset before going full-screen.
        LPPlayerViewUpdateModel.PlayerPosition updatedPlayerPosition = getCurrentUpdatedPosition(lpPlayerViewUpdateModel);
        if (updatedPlayerPosition == null) {
            return false;
        }

        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            String latestId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (latestId.equals(videoWindow.getMediaId()) && !videoWindow.isDestroyed()) {
                if (videoContainerWindow.isMaxInSync()) {
                    videoContainerWindow.resetInSync();
                }
                bringVideoToFront(lpPlayerViewUpdateModel.id);
                videoContainerWindow.maxInFull();
                return true;
            }
        }
        return false;
    }


    /**
     * Leaves full-screen first, then removes the window from the layer and queue and publishes its
     * VideoWindow on PlayerViewRemove. Only the first match is removed.
     */
    private void removeVideoWindow(@NonNull String userId) {
        String latestId = FECompatUtil.getMediaIdFromFEUserId(userId);
        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (!latestId.equals(videoWindow.getMediaId())) {
                continue;
            }
            if (videoContainerWindow.isMaxInFull()) {
                videoContainerWindow.resetInFull();
            }
            videoLayer.removeWindow(videoContainerWindow);
            videoWindows.remove(videoContainerWindow);
            iRouter.getSubjectByKey(EventKey.PlayerViewRemove).onNext(videoWindow);
            break;
        }
    }

    /**
     * With no window for the media, nothing changes. Otherwise matching live windows are raised
     * with media overlay on, and any other window that had overlay loses it, so overlay stays only
     * on the raised video.
     */
    private void bringVideoToFront(@NonNull String userId) {
        String latestId = FECompatUtil.getMediaIdFromFEUserId(userId);
        int bringNums = 0;
        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            if (videoContainerWindow.getVideoWindow().getMediaId().equals(latestId)) {
                bringNums++;
            }
        }

        if (bringNums == 0) {
            return;
        }
        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            VideoWindow videoWindow = videoContainerWindow.getVideoWindow();
            if (latestId.equals(videoWindow.getMediaId()) && !videoWindow.isDestroyed()) {
                videoContainerWindow.bringToForeground();
                if (videoContainerWindow.getVideoWindow().isOverlay()) {
                    continue;
                }
                videoWindow.setZOrderMediaOverlay(true);
            } else {
                if (videoContainerWindow.getVideoWindow().isOverlay()) {
                    videoWindow.setZOrderMediaOverlay(false);
                }
            }
        }
    }

    /**
     * 添加视频窗口
     */
    private void addVideoWindow(PlayerViewActionModel actionModel) {
        // Runs posted from PlayerViewAdd, so iRouter may already be null if onDestroy ran in
        // between.
        if (iRouter == null) {
            return;
        }
        LPPlayerViewUpdateModel lpPlayerViewUpdateModel = actionModel.getLpPlayerViewUpdateModel();
        String mediaId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.id);

        // Nothing happens without positions, and an existing window for the same media id also
        // makes this do nothing.
        if (lpPlayerViewUpdateModel.all.isEmpty()) {
            return;
        }

        boolean hasAdded = false;
        for (VideoContainerWindow existedVideoContainerWindow : videoWindows) {
            if (existedVideoContainerWindow.getVideoWindow().getMediaId().equals(mediaId)) {
                hasAdded = true;
                break;
            }
        }
        if (hasAdded) {
            return;
        }
        VideoWindow videoWindow = actionModel.getVideoContainerWindow();
        // New windows request the high-quality stream.
        videoWindow.setRemoteVideoStreamType(BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH);
        VideoContainerWindow videoContainerWindow = new VideoContainerWindow(getContext(), videoWindow);

        // Group color: scans the groups other than id 0 for the action's user number and applies
        // that group's color.
        List<LPGroupItem> groupList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        if (groupList != null && groupList.size() > 0) {
            LPUserModel userModel;
            for (LPGroupItem item : groupList) {
                if (item.id == 0) {
                    continue;
                }
                for (int i = 0; i < item.userModelList.size(); i++) {
                    userModel = item.userModelList.get(i);
                    if (TextUtils.equals(userModel.number, actionModel.userNum) && item.groupItemModel != null) {
                        videoContainerWindow.getVideoWindow().setGroupColor(item.groupItemModel.color);
                        break;
                    }
                }
            }
        }

        // Position entries are matched by mapped media id, not by raw id; with no match nothing is
        // added.
        int index = -1;
        for (int i = 0; i < lpPlayerViewUpdateModel.all.size(); i++) {
            String itemMediaId = FECompatUtil.getMediaIdFromFEUserId(lpPlayerViewUpdateModel.all.get(i).id);
            if (mediaId.equals(itemMediaId)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }

        // Example: width "0.25" in a 1200 px container gives 300 px. ONEONONE uses dragLayerWidth
        // instead when it is set, or otherwise the container width plus the window view's width.
        int windowWidth = Math.round(getWidth() * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).width));
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            windowWidth = dragLayerWidth != 0 ? Math.round(dragLayerWidth * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).width))
                    : Math.round((getWidth() + videoContainerWindow.getView().getWidth()) * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).width));
        }
        //video窗口大小
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(windowWidth,
                Math.round(getHeight() * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).height)));
        //添加到界面中
        videoLayoutParams.leftMargin = Math.round(getWidth() * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).x));
        // The ONEONONE left margin uses the container width plus the window view's width as its
        // base.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            videoLayoutParams.leftMargin = Math.round((getWidth() + videoContainerWindow.getView().getWidth()) * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).x));
        }
        videoLayoutParams.topMargin = Math.round(getHeight() * Float.parseFloat(lpPlayerViewUpdateModel.all.get(index).y));

        // Recorded before raising, so bringVideoToFront can find it.
        videoWindows.add(videoContainerWindow);

        bringVideoToFront(lpPlayerViewUpdateModel.id);

        videoLayer.addWindow(videoContainerWindow, videoLayoutParams);
        //添加进入同时，检测是否需要直接显示最大化
        if (lpPlayerViewUpdateModel.all.get(index).max == 1) {
            maximumVideoWindow(lpPlayerViewUpdateModel);
        }
        if (lpPlayerViewUpdateModel.all.get(index).full == 1) {
            fulledVideoWindow(lpPlayerViewUpdateModel);
        }

    }

    /**
     * 视频窗口相关订阅
     */
    private void initVideo() {
        // Video windows: class end, users leaving, player view updates, local close, stick and
        // move, and extra media streams.
        videoWindows = new ConcurrentLinkedQueue<>();
        cachedViewPositions = new ConcurrentHashMap<>();
        //下课
        Disposable subscriptionOfClassEnd = iRouter.getLiveRoom().getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(integer -> integer == 0)
                .subscribe(integer -> {
                    // Class end (value 0) clears the student tool windows, removes every video
                    // window and releases the shared-screen window.
                    destroyToolBox();
                    for (VideoContainerWindow videoContainerWindow : videoWindows) {
                        videoLayer.removeWindow(videoContainerWindow);
                        iRouter.getSubjectByKey(EventKey.PlayerViewRemove).onNext(videoContainerWindow.getVideoWindow());
                    }
                    videoWindows.clear();
                    releaseFullVideoWindow();
                });
        // User ids from the room's user-out stream and from active-user removals are merged into
        // one stream.
        Disposable subscriptionOfUserOut = iRouter.getLiveRoom().getObservableOfUserOut()
                .mergeWith(iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserRemove().map(activeUserRemoveModel -> {
                    return activeUserRemoveModel.user.userId;
                })).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userID -> {
                    // With no teacher user, the window is removed locally. Teachers and assistants
                    // instead remove the entry and send REMOVE, even when no entry matched, in
                    // which case mediaId stays null.
                    if (iRouter.getLiveRoom().getTeacherUser() == null) {
                        removeVideoWindow(userID);
                    }
                    if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                        return;
                    }
                    //获取video列表
                    List playerViewList = (List) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
                    if (playerViewList == null || playerViewList.isEmpty()) {
                        return;
                    }
                    String mediaId = null;
                    for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : (List<LPPlayerViewUpdateModel.PlayerPosition>) playerViewList) {
                        if (playerPosition.id.equals(userID)) {
                            mediaId = playerPosition.mediaId;
                            playerViewList.remove(playerPosition);
                            break;
                        }
                    }
                    LPPlayerViewUpdateModel lpPlayerViewUpdate = new LPPlayerViewUpdateModel();
                    lpPlayerViewUpdate.action = LPConstants.LPPlayerAction.REMOVE;
                    lpPlayerViewUpdate.id = userID;
                    lpPlayerViewUpdate.mediaId = mediaId;
                    lpPlayerViewUpdate.all = playerViewList;

                    iRouter.getLiveRoom().requestPlayerViewUpdate(lpPlayerViewUpdate);
                });
        //视频窗口相关
        Disposable subscriptionOfPlayerViewUpdate = iRouter.getLiveRoom().getObservableOfPlayerViewUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpPlayerViewUpdateModel -> handleVideoWindowPosition(lpPlayerViewUpdateModel));
        // A local close removes the entry and sends REMOVE; nothing is sent when the user has no
        // entry.
        Disposable subscriptionOfClose = iRouter.getSubjectByKey(EventKey.CloseVideoWindow).ofType(String.class)
                .subscribe(userId -> {
                    //获取video列表
                    List playerViewList = (List) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
                    if (playerViewList == null) {
                        return;
                    }
                    LPPlayerViewUpdateModel lpPlayerViewUpdate = new LPPlayerViewUpdateModel();
                    lpPlayerViewUpdate.id = userId;
                    lpPlayerViewUpdate.action = LPConstants.LPPlayerAction.REMOVE;
                    for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : (List<LPPlayerViewUpdateModel.PlayerPosition>) playerViewList) {
                        if (!playerPosition.id.equals(userId)) {
                            continue;
                        }
                        playerViewList.remove(playerPosition);
                        lpPlayerViewUpdate.mediaId = playerPosition.mediaId;
                        lpPlayerViewUpdate.all = playerViewList;
                        iRouter.getLiveRoom().requestPlayerViewUpdate(lpPlayerViewUpdate);
                        break;
                    }
                });
        // Posted, so addVideoWindow runs on the main thread after this event has returned.
        Disposable subscriptionOfPlayerViewAdd = iRouter.getSubjectByKey(EventKey.PlayerViewAdd).ofType(PlayerViewActionModel.class)
                .subscribe(actionModel -> post(() -> addVideoWindow(actionModel)));
        // Stick: the sender's entry is replaced and moved to the end of the list before sending
        // STICK. The list is sent even when no entry matched.
        Disposable subscriptionOfStickVideo = iRouter.getSubjectByKey(EventKey.StickVideoWindow).ofType(LPPlayerViewUpdateModel.PlayerPosition.class)
                .subscribe(playerPosition -> {
                    //获取video列表
                    List playerViewList = (List) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
                    if (playerViewList == null) {
                        return;
                    }
                    for (LPPlayerViewUpdateModel.PlayerPosition updateModel : (List<LPPlayerViewUpdateModel.PlayerPosition>) playerViewList) {
                        if (updateModel.id.equals(playerPosition.id)) {
                            playerViewList.remove(updateModel);
                            playerViewList.add(playerPosition);
                            break;
                        }
                    }
                    LPPlayerViewUpdateModel lpPlayerViewUpdate = new LPPlayerViewUpdateModel();
                    lpPlayerViewUpdate.id = playerPosition.id;
                    lpPlayerViewUpdate.mediaId = playerPosition.mediaId;
                    lpPlayerViewUpdate.action = LPConstants.LPPlayerAction.STICK;
                    lpPlayerViewUpdate.all = playerViewList;
                    iRouter.getLiveRoom().requestPlayerViewUpdate(lpPlayerViewUpdate);
                });
        // Local drags, throttled to one per second: raises the window, moves its updated entry to
        // the end and sends REPOSITION.
        Disposable subscriptionOfMoveVideo = iRouter.getSubjectByKey(EventKey.MoveVideoWindow)
                .ofType(LPPlayerViewUpdateModel.PlayerPosition.class)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(playerPosition -> {
                    //获取video列表
                    List playerViewList = (List) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
                    if (playerViewList == null) {
                        return;
                    }
                    bringVideoToFront(playerPosition.id);
                    for (LPPlayerViewUpdateModel.PlayerPosition updateModel : (List<LPPlayerViewUpdateModel.PlayerPosition>) playerViewList) {
                        if (updateModel.id.equals(playerPosition.id)) {
                            playerViewList.remove(updateModel);
                            playerViewList.add(playerPosition);
                            break;
                        }
                    }
                    LPPlayerViewUpdateModel lpPlayerViewUpdate = new LPPlayerViewUpdateModel();
                    lpPlayerViewUpdate.id = playerPosition.id;
                    lpPlayerViewUpdate.action = LPConstants.LPPlayerAction.REPOSITION;
                    lpPlayerViewUpdate.all = playerViewList;
                    iRouter.getLiveRoom().requestPlayerViewUpdate(lpPlayerViewUpdate);
                });
        // Extra streams of active users, kept when their owner is a teacher or the template is
        // ONEONONE.
        Observable<IMediaModel> auxCameraUser = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfActiveUsers()
                .flatMap(new Function<List<IMediaModel>, ObservableSource<LPUserModel>>() {
                    @Override
                    public ObservableSource<LPUserModel> apply(List<IMediaModel> mediaModels) throws Exception {
                        return Observable.fromIterable(mediaModels).map(mediaModel -> (LPUserModel) mediaModel.getUser());
                    }
                })
                .filter(new io.reactivex.functions.Predicate<LPUserModel>() {
                    @Override
                    public boolean test(LPUserModel lpUserModel) throws Exception {
                        return lpUserModel.getExtraStreams() != null;
                    }
                })
                .flatMap(new Function<LPUserModel, ObservableSource<IMediaModel>>() {
                    @Override
                    public ObservableSource<IMediaModel> apply(LPUserModel lpUserModel) throws Exception {
                        return Observable.fromIterable(lpUserModel.getExtraStreams());
                    }
                })
                .filter(new io.reactivex.functions.Predicate<IMediaModel>() {
                    @Override
                    public boolean test(IMediaModel lpMediaModel) throws Exception {//辅助摄像头
                        return lpMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher ||
                                iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE;
                    }
                });
        // Published media and these extra streams are merged, and main camera streams are filtered
        // out.
        Disposable subscriptionOfMediaPublish = iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfMediaPublish()
                .mergeWith(auxCameraUser)
                .filter(iMediaModel -> iMediaModel.getMediaSourceType() != LPConstants.MediaSourceType.MainCamera)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaModel -> handleExtStream(mediaModel));
        //切换讨论
        Disposable subRoomLayout = iRouter.getLiveRoom().getObservableOfRoomLayoutSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomLayoutMode -> {
                    // Switching to GALLERY replays REMOVE for every stored position without
                    // overwriting the stored list.
                    List<LPPlayerViewUpdateModel.PlayerPosition> playerViewList = (List<LPPlayerViewUpdateModel.PlayerPosition>) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
                    if (playerViewList == null) {
                        return;
                    }
                    // A copy, so the loop iterates its own list rather than the one held in the
                    // router.
                    List<LPPlayerViewUpdateModel.PlayerPosition> positionList = new ArrayList<>(playerViewList);
                    LPPlayerViewUpdateModel lpPlayerViewUpdateModel = new LPPlayerViewUpdateModel();
                    if (roomLayoutMode == LPConstants.RoomLayoutMode.GALLERY) {
                        //移除讨论容器内的窗口
                        lpPlayerViewUpdateModel.action = LPConstants.LPPlayerAction.REMOVE;
                        for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : positionList) {
                            lpPlayerViewUpdateModel.all = positionList;
                            lpPlayerViewUpdateModel.id = playerPosition.id;
                            lpPlayerViewUpdateModel.mediaId = playerPosition.mediaId;
                            handleVideoWindowPosition(lpPlayerViewUpdateModel, true);
                        }
                    }
                });

        disposables.add(subRoomLayout);
        disposables.add(subscriptionOfClassEnd);
        disposables.add(subscriptionOfUserOut);
        disposables.add(subscriptionOfPlayerViewUpdate);
        disposables.add(subscriptionOfPlayerViewAdd);
        disposables.add(subscriptionOfClose);
        disposables.add(subscriptionOfStickVideo);
        disposables.add(subscriptionOfMoveVideo);
        disposables.add(subscriptionOfMediaPublish);
    }

    /**
     * 处理额外的视频流（如辅助摄像头）
     */
    private void handleExtStream(IMediaModel mediaModel) {
        // A stream counts as active when its audio or its video is on.
        boolean enableVideo = (mediaModel.isAudioOn() || mediaModel.isVideoOn());
        switch (mediaModel.getMediaSourceType()) {
            case ExtCamera: //有可能是主屏共享或者辅助流，但不是主讲的主流
            case ExtScreenShare:
                handleVideoWindow(mediaModel);
                break;
            case MainScreenShare: //全屏显示分享的屏幕内容
                // When off, the full-screen window is released. With video on, it is reused or
                // created maximized in the video layer. Audio alone changes nothing.
                if (!enableVideo) {
                    releaseFullVideoWindow();
                } else if (mediaModel.isVideoOn()) {
                    if (fullVideoWindow != null) {
                        fullVideoWindow.setMediaModel(mediaModel);
                        fullVideoWindow.playRemoteStream();
                        // ONEONONE hides the bottom bar and the award text. Other templates hide
                        // the bottom bar but keep its space with INVISIBLE.
                        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                            fullVideoWindow.setBottomVisibility(View.GONE);
                            fullVideoWindow.setAwardTvVisibility(View.GONE);
                        }
                    } else {
                        fullVideoWindow = new VideoWindow(getContext());
                        fullVideoWindow.setMediaModel(mediaModel);
                        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                            fullVideoWindow.setBottomVisibility(View.GONE);
                            fullVideoWindow.setAwardTvVisibility(View.GONE);
                        } else {
                            fullVideoWindow.setBottomVisibility(INVISIBLE);
                        }
                        fullVideoWindow.moveTo(videoLayer);
                        fullVideoWindow.maximize();
                        fullVideoWindow.playRemoteStream();
                    }
                }
                break;
            case Media: //音乐流
                // Media stream: off hides the music icon and closes any window; video on shows a
                // window; audio alone shows the icon and plays the audio.
                if (!enableVideo) {
                    videoLayer.hideMusicPlayIcon();
                    handleVideoWindow(mediaModel);
                } else if (mediaModel.isVideoOn()) {
                    handleVideoWindow(mediaModel);
                } else {
                    videoLayer.showMusicPlayIcon();
                    iRouter.getLiveRoom().getPlayer().playAudio(mediaModel.getMediaId());
                }
                break;
        }
    }

    /**
     * Full-size window for a main screen share; null when none is shown.
     */
    private VideoWindow fullVideoWindow;

    /**
     * 处理共享屏幕的小窗口（有视频的流默认为共享屏幕）
     */
    private void handleVideoWindow(IMediaModel mediaModel) {
        // Finds the window already showing this media id, if any.
        VideoContainerWindow auxVideoWindow = null;
        //找到辅助摄像头的显示窗口
        for (VideoContainerWindow videoContainerWindow : videoWindows) {
            if (videoContainerWindow.getVideoWindow().getMediaId().equals(mediaModel.getMediaId())) {
                auxVideoWindow = videoContainerWindow;
                break;
            }
        }

        boolean enableVideo = (mediaModel.isAudioOn() || mediaModel.isVideoOn());
        // When inactive, that window is removed and destroyed after its stream is closed, or, with
        // no window, playback of the media id is closed directly.
        if (!enableVideo) {
            if (auxVideoWindow != null) { //移除
                videoLayer.removeWindow(auxVideoWindow);
                videoWindows.remove(auxVideoWindow);
                auxVideoWindow.getVideoWindow().playRemoteStreamClose();
                auxVideoWindow.onDestroy();
            } else {
                iRouter.getLiveRoom().getPlayer().playAVClose(mediaModel.getMediaId());
            }
            return;
        } else {
            // Audio with no video does nothing here.
            if (mediaModel.isVideoOn()) {
                videoLayer.hideMusicPlayIcon();
                if (auxVideoWindow != null) {
                    auxVideoWindow.setMediaModel(mediaModel);
                    auxVideoWindow.getVideoWindow().playRemoteStream();
                    if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                        auxVideoWindow.getVideoWindow().setBottomVisibility(View.GONE);
                        auxVideoWindow.getVideoWindow().setAwardTvVisibility(View.GONE);
                    }
                } else {
                    // New windows fill the video layer until a cached or
                    // later position arrives.
                    auxVideoWindow = new VideoContainerWindow(getContext(), new VideoWindow(getContext()), true);
                    auxVideoWindow.setMediaModel(mediaModel);
                    if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
                        auxVideoWindow.getVideoWindow().setBottomVisibility(View.GONE);
                        auxVideoWindow.getVideoWindow().setAwardTvVisibility(View.GONE);
                    } else {
                        auxVideoWindow.getVideoWindow().setBottomVisibility(INVISIBLE);
                    }
                    // Added full-size. A cached position for this media id is then applied and
                    // discarded.
                    videoLayer.addWindow(auxVideoWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    auxVideoWindow.getVideoWindow().playRemoteStreamClose();
                    auxVideoWindow.getVideoWindow().playRemoteStream();
                    videoWindows.add(auxVideoWindow);

                    // Cache keys come from FECompatUtil.getMediaIdFromFEUserId and are matched
                    // here against getMediaId().
                    if (cachedViewPositions.containsKey(mediaModel.getMediaId())) {
                        LPPlayerViewUpdateModel lpPlayerViewUpdateModel = cachedViewPositions.get(mediaModel.getMediaId());
                        handleVideoWindowPosition(lpPlayerViewUpdateModel);
                        cachedViewPositions.remove(mediaModel.getMediaId());
                    }
                }
            }
        }
    }

    /**
     * 释放通过全屏显示的视频分享窗口
     */
    public void releaseFullVideoWindow() {
        // Does nothing when the window is absent or detached; otherwise it detaches, destroys and
        // clears it.
        if (fullVideoWindow != null && fullVideoWindow.getParentViewGroup() != null) {
            fullVideoWindow.getParentViewGroup().removeView(fullVideoWindow.getView());
            fullVideoWindow.onDestroy();
            fullVideoWindow = null;
        }
    }

    /**
     * Redraws the PPT pages and clears the text boundaries on the blackboard and on each small
     * blackboard.
     */
    public void invalidateTextBoundary() {
        for (PPTWindow pptWindow : getPPTWindows()) {
            pptWindow.getPPTView().invalidateCurrentPage();
        }
        getBlackboardLayer().getBlackImageWindow().getWhiteboardView().invalidateTextBoundary();
        for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
            smallBlackboardWindow.invalidateTextBoundary();
        }
    }

    /**
     * 释放所有订阅与窗口
     */
    public void onDestroy() {
        // The separately kept subscriptions go first, then all the others, so no handler runs
        // while the windows below are torn down.
        LPRxUtils.dispose(subscriptionOfDocDel);
        LPRxUtils.dispose(subscriptionOfSelectMode);
        LPRxUtils.dispose(subscriptionOfDrawLineMode);

        disposables.dispose();

        // Cancels the background load, so the tiled bitmap is not delivered after destruction.
        Glide.with(getContext().getApplicationContext()).clear(simpleTarget);
        if (laserShapeLayer != null)
            laserShapeLayer.onDestroy();
        laserShapeLayer = null;

        if (pptWindows != null) {
            for (PPTWindow pptWindow : pptWindows) {
                pptWindow.onDestroy();
            }
            pptWindows.clear();
        }
        clearVideoWindows();
        // Cleared after the windows; the tool-window destroy helpers below do not read it.
        iRouter = null;
        gestureDetector = null;
        if (documentLayer != null)
            ((DocumentLayer) documentLayer).onDestroy();
        documentLayer = null;
        videoLayer = null;
        if (blackboardLayer != null)
            ((BlackboardLayer) blackboardLayer).onDestroy();
        blackboardLayer = null;
        courseSwitchWindow = null;

        //h5 ppt
        if (h5PPTWindow != null)
            h5pptLayer.removeWindow(h5PPTWindow);
        h5PPTWindow = null;

        if (smallBlackboardWindows != null) {
            for (SmallBlackboardWindow smallBlackboardWindow : smallBlackboardWindows) {
                smallBlackboardWindow.onDestroy();
            }
            smallBlackboardWindows.clear();
        }
        if (sbbAllUserSet != null) {
            sbbAllUserSet.clear();
        }

        destroyTeacherTimer();
        destroyStudentTimer();
        destroyTeacherAnswerer();
        destroyStudentAnswerer();
        showResponderWindow(false);
        if (browserWindows != null) {
            browserWindows.clear();
        }

        if (pptWindowForSecondTemplate != null) {
            pptWindowForSecondTemplate.onDestroy();
        }

        // Reset, so a later setRouter replays the first player view list again.
        isFirstCalledHandleVideoWindowPosition = false;
    }

    private void clearVideoWindows() {
        if (videoWindows != null) {
            for (VideoContainerWindow videoContainerWindow : videoWindows) {
                videoContainerWindow.onDestroy();
            }
            videoWindows.clear();
        }
    }

    /**
     * Re-registers the blackboard listener.
     */
    public void reStore() {
        ((BlackboardLayer) blackboardLayer).initBlackboardListener();
    }

    /**
     * The blackboard layer also acts as a BlackboardListener, and the cast depends on that.
     */
    public BlackboardListener getBlackboardLayer() {
        return (BlackboardListener) blackboardLayer;
    }

    public ILayer getDocumentLayer() {
        return documentLayer;
    }

    public void addWindow(View windowView, FrameLayout.LayoutParams layoutParams) {
        addView(windowView, layoutParams);
    }

    /**
     * Returns null before setRouter has run initPPT.
     */
    public ConcurrentLinkedQueue<PPTWindow> getPPTWindows() {
        return pptWindows;
    }

    /**
     * Course list panel toggled by pptStoreBtn; built together with the button.
     */
    private CourseSwitchWindow courseSwitchWindow;

    /**
     * The first call builds the button at the left edge along with its course switch panel; clicks
     * add or remove the panel and flip the icon. Later calls only sync the icon to whether the
     * panel is attached.
     */
    private void openPPTStoreBtn() {
        if (pptStoreBtn == null) {
            pptStoreBtn = new ImageView(getContext());
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_open_ppt_store));

            FrameLayout.LayoutParams pptStoreParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 34),
                    DisplayUtils.dip2px(getContext(), 64));
            pptStoreParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            pptStoreBtn.setLayoutParams(pptStoreParams);
            pptStoreBtn.setTag("open");

            FrameLayout.LayoutParams courseSwitchParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 140),
                    LayoutParams.MATCH_PARENT);
            courseSwitchParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            courseSwitchParams.topMargin = DisplayUtils.dip2px(getContext(), 20);
            courseSwitchParams.bottomMargin = DisplayUtils.dip2px(getContext(), 20);

            courseSwitchWindow = new CourseSwitchWindow(getContext());
            courseSwitchWindow.isMaximumWindow();
            pptStoreBtn.setOnClickListener(view -> {
                if (courseSwitchWindow.getParentViewGroup() == null) {//打开
                    addView(courseSwitchWindow.getView(), courseSwitchParams);
                    courseSwitchWindow.getView().bringToFront();
                    switchPPTStoreBtn("close");
                } else {
                    courseSwitchWindow.getParentViewGroup().removeView(courseSwitchWindow.getView());
                    switchPPTStoreBtn("open");
                }
            });

        } else {
            if (courseSwitchWindow == null) {
                return;
            }
            if (courseSwitchWindow.getParentViewGroup() == null) {//打开
                switchPPTStoreBtn("open");
            } else {
                switchPPTStoreBtn("close");
            }
        }
    }

    /**
     * The tag holds the state being shown, so repeating the same type does nothing. Otherwise the
     * button is detached, restyled, and re-added as the topmost child.
     */
    private void switchPPTStoreBtn(String type) {
        if (pptStoreBtn == null) {
            return;
        }
        if (type.equals(pptStoreBtn.getTag())) {
            return;
        }
        if (pptStoreBtn.getParent() != null && pptStoreBtn.getParent() instanceof ViewGroup) {
            ((ViewGroup) pptStoreBtn.getParent()).removeView(pptStoreBtn);
        }

        // "close" gives a 20x60 dp button with a 120 dp left margin; "open" gives a 34x60 dp
        // button on the left edge.
        if ("close".equals(type)) {
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_close_ppt_store));

            FrameLayout.LayoutParams pptStoreParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 20),
                    DisplayUtils.dip2px(getContext(), 60));
            pptStoreParams.gravity = Gravity.CENTER_VERTICAL;
            pptStoreParams.leftMargin = DisplayUtils.dip2px(getContext(), 120);
            pptStoreBtn.setLayoutParams(pptStoreParams);
        } else if ("open".equals(type)) {
            pptStoreBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_interactive_open_ppt_store));
            FrameLayout.LayoutParams pptStoreParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 34),
                    DisplayUtils.dip2px(getContext(), 60));
            pptStoreParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            pptStoreBtn.setLayoutParams(pptStoreParams);
        }
        pptStoreBtn.setTag(type);
        addView(pptStoreBtn);
    }

    /**
     * Detaches both the store button and the course switch panel, if they are attached.
     */
    private void removePPTStoreWindow() {
        if (pptStoreBtn != null && pptStoreBtn.getParent() != null) {
            ((ViewGroup) pptStoreBtn.getParent()).removeView(pptStoreBtn);
        }
        if (courseSwitchWindow != null && courseSwitchWindow.getParentViewGroup() != null) {
            courseSwitchWindow.getParentViewGroup().removeView(courseSwitchWindow.getView());
        }
    }

    /**
     * Observes touches without consuming them: the detector sees each event, and the result is
     * FrameLayout's default.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Publishes the blackboard scroll value for the page reminder.
     */
    private void showBlackboardPage(float index) {
        iRouter.getSubjectByKey(EventKey.ReminderBlackboardPage).onNext(index);
    }

    /**
     * Builds an active owner window in PUBLISH_TO_ALL state for the entry matching the update's
     * docId; full wins over max.
     */
    private void addSmallBlackboardView(@NonNull LPDocViewUpdateModel lpDocViewUpdateModel) {
        for (LPDocViewElementModel elementModel : lpDocViewUpdateModel.all) {
            if (!elementModel.docId.equals(lpDocViewUpdateModel.docId)) {
                continue;
            }
            SmallBlackboardWindow window = initSmallBlackboardView(true, elementModel.docId, Float.parseFloat(elementModel.x),
                    Float.parseFloat(elementModel.y), Float.parseFloat(elementModel.width), Float.parseFloat(elementModel.height));
            LPSnippetPullResModel lpSnippetPullResModel = new LPSnippetPullResModel();
            lpSnippetPullResModel.id = lpDocViewUpdateModel.docId;
            lpSnippetPullResModel.isActive = true;
            window.initStatus(lpSnippetPullResModel, SmallBlackboardStatus.PUBLISH_TO_ALL);

            if (elementModel.full == 1) {
                window.maxInFull();
            } else if (elementModel.max == 1) {
                window.maxInSync();
            }

            smallBlackboardWindows.add(window);
            break;
        }
    }

    /**
     * Centers a window of default size. In a 1200 px wide container with a 720 px default, x =
     * (1200 - 720) / 2 / 1200 = 0.2 and width = 0.6.
     */
    private SmallBlackboardWindow initSmallBlackboardView(String docId) {
        float width = defaultSbbWidth * 1.0f / getWidth();
        float height = defaultSbbHeight * 1.0f / getHeight();
        float x = (getWidth() - defaultSbbWidth) / 2.0f / getWidth();
        float y = (getHeight() - defaultSbbHeight) / 2.0f / getHeight();
        return initSmallBlackboardView(false, docId, x, y, width, height);
    }

    /**
     * Converts the fractions back to pixels with truncating casts and attaches the window to the
     * sbb layer under docId.
     */
    private SmallBlackboardWindow initSmallBlackboardView(boolean isOwner, String docId, float x, float y, float w, float h) {
        FrameLayout.LayoutParams sbbLayoutParams = new FrameLayout.LayoutParams(
                (int) (getWidth() * w),
                (int) (getHeight() * h));
        sbbLayoutParams.topMargin = (int) (y * getHeight());
        sbbLayoutParams.leftMargin = (int) (x * getWidth());
        SmallBlackboardWindow smallBlackboardWindow = new SmallBlackboardWindow(getContext(), shapePaint, isOwner, true);
        smallBlackboardWindow.setCurrentLayer(docId);
        smallBlackboardWindow.setWindowLayoutParams(sbbLayoutParams);
        smallBlackboardLayer.addWindow(smallBlackboardWindow, sbbLayoutParams);
        return smallBlackboardWindow;
    }
}

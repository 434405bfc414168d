/*
 * Hosts a live-class slide area that shows either a static page view or an animated/H5 board
 * controller, picking one from the room's documents, the SDK level and the animation preference.
 * Callers must call attachLiveRoom first: it creates the animation presenter, the PPT view model
 * and the shape view model, then subscribes to permission and whiteboard streams. Page changes
 * flow from the view model into initDocList, updatePage and updatePCPage, while the active child
 * reports selections back through onPageSelected and onH5PageChangeFinish. Drawings from the child
 * come in through the shape send callbacks and go out as room shape models through the shape view
 * model. Most setters store a value and forward it to whichever child is active; destroy releases
 * children, view models and subscriptions.
 */
package com.baijiayun.livecore.ppt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.listener.OnPPTStateListener;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.LaserShapeLayer;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTReceivePresenter;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRequestListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiayun.livecore.viewmodels.impl.PPTVM;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page, scroll, shape-send, window-size and animation-request callbacks so both
 * child implementations report back into this one object, plus the view-model interface through
 * which document and page updates arrive.
 */
public class PPTView extends RelativeLayout
        implements
        Whiteboard.OnPageSelectedListener,
        Whiteboard.onPageScrolledListener,
        WhiteboardView.LPShapeSendListener,
        WhiteboardView.OnWindowSizeListener,
        LPAnimPPTRequestListener,
        PPTVM.LPPPTFragmentInterface {

    /**
     * Held as the implementation type because attachLiveRoom casts to it; set to null in destroy,
     * after which any method that dereferences it will throw.
     */
    private LiveRoomImpl liveRoom;
    private PPTVM pptvm;
    /**
     * Only a preference: getTargetPPTViewType honours it only when the room has no H5 document,
     * the SDK is Lollipop or newer and some page has a pptUrl.
     */
    private boolean isAnimPPTEnable = true;
    public boolean isTouchable = true;
    public boolean isEditable = false;
    public boolean isFlingable = true;
    public boolean isArrowShow = true;
    public boolean isDoubleTapScaleEnable = true;
    /**
     * When true, the next onPageSelected sends the selected page to the room through pptvm;
     * onPageSelected sets it back to true afterwards, so a false value suppresses exactly one
     * broadcast.
     */
    public boolean isNeedRequest = true;
    /**
     * Integer.MAX_VALUE means no limit has been received yet; the permission subscriptions skip
     * their forced jump while it still holds this value.
     */
    private int maxIndex = Integer.MAX_VALUE;
    /**
     * Absolute index into docList, kept even before any child exists so attachPPT can open the
     * child on this page.
     */
    private int currentPageIndex = 0;
    /**
     * Flat list of page entries; the loops that step by totalPage treat each document as that many
     * consecutive entries, so i visits only each document's first entry.
     */
    protected List<LPDocListViewModel.DocModel> docList = new ArrayList<>();
    /**
     * Empty means whole-room mode; a non-empty id puts the view in single-document mode, where
     * setMaxPage and updatePage return at once and updatePCPage drives paging instead.
     */
    protected String docId = "";

    private PPTBoardController animPPT;
    private StaticPPTView staticPPT;
    /**
     * Starts as NOT_INIT; every STATIC/ANIM branch in the forwarding methods does nothing until
     * updatePPTView or setAnimPPTAuth assigns a real type.
     */
    private PPTState pptViewType;

    private OnDoubleTapListener onDoubleTapListener;
    private OnViewTapListener onViewTapListener;
    private PPTStatusListener pptStatusListener;
    private OnPPTErrorListener onPPTErrorListener;
    private boolean mZoomEnable = true;
    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;
    private LinearLayout mllInfoView;
    private LinearLayout.LayoutParams mRemarksParams;
    private RelativeLayout.LayoutParams mLLInfoParams;
    protected PageTitleView mPageTv;
    private LinearLayout.LayoutParams pageTitleParams;
    private TextView mRemarksView;
    //默认不显示备注
    private boolean mRemarksEnable = false;

    /**
     * 是否同步主讲的绘图内容到所有端，包含助教老师和其他学生，默认为 false，只显示主讲人画笔
     */
    private boolean isShowPaintOwnerEnable = false;
    /**
     * Ensures the initial page is restored from the room's saved position only on the first
     * non-empty doc list, so later list refreshes keep the user's current page.
     */
    private boolean hasRecoverInitPageFromDocAllRes = false;
    private OnPPTStateListener mPPTStateListener;
    /**
     * admin的PPT动画权限
     */
    private boolean pptAuth;

    public PPTView(@NonNull Context context) {
        this(context, null);
    }

    public PPTView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPTView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PPTView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The dispatcher is built here, before attachLiveRoom, because newShapeVM receives it there
     * and setShowPaintOwnerEnable may run before any room is attached.
     */
    private void init() {
        shapeDispatcher = new ShapeDispatcher();
        shapeDispatcher.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        pptViewType = PPTState.NOT_INIT;
        initPageView();
    }

    @SuppressLint("ResourceType")
    private void initPageView() {
        // Builds the bottom overlay column, remarks text above the page label; it is not added
        // here but in each attachPPT after the slide view, so it is drawn on top.
        mllInfoView = new LinearLayout(getContext());
        mllInfoView.setOrientation(LinearLayout.VERTICAL);
        mllInfoView.setGravity(Gravity.CENTER_HORIZONTAL);
        mLLInfoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLLInfoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLLInfoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLLInfoParams.bottomMargin = DisplayUtils.dip2px(getContext(), 7);

        mPageTv = new PageTitleView(getContext());
        pageTitleParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 48), DisplayUtils.dip2px(getContext(), 22));
        mPageTv.setLayoutParams(pageTitleParams);

        int padding = DisplayUtils.dip2px(getContext(), 6);
        mRemarksView = new TextView(getContext());
        mRemarksView.setTextColor(Color.WHITE);
        mRemarksView.setTextSize(12);
        mRemarksView.setPadding(padding, 0, padding, 0);
        mRemarksView.setBackground(getResources().getDrawable(R.drawable.shape_rinfo_bg));
        // ScrollingMovementMethod lets long speaker notes scroll inside the fixed 66dp height;
        // refreshPageTagInfo scrolls back to the top on each page.
        mRemarksView.setMovementMethod(new ScrollingMovementMethod());
        mRemarksParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(getContext(), 66));
        mRemarksParams.bottomMargin = DisplayUtils.dip2px(getContext(), 5);
        mRemarksParams.leftMargin = DisplayUtils.dip2px(getContext(), 4);
        mRemarksParams.rightMargin = DisplayUtils.dip2px(getContext(), 4);
        mRemarksView.setLayoutParams(mRemarksParams);
        mllInfoView.addView(mRemarksView);
        mllInfoView.addView(mPageTv);
        // With empty text and remarks disabled by default this hides the remarks box until a page
        // with notes is shown.
        setRemarksEnable(mRemarksEnable);
    }

    /**
     * Recomputes the page-switch lock on every touch so a permission change takes effect on the
     * next gesture; it returns super's result and never intercepts on its own.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //每次点击时检测一下是否能点击
        loadPPTCanEnable();
        return super.onInterceptTouchEvent(ev);
    }

    public void setPPTErrorListener(OnPPTErrorListener errorListener) {
        this.onPPTErrorListener = errorListener;
    }

    public void setPPTStatusListener(PPTStatusListener pptStatusListener) {
        this.pptStatusListener = pptStatusListener;
    }

    /**
     * 设置白板页增删结果的监听
     */
    public void setOnPPTStateListener(OnPPTStateListener pptStateListener) {
        this.mPPTStateListener = pptStateListener;
    }


    /**
     * The order matters: the presenter exists before pptvm starts because attachPPT reads
     * animPPTReceivePresenter when the ANIM type is chosen, and startSubscription runs last
     * because it needs pptvm and liveRoom. A LiveRoom that is not a LiveRoomImpl fails the cast
     * with ClassCastException.
     */
    public void attachLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = (LiveRoomImpl) liveRoom;
        animPPTReceivePresenter = new LPAnimPPTReceivePresenter(this.liveRoom);
        if (getWhiteboardPageInfo() != null) {
            animPPTReceivePresenter.setWhiteboardPageInfo(getWhiteboardPageInfo());
        }
        animPPTReceivePresenter.start();

        // Gives the shape converter the current user's name and number, read from liveRoom before
        // any shape is sent.
        LPShapeConverter.setUserInfo(liveRoom.getCurrentUser().getName(), liveRoom.getCurrentUser().getNumber());

        pptvm = this.liveRoom.createPPTViewModel(this);
        if (getWhiteboardPageInfo() != null) {
            pptvm.setWhiteboardPageInfo(getWhiteboardPageInfo());
        }
        pptvm.start();

        shapeVM = this.liveRoom.newShapeVM(shapeDispatcher);

        startSubscription();
    }

    /**
     * Default hook returning null, so neither the presenter nor pptvm receives page info unless a
     * subclass overrides it.
     */
    protected WhiteboardView.DocPageInfo getWhiteboardPageInfo() {
        return null;
    }

    public interface OnBitmapShapeListener {
        void onBitmapSelected(Shape shape);
    }

    public interface OnPPTErrorListener {
        void onAnimPPTLoadError(int errorCode, String url);
    }

    /**
     * Fills docList from the room when it is empty, then checks only each document's first entry.
     * Example: documents of 3 and 2 pages give i = 0, 3, 5 and stop; Math.max(1, …) keeps a
     * totalPage of 0 from looping forever on the same entry.
     */
    public boolean didRoomContainsH5PPT() {
        if ((docList == null || docList.isEmpty()) && liveRoom != null) {
            docList = liveRoom.getDocListVM().getDocList();
        }
        if (docList != null && !docList.isEmpty()) {
            for (int i = 0; i < docList.size(); i += Math.max(1, docList.get(i).totalPage)) {
                if (docList.get(i).isH5Doc) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the H5 check this scans every entry and returns true on the first non-empty pptUrl;
     * it is only reached from getTargetPPTViewType after the liveRoom null test.
     */
    private boolean didRoomContainsAnimPPT() {
        if (docList == null || docList.isEmpty()) {
            docList = liveRoom.getDocListVM().getDocList();
        }
        if (docList == null || docList.isEmpty()) {
            return false;
        }
        for (LPDocListViewModel.DocModel pdfDoc : docList) {
            if (!TextUtils.isEmpty(pdfDoc.pptUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Priority: any H5 document forces ANIM regardless of the preference or SDK; otherwise no room
     * or a pre-Lollipop device gives STATIC; otherwise ANIM only if animation is enabled and an
     * animated PPT exists.
     */
    private PPTState getTargetPPTViewType() {
        if (didRoomContainsH5PPT()) {
            return PPTState.ANIM;
        }
        if (liveRoom == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return PPTState.STATIC;
        }
        return (isAnimPPTEnable && didRoomContainsAnimPPT()) ? PPTState.ANIM : PPTState.STATIC;
    }

    /**
     * Three cases: no child yet attaches one; a changed target type tears the old child down and
     * attaches the new one; the same type just pushes the new docList (and, for STATIC, the
     * current index) into the existing child.
     */
    private void updatePPTView() {
        PPTState targetType = getTargetPPTViewType();
        // NOT_INIT is replaced first so the first call lands in the attach branch with the
        // computed type rather than in the type-change branch.
        if (pptViewType == PPTState.NOT_INIT) {
            pptViewType = targetType;
        }
        if (getChildCount() <= 0) {
            attachPPT();
        } else if (pptViewType != targetType) {
            pptViewType = targetType;
            destroyChildViews();
            attachPPT();
        } else {
            if (pptViewType == PPTState.STATIC) {
                staticPPT.currentPageIndex = currentPageIndex;
                staticPPT.setDocList(docList);
            } else {
                animPPT.setDocList(docList);
            }
        }
    }

    private LPAnimPPTReceivePresenter animPPTReceivePresenter;

    /**
     * Configures the new child entirely from the fields of this view, so settings made before the
     * child existed still apply. The doc list is set before the page index so the index falls
     * inside a loaded list.
     */
    private void attachPPT() {
        if (pptViewType == PPTState.STATIC) {
            if (staticPPT == null) {
                staticPPT = new StaticPPTView(this);
            }
            staticPPT.init();
            addView(staticPPT.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            staticPPT.setDocList(docList);
            staticPPT.setCurrentPageIndex(currentPageIndex);
            staticPPT.refreshState();
            staticPPT.setMaxPage(maxIndex);
            staticPPT.setOnViewTapListener(onViewTapListener);
            staticPPT.setFlipEnable(isFlingable);
            staticPPT.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
            staticPPT.setOnDoubleTapListener(onDoubleTapListener);
            staticPPT.setZoomable(mZoomEnable);
            if (liveRoom != null) {
                staticPPT.setPicHosts(liveRoom.getDefaultPicHost(), liveRoom.getBackupPicHosts());
            }
            // For page 0 onPageSelected is invoked directly, so the page label, remarks and status
            // listener are updated and, when isNeedRequest is true, page 0 is sent to the room.
            if (currentPageIndex == 0) {
                onPageSelected(0, "");
            }
        } else if (pptViewType == PPTState.ANIM) {
            if (animPPT == null) {
                animPPT = new PPTBoardController(this);
            }
            // In single-document mode the presenter is told the document and starting page before
            // the controller is given the presenter.
            if (!TextUtils.isEmpty(docId)) {
                animPPTReceivePresenter.setDocId(docId, currentPageIndex);
            }
            animPPT.setPptReceivePresenter(animPPTReceivePresenter);
            animPPT.attachLiveRoom(liveRoom);
            animPPT.setDocList(docList);
            animPPT.setCurrentPageIndex(currentPageIndex);
            animPPT.setMaxPage(maxIndex);
            animPPT.setFlipEnable(isFlingable);
            animPPT.setOnViewTapListener(onViewTapListener);
            animPPT.setOnDoubleTapListener(onDoubleTapListener);
            animPPT.setArrowsVisible(isArrowShow);

        }
        //页码
        addView(mllInfoView, mLLInfoParams);
        if (pptStatusListener != null) {
            pptStatusListener.onPPTViewAttached();
        }
    }

    /**
     * Destroys and drops both children, then removes every child view; callers must follow with
     * attachPPT to get the page overlay back.
     */
    private void destroyChildViews() {
        if (animPPT != null) {
            animPPT.destroy();
            animPPT = null;
        }
        if (staticPPT != null) {
            staticPPT.destroy();
            staticPPT = null;
        }
        removeAllViews();
    }

    /**
     * Forwards animated PPT load errors from the controller to the error listener; with no
     * listener the error is dropped.
     */
    @Override
    public void animPPTErrorFeedBack(int errorCode, String url) {
        if (onPPTErrorListener != null) {
            onPPTErrorListener.onAnimPPTLoadError(errorCode, url);
        }
    }

    public interface PPTStatusListener {
        void onPageChange(LPAnimPPTPageChangeEndModel pageInfo, String remarkInfo);

        void onH5PageCountChange(String docId, int pageCount);

        void onPPTViewAttached();
    }

    private Disposable subscriptionOfPPTCan;
    private Disposable disposableOfPPTAssistant;
    private Disposable subscriptionOfStudentDrawingAuth;
    private Disposable subscriptionOfAssistantDrawingAuth;
    private Disposable subscriptionOfPPTWhiteboardAdd;
    private Disposable subscriptionOfPPTWhiteboardDelete;

    /**
     * All subscriptions observe on the main thread because they touch views and child state.
     */
    private void startSubscription() {
        subscriptionOfPPTCan = pptvm.getStudentSwitchPPTStateSubscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(can -> {
                    if (can) {
                        if (maxIndex == Integer.MAX_VALUE) return;
                        updatePage(maxIndex, true, true);
                    }
                });

        disposableOfPPTAssistant = liveRoom.getObservableOfAdminAuth()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(lpAdminAuthModel -> {
                    // When an assistant loses document control, the view snaps to maxIndex
                    // locally; only the ANIM controller also gets showPage with notify set to
                    // true.
                    if (!lpAdminAuthModel.documentControl) {
                        if (maxIndex == Integer.MAX_VALUE) return;
                        setCurrentPageIndex(maxIndex);
                        if (pptViewType == PPTState.ANIM) {
                            animPPT.showPage(true, maxIndex);
                        }
                    }
                });

        // Without a speak queue view model the method returns here, so the drawing-permission,
        // assistant-painter and whiteboard add/delete subscriptions are never created.
        if (liveRoom.getSpeakQueueVM() == null) return;
        subscriptionOfStudentDrawingAuth = liveRoom.getSpeakQueueVM().getPublishSubjectOfStudentDrawingAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canDrawing -> {
                    // Revoking drawing also clears isEditable, refreshes the edit state and ends
                    // any stroke in progress; granting it only restores touchability and leaves
                    // edit mode as it was.
                    if (!canDrawing) {
                        isEditable = canDrawing;
                        if (pptViewType == PPTState.ANIM) {
                            animPPT.updateEditMode();
                            animPPT.forceTouchEnd();
                        } else if (pptViewType == PPTState.STATIC) {
                            staticPPT.refreshState();
                            staticPPT.forceTouchEnd();
                        }
                    }
                    changeTouchAble(canDrawing);
                });

        subscriptionOfAssistantDrawingAuth = liveRoom.getObservableOfAdminAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpAdminAuthModel -> {
                    // Losing the painter permission drops the view back to normal mode;
                    // setPPTCanvasMode then also forces false for assistants.
                    if (!lpAdminAuthModel.painter) {
                        setPPTCanvasMode(false);
                    }
                });
        subscriptionOfPPTWhiteboardAdd = liveRoom.getDocListVM()
                .getKVOSubjectPPTWhiteboardAdd()
                .newObservableOfParameterChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A result of -1 is reported as failure with a localised message; any other
                    // value goes to the listener as its decimal string. Code 1 marks add and code
                    // 2 marks delete.
                    if (mPPTStateListener == null) return;
                    if (result == -1) {
                        sendPPTStateMessage(1,
                                false, getResources().getString(R.string.string_code_ppt_whiteboard_error_add));
                    } else {
                        sendPPTStateMessage(1, true, String.valueOf(result));
                    }
                });
        subscriptionOfPPTWhiteboardDelete = liveRoom.getDocListVM()
                .getKVOSubjectPPTWhiteboardDelete()
                .newObservableOfParameterChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mPPTStateListener == null) return;
                    if (result == -1) {
                        sendPPTStateMessage(2, false,
                                getResources().getString(R.string.string_code_ppt_whiteboard_error_delete));
                    } else {
                        sendPPTStateMessage(2, true, String.valueOf(result));
                    }
                });
    }

    /**
     * 发送消息给调用者
     *
     * @param code    code
     * @param success isSuccess
     * @param msg     返回提示消息
     */
    private void sendPPTStateMessage(int code, boolean success, String msg) {
        // Does nothing when there is no listener or the message is empty, so both success and
        // error callbacks always carry text.
        if (mPPTStateListener == null || TextUtils.isEmpty(msg)) return;
        if (success) {
            mPPTStateListener.onSuccess(code, msg);
        } else {
            mPPTStateListener.onError(code, msg);
        }
    }

    /**
     * Stores the flag and forwards it to the active child; while the type is NOT_INIT only the
     * field changes.
     */
    public void changeTouchAble(boolean isTouchable) {
        this.isTouchable = isTouchable;
        if (pptViewType == PPTState.ANIM) {
            animPPT.setTouchAble(isTouchable);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.changeTouchAble(isTouchable);
        }
    }

    /**
     * The dispatcher is only null after destroy, so the null check lets this setter run after
     * teardown without effect.
     */
    public void setShowPaintOwnerEnable(boolean enable) {
        isShowPaintOwnerEnable = enable;
        if (shapeDispatcher != null) {
            shapeDispatcher.setShowPaintOwnerEnable(enable);
        }
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        isDoubleTapScaleEnable = enable;
        if (staticPPT != null) {
            staticPPT.setDoubleTapScaleEnable(enable);
        }
    }

    /**
     * 设置PPT绘图模式，助教没有画笔权限时强制为普通模式
     *
     * @param editable true为设置为白板模式,false为普通模式
     */
    public void setPPTCanvasMode(boolean editable) {
        // Assistants whose admin permission lacks painter are forced to false, whatever the caller
        // asked; teachers and students keep the requested value. Touchability follows the final
        // editable value.
        if (liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            LPAdminAuthModel model = liveRoom.getAdminAuth();
            if (model != null && !model.painter) {
                editable = false;
            }

        }
        isEditable = editable;
        changeTouchAble(editable);
        if (pptViewType == PPTState.ANIM) {
            animPPT.updateEditMode();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.refreshState();
        }
    }

    public void invalidateCurrentPage() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.invalidateCurrentPage();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.invalidateCurrentPage();
        }
    }

    public void setFlingEnable(boolean enable) {
        isFlingable = enable;
        if (pptViewType == PPTState.ANIM) {
            if (animPPT != null) {
                animPPT.setFlipEnable(enable);
            }
        } else if (pptViewType == PPTState.STATIC) {
            if (staticPPT != null) {
                staticPPT.setFlipEnable(enable);
            }
        }
    }

    public boolean isTouchAble() {
        return isTouchable;
    }

    public boolean isAnimPPTEnable() {
        return pptViewType == PPTState.ANIM;
    }

    /**
     * 是否开始教具动画功能
     *
     * @param enable true表示开启，false表示关闭
     * @return 若返回值为true，说明ppt容器类型进行了替换
     */
    public boolean setAnimPPTEnable(boolean enable) {
        // Rooms with an H5 document always stay ANIM, so the call returns false without storing
        // the preference. Otherwise a type change destroys the current child; with no room
        // attached the new type is recorded but nothing is attached and the result is false.
        if (didRoomContainsH5PPT()) {
            return false;
        }
        this.isAnimPPTEnable = enable;
        PPTState targetType = getTargetPPTViewType();
        if (pptViewType != targetType) {
            if (getChildCount() > 0) {
                destroyChildViews();
            }
            pptViewType = targetType;
            if (liveRoom != null) {
                attachPPT();
                return true;
            }
        }
        return false;
    }

    public OnDoubleTapListener getOnDoubleTapListener() {
        return onDoubleTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setZoomable(boolean enable) {
        this.mZoomEnable = enable;
        if (pptViewType == PPTState.STATIC && staticPPT != null) {
            staticPPT.setZoomable(enable);
        }
    }

    public void setPPTEditMode(LPConstants.PPTEditMode pptEditMode) {
        this.pptEditMode = pptEditMode;
        if (pptViewType == PPTState.ANIM) {
            animPPT.setPPTEditMode(pptEditMode);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setPPTEditMode(pptEditMode);
        }
    }

    public LPConstants.PPTEditMode getPPTEditMode() {
        return pptEditMode;
    }

    public boolean isEditable() {
        return isEditable;
    }

    @Override
    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        if (pptViewType == PPTState.STATIC && staticPPT != null) {
            staticPPT.setPPTShowWay(showWay);
        }
    }

    /**
     * Returns null in ANIM mode and SHOW_COVERED when the static view has not been created yet.
     */
    public LPConstants.LPPPTShowWay getPPTShowWay() {
        if (pptViewType == PPTState.ANIM) {
            return null;
        } else {
            if (staticPPT == null) {
                return LPConstants.LPPPTShowWay.SHOW_COVERED;
            }
            return staticPPT.getShowWay();
        }
    }

    /** Whether this user may drive the pages and animations of the PPT for everyone. */
    public void setAnimPPTAuth(boolean enable) {
        // Stored and pushed to both children when they exist, so the value survives a later switch
        // between static and animated views.
        pptAuth = enable;
        if (animPPT != null) {
            animPPT.setPPTAuth(enable);
        }
        if (staticPPT != null) {
            staticPPT.setPPTAuth(enable);
        }
    }

    public boolean getPPTAuth() {
        return pptAuth;
    }

    //region listener

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        if (pptViewType == PPTState.ANIM) {
            animPPT.setOnDoubleTapListener(onDoubleTapListener);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setOnDoubleTapListener(onDoubleTapListener);
        }
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        if (pptViewType == PPTState.ANIM) {
            animPPT.setOnViewTapListener(onViewTapListener);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setOnViewTapListener(onViewTapListener);
        }
    }

    /**
     * Only records the value; unlike setDoubleTapScaleEnable it is not forwarded to the static
     * view.
     */
    @Override
    public void onDoubleTapEnableChange(boolean enable) {
        isDoubleTapScaleEnable = enable;
    }

    public void onSizeChange() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.onSizeChange();
        }
    }

    public void onPause() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.onPause();
        }
    }
    //endregion

    //region paint

    public void setPaintColor(int color) {
        if (pptViewType == PPTState.ANIM) {
            animPPT.setPaintColor(color);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setPaintColor(color);
        }
    }

    public void setPaintTextSize(int paintSize) {
        // Sizes outside 12 to 80 inclusive are ignored silently; for example 10 or 90 changes
        // nothing.
        if (paintSize < 12 || paintSize > 80) {
            return;
        }
        if (pptViewType == PPTState.ANIM) {
            animPPT.setPaintTextSize(paintSize);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setPaintTextSize(paintSize);
        }
    }

    public void eraseShapes() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.eraseShapes();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.eraseShapes();
        }
    }

    public void setShapeType(LPConstants.ShapeType shapeType) {
        if (pptViewType == PPTState.ANIM) {
            animPPT.setCustomShapeType(shapeType);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setCustomShapeType(shapeType);
        }
    }

    public void setCustomShapeStrokeWidth(float strokeWidth) {
        if (pptViewType == PPTState.STATIC) {
            staticPPT.setCustomShapeStrokeWidth(strokeWidth);
        } else if (pptViewType == PPTState.ANIM) {
            animPPT.setCustomShapeStrokeWidth(strokeWidth);
        }
    }

    public void setShapeStrokeWidth(float strokeWidth) {
        if (pptViewType == PPTState.STATIC) {
            staticPPT.setShapeStrokeWidth(strokeWidth);
        } else if (pptViewType == PPTState.ANIM) {
            animPPT.setShapeStrokeWidth(strokeWidth);
        }
    }

    public void changePPTCanvasMode() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.changePPTCanvasMode();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.changePPTCanvasMode();
        }
    }

    public void eraseAllShapes() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.eraseAllShapes();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.eraseAllShapes();
        }
    }

    public void sendDrawTextConfirmed(String confirmedText) {
        sendDrawTextConfirmed("", confirmedText);
    }

    public void sendDrawTextConfirmed(String args, String confirmedText) {
        if (pptViewType == PPTState.ANIM) {
            animPPT.sendDrawTextConfirmed(args, confirmedText);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.sendDrawTextConfirmed(args, confirmedText);
        }
    }
    //endregion

    //region shape

    @Override
    public void eraseShape(Shape shape, String docId, int page) {
        // Builds a delete request addressed by document id, page and shape id and hands it to the
        // shape view model.
        LPResRoomShapeDelModel shapeDelModel = new LPResRoomShapeDelModel();
        shapeDelModel.docId = docId;
        shapeDelModel.page = page;
        shapeDelModel.shapeId = shape.id;
        shapeVM.eraseShape(shapeDelModel, false);
    }


    private ShapeDispatcher shapeDispatcher;
    private ShapeVM shapeVM;

    protected ShapeDispatcher getShapeDispatcher() {
        return shapeDispatcher;
    }

    protected ShapeVM getShapeVM() {
        return shapeVM;
    }

    @Override
    public void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        if (shape == null) {
            return;
        }
        String docId;
        int page;
        if (whiteboardViewInfo.useRelativePage) {
            docId = whiteboardViewInfo.docId;
            page = whiteboardViewInfo.pageIndexOfDocList;
        } else {
            LPDocListViewModel.DocModel docModel = docList.get(whiteboardViewInfo.pageIndexOfDocList);
            page = docModel.index;
            docId = docModel.docId;
        }
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        model.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 1);
        model.docId = docId;
        model.page = page;

        if (shape instanceof LaserShape) {
            shapeVM.requestShapeLaserUpdate(model);
        }
    }

    @Override
    public void shapeUpdate(List<Shape> shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        // A negative index or null list is ignored. Every shape is converted with the same view
        // size and offsets and sent in one multiple-shape request for the resolved document and
        // page.
        if (whiteboardViewInfo.pageIndexOfDocList < 0 || shape == null) {
            return;
        }
        String docId;
        int page;
        if (whiteboardViewInfo.useRelativePage) {
            docId = whiteboardViewInfo.docId;
            page = whiteboardViewInfo.pageIndexOfDocList;
        } else {
            LPDocListViewModel.DocModel docModel = docList.get(whiteboardViewInfo.pageIndexOfDocList);
            page = docModel.index;
            docId = docModel.docId;
        }

        LPResRoomShapeMultipleModel model = new LPResRoomShapeMultipleModel();
        List<LPShapeModel> shapes = new ArrayList<>();
        for (Shape s : shape) {
            shapes.add(LPShapeConverter.getModelFromShape(s, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 1));
        }
        model.shapeList = shapes;
        model.docId = docId;
        model.page = page;
        shapeVM.requestShapeUpdate(model);
    }

    @Override
    public void sendShape(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        String docId;
        int page;
        if (whiteboardViewInfo.useRelativePage) {
            docId = whiteboardViewInfo.docId;
            page = whiteboardViewInfo.pageIndexOfDocList;
        } else {
            // In absolute mode an index outside docList makes the shape be dropped, since there is
            // no document to address.
            if (whiteboardViewInfo.pageIndexOfDocList < 0 || whiteboardViewInfo.pageIndexOfDocList >= docList.size()) {
                return;
            }
            LPDocListViewModel.DocModel docModel = docList.get(whiteboardViewInfo.pageIndexOfDocList);
            page = docModel.index;
            docId = docModel.docId;
        }
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        // The last argument is 0 for DoodleShape and 1 for any other shape.
        model.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, shape instanceof DoodleShape ? 0 : 1);
        model.docId = docId;
        // Whiteboard pages use document id "0" and are addressed by page id: pageOfCurrentDoc in
        // relative mode, otherwise the pageId of the docList entry at position page.
        if ("0".equals(model.docId)) {
            if (whiteboardViewInfo.useRelativePage) {
                model.page = whiteboardViewInfo.pageOfCurrentDoc;
            } else {
                model.page = docList.get(page).pageId;
            }
        } else {
            model.page = page;
        }
        // The dash type comes from the whiteboard info rather than from the converted shape.
        model.shape.dashType = whiteboardViewInfo.dashType;
        shapeVM.requestShapeAdd(model, whiteboardViewInfo.hasAppend);
    }

    @Override
    public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo, int willMergeFrame) {
        String docId;
        int page;
        if (whiteboardViewInfo.useRelativePage) {
            docId = whiteboardViewInfo.docId;
            page = whiteboardViewInfo.pageIndexOfDocList;
        } else {
            if (whiteboardViewInfo.pageIndexOfDocList < 0 || whiteboardViewInfo.pageIndexOfDocList >= docList.size()) {
                return;
            }
            LPDocListViewModel.DocModel docModel = docList.get(whiteboardViewInfo.pageIndexOfDocList);
            page = docModel.index;
            docId = docModel.docId;
        }
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        // Always converts with 0 as the last argument and stores willMergeFrame in shape.index
        // before sending the append request.
        model.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight, 0);
        model.docId = docId;
        if ("0".equals(model.docId)) {
            if (whiteboardViewInfo.useRelativePage) {
                model.page = whiteboardViewInfo.pageOfCurrentDoc;
            } else {
                model.page = docList.get(page).pageId;
            }
        } else {
            model.page = page;
        }
        model.shape.index = willMergeFrame;
        shapeVM.requestShapeAppend(model);
    }

    //endregion

    //region pageControl

    public void switchPPTPage(String docId, int page) {
        // Does nothing before attachLiveRoom or after destroy, when pptvm is null.
        if (pptvm == null) {
            return;
        }
        pptvm.changePage(docId, page);
    }

    /**
     * Forwards only to the active child and does not update the currentPageIndex field.
     */
    public void setCurrentPageIndex(int currentPageIndex) {
        if (pptViewType == PPTState.ANIM) {
            animPPT.setCurrentPageIndex(currentPageIndex);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.setCurrentPageIndex(currentPageIndex);
        }
    }

    /**
     * Returns 0 while the type is NOT_INIT.
     */
    public int getCurrentPageIndex() {
        if (pptViewType == PPTState.ANIM) {
            return animPPT.getCurrentPageIndex();
        } else if (pptViewType == PPTState.STATIC) {
            return staticPPT.getCurrentPageIndex();
        }
        return 0;
    }

    public void gotoNextPage() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.gotoNextPage();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.gotoNextPage();
        }
        // Set after the child call so later page selections are sent to the room again.
        isNeedRequest = true;
    }

    public void gotoPrevPage() {
        if (pptViewType == PPTState.ANIM) {
            animPPT.gotoPrevPage();
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.gotoPrevPage();
        }
        isNeedRequest = true;
    }

    public void reloadAnimPPT() {
        // Uses the computed target type, not the current one, and only acts when an animated
        // controller already exists.
        if (getTargetPPTViewType() == PPTState.ANIM && animPPT != null) {
            animPPT.loadAnimPPTUrl(liveRoom);
        }
    }


    public void initPCParams(String docId) {
        // Switches the view into single-document mode; call it before the doc list arrives so
        // initDocList takes the single-document path.
        this.docId = docId;
    }

    @Override
    public void initDocList(List<LPDocListViewModel.DocModel> list) {
        // Null or empty lists are ignored and leave the current view untouched. A stored index
        // past the new list end is reset to 0.
        if (list == null || list.size() == 0) {
            return;
        }
        if (list.size() <= currentPageIndex) {
            currentPageIndex = 0;
        }
        AliYunLogHelper.getInstance().addVerboseLog("initDocList " + list.size());
        // Whole-room mode: the full list is used, and on the first list the room's initial page
        // model is converted into an absolute index. Example: a document starting at entry 4 with
        // model page 2 would yield the index getAbsolutePageIndex returns for that pair.
        if (TextUtils.isEmpty(docId)) {
            docList = list;
            if (!hasRecoverInitPageFromDocAllRes) {
                LPResRoomPageChangeModel model = liveRoom.getDocListVM().getInitPageModel();
                currentPageIndex = liveRoom.getDocListVM().getAbsolutePageIndex(model.docId, model.page);
                hasRecoverInitPageFromDocAllRes = true;
                int h5Count = 0;
                int animCount = 0;
                int imageCount = 0;
                // Counts documents by type for the debug log, stepping by totalPage so each
                // document is counted once.
                for (int i = 0; i < docList.size(); i += Math.max(1, docList.get(i).totalPage)) {
                    if (docList.get(i).isH5Doc) {
                        h5Count++;
                    } else if (!TextUtils.isEmpty(docList.get(i).pptUrl)) {
                        animCount++;
                    } else {
                        imageCount++;
                    }
                }
                AliYunLogHelper.getInstance().addDebugLog("ppt类型，h5课件：" + h5Count + ", 动效课件：" + animCount + ", 静态课件：" + imageCount);
            }
            updatePPTView();
        } else {
            // In the SECOND small-class template the full list is kept and the initial page is
            // restored as in whole-room mode.
            if (liveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
                docList = list;
                if (!hasRecoverInitPageFromDocAllRes) {
                    LPResRoomPageChangeModel model = liveRoom.getDocListVM().getInitPageModel();
                    currentPageIndex = liveRoom.getDocListVM().getAbsolutePageIndex(model.docId, model.page);
                    hasRecoverInitPageFromDocAllRes = true;
                }
                updatePPTView();
            } else {
                // Otherwise the page is restored from the document's saved extra page, or 0 when
                // the document is unknown, and the list is filtered to this document.
                if (!hasRecoverInitPageFromDocAllRes) {
                    LPDocumentModel documentModel = liveRoom.getDocListVM().getDocument(docId);
                    currentPageIndex = documentModel != null ? documentModel.extraModel.page : 0;
                    hasRecoverInitPageFromDocAllRes = true;
                }
                updatePPTView(docId, list);
            }
        }
    }


    @Override
    public void setMaxPage(int pageCount) {
        // Ignored in single-document mode. The limit is also pushed to the active child so page
        // flips beyond it are handled there.
        if (!TextUtils.isEmpty(docId)) {
            return;
        }
        maxIndex = pageCount;
        if (pptViewType == PPTState.ANIM) {
            animPPT.setMaxPage(maxIndex);
        } else if (pptViewType == PPTState.STATIC) {
            if (staticPPT != null) {
                staticPPT.setMaxPage(maxIndex);
            }
        }
    }

    @Override
    public void setPCMaxPage(int pageCount) {
    }

    public int getMaxPage() {
        return maxIndex;
    }

    /**
     * In ANIM mode this is the controller's doc list size; in STATIC mode the static view's page
     * count; 0 before initialisation.
     */
    public int getTotalPageNumber() {
        int count = 0;
        if (pptViewType == PPTState.ANIM) {
            count = animPPT.getDocListSize();
        } else if (pptViewType == PPTState.STATIC) {
            count = staticPPT.getPageCount();
        }
        return count;
    }

    /**
     * 支持端内h5ppt
     */
    @Override
    public boolean isH5PPT(String docId) {
        return liveRoom.getDocListVM().isContainH5PPTDoc(docId);
    }

    @Override
    public void updatePage(int page, boolean isNotifyNetWork, boolean ignoreLimit) {
        // The guards run in order: single-document mode returns; then, unless ignoreLimit is set,
        // a locked student or an assistant without documentControl returns.
        if (!TextUtils.isEmpty(docId)) {
            return;
        }
        //限制学生点击跳页
        if (!ignoreLimit && pptvm != null && pptvm.getStudentSwitchPPTState() && liveRoom != null && !liveRoom.isTeacherOrAssistant()) {
            return;
        }
        //限制助教点击跳页
        if (!ignoreLimit && liveRoom != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            LPAdminAuthModel model = liveRoom.getAdminAuth();
            if (model != null && !model.documentControl) {
                return;
            }
        }

        // With no pages yet the target is only stored, so the first attachPPT opens on it.
        if (docList.isEmpty()) {
            currentPageIndex = page;
            return;
        }
        // Recording isNotifyNetWork lets the resulting onPageSelected skip the room request when
        // false.
        isNeedRequest = isNotifyNetWork;
        if (pptViewType == PPTState.ANIM) {
            animPPT.showPage(isNotifyNetWork, page);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.goToPage(page);
        }
        // The field is only updated for an index inside docList; for example page 7 with 5 entries
        // still moves the child but keeps the old index.
        if (page < docList.size() && currentPageIndex != page) {
            currentPageIndex = page;
        }
    }

    @Override
    public void updatePCPage(LPResRoomPageChangeModel model, boolean isNeedRequest) {
        int pcPage;
        // In the SECOND template a whiteboard page ("0") is reported to the listener as page 0 of
        // this view's docId and no page is moved; other pages are converted to absolute indices
        // and only the static view is moved.
        if (liveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            if ("0".equals(model.docId)) {
                LPAnimPPTPageChangeEndModel pageChangeEndModel = new LPAnimPPTPageChangeEndModel();
                pageChangeEndModel.docId = docId;
                pageChangeEndModel.page = 0;
                if (pptStatusListener != null) {
                    pptStatusListener.onPageChange(pageChangeEndModel, "");
                }
                return;
            }
            this.isNeedRequest = isNeedRequest;
            pcPage = liveRoom.getDocListVM().getAbsolutePageIndex(model.docId, model.page);
            if (pptViewType == PPTState.STATIC) {
                staticPPT.goToPage(pcPage);
            }
        } else if (!TextUtils.isEmpty(docId) && docId.equals(model.docId)) {
            if (docList.isEmpty()) {
                return;
            }
            pcPage = model.page;
            this.isNeedRequest = isNeedRequest;
            if (pptViewType == PPTState.STATIC) {
                staticPPT.goToPage(pcPage);
            }
            if (pcPage < docList.size()) {
                currentPageIndex = pcPage;
            }
        }
    }

    /**
     * 支持端内h5ppt，页数变化时更新
     */
    @Override
    public void onH5PageCountChange(String docId, int pageCount) {
        // The room's doc list is updated before the listener is told, so listeners reading it see
        // the new page count.
        getDocListVM().updateH5DocPageCount(docId, pageCount);
        if (pptStatusListener != null) {
            pptStatusListener.onH5PageCountChange(docId, pageCount);
        }
    }

    @Override
    public void onH5PageChangeFinish(LPAnimPPTPageChangeEndModel pageInfo) {
        // Results without a document id are ignored. In whole-room mode or on the whiteboard
        // document the page is converted to an absolute index for the label and remarks; otherwise
        // the reported page is used as is.
        if (pageInfo.docId == null) {
            return;
        }
        int page;
        if (TextUtils.isEmpty(docId) || docId.equals("0")) {
            page = liveRoom.getDocListVM().getAbsolutePageIndex(pageInfo.docId, pageInfo.page);
        } else {
            page = pageInfo.page;
        }
        // The controller is told before the label and listener are refreshed.
        animPPT.onPageChangeFinish(pageInfo);
        refreshPageTagInfo(page);
        if (pptStatusListener != null) {
            pptStatusListener.onPageChange(pageInfo, getRemarkInfo(page));
        }
    }

    @Override
    public void onPageScrolled() {
        // With PPT authority a user scroll sets isNeedRequest, so the page it lands on is
        // broadcast.
        if (pptAuth) {
            isNeedRequest = true;
        }
    }

    @Override
    public void onPageSelected(int currentPage, String docId) {
        // Ignored with no pages. Whiteboard entries (docId "0") are sent by pageId and document
        // pages by their in-document index.
        if (docList.size() == 0) {
            return;
        }
        LPDocListViewModel.DocModel model = docList.get(currentPage);
        if (isNeedRequest) {
            if ("0".equals(model.docId)) {
                pptvm.changePage(model.docId, model.pageId);
            } else {
                pptvm.changePage(model.docId, model.index);
            }
        }
        isNeedRequest = true;

        if (currentPage < docList.size()) {
            currentPageIndex = currentPage;
        }
        refreshPageTagInfo(currentPage);
        if (pptStatusListener != null) {
            LPAnimPPTPageChangeEndModel pageChangeEndModel = new LPAnimPPTPageChangeEndModel();
            pageChangeEndModel.docId = docList.get(currentPage).docId;
            // The listener gets the in-document index in the SECOND template and the absolute
            // index otherwise.
            if (liveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
                pageChangeEndModel.page = docList.get(currentPage).index;
            } else {
                pageChangeEndModel.page = currentPage;
            }
            pptStatusListener.onPageChange(pageChangeEndModel, getRemarkInfo(currentPage));
        }
    }

    //endregion

    @Override
    public void requestPageAllShapes(LPAnimPPTPageChangeEndModel pageInfo) {
        if (animPPT != null) {
            animPPT.requestPageAllShapes(pageInfo);
        }
    }

    @Override
    public void setCurrentWhiteboard(LPAnimPPTPageChangeEndModel pageInfo) {
        if (animPPT != null) {
            animPPT.setCurrentWhiteboard(pageInfo);
        }
    }

    public String getPCDocId() {
        return docId;
    }

    /**
     * The box is shown only when remarks are enabled and the current text is non-empty; enabling
     * before any notes are set keeps it hidden.
     */
    public void setRemarksEnable(boolean enable) {
        mRemarksEnable = enable;
        if (mRemarksEnable && mRemarksView.getText() != null && !TextUtils.isEmpty(mRemarksView.getText().toString())) {
            mRemarksView.setVisibility(View.VISIBLE);
        } else {
            mRemarksView.setVisibility(GONE);
        }
    }

    //region remarkInfo
    private String getRemarkInfo(int position) {
        // Out-of-range positions give an empty string. The "*bj_r" marker in stored notes is
        // turned into a line break.
        if (position >= docList.size()) {
            return "";
        }
        String info = docList.get(position).remarkInfo;
        if (!TextUtils.isEmpty(info)) {
            info = info.replace("*bj_r", "\n");
        }
        return info;
    }
    //endregion

    private void refreshPageTagInfo(int currentPageIndex) {
        // The label is only computed in whole-room mode or on the whiteboard document; in
        // single-document mode the text is left unchanged.
        if (currentPageIndex >= docList.size()) {
            return;
        }
        String pageIndex = "";
        if (TextUtils.isEmpty(docId) || "0".equals(docId)) {
            LPDocListViewModel.DocModel docModel = docList.get(currentPageIndex);
            if ("0".equals(docModel.docId)) {
                pageIndex = "白板" + (docModel.page + 1);
            } else {
                // Document pages are numbered after the leading whiteboards. Example: 2
                // whiteboards then 5 pages, index 3 gives count 2, label (3 - 2 + 1) + "/" + (7 -
                // 2) = "2/5".
                int count = getBoardNumber();
                pageIndex = (currentPageIndex - count + 1) + "/" + (docList.size() - count);
            }
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            mPageTv.setPageText(pageIndex);
        }
        String remarkInfo = getRemarkInfo(currentPageIndex);
        // Remarks are hidden when the page has none or remarks are off; otherwise set, scrolled to
        // the top and shown.
        if (TextUtils.isEmpty(remarkInfo) || !mRemarksEnable) {
            mRemarksView.setVisibility(GONE);
        } else {
            mRemarksView.setText(remarkInfo);
            mRemarksView.scrollTo(0, 0);
            mRemarksView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取前方空白板的个数
     */
    private int getBoardNumber() {
        // Counts only the consecutive whiteboard entries at the start of docList; whiteboards
        // after the first document page are not counted.
        int count = 0;
        int i = 0;
        while (i < docList.size() && "0".equals(docList.get(i).docId)) {
            count++;
            i++;
        }
        return count;
    }

    /**
     * Filters the room list down to this document's entries, reusing the existing docList object,
     * then refreshes the child.
     */
    private void updatePPTView(String docId, List<LPDocListViewModel.DocModel> list) {
        this.docId = docId;
        if (docList == null) {
            docList = new ArrayList<>();
        } else {
            docList.clear();
        }
        for (LPDocListViewModel.DocModel model : list) {
            if (docId.equals(model.docId)) {
                docList.add(model);
            }
        }
        updatePPTView();
    }

    private boolean loadPPTCanEnable() {
        // The result is true for a student when pptvm reports the student switch state, or for an
        // assistant lacking documentControl, the same cases in which updatePage refuses a jump
        // without ignoreLimit; the active child receives it.
        boolean canEnable = pptvm != null && pptvm.getStudentSwitchPPTState() && liveRoom != null && !liveRoom.isTeacherOrAssistant();
        if (liveRoom != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            LPAdminAuthModel model = liveRoom.getAdminAuth();
            if (model != null && !model.documentControl) {
                canEnable = true;
            }
        }
        if (pptViewType == PPTState.ANIM) {
            if (animPPT != null) {
                animPPT.setPPTCanState(canEnable);
            }
        } else if (pptViewType == PPTState.STATIC) {
            if (staticPPT != null) {
                staticPPT.setPPTCanState(canEnable);
            }
        }
        return canEnable;

    }

    public boolean isMultiWhiteboardEnable() {
        if (pptvm == null) {
            return false;
        }
        return pptvm.isMultiWhiteboardEnable();
    }

    /**
     * Fails with code 1 when multiple whiteboards are off or pptvm refuses the add; a successful
     * add is reported later through the add subscription.
     */
    public void addPPTWhiteboardPage() {
        if (!isMultiWhiteboardEnable()) {
            sendPPTStateMessage(1, false,
                    getResources().getString(R.string.string_core_ppt_whiteboard_not_support));
            return;
        }
        boolean pass = pptvm.addPPTWhiteboardPage();
        if (!pass) {
            sendPPTStateMessage(1, false,
                    getResources().getString(R.string.string_core_ppt_whiteboard_limit_add));
        }
    }

    /**
     * Uses code 2 like the delete subscription; a refused delete reports the limit message,
     * success arrives through the subscription.
     */
    public void deletePPTWhiteboardPage(int pageIndex) {
        if (!isMultiWhiteboardEnable()) {
            sendPPTStateMessage(2, false,
                    getResources().getString(R.string.string_core_ppt_whiteboard_not_support));
            return;
        }
        boolean pass = pptvm.deletePPTWhiteboardPage(pageIndex);
        if (!pass) {
            sendPPTStateMessage(2, false,
                    getResources().getString(R.string.string_core_ppt_whiteboard_limit_delete));
        }
    }

    /**
     * Fills the caller's object from the active child; it is left untouched while the type is
     * NOT_INIT.
     */
    public void getPPTPagePositionInfo(LaserShapeLayer.PositionInfo positionInfo) {
        if (pptViewType == PPTState.ANIM) {
            animPPT.fillPositionInfo(positionInfo);
        } else if (pptViewType == PPTState.STATIC) {
            staticPPT.fillPositionInfo(positionInfo);
        }
    }

    public void hidePageView() {
        mPageTv.setVisibility(View.GONE);
    }

    /**
     * Tears down children, presenter, shape receiver, pptvm and dispatcher, then disposes every
     * subscription; the view holds no room reference afterwards.
     */
    public void destroy() {
        if (animPPT != null) {
            animPPT.destroy();
        }
        if (staticPPT != null) {
            staticPPT.destroy();
        }
        animPPT = null;
        staticPPT = null;
        liveRoom = null;
        onViewTapListener = null;
        onDoubleTapListener = null;
        pptStatusListener = null;
        if (animPPTReceivePresenter != null) {
            animPPTReceivePresenter.onDestroy();
            animPPTReceivePresenter = null;
        }
        if (shapeVM != null) {
            ((LPShapeViewModel) shapeVM).removeShapeReceiver(shapeDispatcher);
            shapeVM = null;
        }
        if (pptvm != null) {
            pptvm.stop();
            pptvm = null;
        }
        if (shapeDispatcher != null) {
            shapeDispatcher.onDestroy();
        }
        shapeDispatcher = null;

        if (subscriptionOfStudentDrawingAuth != null && !subscriptionOfStudentDrawingAuth.isDisposed()) {
            subscriptionOfStudentDrawingAuth.dispose();
        }
        LPRxUtils.dispose(subscriptionOfAssistantDrawingAuth);
        LPRxUtils.dispose(subscriptionOfPPTCan);
        LPRxUtils.dispose(disposableOfPPTAssistant);
        LPRxUtils.dispose(subscriptionOfPPTWhiteboardAdd);
        LPRxUtils.dispose(subscriptionOfPPTWhiteboardDelete);
    }


    /**
     * Package-private shortcut to the room's doc list view model; it throws once liveRoom has been
     * cleared by destroy.
     */
    DocListVM getDocListVM() {
        return liveRoom.getDocListVM();
    }

    /**
     * Background colour for slides, taken from the library's colour resource; protected so
     * subclasses can supply another.
     */
    @ColorInt
    protected int getPPTBgColor() {
        return ContextCompat.getColor(getContext(), R.color.lp_ppt_bg);
    }
}

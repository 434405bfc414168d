/*
 * Runs the small blackboard window of a live class. The teacher drafts a board, publishes it with
 * a countdown, reviews each student's board page by page, and can push one board out as a window
 * shown to everyone; a student draws on their own board and submits it. The window states are
 * applied by changeSbbStatus, which shows the matching controls and rebinds click handlers; server
 * events subscribed in startObservable, button handlers and the countdown's expiry all lead into
 * it. The teacher's review list is kept in sbbAllList and its on-seat and down-seat halves,
 * mirrored by layerList, the page layers given to SmallBlackboardView, and sortSbbUserInternal
 * rebuilds both from the halves. Drawing flows from WhiteboardView callbacks through ShapeVM with
 * docId "0" and the current layer, where layer "0" is the teacher's own board and its page view
 * uses "s_0"; setCurrentLayer and initStatus must run before use, and onDestroy releases the
 * timer, subscriptions and dispatcher.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.SbbCloseWindowEvent;
import com.baijiayun.groupclassui.model.SbbStatusModel;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseFixedRatioTitledWindow;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPSnippetPublishModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.smallblackboard.IWhiteboardViewCallback;
import com.baijiayun.livecore.ppt.smallblackboard.SmallBlackboardView;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the SmallBlackboardView callback for page creation, removal and page changes, as a
 * ShapePaint listener for toolbar paint changes, and as the shape sender for every page it
 * creates.
 */
public class SmallBlackboardWindow extends BaseFixedRatioTitledWindow implements IWhiteboardViewCallback, ShapePaint.IShapePaintListener, WhiteboardView.LPShapeSendListener {

    /**
     * Once layerList holds this many pages, participate and submit events stop adding users, and
     * further users only arrive through loadMore pulls; for example, with 20 pages a 21st
     * submitter is not added by the submit event.
     */
    private final static int MAX_AUTO_LOAD_COUNT = 20;

    private LiveRoom liveRoom;
    private SmallBlackboardView smallBlackboardView;
    private SbbExpandableListViewAdapter adapter;
    /**
     * Layer of the page currently shown; it changes on every page change, while windowId keeps the
     * value setCurrentLayer gave it. Shape requests are sent on this layer.
     */
    private String layer;
    private ExpandableListView commitExpandableListView;
    private ImageView uploadImgIv;
    private ImageView deleteIv;
    private ImageView prePageIV;
    private ImageView nextPageIv;
    private ImageView captureIv;

    private EditText inputCountDownTimeEt;
    private LinearLayout pageContainer;
    private Button publishBtn;
    private Button revokeBtn;
    private Button takeBackBtn;
    private LinearLayout inputTimeLl;
    private CheckBox showNickNameCheckbox;
    private RelativeLayout contentTopRl;
    private Button commitBtn;
    private TextView takeBackCountingDownTv;
    private TextView currentReviewPageTv;
    private TextView pageTipTv;
    private LinearLayout llLayoutGroup;
    private TextView tvGroupName;
    private CircleColorView circleColorView;
    private ShapeVM shapeVM;
    private SmallBlackboardStatus windowStatus;
    private ImageView publishSbbToAllIv;
    private ShapePaint shapePaint;
    /**
     * Holds the subscriptions this window starts, including click subscriptions added by
     * changeSbbStatus; all are disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Review entries in page order: the teacher's own board first when present, then on-seat
     * users, then down-seat users. Copy-on-write lists let the loops below remove an entry while
     * iterating.
     */
    private List<SbbStatusModel> sbbAllList = new CopyOnWriteArrayList<>();
    private List<SbbStatusModel> sbbOnSeatUserList = new CopyOnWriteArrayList<>();
    private List<SbbStatusModel> sbbDownSeatUserList = new CopyOnWriteArrayList<>();
    /**
     * Users whose boards were pushed out as separate windows from ALL_COMMITTED; when such a
     * window closes, the user is looked up here and put back into the list.
     */
    private Set<IUserModel> sbbAllSubmitSet = new HashSet<>();
    /**
     * Page layers passed to SmallBlackboardView.initData; sortSbbUserInternal builds it in the
     * same order as sbbAllList, so page i belongs to sbbAllList entry i.
     */
    private List<String> layerList = new ArrayList<>();
    /**
     * isLoadMore blocks scroll-triggered pulls until the pull response arrives; hasMore and
     * loadMoreTimeStamp limit loadMore to one retry per 5 seconds after the server reported no
     * more users.
     */
    private boolean isLoadMore = false;
    private boolean hasMore = true;
    private long loadMoreTimeStamp = 0;
    /**
     * Set when the countdown expires or the teacher takes boards back; from then on the submit
     * subscription's filter drops every submit event.
     */
    private boolean isCloseByTeacher;
    private int countDownLeftTime;
    private Disposable timerDisposable;
    /**
     * Keeps the zero-minute countdown tip to a single showing per window.
     */
    private boolean hasNotice = false;
    private String windowId;
    /**
     * Paging cursor for snippet pull requests: each pull response sets it through
     * Utils.getLastUserNumber and loadMore sends it back.
     */
    public String cursor = "";
    private boolean isPublishToAll;
    private boolean isShowPaintOwnerEnable;
    /**
     * Countdown length in seconds and its start in epoch seconds, kept so TEACHER_REVIEW can
     * resume the countdown that publishing or initStatus set up.
     */
    private int duration;
    private long timeStart;
    /**
     * True from a republish click until the TEACHER_REVIEW state that the server's publish echo
     * triggers, so that review shows no countdown.
     */
    private boolean isRePublish = false;
    /**
     * One-based page number shown in the footer, as in "2/5".
     */
    private int currentPage = 1;
    private Context context;
    private TextView sbbOwnerTv;
    private LinearLayout layoutGroupContainer;
    private TextView tvGroupNameSbb;
    private CircleColorView circleColorViewSbb;
    private View ssbReviewStudentFl;
    private ShapeDispatcher shapeDispatcher;

    /**
     * Registers with shapePaint at once so toolbar changes reach the dispatcher. The teacher
     * footer is used only for the teacher's own review window; the teacher's publish-to-all
     * windows and every student window get the student footer, which is why commitBtn exists in
     * the teacher's publish-to-all window.
     */
    public SmallBlackboardWindow(Context context, ShapePaint shapePaint, boolean isPublishToAll, boolean isShowPaintOwnerEnable) {
        super(context);
        this.shapePaint = shapePaint;
        shapePaint.registerShapePaintListener(this);
        this.isPublishToAll = isPublishToAll;
        this.isShowPaintOwnerEnable = isShowPaintOwnerEnable;
        this.context = context;
        getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A view's layout params are assigned when it is attached, so they are passed to
                // the base window here.
                setWindowLayoutParams(v.getLayoutParams());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        attachLiveRoom();
        sbbOwnerTv = getView().findViewById(R.id.sbb_window_owner_tv);
        layoutGroupContainer = getView().findViewById(R.id.layout_group_container);
        tvGroupNameSbb = layoutGroupContainer.findViewById(R.id.tv_group_name);
        circleColorViewSbb = layoutGroupContainer.findViewById(R.id.view_group_color);

        // The footer decides which view fields get filled: initFooterView leaves the other
        // footer's fields null.
        if (iRouter.getLiveRoom().isTeacher() && !isPublishToAll) {
            initFooterView(LayoutInflater.from(context).inflate(R.layout.layout_small_blackboard_teacher_footer, rlFooterContainer), true);
        } else {
            initFooterView(LayoutInflater.from(context).inflate(R.layout.layout_small_blackboard_student_footer, rlFooterContainer), false);
        }
    }

    /**
     * 添加已参加小黑板学生
     */
    private void addSbbUser(LPSnippetPullResModel lpSnippetPullResModel) {
        // In ALL_COMMITTED every pulled participant is listed as COMMIT; otherwise participants
        // start as NORMAL and submitters as COMMIT. sortSbbUser skips users sbbAllList already
        // holds by SbbStatusModel.equals, so a user named in both lists keeps the status of the
        // list handled first.
        if (windowStatus == SmallBlackboardStatus.ALL_COMMITTED) {
            //参加小黑板学生列表
            if (lpSnippetPullResModel.userParticipatedList != null) {
                List<SbbStatusModel> tempList = new ArrayList<>();
                for (IUserModel iUserModel : lpSnippetPullResModel.userParticipatedList) {
                    tempList.add(new SbbStatusModel(iUserModel, SbbStatusModel.SbbStatus.COMMIT));
                }
                sortSbbUser(tempList);
            }

        } else {
            //参加小黑板学生列表
            if (lpSnippetPullResModel.userParticipatedList != null) {
                List<SbbStatusModel> tempList = new ArrayList<>();
                for (IUserModel iUserModel : lpSnippetPullResModel.userParticipatedList) {
                    tempList.add(new SbbStatusModel(iUserModel, SbbStatusModel.SbbStatus.NORMAL));
                }
                sortSbbUser(tempList);
            }

            //完成小黑板学生列表
            if (lpSnippetPullResModel.userSubmittedList != null) {
                List<SbbStatusModel> tempList = new ArrayList<>();
                for (IUserModel iUserModel : lpSnippetPullResModel.userSubmittedList) {
                    tempList.add(new SbbStatusModel(iUserModel, SbbStatusModel.SbbStatus.COMMIT));
                }
                sortSbbUser(tempList);
            }
        }
    }

    private void attachLiveRoom() {
        this.liveRoom = iRouter.getLiveRoom();
        // The dispatcher is configured before newShapeVM binds it; startObservable, page
        // instantiation and every shape request below rely on shapeDispatcher and shapeVM created
        // here.
        shapeDispatcher = new ShapeDispatcher();
        shapeDispatcher.setIsInSbbMode(true);
        shapeDispatcher.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        shapeVM = liveRoom.newShapeVM(shapeDispatcher);

        startObservable();

        // Moves and scales are broadcast on SbbRepositionWindow only by the teacher's
        // publish-to-all window; the tuple carries the action name, the current layer and the
        // pixel pair.
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void OnWindowScale(int widthPx, int heightPx) {
                if (iRouter.getLiveRoom().isTeacher() && isPublishToAll) {
                    iRouter.getSubjectByKey(EventKey.SbbRepositionWindow).onNext(
                            new PPTWindow.Tuple("scale", SmallBlackboardWindow.this.layer, widthPx, heightPx));
                }
            }

            @Override
            public void onWindowMove(int xPx, int yPx) {
                if (iRouter.getLiveRoom().isTeacher() && isPublishToAll) {
                    iRouter.getSubjectByKey(EventKey.SbbRepositionWindow).onNext(
                            new PPTWindow.Tuple("move", SmallBlackboardWindow.this.layer, xPx, yPx));
                }
            }
        });
    }

    /**
     * 取消倒计时任务
     */
    private void cancelCountDown() {
        // Called before each new countdown and whenever submitting, taking back or revoking ends
        // the countdown.
        LPRxUtils.dispose(timerDisposable);
    }

    /**
     * 改变窗口状态
     */
    private void changeSbbStatus(SmallBlackboardStatus smallBlackboardStatus) {
        // Stores the status first, because updateFooterPageTips, instantiateWhiteboardView and the
        // handlers set below read windowStatus. Each case only touches views its footer provides:
        // STUDENT_WRITING and the teacher branch of PUBLISH_TO_ALL use commitBtn from the student
        // footer, the teacher cases use the teacher footer's page and publish controls.
        this.windowStatus = smallBlackboardStatus;
        switch (smallBlackboardStatus) {
            case STUDENT_WRITING:
                // A writing student gets no close button, and the max-sync button is anchored to
                // the parent's right edge.
                ivClose.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMaxSync.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                deleteIv.setOnClickListener(v -> clearAllShapeWithDialog());
                commitBtn.setOnClickListener(v -> {
                    // Disabled first so a second tap sends no second submit; then the countdown
                    // stops, the submit goes out and the toolbar window is hidden and reset.
                    commitBtn.setEnabled(false);
                    LPSnippetSubmitModel lpSnippetSubmitModel = new LPSnippetSubmitModel();
                    lpSnippetSubmitModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                    lpSnippetSubmitModel.id = "0";
                    cancelCountDown();
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetSubmit(lpSnippetSubmitModel);
                    iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(false);
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                });
                setAllowTouch(true);
                shapeDispatcher.setTouchAble(true);
                break;
            // Drafting state: the countdown input and publish button are shown, page controls and
            // the review list hidden, and drawing is allowed.
            case TEACHER_TO_PUBLISH:
                deleteIv.setVisibility(View.VISIBLE);
                inputCountDownTimeEt.setVisibility(View.VISIBLE);
                publishBtn.setVisibility(View.VISIBLE);
                inputTimeLl.setVisibility(View.VISIBLE);
                pageContainer.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                takeBackBtn.setVisibility(View.GONE);
                takeBackCountingDownTv.setVisibility(View.GONE);
                ssbReviewStudentFl.setVisibility(View.GONE);
                contentTopRl.setVisibility(View.GONE);
                shapeDispatcher.setTouchAble(true);
                // Closing a draft only asks for the window to close; nothing is published or taken
                // back.
                ivClose.setOnClickListener(v -> {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(this.layer, this.isPublishToAll));
                });
                deleteIv.setOnClickListener(v -> {
                    clearAllShapeWithDialog();
                });
                inputCountDownTimeEt.setOnFocusChangeListener((v, hasFocus) -> {
                    // The tip appears once per window, when the field gains focus while still
                    // holding "0".
                    if (hasFocus && "0".equals(inputCountDownTimeEt.getText().toString()) && !hasNotice) {
                        showToastMessage(getString(R.string.sbb_input_count_down_tip));
                        hasNotice = true;
                    }
                });
                inputCountDownTimeEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Caps the minutes at 150: typing 200 replaces the text with "150";
                        // setText runs this watcher again, which then finds 150 and stops. An
                        // empty field is left alone.
                        if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 150) {
                            inputCountDownTimeEt.setText("150");
                        }
                    }
                });
                // throttleFirst drops taps within one second of a publish tap, and an empty field
                // publishes nothing. Minutes become seconds, so 5 becomes 300, which is sent as
                // the duration and also starts the local countdown from now.
                Disposable dispose = QueryPlus.with(rlFooterContainer).id(R.id.sbb_publish_btn).clicks().observeOn(AndroidSchedulers.mainThread()).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    LPSnippetPublishModel lpSnippetPublishModel = new LPSnippetPublishModel();
                    if (TextUtils.isEmpty(inputCountDownTimeEt.getText().toString())) {
                        return;
                    }
                    int time = Integer.parseInt(inputCountDownTimeEt.getText().toString());
                    lpSnippetPublishModel.id = "0";
                    lpSnippetPublishModel.duration = time * 60;
                    // Operate 1 is the publishing operation, the code the publish subscription
                    // answers by switching the teacher to TEACHER_REVIEW.
                    lpSnippetPublishModel.operate = 1;
                    lpSnippetPublishModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(lpSnippetPublishModel);
                    timeStart = System.currentTimeMillis() / 1000;
                    duration = time * 60;
                    startCountingDown(duration, timeStart);
                });
                disposables.add(dispose);
                break;
            // Entered when the server echoes a publish: drafting controls go away, the review list
            // and buttons appear, and drawing is blocked on the dispatcher; pages created later
            // are blocked in instantiateWhiteboardView.
            case TEACHER_REVIEW:
                uploadImgIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.GONE);
                inputCountDownTimeEt.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                inputTimeLl.setVisibility(View.GONE);
                publishSbbToAllIv.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.VISIBLE);
                takeBackBtn.setVisibility(View.VISIBLE);
                ssbReviewStudentFl.setVisibility(View.VISIBLE);
                contentTopRl.setVisibility(View.VISIBLE);
                shapeDispatcher.setTouchAble(false);
                updateCurrentReviewTips();
                updateFooterPageTips(currentPage);
                takeBackBtn.setText(getView().getContext().getString(R.string.sbb_take_back));
                revokeBtn.setText(getView().getContext().getString(R.string.sbb_revoke));
                // Closing during review first takes all boards back with operate 0 and then asks
                // for the window to close.
                ivClose.setOnClickListener(v -> {
                    SmallBlackboardDialogUtil.showDialog(getView(), getString(R.string.sbb_close_all_window_in_publish_status), dialog -> {
                        requestSnippetPublish(0);
                        iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(this.layer, true));
                    });
                });
                captureIv.setOnClickListener(v -> {
                    // Saves a capture of the window into the public Pictures directory, then shows
                    // a tip.
                    Utils.saveViewCapture(getView(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    SmallBlackboardDialogUtil.showTips(getView(), getString(R.string.sbb_capture_tip), 3);
                });
                // Revoking (operate 2) also stops the countdown, hides its label and erases shapes
                // through eraseAllShape.
                revokeBtn.setOnClickListener(v -> {
                    SmallBlackboardDialogUtil.showDialog(view, getString(R.string.sbb_revoke_hint), dialog -> {
                        requestSnippetPublish(2);
                        cancelCountDown();
                        takeBackCountingDownTv.setVisibility(View.GONE);
                        eraseAllShape();
                    });
                });
                // Taking back (operate 0) moves this window to ALL_COMMITTED right away; the
                // server's operate 0 echo reaches the same state through the publish subscription.
                takeBackBtn.setOnClickListener(v -> {
                    SmallBlackboardDialogUtil.showDialog(getView(), getString(R.string.sbb_close_confirm), dialog -> {
                        requestSnippetPublish(0);
                        cancelCountDown();
                        takeBackCountingDownTv.setVisibility(View.GONE);
                        changeSbbStatus(SmallBlackboardStatus.ALL_COMMITTED);
                    });
                });
                prePageIV.setOnClickListener(view -> smallBlackboardView.prePage());
                nextPageIv.setOnClickListener(view -> smallBlackboardView.nextPage());
                // A republish sends duration 0, so its review shows no countdown; a normal publish
                // resumes the countdown from the stored duration and timeStart. The flag is
                // cleared so the next review counts down again.
                if (!isRePublish) {
                    startCountingDown(duration, timeStart);
                    takeBackCountingDownTv.setVisibility(View.VISIBLE);
                } else {
                    takeBackCountingDownTv.setVisibility(View.GONE);
                }
                isRePublish = false;
                break;
            // All boards are collected: the take-back and revoke buttons get new labels and
            // handlers for republish and edit again, and the publish-to-all icon appears.
            case ALL_COMMITTED:
                revokeBtn.setVisibility(View.VISIBLE);
                takeBackBtn.setVisibility(View.VISIBLE);
                contentTopRl.setVisibility(View.VISIBLE);
                ssbReviewStudentFl.setVisibility(View.VISIBLE);
                updateCurrentReviewTips();
                updateFooterPageTips(currentPage);
                publishSbbToAllIv.setVisibility(View.VISIBLE);
                // Pushes the current page's board out as its own window: the user leaves all three
                // lists and layerList, the pager is rebuilt, and the user is kept in
                // sbbAllSubmitSet so closing that window brings them back.
                publishSbbToAllIv.setOnClickListener(v -> {
                    // Position of the current layer before removal; it picks the page shown next.
                    int currentIndex = -1;
                    for (int i = 0; i < layerList.size(); i++) {
                        if (layer.equals(layerList.get(i))) {
                            currentIndex = i;
                            break;
                        }
                    }
                    IUserModel removedUser = null;
                    for (SbbStatusModel lpAddSnippetCommitUserModel : sbbAllList) {
                        if (lpAddSnippetCommitUserModel.user.getNumber().equals(layer)) {
                            removedUser = lpAddSnippetCommitUserModel.user;
                            // Removing inside the loop works because the lists are
                            // CopyOnWriteArrayList, and the loop stops right after.
                            sbbAllList.remove(lpAddSnippetCommitUserModel);
                            sbbOnSeatUserList.remove(lpAddSnippetCommitUserModel);
                            sbbDownSeatUserList.remove(lpAddSnippetCommitUserModel);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    layerList.remove(layer);
                    smallBlackboardView.initData(layerList);

                    // Example: layers [0, a, b] with b shown (index 2) become [0, a], and the
                    // pager steps back one page. At index 0 with pages left, the pager goes to
                    // page 0 and the layer and tips are updated here directly.
                    if (currentIndex > 0) {
                        smallBlackboardView.prePage();
                    } else if (currentIndex == 0 && layerList.size() > 0) {
                        //重置到第一页
                        smallBlackboardView.goToPage(0);
                        layer = layerList.get(0);
                        updateCurrentReviewTips();
                        updateFooterPageTips(currentIndex + 1);
                    }

                    // Only the number differs for the teacher's own board; its id and name are
                    // copied onto a new LPUserModel, leaving the listed user object unchanged.
                    if (removedUser != null) {
                        //老师自己的黑板以s_0发布
                        if (removedUser.getNumber().equals("0")) {
                            LPUserModel user = new LPUserModel();
                            user.number = "s_0";
                            user.userId = removedUser.getUserId();
                            user.name = removedUser.getName();
                            iRouter.getSubjectByKey(EventKey.SbbAddWindow).onNext(user);
                        } else {
                            iRouter.getSubjectByKey(EventKey.SbbAddWindow).onNext(removedUser);
                        }
                        sbbAllSubmitSet.add(removedUser);
                    }
                    // With no pages left the window switches to EMPTY, which hides the list and
                    // the review buttons.
                    if (layerList.size() == 0) {
                        changeSbbStatus(SmallBlackboardStatus.EMPTY);
                    }
                });
                takeBackBtn.setText(getView().getContext().getString(R.string.sbb_republish));
                revokeBtn.setText(getView().getContext().getString(R.string.sbb_edit_again));
                // Republishes with duration 0 and sets isRePublish, so the TEACHER_REVIEW reached
                // on the server's operate 1 echo starts no countdown.
                takeBackBtn.setOnClickListener(v -> {
                    isRePublish = true;
                    LPSnippetPublishModel lpSnippetPublishModel = new LPSnippetPublishModel();
                    lpSnippetPublishModel.id = "0";
                    lpSnippetPublishModel.duration = 0;
                    lpSnippetPublishModel.operate = 1;
                    lpSnippetPublishModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
                    iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(lpSnippetPublishModel);
                });
                // Edit again returns to page 0 and to drafting, then erases shapes through
                // eraseAllShape.
                revokeBtn.setOnClickListener(v -> {
                    smallBlackboardView.goToPage(0);
                    changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                    eraseAllShape();
                });
                shapeDispatcher.setTouchAble(true);
                // This close handler sends getId(), the fixed window id, instead of the current
                // layer.
                ivClose.setOnClickListener(v -> iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(getId(), isPublishToAll)));
                prePageIV.setOnClickListener(view -> smallBlackboardView.prePage());
                nextPageIv.setOnClickListener(view -> smallBlackboardView.nextPage());
                captureIv.setOnClickListener(v -> {
                    Utils.saveViewCapture(getView(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    SmallBlackboardDialogUtil.showTips(getView(), getString(R.string.sbb_capture_tip), 3);
                });
                // Entries not yet opened by the teacher are set to COMMIT; READ entries keep their
                // status.
                for (SbbStatusModel lpAddSnippetCommitUserModel : sbbAllList) {
                    if (lpAddSnippetCommitUserModel.sbbStatus != SbbStatusModel.SbbStatus.READ)
                        lpAddSnippetCommitUserModel.sbbStatus = SbbStatusModel.SbbStatus.COMMIT;
                }
                adapter.notifyDataSetChanged();
                break;
            // A single board shown to the whole room: editing icons and the countdown go away. The
            // teacher can close it from the title bar or from the commit button relabeled as
            // close, toggle owner names and bring it to front with a tap; students lose the close,
            // sync and footer controls.
            case PUBLISH_TO_ALL:
                uploadImgIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.GONE);
                takeBackCountingDownTv.setVisibility(View.GONE);
                cancelCountDown();
                shapeDispatcher.setTouchAble(true);
                if (iRouter.getLiveRoom().isTeacher()) {
                    View.OnClickListener closeClickListener = v -> {
                        // Layer "0" is closed as "s_0", the number under which the teacher's own
                        // board was opened as a window.
                        iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(this.layer.equals("0") ? "s_0" : this.layer, true));
                    };
                    ivClose.setOnClickListener(closeClickListener);
                    commitBtn.setOnClickListener(closeClickListener);
                    commitBtn.setText(getView().getContext().getString(R.string.sbb_close));
                    showNickNameCheckbox.setVisibility(View.VISIBLE);
                    showNickNameCheckbox.setOnClickListener(view -> {
                        iRouter.getSubjectByKey(EventKey.SbbShowName).onNext(SmallBlackboardWindow.this);
                    });
                    setOnSingleTapListener(event -> {
                        if (iRouter == null) {
                            return;
                        }
                        iRouter.getSubjectByKey(EventKey.SbbBringToFront).onNext(getId());
                    });
                } else {
                    ivClose.setVisibility(View.GONE);
                    ivMaxSync.setVisibility(View.GONE);
                    rlFooterContainer.setVisibility(View.GONE);
                }
                break;
            // Teacher with no boards to review: the list and review buttons stay hidden until a
            // closed published window puts a user back.
            case EMPTY: {
                ssbReviewStudentFl.setVisibility(View.GONE);
                contentTopRl.setVisibility(View.GONE);
                takeBackBtn.setVisibility(View.GONE);
                revokeBtn.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    private void clearAllShapeWithDialog() {
        // After confirmation, erases the shapes of the current layer only, whereas eraseAllShape
        // sends layer "all".
        SmallBlackboardDialogUtil.showDialog(getView(), getString(R.string.sbb_clear_all_shape_tip), view -> {
            LPResRoomShapeDelModel model = new LPResRoomShapeDelModel();
            //小黑板 docId = 0
            model.docId = "0";
            model.layer = layer;
            shapeVM.eraseAllShape(model, true);
        });
    }

    /**
     * 按用户编号查找分组用户，并设置其分组信息
     */
    private LPUserModel convertGroupUser(String userNumber) {
        // Searches the room's group list for the number and returns that group's own user object,
        // setting its groupItem as a side effect; returns null when the number is in no group.
        for (LPGroupItem lpGroupItem : iRouter.getLiveRoom().getOnlineUserVM().getGroupList()) {
            for (LPUserModel lpUserModel : lpGroupItem.userModelList) {
                if (userNumber.equals(lpUserModel.getNumber())) {
                    lpUserModel.groupItem = lpGroupItem.groupItemModel;
                    return lpUserModel;
                }
            }
        }
        return null;
    }

    /**
     * 获取窗口用户model
     */
    private LPUserModel getUserByLayer(String userNumber) {
        // Layers are user numbers, so the page owner is the sbbAllList entry with that number;
        // null for a layer nobody in the list has. The cast expects entries to hold LPUserModel.
        for (SbbStatusModel lpAddSnippetCommitUserModel : sbbAllList) {
            if (lpAddSnippetCommitUserModel.user.getNumber().equals(userNumber)) {
                return (LPUserModel) lpAddSnippetCommitUserModel.user;
            }
        }
        return null;
    }

    private void initCommitStatusView(View view) {

        //顶部小黑板列表折叠栏
        FrameLayout sbbCommitFrameLayout = view.findViewById(R.id.sbb_window_commit_status_toggle_fl);
        // Tapping the toggle hides the review list when visible and shows it otherwise, swapping
        // the arrow icon to match.
        commitExpandableListView = view.findViewById(R.id.sbb_window_commit_status_rl);
        sbbCommitFrameLayout.setOnClickListener(v -> {
            boolean close = commitExpandableListView.getVisibility() == View.VISIBLE;
            commitExpandableListView.setVisibility(close ? View.GONE : View.VISIBLE);
            $.id(R.id.sbb_window_commit_status_icon).image(close ? R.drawable.ic_sbb_open : R.drawable.ic_sbb_close);
        });

        adapter = new SbbExpandableListViewAdapter();

        commitExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Opening an entry in COMMIT marks it READ and redraws the list.
            SbbStatusModel lpAddSnippetCommitUserModel = (SbbStatusModel) adapter.getChild(groupPosition, childPosition);

            if (lpAddSnippetCommitUserModel.sbbStatus == SbbStatusModel.SbbStatus.COMMIT) {
                lpAddSnippetCommitUserModel.sbbStatus = SbbStatusModel.SbbStatus.READ;
                notifyList();
            }
            // Maps the list position to a page: the header row opens page 0, on-seat children
            // follow from page 1, and down-seat children come after getActiveGroupCount() entries.
            // Example: with 3 active entries, down-seat child 0 gives 3 + 0 + 1 = page 4.
            int index = groupPosition == 1 ? adapter.getActiveGroupCount() + childPosition + 1 : childPosition + 1;
            smallBlackboardView.goToPage(index);
            // Returning false leaves the list's default click handling in place.
            return false;
        });
        commitExpandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            commitExpandableListView.setSelectedGroup(groupPosition);
            return false;
        });

        commitExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the last row visible and no pull is pending, the next
                // batch is requested.
                if (!isLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Header views of the review area; updateCurrentReviewTips fills them, and the review
        // states bind the capture and publish-to-all icons.
        contentTopRl = view.findViewById(R.id.sbb_window_content_top_rl);
        currentReviewPageTv = view.findViewById(R.id.sbb_current_page_owner_tv);
        llLayoutGroup = view.findViewById(R.id.ll_layout_group);
        tvGroupName = view.findViewById(R.id.tv_group_name);
        circleColorView = view.findViewById(R.id.view_group_color);
        publishSbbToAllIv = view.findViewById(R.id.sbb_publish_iv);
        captureIv = view.findViewById(R.id.sbb_capture_iv);
    }

    /**
     * Tags both halves with group data, hands them to the adapter, adds a header row that opens
     * page 0 and expands the on-seat group. initStatus calls it after putting the teacher's own
     * entry into sbbAllList, so that entry exists when the header text is read.
     */
    private void initExpandableListView() {
        convertGroupUser(sbbOnSeatUserList);
        convertGroupUser(sbbDownSeatUserList);
        adapter.setData(sbbOnSeatUserList, sbbDownSeatUserList);
        LinearLayout headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The header shows the first entry's name, if any, and opens page 0.
        tv.setText(sbbAllList.isEmpty() ? "" : sbbAllList.get(0).user.getName());
        tv.setGravity(Gravity.START);
        int padding = DisplayUtils.dip2px(context, 4);
        tv.setPadding(0, padding, 0, padding);
        tv.setTextColor(context.getResources().getColor(R.color.interactive_class_reminder_text));
        headerView.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerView.setOnClickListener(view1 -> {
            smallBlackboardView.goToPage(0);
        });
        commitExpandableListView.addHeaderView(headerView);
        commitExpandableListView.setAdapter(adapter);
        commitExpandableListView.expandGroup(0);
    }

    /**
     * Looks up only the inflated footer's views; the other footer's fields stay null, which is why
     * updateFooterPageTips checks pageContainer and shouldShowOwnerName checks the checkbox.
     */
    private void initFooterView(View footerView, boolean isTeacher) {
        if (isTeacher) {
            uploadImgIv = footerView.findViewById(R.id.window_sbb_teacher_upload_image_iv);
            deleteIv = footerView.findViewById(R.id.window_sbb_teacher_delete_iv);
            prePageIV = footerView.findViewById(R.id.window_titled_prev_page);
            nextPageIv = footerView.findViewById(R.id.window_titled_next_page);
            inputCountDownTimeEt = footerView.findViewById(R.id.ssb_count_down_et);
            pageContainer = footerView.findViewById(R.id.sbb_page_tip_ll);
            takeBackCountingDownTv = footerView.findViewById(R.id.sbb_counting_down_iv);
            pageTipTv = footerView.findViewById(R.id.window_center_pageNumber);
            publishBtn = footerView.findViewById(R.id.sbb_publish_btn);
            revokeBtn = footerView.findViewById(R.id.sbb_revoke_btn);
            takeBackBtn = footerView.findViewById(R.id.sbb_take_back_btn);
            inputTimeLl = footerView.findViewById(R.id.sbb_count_down_ll);
        } else {
            uploadImgIv = footerView.findViewById(R.id.window_sbb_student_upload_image_iv);
            deleteIv = footerView.findViewById(R.id.window_sbb_student_delete_iv);
            takeBackCountingDownTv = footerView.findViewById(R.id.sbb_student_counting_down_tv);
            showNickNameCheckbox = footerView.findViewById(R.id.sbb_show_nickname_cb);
            commitBtn = footerView.findViewById(R.id.sbb_commit_btn);
        }

    }

    /**
     * Before the pager's first layout its width is 0, so the call is posted to run after layout;
     * the null check covers a window destroyed in between, since onDestroy clears
     * smallBlackboardView. Both arguments go unchanged to setWhiteboardWidthAndHeight.
     */
    private void initWhiteboardViewWidthHeight(int width, int height) {
        if (smallBlackboardView.getView().getWidth() == 0) {
            smallBlackboardView.getView().post(() -> {
                if (smallBlackboardView != null) {
                    shapeDispatcher.setWhiteboardWidthAndHeight(width, height);
                }
            });
        } else {
            shapeDispatcher.setWhiteboardWidthAndHeight(width, height);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Teacher only. After the server reported no more users, a new pull waits until 5000 ms
        // have passed: 3 s after the last pull it is skipped, 6 s after it is sent. While hasMore
        // is true there is no time limit.
        if (!iRouter.getLiveRoom().isTeacher()) {
            return;
        }
        if (!hasMore && System.currentTimeMillis() - loadMoreTimeStamp <= 5000) {
            return;
        }
        LPSnippetPullReqModel lpSnippetPullReqModel = new LPSnippetPullReqModel("0");
        // Asks for 10 users after the cursor and sends the numbers of the active users other than
        // the teacher.
        lpSnippetPullReqModel.count = 10;
        lpSnippetPullReqModel.cursor = cursor;
        List<IUserModel> userList = iRouter.getLiveRoom().getOnlineUserVM().getActiveUserList();
        List<String> userNumberList = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            if (!iRouter.getLiveRoom().getTeacherUser().equals(userList.get(i))) {
                userNumberList.add(userList.get(i).getNumber());
            }
        }
        lpSnippetPullReqModel.activedUser = userNumberList.toArray(new String[0]);
        iRouter.getLiveRoom().getToolBoxVM().requestSnippetPullReq(lpSnippetPullReqModel);
        // The pull-response subscription clears this again.
        isLoadMore = true;
        loadMoreTimeStamp = System.currentTimeMillis();
    }

    /**
     * 倒计时结束时要做的事情
     */
    private void onTimeToSubmit() {
        // Runs when the countdown reaches zero: a teacher takes all boards back with operate 0, a
        // student submits their own board. isCloseByTeacher is set first, so the submit
        // subscription drops the submit events that follow.
        isCloseByTeacher = true;
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            requestSnippetPublish(0);
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            LPSnippetSubmitModel lpSnippetSubmitModel = new LPSnippetSubmitModel();
            lpSnippetSubmitModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
            lpSnippetSubmitModel.id = "0";
            iRouter.getLiveRoom().getToolBoxVM().requestSnippetSubmit(lpSnippetSubmitModel);
        }
    }

    /**
     * Sends a publish request with only the operate code: 1 publishes, 0 takes back, 2 revokes; no
     * duration is set.
     */
    private void requestSnippetPublish(int operate) {
        LPSnippetPublishModel lpSnippetPublishModel = new LPSnippetPublishModel();
        lpSnippetPublishModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
        lpSnippetPublishModel.operate = operate;
        lpSnippetPublishModel.id = "0";
        iRouter.getLiveRoom().getToolBoxVM().requestSnippetPublish(lpSnippetPublishModel);
    }

    /**
     * Submits the current user's board under id "0"; the student side calls it when the teacher
     * takes boards back.
     */
    private void requestSnippetSubmit() {
        LPSnippetSubmitModel lpSnippetSubmitModel = new LPSnippetSubmitModel();
        lpSnippetSubmitModel.from = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
        lpSnippetSubmitModel.id = "0";
        iRouter.getLiveRoom().getToolBoxVM().requestSnippetSubmit(lpSnippetSubmitModel);
    }

    /**
     * Moves one user to the end of the on-seat or down-seat half according to their current active
     * state, then rebuilds sbbAllList and the pages. Lookups use SbbStatusModel.equals, so a fresh
     * model finds the listed one; with refreshAll the old status is copied onto the fresh model,
     * otherwise the fresh model's status wins.
     */
    private void sortSbbUser(SbbStatusModel lpAddSnippetCommitUserModel, boolean refreshAll) {
        SbbStatusModel sbbStatusModel1 = null;
        int index1 = sbbOnSeatUserList.indexOf(lpAddSnippetCommitUserModel);
        int index2 = sbbDownSeatUserList.indexOf(lpAddSnippetCommitUserModel);
        if (index1 >= 0) {
            sbbStatusModel1 = sbbOnSeatUserList.get(index1);
            sbbOnSeatUserList.remove(lpAddSnippetCommitUserModel);
        }
        if (index2 >= 0) {
            sbbStatusModel1 = sbbDownSeatUserList.get(index2);
            sbbDownSeatUserList.remove(index2);
        }
        if (refreshAll && sbbStatusModel1 != null) {
            lpAddSnippetCommitUserModel.sbbStatus = sbbStatusModel1.sbbStatus;
        }
        if (iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(lpAddSnippetCommitUserModel.user)) {
            sbbOnSeatUserList.add(lpAddSnippetCommitUserModel);
        } else {
            sbbDownSeatUserList.add(lpAddSnippetCommitUserModel);
        }
        sortSbbUserInternal();
    }

    /**
     * Rebuilds sbbAllList and layerList from the two halves, keeping the teacher's own entry in
     * front only if it was first before. Example: teacher, on-seat [a, b], down-seat [c] give
     * layers ["0", "a", "b", "c"]. The pager is reset with these layers and the footer redrawn
     * with the stored page number.
     */
    private void sortSbbUserInternal() {
        SbbStatusModel teacherSbbUser = null;
        if (!sbbAllList.isEmpty() && "0".equals(sbbAllList.get(0).user.getNumber())) {
            teacherSbbUser = sbbAllList.get(0);
        }
        sbbAllList.clear();
        if (teacherSbbUser != null) {
            sbbAllList.add(teacherSbbUser);
        }
        sbbAllList.addAll(sbbOnSeatUserList);
        sbbAllList.addAll(sbbDownSeatUserList);
        notifyList();

        //生成小黑板前端布局id list
        layerList.clear();
        //老师自己的黑板在第一页
        if (teacherSbbUser != null) {
            // The teacher's entry is always page 0, matching the header row of the list.
            layerList.add("0");
        }
        for (SbbStatusModel lpAddSnippetCommitUserModel : sbbOnSeatUserList) {
            layerList.add(lpAddSnippetCommitUserModel.user.getNumber());
        }
        for (SbbStatusModel lpAddSnippetCommitUserModel : sbbDownSeatUserList) {
            layerList.add(lpAddSnippetCommitUserModel.user.getNumber());
        }
        smallBlackboardView.initData(layerList);
        updateFooterPageTips(currentPage);
    }

    /**
     * 开启倒计时
     *
     * @param duration  持续时长
     * @param timeStart 开始时间
     */
    private void startCountingDown(int duration, long timeStart) {
        // Any running countdown is cancelled first, so one timer ticks at a time. A duration of 0
        // only hides the label.
        LPRxUtils.dispose(timerDisposable);
        if (duration == 0) {
            takeBackCountingDownTv.setVisibility(View.GONE);
        } else {
            // Remaining seconds are the duration minus the time since timeStart: duration 300
            // started 100 s ago leaves 200. Zero or less means the time already ran out, so
            // onTimeToSubmit runs at once.
            countDownLeftTime = (int) (duration - (System.currentTimeMillis() / 1000 - timeStart));
            if (countDownLeftTime <= 0) {
                onTimeToSubmit();
            } else {
                // The first tick fires immediately and decrements, so 200 shows as 199 at once;
                // the 200th tick reaches 0, hides the label, calls onTimeToSubmit and stops the
                // timer. The teacher sees a formatted sentence, a student only the time.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    countDownLeftTime--;
                    if (countDownLeftTime == 0) {
                        takeBackCountingDownTv.setVisibility(View.GONE);
                        onTimeToSubmit();
                        timerDisposable.dispose();
                    } else {
                        if (iRouter.getLiveRoom().isTeacher()) {
                            takeBackCountingDownTv.setText(getView().getContext().getString(R.string.sbb_counting_down_sec_time, Utils.formatTime(countDownLeftTime)));
                        } else {
                            takeBackCountingDownTv.setText(Utils.formatTime(countDownLeftTime));
                        }
                    }
                });
            }
            takeBackCountingDownTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subscribes to room and router events and adds each subscription to disposables. Teacher-side
     * streams fill the review list, the publish stream drives changeSbbStatus, and the close
     * stream puts published users back.
     */
    private void startObservable() {
        //小黑板参与学生（老师状态才监听）
        Disposable snippetParticipateDisposable = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetParticipate()
                .filter(lpSnippetParticipateModel -> {
                    // Participants are added only in the teacher's own review window and only
                    // while fewer than MAX_AUTO_LOAD_COUNT pages exist.
                    if (!iRouter.getLiveRoom().isTeacher() || isPublishToAll || layerList.size() >= MAX_AUTO_LOAD_COUNT)
                        return false;
                    return true;
                }).subscribe(lpSnippetParticipateModel -> {
                    sortSbbUser(new SbbStatusModel(lpSnippetParticipateModel.from, SbbStatusModel.SbbStatus.NORMAL), false);
                });

        //小黑板提交列表
        Disposable snippetSubmitDisposable = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetSubmit()
                .filter(lpSnippetSubmitModel -> {
                    // Dropped in publish-to-all windows, after time-out or take-back, and once the
                    // page cap is reached.
                    if (isPublishToAll || isCloseByTeacher || layerList.size() >= MAX_AUTO_LOAD_COUNT)
                        return false;
                    return true;
                }).subscribe(lpSnippetSubmitModel -> {
                    if (iRouter.getLiveRoom().isTeacher()) {
                        // The submitter is listed as COMMIT; refreshAll is false, so this status
                        // replaces an earlier NORMAL entry for the same user.
                        sortSbbUser(new SbbStatusModel(lpSnippetSubmitModel.from, SbbStatusModel.SbbStatus.COMMIT), false);
                    } else {//学生收到提交回执，弹提示后关闭窗口
                        // A student only reacts to the echo of their own submit: the tip starts at
                        // 3, then interval(1 s).take(3) emits 0, 1, 2, showing 2, 1, 0, and on the
                        // third tick, about 3 s later, the window is asked to close.
                        if (lpSnippetSubmitModel.from.getNumber().equals(iRouter.getLiveRoom().getCurrentUser().getNumber())) {
                            View tipFooter = SmallBlackboardDialogUtil.showTips(getView(), getView().getContext().getString(R.string.sbb_submit_close_tip, 3));
                            TextView tipText = tipFooter.findViewById(R.id.lp_sbb_tip_content_tv);
                            Disposable countDisposable = Observable.interval(1, TimeUnit.SECONDS).take(3).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        tipText.setText(getView().getContext().getString(R.string.sbb_submit_close_tip, 2 - aLong));
                                        if (aLong == 2) {
                                            iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(this.layer, true));
                                        }
                                    });
                            disposables.add(countDisposable);
                        }
                    }
                });

        //小黑板拉取列表
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetPullRes()
                .filter(lpSnippetPullResModel -> {
                    // Pull responses are handled only by a teacher: each advances the cursor, adds
                    // the users, redraws, and lets scrolling pull again.
                    return liveRoom.isTeacher();
                }).subscribe(lpSnippetPullResModel -> {
                    this.cursor = Utils.getLastUserNumber(lpSnippetPullResModel);
                    addSbbUser(lpSnippetPullResModel);
                    notifyList();
                    isLoadMore = false;
                    hasMore = lpSnippetPullResModel.hasMore;
                }));

        //分组变化时刷新列表
        disposables.add(iRouter.getLiveRoom().getOnlineUserVM().getObservableOfOnGroupItem()
                .subscribe(list -> {
                    // Group changes re-tag users with their groups and redraw the list.
                    notifyList();
                }));

        //用户状态变更
        disposables.add(iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserAdd()
                .filter(lpAddActiveUserEvent -> {
                    // When a listed user comes online or goes offline, the teacher re-sorts them
                    // between the halves with refreshAll, so their status is kept; the teacher's
                    // own number and unlisted users are ignored.
                    if (!liveRoom.isTeacher() || liveRoom.getCurrentUser().getNumber().equals(lpAddActiveUserEvent.getUser().getNumber()))
                        return false;
                    return true;
                }).subscribe(lpAddActiveUserEvent -> {
                    SbbStatusModel activeModel = new SbbStatusModel(lpAddActiveUserEvent.getUser());
                    if (sbbOnSeatUserList.contains(activeModel) || sbbDownSeatUserList.contains(activeModel))
                        sortSbbUser(activeModel, true);
                }));
        disposables.add(iRouter.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                .filter(lpAddActiveUserEvent -> {
                    if (!liveRoom.isTeacher() || liveRoom.getCurrentUser().getNumber().equals(lpAddActiveUserEvent.getUser().getNumber()))
                        return false;
                    return true;
                }).subscribe(lpAddActiveUserEvent -> {
                    SbbStatusModel activeModel = new SbbStatusModel(lpAddActiveUserEvent.getUser());
                    if (sbbOnSeatUserList.contains(activeModel) || sbbDownSeatUserList.contains(activeModel))
                        sortSbbUser(activeModel, true);
                }));

        //收到小黑板发布通知，状态变更
        Disposable snippetPublishDisposable = iRouter.getLiveRoom().getToolBoxVM().getObservableOfSnippetPublish().subscribe(lpSnippetPublishModel -> {
            // Publish-to-all windows close when a new publish (operate 1) starts and ignore every
            // other operation.
            if (isPublishToAll) {
                if (lpSnippetPublishModel.operate == 1) {
                    iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(this.layer, true));
                }
                return;
            }
            // On the teacher's side the server echo sets the window state; a take-back also shows
            // a tip.
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                switch (lpSnippetPublishModel.operate) {
                    case 1://发布中
                        changeSbbStatus(SmallBlackboardStatus.TEACHER_REVIEW);
                        break;
                    case 0://老师收回
                        SmallBlackboardDialogUtil.showTips(getView(), getString(R.string.sbb_all_take_back), 1);
                        changeSbbStatus(SmallBlackboardStatus.ALL_COMMITTED);
                        break;
                    case 2://老师撤销
                        smallBlackboardView.goToPage(0);
                        changeSbbStatus(SmallBlackboardStatus.TEACHER_TO_PUBLISH);
                        break;
                }
            } else {
                switch (lpSnippetPublishModel.operate) {
                    case 1:
                        //发布中，啥也不做
                        break;
                    case 0://老师收回
                        // On take-back the student's board is submitted at once, with the commit
                        // button disabled and the countdown stopped; because isCloseByTeacher now
                        // drops the submit echo, this branch closes the window itself after 3
                        // seconds.
                        commitBtn.setEnabled(false);
                        isCloseByTeacher = true;
                        cancelCountDown();
                        requestSnippetSubmit();
                        //老师收回，小黑板内容直接提交，3秒后关闭
                        SmallBlackboardDialogUtil.showTips(getView(), getString(R.string.sbb_student_revoke_tip), 3);
                        Disposable revokeDisposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                            // The timer fires 3 s later; the null check skips the work if iRouter
                            // is gone by then.
                            if (iRouter != null) {
                                iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(false);
                                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                                iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(layer, true));
                            }
                        });
                        disposables.add(revokeDisposable);
                        break;
                    case 2://老师撤销
                        // On revoke the student's window closes at once, without submitting.
                        cancelCountDown();
                        iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(false);
                        iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                        iRouter.getSubjectByKey(EventKey.SbbCloseWindow).onNext(new SbbCloseWindowEvent(layer, true));
                        break;
                }
            }
        });

        //已发布的小黑板窗口关闭后，把对应用户重新加回列表
        Disposable closeWindowDisposable = iRouter.getSubjectByKey(EventKey.SbbCloseWindow).ofType(SbbCloseWindowEvent.class)
                .filter(event -> {
                    // Only the teacher's own review window reacts, and closes of layer "0" are
                    // ignored; the teacher's published board closes under "s_0", which is mapped
                    // back to "0" below.
                    if (!iRouter.getLiveRoom().isTeacher() || isPublishToAll || "0".equals(event.layer))
                        return false;
                    return true;
                }).subscribe(lpAddWhiteboardEvent -> {
                    // Users are put back only while reviewing collected boards (ALL_COMMITTED) or
                    // while the list is EMPTY.
                    if (windowStatus == SmallBlackboardStatus.ALL_COMMITTED || windowStatus == SmallBlackboardStatus.EMPTY) {
                        String eventLayer = lpAddWhiteboardEvent.layer;
                        if (eventLayer.equals("s_0"))
                            eventLayer = "0";
                        IUserModel needToAdd = null;
                        for (IUserModel iUserModel : sbbAllSubmitSet) {
                            // Matches the closed layer against the remembered users' numbers, also
                            // accepting an "s_0" number for the teacher's board.
                            if (iUserModel.getNumber().equals(eventLayer) || (eventLayer.equals("0") && "s_0".equals(iUserModel.getNumber()))) {
                                needToAdd = iUserModel;
                                break;
                            }
                        }
                        if (needToAdd != null) {
                            // The teacher's own board goes back to the front as NORMAL, where
                            // sortSbbUserInternal keeps it; a student returns as READ and is
                            // placed by active state. The user stays in sbbAllSubmitSet.
                            if (eventLayer.equals("0")) {
                                sbbAllList.add(0, new SbbStatusModel(needToAdd, SbbStatusModel.SbbStatus.NORMAL));
                                sortSbbUserInternal();
                            } else {
                                sortSbbUser(new SbbStatusModel(needToAdd, SbbStatusModel.SbbStatus.READ), true);
                            }
                        }
                        // A user returning to an empty list brings back the review controls.
                        if (windowStatus == SmallBlackboardStatus.EMPTY) {
                            windowStatus = SmallBlackboardStatus.ALL_COMMITTED;
                            changeSbbStatus(windowStatus);
                        }
                        updateCurrentReviewTips();
                        smallBlackboardView.goToPage(currentPage);
                    }
                });
        disposables.add(snippetParticipateDisposable);
        disposables.add(snippetSubmitDisposable);
        disposables.add(snippetPublishDisposable);
        disposables.add(closeWindowDisposable);
    }

    /**
     * 更新窗口顶部
     */
    private void updateCurrentReviewTips() {
        // Shows the owner of the current page: the current user for layer "0", otherwise the
        // listed user; for a layer nobody in the list has, the text stays as it was.
        LPUserModel lpUserModel = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
        if ("0".equals(this.layer)) {
            if (currentReviewPageTv.getVisibility() == View.GONE) currentReviewPageTv.setVisibility(View.VISIBLE);
            currentReviewPageTv.setText(getView().getContext().getString(R.string.sbb_current_page_owner, iRouter.getLiveRoom().getCurrentUser().getName()));
        } else {
            lpUserModel = getUserByLayer(this.layer);
            if (lpUserModel != null) {
                if (currentReviewPageTv.getVisibility() == View.GONE) currentReviewPageTv.setVisibility(View.VISIBLE);
                currentReviewPageTv.setText(getView().getContext().getString(R.string.sbb_current_page_owner, lpUserModel.getName()));
            }
        }

        //不显示老师和助教的分组
        if (lpUserModel != null && lpUserModel.getType() != LPConstants.LPUserType.Teacher && lpUserModel.getType() != LPConstants.LPUserType.Assistant) {
            // Group name and color are shown only for users that are neither teacher nor
            // assistant, have a non-zero groupId and a groupItem, preferring the group list's own
            // user object when found.
            LPUserModel groupUserModel = convertGroupUser(lpUserModel.number);
            if (groupUserModel != null)
                lpUserModel = groupUserModel;
            if (lpUserModel.groupId != 0 && lpUserModel.groupItem != null) {
                llLayoutGroup.setVisibility(View.VISIBLE);
                tvGroupName.setText(lpUserModel.groupItem.name);
                circleColorView.setColor(Color.parseColor(lpUserModel.groupItem.color));
            } else {
                llLayoutGroup.setVisibility(View.GONE);
            }
        } else {
            llLayoutGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without the teacher footer's page views or while drafting; otherwise stores the
     * page and shows text such as "2/5", hiding the indicator when there is at most one page.
     */
    private void updateFooterPageTips(int currentPage) {
        if (pageContainer == null || windowStatus == SmallBlackboardStatus.TEACHER_TO_PUBLISH)
            return;
        this.currentPage = currentPage;
        if (smallBlackboardView.getItemCount() <= 1) {
            pageContainer.setVisibility(View.GONE);
        } else {
            pageContainer.setVisibility(View.VISIBLE);
            pageTipTv.setText(currentPage + "/" + smallBlackboardView.getItemCount());
        }
    }

    /**
     * Pages the pager removes are unregistered from the dispatcher, the counterpart of
     * addWhiteboard in instantiateWhiteboardView.
     */
    @Override
    public void destroyWhiteboardView(WhiteboardView v) {
        shapeDispatcher.removeWhiteboard(v);
    }

    /**
     * Two windows are equal when their current layers are equal; layer must already be set.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SmallBlackboardWindow))
            return false;
        return layer.equals(((SmallBlackboardWindow) obj).layer);
    }

    /**
     * 擦除整页黑板内容
     */
    public void eraseAllShape() {
        // Sends layer "all" on page 0 with an empty shape id, unlike clearAllShapeWithDialog,
        // which names one layer; used by revoke and edit again.
        LPResRoomShapeDelModel model = new LPResRoomShapeDelModel();
        model.docId = "0";
        model.page = 0;
        model.layer = "all";
        model.shapeId = "";
        shapeVM.eraseShape(model, true);
    }

    /**
     * 发送shapeDel
     */
    @Override
    public void eraseShape(Shape changedShape, String layer, int pageIndex) {
        // Called by a page when a shape is erased there; the page's "s_0" layer is sent as "0", as
        // in the other shape requests.
        LPResRoomShapeDelModel model = new LPResRoomShapeDelModel();
        model.docId = "0";
        model.page = pageIndex;
        model.shapeId = changedShape.id;
        model.layer = "s_0".equals(layer) ? "0" : layer;
        shapeVM.eraseShape(model, true);
    }

    /**
     * 擦除窗口最新的内容
     */
    public void eraseShapes() {
        // The dispatcher knows the teacher's board as "s_0", so the window id is mapped before
        // asking it to erase on page 0; it returns the erased drawable's id, and an empty one
        // sends nothing.
        String drawableId = shapeDispatcher.eraseShapes("0".equals(getId()) ? "s_0" : getId(), 0);
        if (TextUtils.isEmpty(drawableId)) return;
        LPResRoomShapeDelModel model = new LPResRoomShapeDelModel();
        model.docId = "0";
        model.page = 0;
        model.shapeId = drawableId;
        model.layer = layer;
        shapeVM.eraseShape(model, true);
    }

    /**
     * Returns the id setCurrentLayer fixed, not the layer of the page shown.
     */
    @Override
    public String getId() {
        return windowId;
    }

    /**
     * Sets the window up from a pull response and must follow setCurrentLayer, since layer is
     * dereferenced below unless the publishing branch sets it. Students and publish-to-all windows
     * get one page, the response's id; the teacher's review window gets its own board, numbered
     * "0" with the teacher's name and id, unless already publishing, followed by the pulled users.
     */
    public void initStatus(LPSnippetPullResModel lpSnippetPullResModel, SmallBlackboardStatus smallBlackboardStatus) {
        layerList.clear();
        sbbAllList.clear();
        sbbAllSubmitSet.clear();
        if (!iRouter.getLiveRoom().isTeacher() || isPublishToAll) {
            layerList.add(lpSnippetPullResModel.id);
        } else {
            //添加老师自己的黑板
            LPUserModel lpUserModel = (LPUserModel) iRouter.getLiveRoom().getCurrentUser();
            LPUserModel tempLpUserModel = new LPUserModel();
            tempLpUserModel.number = "0";
            tempLpUserModel.name = lpUserModel.name;
            tempLpUserModel.userId = lpUserModel.userId;
            if (!lpSnippetPullResModel.isTeacherInPublishStatus) {
                layerList.add("0");
                sbbAllList.add(new SbbStatusModel(tempLpUserModel, SbbStatusModel.SbbStatus.NORMAL));
            }
            initExpandableListView();
            addSbbUser(lpSnippetPullResModel);
        }

        //小黑板进行中，开启倒计时
        if (!isPublishToAll && lpSnippetPullResModel.isActive) {
            // A running session counts down from the server's start time, so a window opened late
            // shows only the time left.
            duration = lpSnippetPullResModel.duration;
            timeStart = lpSnippetPullResModel.timeStart;
            startCountingDown(duration, timeStart);
        }

        smallBlackboardView.initData(layerList);

        // While the teacher is publishing, the first page's layer becomes current.
        if (lpSnippetPullResModel.isTeacherInPublishStatus && layerList.size() > 0) {
            layer = layerList.get(0);
        }
        // Loads the current layer's shapes, sending "s_0" as "0".
        shapeVM.requestPageAllShape("0", 0, layer.equals("s_0") ? "0" : layer, true);

        // A teacher with no pages ends in EMPTY whatever state was asked for.
        if (layerList.isEmpty() && iRouter.getLiveRoom().isTeacher()) {
            smallBlackboardStatus = SmallBlackboardStatus.EMPTY;
        }
        changeSbbStatus(smallBlackboardStatus);
        // The toolbar window is shown for every state except PUBLISH_TO_ALL.
        if (smallBlackboardStatus != SmallBlackboardStatus.PUBLISH_TO_ALL)
            iRouter.getSubjectByKey(EventKey.SbbShowToolBarWindow).onNext(true);
    }

    /**
     * The max button toggles between the in-sync maximized size and the reset size, clearing
     * isReceiveOrder before each toggle.
     */
    @Override
    protected void initTopTitleView() {
        ivClose = dragScaleRelativeLayout.findViewById(R.id.window_titled_close);
        ivMaxSync = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);
        ivMaxSync.setOnClickListener(v -> {
            isReceiveOrder = false;
            if (isMaxInSync) {
                resetInSync();
            } else {
                maxInSync();
            }
        });
    }

    /**
     * Called by the pager for each page it creates. Page "0" gets the identity "s_0", and pages
     * made during TEACHER_REVIEW cannot be drawn on. The page takes the current toolbar paint
     * settings, is registered with the dispatcher, and then requests its shapes.
     */
    @Override
    public void instantiateWhiteboardView(WhiteboardView view, String layoutId, int index, int count) {
        view.setShapeSendListener(this);
        if (layoutId.equals("0")) {
            view.setIdentity("s_0", 0, 0);
        } else {
            view.setIdentity(layoutId, 0, 0);
        }
        //审阅状态下不可绘制
        if (windowStatus == SmallBlackboardStatus.TEACHER_REVIEW) {
            view.setTouchAble(false);
        }
        view.setCustomShapeStrokeWidth(shapePaint.getCustomStrokeWidth());
        view.setShapeStrokeWidth(shapePaint.getDoodleStrokeWidth());
        view.setShapeColor(shapePaint.getShapeColor());
        view.setPaintTextSize(shapePaint.getTextSize());
        view.setCustomShapeType(shapePaint.getShapeType());
        view.setPPTEditMode(shapePaint.getPPtEditMode());
        view.setOnDoubleTapListener(new com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener() {
            @Override
            public void onDoubleTapConfirmed() {

            }

            @Override
            public void onDoubleTapOnShape(Shape shape) {
                // A double tap on a shape sends its text, read as a TextShape, on EditTextShape.
                iRouter.getSubjectByKey(EventKey.EditTextShape).onNext(((TextShape) shape).getText());
            }
        });
        shapeDispatcher.addWhiteboard(view);
        initWhiteboardViewWidthHeight(index, count);
        shapeVM.requestPageAllShape("0", 0, "s_0".equals(layoutId) ? "0" : layoutId, true);
    }

    /**
     * Redraws the dispatcher's current page.
     */
    public void invalidateTextBoundary() {
        shapeDispatcher.invalidateCurrentPage();
    }

    /**
     * Sends only LaserShape updates, on the current layer; a null shape is ignored.
     */
    @Override
    public void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        if (shape == null) return;
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        model.docId = "0";
        model.layer = layer;

        model.shape = LPShapeConverter.getModelFromShape(shape,
                whiteboardViewInfo.viewWidth,
                whiteboardViewInfo.viewHeight,
                whiteboardViewInfo.offsetWidth,
                whiteboardViewInfo.offsetHeight, 1);
        if (shape instanceof LaserShape) {
            // 发送激光笔 更新（完成）
            shapeVM.requestShapeLaserUpdate(model, true);
        }
    }

    /**
     * Re-tags both halves with group data before redrawing, so group changes appear in the list.
     */
    public void notifyList() {
        convertGroupUser(sbbOnSeatUserList);
        convertGroupUser(sbbDownSeatUserList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the timer and clears smallBlackboardView so work posted by
     * initWhiteboardViewWidthHeight does nothing, releases the paint listener and the dispatcher,
     * disposes every subscription, then lets the base window finish.
     */
    @Override
    public void onDestroy() {
        cancelCountDown();
        smallBlackboardView = null;
        if (shapePaint != null) shapePaint.unregisterShapePaintListener(this);
        if (shapeDispatcher != null) {
            shapeDispatcher.onDestroy();
            shapeDispatcher = null;
        }
        if (null != liveRoom) {
            liveRoom = null;
        }
        disposables.dispose();
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Called by the pager: the shown page's layer becomes current, the header and the one-based
     * footer page follow, and its shapes are fetched.
     */
    @Override
    public void onPageChange(int index, String layer) {
        LPLogger.e("sbb_debug", "shape onPageChange position=" + index + ", layer=" + layer);
        this.layer = layer;
        updateCurrentReviewTips();

        updateFooterPageTips(index + 1);

        // Page index i belongs to sbbAllList entry i, so viewing a page marks its COMMIT entry
        // READ; the bound check covers windows whose list is shorter than their pages.
        if (index < sbbAllList.size() && sbbAllList.get(index).sbbStatus == SbbStatusModel.SbbStatus.COMMIT) {
            sbbAllList.get(index).sbbStatus = SbbStatusModel.SbbStatus.READ;
            adapter.notifyDataSetChanged();
        }
        shapeVM.requestPageAllShape("0", 0, "s_0".equals(layer) ? "0" : layer, true);
    }

    /**
     * Confirms the text typed into a text shape through the dispatcher.
     */
    @Override
    public void onSendDrawTextConfirmed(String text, String drawableId) {
        shapeDispatcher.sendDrawTextConfirmed(text, drawableId);
    }

    /**
     * ShapePaint callbacks from here on forward each toolbar change to the dispatcher, which
     * applies it to the registered pages.
     */
    @Override
    public void onShapeColorChange(int color) {
        shapeDispatcher.setPaintColor(color);
    }

    @Override
    public void onShapeCustomStrokeWidthChange(float width) {
        shapeDispatcher.setCustomShapeStrokeWidth(width);
    }

    @Override
    public void onShapeDoodleStrokeWidthChange(float width) {
        shapeDispatcher.setShapeStrokeWidth(width);
    }

    @Override
    public void onShapeEditModeChange(LPConstants.PPTEditMode pptEditMode) {
        shapeDispatcher.setPPTEditMode(pptEditMode);
    }

    @Override
    public void onShapeTextSizeChange(int textSize) {
        shapeDispatcher.setPaintTextSize(textSize);
    }

    @Override
    public void onShapeTypeChange(LPConstants.ShapeType shapeType) {
        shapeDispatcher.setCustomShapeType(shapeType);
    }

    /**
     * Creates the pager with the blackboard background, fills the content container with it and
     * looks up the review-list views; all of these must exist before initStatus and
     * changeSbbStatus run.
     */
    @Override
    protected void onCreateContentView(Context context) {
        View contentRoot = LayoutInflater.from(context).inflate(R.layout.layout_sbb_window_content, rlContentContainer);

        smallBlackboardView = new SmallBlackboardView(context, this);
        smallBlackboardView.initViewpager(R.drawable.blackboard_bg);
        smallBlackboardView.setMaxPage(2);
        FrameLayout frameLayout = contentRoot.findViewById(R.id.sbb_window_content_container);
        frameLayout.addView(smallBlackboardView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initCommitStatusView(contentRoot);
    }

    /**
     * Footer views are inflated by the constructor instead, once the role is known.
     */
    @Override
    protected void onCreateFooterView(Context context) {

    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_sbb_top_title, rlTitleContainer);
    }

    /**
     * The minimum size is written to static fields of BaseTitledWindow before super.onCreateView
     * runs, so it also holds for titled windows created later. The content is moved 30 dp down,
     * and the review-list root is looked up here because the window states toggle it.
     */
    @Override
    protected View onCreateView(Context context) {
        BaseTitledWindow.DEFAULT_MIN_WIDTH_IN_DP = 360;
        BaseTitledWindow.DEFAULT_MIN_HEIGHT_IN_DP = 192;
        View contentRoot = super.onCreateView(context);
        View sbbContent = contentRoot.findViewById(R.id.sbb_window_content_root_rl);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sbbContent.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(context, 30);
        sbbContent.setLayoutParams(layoutParams);
        ssbReviewStudentFl = contentRoot.findViewById(R.id.sbb_window_commit_status_root_ll);
        return contentRoot;
    }

    /**
     * Sends a finished shape on page 0 of the current layer with its dash type; doodles are
     * converted with 0 as the last converter argument, other shapes with 1, and hasAppend is
     * passed on to requestShapeAdd.
     */
    @Override
    public void sendShape(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo) {
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        model.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight,
                shape instanceof DoodleShape ? 0 : 1);
        model.docId = "0";
        model.page = 0;
        model.layer = layer;
        model.shape.dashType = whiteboardViewInfo.dashType;
        shapeVM.requestShapeAdd(model, whiteboardViewInfo.hasAppend, true);
    }

    /**
     * Sends a shape still being drawn on the current layer, converted with 0 as doodles are, and
     * tagged with its drawable index.
     */
    @Override
    public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo, int drawableIndex) {
        LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
        model.docId = "0";
        model.layer = layer;
        model.shape = LPShapeConverter.getModelFromShape(shape, whiteboardViewInfo.viewWidth, whiteboardViewInfo.viewHeight, whiteboardViewInfo.offsetWidth, whiteboardViewInfo.offsetHeight,
                0);
        model.shape.index = drawableIndex;
        // 发送单个图形 追加（绘制中）
        shapeVM.requestShapeAppend(model, true);
    }

    /**
     * Fixes the window id and sets the starting layer; call it before initStatus or equals.
     */
    public void setCurrentLayer(String layer) {
        this.windowId = layer;
        this.layer = layer;
    }

    /**
     * Sends changed shapes together on the current layer; a null or empty list sends nothing.
     */
    @Override
    public void shapeUpdate(List<Shape> list, LPWhiteboardViewInfo whiteboardViewInfo) {
        if (list == null || list.size() == 0) return;
        LPResRoomShapeMultipleModel model = new LPResRoomShapeMultipleModel();
        model.docId = "0";
        model.layer = layer;

        List<LPShapeModel> shapeList = new ArrayList<>();
        for (Shape shape : list) {
            shapeList.add(LPShapeConverter.getModelFromShape(shape,
                    whiteboardViewInfo.viewWidth,
                    whiteboardViewInfo.viewHeight,
                    whiteboardViewInfo.offsetWidth,
                    whiteboardViewInfo.offsetHeight, 1));
        }
        model.shapeList = shapeList;
        shapeVM.requestShapeUpdate(model, true);
    }

    /**
     * Owner names are shown only in publish-to-all windows, and only while their checkbox is
     * checked.
     */
    public boolean shouldShowOwnerName() {
        if (isPublishToAll && showNickNameCheckbox != null) {
            return showNickNameCheckbox.isChecked();
        }
        return false;
    }

    /**
     * An empty name shows the generic title without a group. Otherwise the element's docId is
     * looked up as a user number to show the group, and the name goes through
     * CommonUtils.getEncodePhoneNumber before it is formatted.
     */
    public void showWindowOwnerName(LPDocViewElementModel docViewElementModel) {
        if (TextUtils.isEmpty(docViewElementModel.name)) {
            sbbOwnerTv.setText(getString(R.string.small_blackboard));
            layoutGroupContainer.setVisibility(View.GONE);
        } else {
            LPUserModel lpUserModel = convertGroupUser(docViewElementModel.docId);
            if (lpUserModel != null && lpUserModel.groupId != 0 && lpUserModel.groupItem != null) {
                layoutGroupContainer.setVisibility(View.VISIBLE);
                tvGroupNameSbb.setText(lpUserModel.groupItem.name);
                circleColorViewSbb.setColor(Color.parseColor(lpUserModel.groupItem.color));
            } else {
                layoutGroupContainer.setVisibility(View.GONE);
            }
            sbbOwnerTv.setText(getView().getContext().getString(R.string.sbb_owner_name, CommonUtils.getEncodePhoneNumber(docViewElementModel.name)));
        }
    }

    /**
     * 转换分组用户
     */
    private void convertGroupUser(List<SbbStatusModel> list) {
        // Flattens every group's users, tagging each with its group, then copies groupId and
        // groupItem onto each listed user with the same number, cast to LPUserModel. Work grows
        // with listed users times group users; listed users in no group keep their old values.
        List<LPGroupItem> lpGroupItemList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        List<LPUserModel> groupUserList = new ArrayList<>();
        for (LPGroupItem lpGroupItem : lpGroupItemList) {
            for (LPUserModel lpUserModel : lpGroupItem.userModelList) {
                lpUserModel.groupItem = lpGroupItem.groupItemModel;
                groupUserList.add(lpUserModel);
            }
        }
        for (SbbStatusModel sbbStatusModel : list) {
            for (LPUserModel lpUserModel : groupUserList) {
                if (sbbStatusModel.user.getNumber().equals(lpUserModel.getNumber())) {
                    ((LPUserModel) (sbbStatusModel.user)).groupId = lpUserModel.groupId;
                    ((LPUserModel) (sbbStatusModel.user)).groupItem = lpUserModel.groupItem;
                }
            }
        }
    }

    /**
     * Appends new entries to the halves by active state, skipping any sbbAllList already holds,
     * then rebuilds once for the whole batch, so on-seat users come before down-seat users, each
     * in arrival order.
     */
    private void sortSbbUser(List<SbbStatusModel> commitUserModelList) {
        for (SbbStatusModel lpAddSnippetCommitUserModel : commitUserModelList) {
            if (sbbAllList.contains(lpAddSnippetCommitUserModel)) continue;
            if (iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(lpAddSnippetCommitUserModel.user)) {
                sbbOnSeatUserList.add(lpAddSnippetCommitUserModel);
            } else {
                sbbDownSeatUserList.add(lpAddSnippetCommitUserModel);
            }
        }
        sortSbbUserInternal();
    }
}

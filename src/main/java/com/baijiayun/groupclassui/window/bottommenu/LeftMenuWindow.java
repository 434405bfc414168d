/*
 * Builds the classroom's side or top/bottom control menu and acts as the view half of a presenter
 * contract. The constructor waits for a successful room entry or re-entry event, then initView
 * creates the presenter, trims the buttons by user role and wires the clicks. Taps go either to
 * the presenter (recording, speak requests, navigation, exit) or out as events on the router's
 * subjects (mic, camera, courseware, toolbox, reminders). The presenter calls back through the
 * show* methods to update icons, popups and the hand-raise countdown. The layout, and where each
 * popup opens, depends on whether the screen is 4:3.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.CloudRecordRestartDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.widget.CountdownCircleView;
import com.baijiayun.groupclassui.widget.ToggleSpeakerVolumeView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPCloudRecordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class LeftMenuWindow extends BaseWindow implements BottomMenuContract.View {
    /**
     * Subscriptions held so onDestroy can dispose them; the click subscriptions are only assigned
     * once initView has run.
     */
    private Disposable disposableOfEnterRoom, disposableOfSpeakApply;
    private PopupWindow popupWindowOfControlPanel;
    private AnimatorSet animatorSet;
    private BottomMenuContract.Presenter presenter;
    /**
     * Set by showChatWindowShowingStatus and read by showChatWindowRedPoint, so the unread dot
     * stays hidden while chat is open.
     */
    private boolean isChatDialogShowing = false;
    private View cloudRecordControlPanel;
    private ImageView ivRecordControlStop;
    private ImageView ivRecordControlPause;
    private ImageView ivMic;
    private ImageView ivCamera;
    /**
     * For ivMic and ivCamera, "selected" means off: showMicStatus and showCameraStatus set it to
     * the negation of isOpen.
     */
    private Disposable disposableOfMic, disposableOfCamera, disposableOfCloudRecord;
    private Context context;
    /**
     * Set to true by showSpeakApplyAgreed and showSpeakOpenByTeacher, and to false by the cancel,
     * disagree, timeout, forbid and count-exceeded callbacks.
     */
    private boolean canSpeak = true;


    public LeftMenuWindow(Context context) {
        super(context);
        this.context = context;
        // Entry and re-entry success are merged, so initView runs again after each reconnection
        // that reports true; a false value is ignored.
        this.disposableOfEnterRoom = iRouter.getSubjectByKey(EventKey.EnterRoomSuccess)
                .mergeWith(iRouter.getSubjectByKey(EventKey.ReEnterRoomSuccess))
                .ofType(Boolean.class)
                .subscribe(success -> {
                    if (success) {
                        initView();
                    }
                });

        animatorSet = new AnimatorSet();
        // A listener is attached from the start, so the first animation toggles visibility the
        // same way later ones do.
        animatorSet.addListener(new AnimationSetListener($.id(R.id.ll_bottom_container).view()));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the window's root to the top-start corner of a FrameLayout parent, sized to its
        // content.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        this.view.setLayoutParams(layoutParams);
    }


    /**
     * Toggles the bottom container with a 300 ms slide-and-fade; the direction follows the
     * container's current visibility, not a stored flag.
     */
    private void changeBottomMenuVisibility() {
        View bottomLayout = $.id(R.id.ll_bottom_container).view();
        // Cancels any running set first, so two overlapping animations don't fight over
        // translationX and alpha.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Each new set gets a fresh listener, so its needToChangeVisibility flag starts at true.
        animatorSet.addListener(new AnimationSetListener(bottomLayout));
        ObjectAnimator translationX, alpha;
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            // Hiding slides the container 100 px along X and fades it to zero;
            // AnimationSetListener marks it GONE when the animation ends.
            translationX = ObjectAnimator.ofFloat(bottomLayout, "translationX", bottomLayout.getTranslationX(), 100);
            alpha = ObjectAnimator.ofFloat(bottomLayout, "alpha", bottomLayout.getAlpha(), 0);
        } else {
            // Showing starts from the current translation and alpha, so a reversal partway through
            // continues smoothly. The listener makes a GONE view VISIBLE at the start.
            translationX = ObjectAnimator.ofFloat(bottomLayout, "translationX", bottomLayout.getTranslationX(), 0);
            alpha = ObjectAnimator.ofFloat(bottomLayout, "alpha", bottomLayout.getAlpha(), 1);
        }
        animatorSet.play(translationX).with(alpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Runs after each successful entry, so the live room and current user must already be
     * available through iRouter.
     */
    private void initView() {
        presenter = new BottomMenuPresenter(this);
        setBasePresenter(presenter);

        // The three role checks are independent; a user type matching none of them keeps every
        // button from the layout.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            showStudentView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            showTeacherView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            showAssistantView();
        }

        // throttleFirst passes the first tap and drops any more within one second, so a double tap
        // can't toggle recording twice.
        disposableOfCloudRecord = $.id(R.id.iv_record)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> presenter.changeRecordStatus());

        disposableOfSpeakApply = $.id(R.id.fl_speak_wrapper)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> presenter.speakApply());

        ivMic = $.id(R.id.iv_mic).view();
        ivCamera = $.id(R.id.iv_camera).view();
        // 助教默认音视频关闭
        if (LPConstants.LPUserType.Assistant != iRouter.getLiveRoom().getCurrentUser().getType()) {
            ivMic.setSelected(false);
            ivCamera.setSelected(false);
            //初始化后，自动上麦
            iRouter.getLiveRoom().getRecorder().attachAudio();
            iRouter.getLiveRoom().getRecorder().attachVideo();
        } else {
            ivMic.setSelected(true);
            ivCamera.setSelected(true);
            iRouter.getLiveRoom().getRecorder().detachAudio();
            iRouter.getLiveRoom().getRecorder().detachVideo();
        }

        $.id(R.id.iv_userlist).clicked(v -> presenter.navigateToUserList());

        $.id(R.id.iv_chat).clicked(v -> presenter.navigateToChat());

        $.id(R.id.container_status_bar_close).clicked(v -> presenter.exit());

        // Builds a new volume slider popup on each tap; its listener updates the speaker icon as
        // the volume moves.
        $.id(R.id.iv_speaker).clicked(view -> {
            ToggleSpeakerVolumeView toggleSpeakerVolumeView = new ToggleSpeakerVolumeView(getView().getContext());
            toggleSpeakerVolumeView.setListener((volume, volumeMin, volumeMax) -> showSpeakerIcon(volume, volumeMin, volumeMax));
            int margin = getView().getContext().getResources().getDimensionPixelSize(R.dimen.left_menu_width);
            // On 4:3 screens the 148x20 dp popup drops 4 dp below the speaker icon. Otherwise it
            // is pushed right by the menu width and raised toward the icon's vertical centre.
            if (Utils.isAspectRatio_4_3(context)) {
                PopupWindow popupWindow = new PopupWindow(toggleSpeakerVolumeView,
                        DisplayUtils.dip2px(getView().getContext(), 148),
                        DisplayUtils.dip2px(getView().getContext(), 20));
                popupWindow.setOutsideTouchable(true);//设置可允许在外点击消失
                popupWindow.setFocusable(true);//需要点击外部才能给拦截了
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.showAsDropDown($.id(R.id.iv_speaker).view(), 0,
                        DisplayUtils.dip2px(context, 4f));
            } else {
                PopupWindow popupWindow = new PopupWindow(toggleSpeakerVolumeView,
                        DisplayUtils.dip2px(getView().getContext(), 148),
                        DisplayUtils.dip2px(getView().getContext(), 20));
                popupWindow.setOutsideTouchable(true);//设置可允许在外点击消失
                popupWindow.setFocusable(true);//需要点击外部才能给拦截了
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.showAsDropDown($.id(R.id.iv_speaker).view(), margin,
                        -(popupWindow.getHeight() + margin) / 2);
            }
        });

        disposableOfMic = $.id(R.id.iv_mic)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    // A user who is not active cannot toggle the mic. The reminder text depends on
                    // whether class has started, and the method returns before anything is
                    // published.
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                                .onNext(getString(iRouter.getLiveRoom().isClassStarted() ?
                                        R.string.interactive_class_microphone_not_up_seat
                                        : R.string.interactive_class_microphone_class_not_not_start));
                        return;
                    }
                    // Instead of changing the recorder here, the desired audio state is published
                    // on the AttachAudio subject. The icon is updated at once to that desired
                    // state.
                    if (iRouter.getLiveRoom().getRecorder().isAudioAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                        ivMic.setSelected(true);
                    } else {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                        ivMic.setSelected(false);
                    }
                });

        disposableOfCamera = $.id(R.id.iv_camera)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    // Follows the same rules as the mic handler: inactive users get a reminder
                    // that depends on whether class has started, and nothing is published.
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                                .onNext(getString(iRouter.getLiveRoom().isClassStarted() ?
                                        R.string.interactive_class_camera_not_up_seat :
                                        R.string.interactive_class_camera_class_not_start));
                        return;
                    }
                    // The opposite of the current video state is published on AttachVideo, and the
                    // icon updates at once.
                    if (iRouter.getLiveRoom().getRecorder().isVideoAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                        ivCamera.setSelected(true);
                    } else {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                        ivCamera.setSelected(false);
                    }
                });

        // The courseware and toolbox buttons only emit true on router subjects; whatever
        // subscribes to those keys does the work.
        $.id(R.id.iv_courseware).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        });

        $.id(R.id.iv_toolbox).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(true);
        });

    }

    /**
     * Maps a volume to one of four speaker icons. Each band is a third of the range plus one. For
     * example, with min 0 and max 15, step is 15/3+1 = 6: volume 0 gives icon 0, 1 to 6 give icon
     * 1, 7 to 12 give icon 2, and 13 to 15 give icon 3.
     */
    private void showSpeakerIcon(int volume, int volumeMin, int volumeMax) {
        // Integer division. Because bands are compared against volume itself and not volume minus
        // volumeMin, the bands line up as in the example only when volumeMin is 0.
        int step = (volumeMax - volumeMin) / 3 + 1;
        if (volume == volumeMin) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_0);
        } else if (volume <= step) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_1);
        } else if (volume <= 2 * step) {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_2);
        } else {
            $.id(R.id.iv_speaker).image(R.drawable.ic_interactive_speaker_normal_3);
        }

    }

    @Override
    public void hideControlPanel() {
        // Expects showCloudRecordControlPanel to have created the popup before this is called.
        popupWindowOfControlPanel.dismiss();
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent event) {
        // Returning false leaves touches unconsumed, so they reach the views underneath.
        return false;
    }

    @Override
    protected View onCreateView(Context context) {
        // Both layouts are used through the same view ids, so any id looked up in this class has
        // to exist in each of them.
        if (Utils.isAspectRatio_4_3(context)) {
            return LayoutInflater.from(context).inflate(R.layout.window_menu_top_bottom, null);
        }
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_menu_left, null);
    }

    @Override
    public void onDestroy() {
        RxUtil.dispose(disposableOfEnterRoom);
        RxUtil.dispose(disposableOfCloudRecord);
        RxUtil.dispose(disposableOfSpeakApply);
        RxUtil.dispose(disposableOfMic);
        RxUtil.dispose(disposableOfCamera);
        if (animatorSet != null) {
            // Listeners are removed before cancel, so cancelling does not run AnimationSetListener
            // and change the container's visibility during teardown.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(BottomMenuContract.Presenter presenter) {

    }

    @Override
    public void showHansUpCount(int count) {

    }

    @Override
    public void hideHansUpCount() {

    }

    @Override
    public void showSpeakApplyWaitingTeacherAgree() {

    }

    @Override
    public void showForbidHandsUpStatus(boolean isForbid) {

    }

    @Override
    public void showGalleryModel(boolean isVideoSuccess) {

    }

    @Override
    public void showAssistantView() {
        // Assistants lose the speak-request and toolbox buttons but keep recording, courseware and
        // the user list.
        $.id(R.id.fl_speak_wrapper).gone();
        $.id(R.id.iv_toolbox).gone();

    }

    @Override
    public void showCameraStatus(boolean isOpen) {
        // The null check covers calls that arrive before initView has looked up the icon.
        if (ivCamera != null) ivCamera.setSelected(!isOpen);
    }


    @Override
    public void showChatWindowRedPoint(boolean isShow) {
        // The dot shows only when there are unread messages and the chat dialog is closed.
        $.id(R.id.red_point_iv).visibility((isShow && !isChatDialogShowing) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChatWindowShowingStatus(boolean isShowing) {
        // The flag is stored first, so the call to showChatWindowRedPoint(false) below, and any
        // later call, sees the new state.
        isChatDialogShowing = isShowing;
        if (view != null && view.getContext() != null) {
            Drawable drawable;
            if (isShowing) {
                showChatWindowRedPoint(false);
                drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_chat_on);
            } else {
                drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_chat_off);
            }
            ((ImageView) ($.id(R.id.iv_chat)).view()).setImageDrawable(drawable);
        }
    }

    @Override
    public void showCloudRecordControlPanel() {
        // The panel is inflated and its listeners bound only once, then reused; the pause and stop
        // fields stay null until the first call.
        if (cloudRecordControlPanel == null) {
            cloudRecordControlPanel = LayoutInflater.from(getView().getContext()).inflate(R.layout.view_interactive_record_control, null);
            ivRecordControlPause = cloudRecordControlPanel.findViewById(R.id.view_interactive_record_pause);
            ivRecordControlStop = cloudRecordControlPanel.findViewById(R.id.view_interactive_record_stop);
            ivRecordControlPause.setOnClickListener(view -> {
                // One button handles both actions: while recording it pauses, and in any other
                // status it asks the presenter to continue.
                if (presenter.getCloudRecordStatus() == CloudRecordStatus.Recording) {
                    presenter.pauseCloudRecord();
                    showToastMessage(getView().getContext().getString(R.string.interactive_class_record_paused));
                } else {
                    presenter.continueCloudRecord();
                    showToastMessage(getView().getContext().getString(R.string.interactive_class_record_continue));
                }
            });
            ivRecordControlStop.setOnClickListener(view -> {
                presenter.stopCloudRecord();
                showToastMessage(getView().getContext().getString(R.string.interactive_class_record_off));
            });
        }
        // The popup is created once with a fixed 88x44 dp size, so getHeight below returns that
        // size in pixels.
        if (popupWindowOfControlPanel == null) {
            popupWindowOfControlPanel = new PopupWindow(cloudRecordControlPanel,
                    DisplayUtils.dip2px(getView().getContext(), 88),
                    DisplayUtils.dip2px(getView().getContext(), 44));
            popupWindowOfControlPanel.setOutsideTouchable(true);//设置可允许在外点击消失
            popupWindowOfControlPanel.setFocusable(true);//需要点击外部才能给拦截了
            popupWindowOfControlPanel.setBackgroundDrawable(new ColorDrawable(0));
        }
        int margin = getView().getContext().getResources().getDimensionPixelSize(R.dimen.left_menu_width);
        // On 4:3 screens the offset -(height + margin) lifts the panel above the record icon. For
        // example, with a height of 132 px and a margin of 60 px, it moves up 192 px.
        if (Utils.isAspectRatio_4_3(context)) {
            popupWindowOfControlPanel.showAsDropDown($.id(R.id.iv_record).view(), 0,
                    -(popupWindowOfControlPanel.getHeight() + margin));

        } else {
            // 说明：
            //默认popup窗口相对于父布局是出现在左下角的。
            //而(popupWindow.getHeight()+margin)/2算的是如果设置了垂直部分相对于目标的居中，它需要向上移动的高度。
            popupWindowOfControlPanel.showAsDropDown($.id(R.id.iv_record).view(), margin,
                    -(popupWindowOfControlPanel.getHeight() + margin) / 2);
        }
    }

    @Override
    public void showCloudRecordHint() {
        // Two strings are joined with a newline, so the hint shows on two lines spaced 10 dp
        // apart.
        String tips = getView().getContext().getString(R.string.interactive_class_record_on) + "\n" + getView().getContext().getString(R.string.interactive_class_record_hint);
        TextView textView = new TextView(getView().getContext());
        textView.setText(tips);
        textView.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.interactive_class_white));
        textView.setLineSpacing(DisplayUtils.dip2px(getView().getContext(), 10), 1);
        textView.setPadding(DisplayUtils.dip2px(getView().getContext(), 10), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.bg_view_record_control);
        // A new 360x100 dp popup is built on every call; it is kept nowhere and closes when the
        // user touches outside it.
        PopupWindow popupWindowOfHint = new PopupWindow(textView,
                DisplayUtils.dip2px(getView().getContext(), 360),
                DisplayUtils.dip2px(getView().getContext(), 100));
        popupWindowOfHint.setOutsideTouchable(true);//设置可允许在外点击消失
        popupWindowOfHint.setFocusable(true);//需要点击外部才能给拦截了
        popupWindowOfHint.setBackgroundDrawable(new ColorDrawable(0));
        int margin = getView().getContext().getResources().getDimensionPixelSize(R.dimen.left_menu_width);
        // On 4:3 screens the hint is shifted 180 dp left and 140 dp up from the record icon, so it
        // sits above it. Otherwise it is centred beside the icon like the control panel.
        if (Utils.isAspectRatio_4_3(context)) {
            popupWindowOfHint.showAsDropDown($.id(R.id.iv_record).view(),
                    -DisplayUtils.dip2px(getView().getContext(), 180),
                    -DisplayUtils.dip2px(getView().getContext(), 140));
        } else {
            popupWindowOfHint.showAsDropDown($.id(R.id.iv_record).view(), margin,
                    -(popupWindowOfHint.getHeight() + margin) / 2);
        }

    }

    @Override
    public void showCloudRecordRestartDialog() {
        CloudRecordRestartDialog cloudRecordRestartDialog = new CloudRecordRestartDialog(getView().getContext());
        // The dialog's two choices map straight to presenter calls: resume the existing recording
        // or start a new one.
        cloudRecordRestartDialog.setCallback(new CloudRecordRestartDialog.OnCloudRecordDialogListener() {
            @Override
            public void continueCurrentRecord() {
                presenter.continueCloudRecord();
            }

            @Override
            public void startNewRecord() {
                presenter.startNewCloudRecord();
            }
        });
        cloudRecordRestartDialog.show();
    }

    @Override
    public void showMicStatus(boolean isOpen) {
        // Like showCameraStatus, the icon is selected when the mic is closed, and the null check
        // covers calls made before initView.
        if (ivMic != null) ivMic.setSelected(!isOpen);
    }

    @Override
    public void showPanelButtonContinue() {
        if (ivRecordControlPause != null)
            ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
    }

    @Override
    public void showPanelButtonPaused() {
        if (ivRecordControlPause != null)
            ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_pause);
    }

    @Override
    public void showRecordingStatus(LPCloudRecordModel.LPRecordValueModel lpRecordValueModel) {
        // Any status other than Stopped, including Paused, shows the active record icon.
        CloudRecordStatus status = CloudRecordStatus.getCloudRecordStatus(lpRecordValueModel);
        Drawable drawable;
        if (status != CloudRecordStatus.Stopped) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_cloud_record_recording);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_cloud_record_normal);
        }
        ((ImageView) $.id(R.id.iv_record).view()).setImageDrawable(drawable);

        // Paused and Stopped show the start image, and Recording shows the pause image, the same
        // as showPanelButtonContinue and showPanelButtonPaused. Each case checks for null because
        // the panel may never have been opened.
        switch (status) {
            case Paused:
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
                }
                break;
            case Recording:
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_pause);
                }
                break;
            case Stopped:
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
                }
                break;
        }
    }

    @Override
    public void showShortTermClassAlreadyHasPlayback() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_record_short_term));
    }

    @Override
    public void showSpeakApplyAgreed() {
        //举手通过
        canSpeak = true;
        // An approved request shows the raised-hand icon and hides the countdown ring.
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_speak_apply_agree));
        $.id(R.id.iv_speak_apply).image(R.drawable.ic_interactive_hand_up);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyCanceled() {
        //已取消举手
        canSpeak = false;
        $.id(R.id.iv_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyClassStartError() {
        //下课/未开始
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_closed_class_not_start_error));
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyCountDown(int currProgress, int maxProgress) {
        $.id(R.id.view_hand_countdown).visible();
        ((CountdownCircleView) $.id(R.id.view_hand_countdown).view()).setRatio((float) currProgress / maxProgress);
        // A redraw is forced so the ring shows the new ratio right away.
        $.id(R.id.view_hand_countdown).view().invalidate();
    }

    @Override
    public void showSpeakApplyCountExceed() {
        //服务器控制，次数超限
        canSpeak = false;
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_closed_by_server));
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyDisagreed() {
        //举手拒绝
        canSpeak = false;
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_speak_apply_disagree));
        $.id(R.id.iv_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyForbid() {
        //举手受限
        canSpeak = false;
        iRouter.getSubjectByKey(EventKey.ReminderMessage)
                .onNext(getString(R.string.interactive_class_forbid_send_message));
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyTimeout() {
        //举手超时
        canSpeak = false;
        // A timeout reuses the disagree message and resets the hand icon, just like a refusal.
        iRouter.getSubjectByKey(EventKey.ReminderMessage).
                onNext(getString(R.string.interactive_class_speak_apply_disagree));
        $.id(R.id.iv_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.view_hand_countdown).invisible();
    }

    @Override
    public void showSpeakOpenByTeacher() {
        $.id(R.id.iv_speak_apply).image(R.drawable.ic_interactive_hand_up);
        $.id(R.id.view_hand_countdown).invisible();
        canSpeak = true;
    }

    @Override
    public void showStudentView() {
        // Students keep the speak-request button and lose courseware, toolbox, recording and the
        // user list.
        $.id(R.id.iv_courseware).gone();
        $.id(R.id.iv_toolbox).gone();
        $.id(R.id.iv_record).gone();
        $.id(R.id.iv_userlist).gone();
        $.id(R.id.fl_speak_wrapper).visible();
    }

    @Override
    public void showTeacherView() {
        // Teachers keep every button except the speak-request one.
        $.id(R.id.fl_speak_wrapper).gone();
    }

    @Override
    public void showUserListWindowShowingStatus(boolean isShowing) {
        Drawable drawable;
        if (isShowing) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_on);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_off);

        }
        ((ImageView) $.id(R.id.iv_userlist).view()).setImageDrawable(drawable);
    }

    /**
     * Handles visibility around the alpha and translation animation. Views that are GONE are made
     * visible before a show animation, and views that end a hide animation while still visible are
     * set to GONE.
     */
    private static class AnimationSetListener implements Animator.AnimatorListener {

        /**
         * A weak reference, so a pending animation listener does not keep the container view in
         * memory.
         */
        private WeakReference<View> weakReferenceView;
        /**
         * False only when this run began on a GONE view, meaning it is a show animation that must
         * not hide the view when it ends.
         */
        private boolean needToChangeVisibility = true;

        AnimationSetListener(View view) {
            weakReferenceView = new WeakReference<>(view);
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (weakReferenceView.get() == null) {
                return;
            }
            View view = weakReferenceView.get();
            // Visibility is switched on at the start, because an alpha animation on a GONE view
            // would not be seen.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
                needToChangeVisibility = false;
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (weakReferenceView.get() == null) {
                return;
            }
            View view = weakReferenceView.get();
            // Hides the view only after a run that began visible, which is a hide animation. The
            // flag is then reset for the listener's next run.
            if (view.getVisibility() == View.VISIBLE && needToChangeVisibility) {
                view.setVisibility(View.GONE);
            }
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Restores the default, so the next end callback hides a visible view.
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}

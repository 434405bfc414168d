/*
 * Builds and drives the classroom's bottom menu bar as the view half of a presenter contract. Menu
 * buttons send clicks to BottomMenuPresenter, to router events (reminder messages, audio and video
 * attach requests) or to local popups. The presenter calls back through the show* and hide*
 * methods to update icons, labels, the cloud-record control panel and the hand-raise countdown.
 * The presenter and all button bindings are created only after the room reports a successful entry
 * or re-entry. Many icon updates branch on the small-class template: the DEFAULT layout uses
 * TextViews with compound drawables and the SECOND layout uses ImageViews.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.dialog.CloudRecordRestartDialog;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.widget.CountdownCircleView;
import com.baijiayun.groupclassui.widget.ToggleSpeakerVolumeView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPCloudRecordModel.LPRecordValueModel;
import com.baijiayun.livecore.utils.ToastCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 底部菜单栏
 */
public class BottomMenuWindow extends BaseWindow implements BottomMenuContract.View {

    /**
     * Null until initView runs after a successful room entry, so click handlers and panel
     * callbacks that use it only work after that.
     */
    private BottomMenuContract.Presenter presenter;
    /**
     * Created lazily on the first showCloudRecordControlPanel call and then reused;
     * hideControlPanel dismisses it only if it exists.
     */
    private PopupWindow popupWindowOfControlPanel;

    /**
     * Inflated once and kept, so the pause and stop buttons found inside it keep their listeners
     * across panel shows.
     */
    private View cloudRecordControlPanel;
    private ImageView ivMic, ivCamera;
    /**
     * Null until the control panel is first inflated; the record-status methods check it before
     * changing its icon.
     */
    private ImageView ivRecordControlPause;

    private ImageView ivRecordControlStop;
    /**
     * Replaced on every menu toggle; the constructor creates one so the first toggle has something
     * to cancel, and onDestroy sets it to null.
     */
    private AnimatorSet animatorSet;

    /**
     * Kept so the chat red point stays hidden while the chat dialog is open.
     */
    private boolean isChatDialogShowing = false;
    /**
     * Stays true until the first status with value 1 arrives, which keeps record toasts from
     * showing before recording has ever been seen running.
     */
    private boolean isFirstCallRecordStatus = true;
    /**
     * Null until the first showRecordingStatus call; it sets the pause button icon when the
     * control panel is first inflated.
     */
    private CloudRecordStatus nowRecordStatus;

    /**
     * Builds the view before a room entry has finished, so only the entry listener, the animator
     * and the layout position are set up here.
     */
    public BottomMenuWindow(Context context) {
        super(context);
        // Entry and re-entry successes are merged, so initView runs again, with a new presenter
        // and new bindings, on every successful entry; false values are ignored.
        compositeDisposable.add(iRouter
                .getSubjectByKey(EventKey.EnterRoomSuccess)
                .mergeWith(iRouter.getSubjectByKey(EventKey.ReEnterRoomSuccess))
                .ofType(Boolean.class)
                .subscribe(success -> {
                    if (success) {
                        initView();
                    }
                }));
        // Created here so changeBottomMenuVisibility can cancel it safely the first time it runs.
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimationSetListener($.id(R.id.window_bottom_menu_container).view()));

        // Only the default template (or none) is pinned to the bottom-end corner; its bottom
        // margin is the navigation bar height plus 10dp, which needs the context to be an
        // AppCompatActivity.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == null || iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            layoutParams.bottomMargin = DisplayUtils.getNavigationBarHeight((AppCompatActivity) context) +
                    DisplayUtils.dip2px(context, 10);
            view.setLayoutParams(layoutParams);
        }

    }

    /**
     * Slides the menu container 100px along X while fading it out if it is visible, or slides it
     * back to 0 while fading it in if not, and swaps the toggle button icon. Both animators start
     * from the current translation and alpha, so a toggle in the middle of a running animation
     * continues from where the view is.
     */
    private void changeBottomMenuVisibility() {
        View getBottomMenuView = $.id(R.id.window_bottom_menu_container).view();
        ObjectAnimator objectAnimatorX;
        ObjectAnimator objectAnimatorAlpha;
        // The old set is cancelled and replaced before the visibility check, so the check sees the
        // state after the old listener has reacted.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Each new set gets its own listener, because the listener's flag describes only one run.
        animatorSet.addListener(new AnimationSetListener(getBottomMenuView));
        if (getBottomMenuView.getVisibility() == View.VISIBLE) {
            objectAnimatorX = ObjectAnimator.ofFloat(getBottomMenuView, "translationX", getBottomMenuView.getTranslationX(), 100);
            objectAnimatorAlpha = ObjectAnimator.ofFloat(getBottomMenuView, "alpha", getBottomMenuView.getAlpha(), 0);
            $.id(R.id.window_bottom_menu_btn).image(R.drawable.ic_interactive_bottom_menu_off);
        } else {
            objectAnimatorX = ObjectAnimator.ofFloat(getBottomMenuView, "translationX", getBottomMenuView.getTranslationX(), 0);
            objectAnimatorAlpha = ObjectAnimator.ofFloat(getBottomMenuView, "alpha", getBottomMenuView.getAlpha(), 1);
            $.id(R.id.window_bottom_menu_btn).image(R.drawable.ic_interactive_bottom_menu_on);
        }
        // Position and alpha run together over 300 ms.
        animatorSet.play(objectAnimatorX).with(objectAnimatorAlpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Returns an empty string for anyone who is not a teacher or assistant, so the caller shows no
     * toast. A prefix is added only when the other role made the change: an assistant viewing a
     * change by the teacher, or the teacher viewing one by an assistant. For example, an assistant
     * receiving operator Teacher with status 1 gets "老师已开启云端录制"; any status other than 1 reads as
     * stopped.
     */
    private String getNeedShowMessage(LiveRoom liveRoom, LPRecordValueModel recordValueModel) {
        String showMessage = "";
        if (liveRoom.isTeacherOrAssistant()) {
            StringBuilder builder = new StringBuilder();
            if (recordValueModel.operator == LPUserType.Teacher && !liveRoom.isTeacher()) {
                builder.append("老师");
            } else if (recordValueModel.operator == LPUserType.Assistant && liveRoom.isTeacher()) {
                builder.append("助教");
            }
            builder.append("已").append(recordValueModel.status == 1 ? "开启" : "停止").append("云端录制");
            showMessage = builder.toString();
        }
        return showMessage;
    }


    /**
     * Called on every successful entry. It creates the presenter, hides controls by role and binds
     * every menu button.
     */
    private void initView() {
        presenter = new BottomMenuPresenter(this);
        setBasePresenter(presenter);

        // Only one role check can match, so each role hides its own set of buttons; any other user
        // type keeps the full layout.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPUserType.Student) {
            showStudentView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher) {
            showTeacherView();
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPUserType.Assistant) {
            showAssistantView();
        }


        //画廊模式
        compositeDisposable.add($.id(R.id.window_bottom_menu_gallery)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> presenter.navigateToGalleryMode()));

        //录制
        compositeDisposable.add($.id(R.id.window_bottom_menu_record)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> {
                    if (!iRouter.getLiveRoom().isClassStarted()) {
                        showToastMessage(iRouter.getLiveRoom().isTeacher()
                                ? "请先点击开始上课按钮"
                                : "课程未开始");
                    } else {
                        presenter.changeRecordStatus();
                    }
                }));

        //禁止举手
        compositeDisposable.add($.id(R.id.window_bottom_menu_forbid_hands_up)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> presenter.changeForbidHandsUpStatus()));
        //我要上台
        compositeDisposable.add($.id(R.id.window_bottom_speak_wrapper)
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(speakApply -> presenter.speakApply()));

        // Both icons start selected, which means on, since showMicStatus and showCameraStatus set
        // selected to the opposite of muted.
        ivMic = $.id(R.id.window_bottom_mic).view();
        ivCamera = $.id(R.id.window_bottom_camera).view();
        ivMic.setSelected(true);
        ivCamera.setSelected(true);

        //用户列表
        $.id(R.id.window_bottom_menu_user_list).clicked(v -> presenter.navigateToUserList());
        //聊天
        $.id(R.id.window_bottom_menu_user_chat).clicked(v -> presenter.navigateToChat());

        //显示/隐藏底部菜单
        $.id(R.id.window_bottom_menu_btn).clicked(v -> {
            changeBottomMenuVisibility();
        });

        //全体静音
        $.id(R.id.window_bottom_menu_mute_all_student).clicked(v -> presenter.quickMuteAllStudentMic(true));
        //取消全体静音
        $.id(R.id.window_bottom_menu_unmute_all_student).clicked(v -> presenter.quickMuteAllStudentMic(false));

        //设置音量
        $.id(R.id.window_bottom_speaker).clicked(v -> {
            ToggleSpeakerVolumeView toggleSpeakerVolumeView = new ToggleSpeakerVolumeView(getView().getContext());
            toggleSpeakerVolumeView.setListener(this::showSpeakerIcon);
            PopupWindow window =
                    new PopupWindow(
                            toggleSpeakerVolumeView,
                            DisplayUtils.dip2px(getView().getContext(), 148),
                            DisplayUtils.dip2px(getView().getContext(), 20)
                    );
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.showAsDropDown($.id(R.id.window_bottom_speaker).view(), 0, -DisplayUtils.dip2px(getView().getContext(), 60));
        });

        //开关麦克
        compositeDisposable.add($.id(R.id.window_bottom_mic)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> {
                    // Users who are not active on stage get a reminder that depends on whether
                    // class has started.
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter
                            .getLiveRoom()
                            .getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(
                                iRouter.getLiveRoom().isClassStarted() ?
                                        getString(R.string.interactive_class_microphone_not_up_seat) :
                                        getString(R.string.interactive_class_microphone_class_not_not_start));
                    } else if (ivMic.isSelected() && iRouter
                            .getLiveRoom()
                            .getCurrentUser().getType() == LPUserType.Student) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_hands_up_pls));
                    } else {
                        // Otherwise it asks for the opposite of the recorder's current audio
                        // state; this only posts an event and leaves the icon to be updated
                        // through showMicStatus.
                        if (iRouter.getLiveRoom().getRecorder().isAudioAttached()) {
                            iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                        } else {
                            iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                        }
                    }
                }));
        //开关摄像头
        compositeDisposable.add($.id(R.id.window_bottom_camera)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> {
                    if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter
                            .getLiveRoom()
                            .getCurrentUser())) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(
                                iRouter.getLiveRoom().isClassStarted() ?
                                        getString(R.string.interactive_class_camera_not_up_seat) :
                                        getString(R.string.interactive_class_camera_class_not_start));
                    } else if (!iRouter.getLiveRoom().isClassStarted()) {
                        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(
                                getString(R.string.interactive_class_camera_class_not_start));
                    } else {
                        if (iRouter.getLiveRoom().getRecorder().isVideoAttached()) {
                            iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                        } else {
                            iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                        }
                    }
                }));
    }

    /**
     * Picks one of four speaker icons. The band width is (max - min) / 3 + 1, measured from zero.
     * For min 0 and max 15 the width is 6: volume 0 gives icon 0, 1 to 6 give icon 1, 7 to 12 give
     * icon 2, and 13 to 15 give icon 3.
     */
    private void showSpeakerIcon(int volume, int minVolume, int maxVolume) {
        // The volume callback can arrive after the view helper is gone, so it returns early then.
        if ($ == null) {
            return;
        }
        int divideValue = ((maxVolume - minVolume) / 3) + 1;
        if (volume == minVolume) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_0);
        } else if (volume <= divideValue) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_1);
        } else if (volume <= divideValue * 2) {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_2);
        } else {
            $.id(R.id.window_bottom_speaker).image(R.drawable.ic_interactive_speaker_normal_3);
        }
    }

    @Override
    public void hideControlPanel() {
        // Safe to call before the panel has ever been shown.
        if (popupWindowOfControlPanel != null) {
            popupWindowOfControlPanel.dismiss();
        }
    }

    @Override
    public void hideHansUpCount() {
        $.id(R.id.window_bottom_menu_hans_up_count_tips).gone();
    }

    @Override
    protected View onCreateView(@NonNull Context context) {
        // A null or DEFAULT template gets the bottom-menu layout and any other template gets the
        // second-template layout; later methods cast the same view IDs to TextView or ImageView
        // based on this choice.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == null || iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_bottom_menu, null);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.window_top_menu_second_template, null);
        }
    }

    @Override
    protected boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // Returns false so this window reports no touch as consumed.
        return false;
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel so that cancelling does not run the visibility logic
        // on the menu view during teardown.
        super.onDestroy();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Turns the alpha and slide animation into real visibility changes. A view that is GONE at
     * start is made VISIBLE first so the fade-in can be seen, and the flag then keeps
     * onAnimationEnd from hiding it again. A run that starts on a visible view is a fade-out, so
     * its end sets the view to GONE.
     */
    private static class AnimationSetListener implements Animator.AnimatorListener {

        /**
         * A weak reference, so a pending animation does not keep the menu view alive; every
         * callback returns early once it is cleared.
         */
        private WeakReference<View> weakReferenceView;
        /**
         * True by default; false only for the current run after a hidden view was made visible at
         * start.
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
            if (view.getVisibility() == View.VISIBLE && needToChangeVisibility) {
                view.setVisibility(View.GONE);
            }
            // Reset so the next run on this listener starts from the default hide-at-end behavior.
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Cancel only resets the flag and leaves visibility alone.
            needToChangeVisibility = true;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Empty on purpose: the presenter is created and stored in initView rather than injected here.
     */
    @Override
    public void setPresenter(BottomMenuContract.Presenter basePresenter) {

    }

    @Override
    public void showAssistantView() {
        $.id(R.id.window_bottom_speak_wrapper).gone();
        $.id(R.id.window_bottom_menu_gallery).gone();
    }

    @Override
    public void showCameraStatus(boolean isMuteCamera) {
        // Null before initView binds the icon; the icon is selected when the camera is not muted.
        if (ivCamera != null) {
            ivCamera.setSelected(!isMuteCamera);
        }
    }

    @Override
    public void showChatWindowRedPoint(boolean show) {
        // The red point shows only when requested and the chat dialog is closed.
        $.id(R.id.red_point_iv).visibility(show && !isChatDialogShowing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChatWindowShowingStatus(boolean showing) {
        // Stored before anything else so that later red-point calls are suppressed while the
        // dialog is open.
        this.isChatDialogShowing = showing;
        if (view.getContext() == null) {
            return;
        }

        Drawable drawable = null;
        if (showing) {
            // Opening the chat clears any unread red point.
            showChatWindowRedPoint(false);
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_chat_on);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_chat_off);
        }
        if (drawable == null) return;
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic width and minimum height first; the SECOND template uses an ImageView,
            // which needs no bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ((TextView) $.id(R.id.window_bottom_menu_user_chat).view()).setCompoundDrawables(drawable, null, null, null);

        } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            ((ImageView) $.id(R.id.window_bottom_menu_user_chat).view()).setImageDrawable(drawable);
        }
    }

    @Override
    public void showCloudRecordControlPanel() {

        // Inflated and wired only once. The pause button's initial icon follows the last known
        // status: Paused shows the continue icon and Recording shows the pause icon; with no
        // status yet, the layout's default icon stays.
        if (cloudRecordControlPanel == null) {
            cloudRecordControlPanel = LayoutInflater.from(getView().getContext()).inflate(R.layout.view_interactive_record_control, null);
            ivRecordControlPause = cloudRecordControlPanel.findViewById(R.id.view_interactive_record_pause);
            if (nowRecordStatus == CloudRecordStatus.Paused) {
                showPanelButtonContinue();
            } else if (nowRecordStatus == CloudRecordStatus.Recording) {
                showPanelButtonPaused();
            }
            ivRecordControlStop = cloudRecordControlPanel.findViewById(R.id.view_interactive_record_stop);

            // The pause button reads the presenter's live status on each click, so it toggles
            // between pause and continue whatever icon it shows.
            ivRecordControlPause.setOnClickListener(v -> {
                if (presenter.getCloudRecordStatus() == CloudRecordStatus.Recording) {
                    presenter.pauseCloudRecord();
                } else {
                    presenter.continueCloudRecord();
                }
            });
            ivRecordControlStop.setOnClickListener(v -> {
                presenter.stopCloudRecord();
            });
        }

        if (popupWindowOfControlPanel == null) {
            popupWindowOfControlPanel = new PopupWindow(cloudRecordControlPanel,
                    DisplayUtils.dip2px(getView().getContext(), 88),
                    DisplayUtils.dip2px(getView().getContext(), 44));
            popupWindowOfControlPanel.setOutsideTouchable(true);
            popupWindowOfControlPanel.setFocusable(true);
            popupWindowOfControlPanel.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // DEFAULT template: the panel sits 90dp above the record button's bottom edge. SECOND
        // template: it drops below the button and is centered on it. For example, with an 88dp
        // panel of 176px and a 96px-wide button, xOffset is -80 and half of it, -40, is passed, so
        // the panel sticks out 40px on each side.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            popupWindowOfControlPanel.showAsDropDown($.id(R.id.window_bottom_menu_record)
                    .view(), 0, -DisplayUtils.dip2px(getView().getContext(), 90));

        } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            View anchorView = $.id(R.id.window_bottom_menu_record).view();
            int width = DisplayUtils.dip2px(getView().getContext(), 88);
            int xOffset = -(width - anchorView.getWidth());

            popupWindowOfControlPanel.showAsDropDown($.id(R.id.window_bottom_menu_record)
                    .view(), xOffset / 2, 0);
        }


    }

    @Override
    public void showCloudRecordHint() {
        // The recording-on text and the hint are joined with a line break in one white, vertically
        // centered label with 10dp line spacing and left padding.
        StringBuilder hintStringBuilder = new StringBuilder();
        hintStringBuilder.append(getView().getContext().getString(R.string.interactive_class_record_on))
                .append("\n")
                .append(getView().getContext().getString(R.string.interactive_class_record_hint));
        TextView textView = new TextView(getView().getContext());
        textView.setText(hintStringBuilder.toString());
        textView.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.interactive_class_white));
        textView.setLineSpacing(DisplayUtils.dip2px(getView().getContext(), 10), 1);
        textView.setPadding(DisplayUtils.dip2px(getView().getContext(), 10), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.bg_view_record_control);
        int textWidth = DisplayUtils.dip2px(getView().getContext(), 360);
        int textHeight = DisplayUtils.dip2px(getView().getContext(), 100);
        // A new 360x100dp popup is made on each call and placed 180dp left of and 140dp above the
        // record button's bottom-left corner; tapping outside it closes it.
        PopupWindow textPopupWindow = new PopupWindow(textView, textWidth, textHeight);
        textPopupWindow.setOutsideTouchable(true);
        textPopupWindow.setFocusable(true);
        textPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textPopupWindow.showAsDropDown($.id(R.id.window_bottom_menu_record).view()
                , -DisplayUtils.dip2px(getView().getContext(), 180), -DisplayUtils.dip2px(getView().getContext(), 140));
    }

    @Override
    public void showCloudRecordRestartDialog() {
        // Both dialog choices go straight to the presenter: one continues the current cloud
        // recording and the other starts a new one.
        CloudRecordRestartDialog cloudRecordDialog = new CloudRecordRestartDialog(getView().getContext());
        cloudRecordDialog.setCallback(new CloudRecordRestartDialog.OnCloudRecordDialogListener() {
            @Override
            public void continueCurrentRecord() {
                presenter.continueCloudRecord();
            }

            @Override
            public void startNewRecord() {
                presenter.startNewCloudRecord();
            }
        });
        cloudRecordDialog.show();
    }


    /**
     * The pad label in the DEFAULT template names the action the button now performs, so a
     * forbidden state shows the un-forbid text. A reminder is posted for both states.
     */
    @Override
    public void showForbidHandsUpStatus(boolean isForbidHandsUp) {
        Drawable drawable = null;
        if (isForbidHandsUp) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_forbid_handsup_on);
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT && Utils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_forbid_hands_up).text(R.string.interactive_class_un_forbid_hands_up);
            }
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_forbid_handsup_off);
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT && Utils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_forbid_hands_up).text(R.string.interactive_class_forbid_hands_up);
            }
        }

        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(isForbidHandsUp ?
                R.string.interactive_class_toast_hands_up_forbidden : R.string.interactive_class_toast_hands_up_allowed));
        // The speak wrapper is shown again for students only when hand raising is allowed; it is
        // never hidden here.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant() && !isForbidHandsUp) {
            $.id(R.id.window_bottom_speak_wrapper).visible();
        }
        if (drawable == null) {
            return;
        }
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ((TextView) $.id(R.id.window_bottom_menu_forbid_hands_up).view()).setCompoundDrawables(drawable, null, null, null);

        } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            ((ImageView) $.id(R.id.window_bottom_menu_forbid_hands_up).view()).setImageDrawable(drawable);
        }

    }

    @Override
    public void showGalleryModel(boolean showGallery) {
        // Unlike the other icon updates this does not check the template: the gallery button is
        // always treated as a TextView with a compound drawable. On pads it also changes its
        // label.
        Drawable drawable = null;
        if (showGallery) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_gallery);

            if (Utils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.interactive_class_gallery_layout));
            }
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_board);

            if (Utils.isPad(getView().getContext())) {
                $.id(R.id.window_bottom_menu_gallery).text(view.getContext().getString(R.string.interactive_class_board_layout));
            }
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ((TextView) $.id(R.id.window_bottom_menu_gallery).view()).setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void showHansUpCount(int count) {
        // The count badge is used only by the SECOND template; in other templates the call does
        // nothing.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            $.id(R.id.window_bottom_menu_hans_up_count_tips).text(String.valueOf(count));
            $.id(R.id.window_bottom_menu_hans_up_count_tips).visible();
        }
    }

    @Override
    public void showMicStatus(boolean isMuteMic) {
        // Null before initView; selected means the mic is not muted, which the mic click handler
        // reads.
        if (ivMic != null) {
            ivMic.setSelected(!isMuteMic);
        }
    }

    @Override
    public void showPanelButtonContinue() {
        if (ivRecordControlPause != null) {
            ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
        }
    }

    @Override
    public void showPanelButtonPaused() {
        if (ivRecordControlPause != null) {
            ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_pause);
        }
    }

    /**
     * The first check runs before the flag update, so the call that first reports status 1 does
     * not toast. For example, calls with status 0, then 1, then 0 toast only on the third call,
     * with a message built by getNeedShowMessage.
     */
    @Override
    public void showRecordingStatus(LPRecordValueModel recordValueModel) {
        //首先判断是否需要弹出toast
        if (!isFirstCallRecordStatus) {
            String showRecordMessage = getNeedShowMessage(iRouter.getLiveRoom(), recordValueModel);
            if (!TextUtils.isEmpty(showRecordMessage)) {
                ToastCompat.showToastCenter(view.getContext(), showRecordMessage, Toast.LENGTH_SHORT);
            }
        }
        //标记首次调用接口
        if (isFirstCallRecordStatus && recordValueModel.status == 1) {
            isFirstCallRecordStatus = false;
        }
        //UI更新
        nowRecordStatus = CloudRecordStatus.getCloudRecordStatus(recordValueModel);
        Drawable drawable = null;
        // Paused and Recording both use the recording icon; only Stopped switches back to the
        // normal icon and closes the control panel.
        if (nowRecordStatus != CloudRecordStatus.Stopped) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_cloud_record_recording);
        } else {//停止录制，则收起控制面板;
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_cloud_record_normal);
            hideControlPanel();
        }
        if (drawable != null) {

            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ((TextView) $.id(R.id.window_bottom_menu_record).view()).setCompoundDrawables(drawable, null, null, null);

            } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
                ((ImageView) $.id(R.id.window_bottom_menu_record).view()).setImageDrawable(drawable);
            }
        }

        // Only pads in the DEFAULT template get a text label for the status. The panel button
        // shows continue (the start icon) when Paused or Stopped and pause when Recording.
        switch (nowRecordStatus) {
            case Paused:
                if (Utils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    $.id(R.id.window_bottom_menu_record).text(R.string.interactive_class_record_paused).textColor(R.color.interactive_class_blue);
                }
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
                }
                break;
            case Recording:
                if (Utils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    $.id(R.id.window_bottom_menu_record).text(R.string.interactive_class_record_recording).textColor(R.color.interactive_class_blue);
                }
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_pause);
                }
                break;
            case Stopped:
                if (Utils.isPad(getView().getContext()) && iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
                    $.id(R.id.window_bottom_menu_record).text(R.string.interactive_class_record).textColor(R.color.interactive_class_white);
                }
                if (ivRecordControlPause != null) {
                    ivRecordControlPause.setImageResource(R.drawable.ic_interactive_record_start);
                }
                break;
        }
    }

    @Override
    public void showShortTermClassAlreadyHasPlayback() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_record_short_term));
    }

    /**
     * Approval puts the hand icon in its raised state and hides the countdown ring.
     */
    @Override
    public void showSpeakApplyAgreed() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_speak_apply_agree));
        $.id(R.id.window_bottom_speak_apply).image(R.drawable.ic_interactive_hand_up);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyCanceled() {
        $.id(R.id.window_bottom_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyClassStartError() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_closed_class_not_start_error));
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyCountDown(int second, int defaultTime) {
        $.id(R.id.window_bottom_hand_countdown).visible();
        ((CountdownCircleView) $.id(R.id.window_bottom_hand_countdown).view()).setRatio((float) second / defaultTime);
        $.id(R.id.window_bottom_hand_countdown).view().invalidate();
    }

    @Override
    public void showSpeakApplyCountExceed() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_closed_by_server));
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyDisagreed() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_speak_apply_disagree));
        $.id(R.id.window_bottom_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyForbid() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_forbid_send_message));
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakApplyWaitingTeacherAgree() {
    }

    /**
     * A timeout uses the same disagree message and resets the hand icon and countdown like a
     * refusal.
     */
    @Override
    public void showSpeakApplyTimeout() {
        iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(R.string.interactive_class_speak_apply_disagree));
        $.id(R.id.window_bottom_speak_apply).image(R.drawable.ic_interactive_hand_normal);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showSpeakOpenByTeacher() {
        $.id(R.id.window_bottom_speak_apply).image(R.drawable.ic_interactive_hand_up);
        $.id(R.id.window_bottom_hand_countdown).invisible();
    }

    @Override
    public void showStudentView() {
        $.id(R.id.window_bottom_menu_record).gone();
        $.id(R.id.window_bottom_menu_forbid_hands_up).gone();
        $.id(R.id.window_bottom_menu_user_list).gone();
        $.id(R.id.window_bottom_menu_gallery).gone();
        $.id(R.id.window_bottom_menu_mute_all_student).gone();
        $.id(R.id.window_bottom_menu_unmute_all_student).gone();
        $.id(R.id.view_gap).gone();
        $.id(R.id.window_bottom_menu_user_chat).text("");
    }

    @Override
    public void showTeacherView() {
        $.id(R.id.window_bottom_speak_wrapper).gone();
    }

    /**
     * Swaps between the on and off user-list icons; DEFAULT needs bounds on the TextView compound
     * drawable, and SECOND sets the ImageView directly.
     */
    @Override
    public void showUserListWindowShowingStatus(boolean showing) {
        Drawable drawable = null;
        if (showing) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_on);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_interactive_user_list_off);
        }
        if (drawable == null) {
            return;
        }

        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            ((TextView) $.id(R.id.window_bottom_menu_user_list).view()).setCompoundDrawables(drawable, null, null, null);

        } else if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND) {
            ((ImageView) $.id(R.id.window_bottom_menu_user_list).view()).setImageDrawable(drawable);
        }
    }
}

/*
 * Builds the top-left toolbar of the class window, with a close button and mic and camera toggles.
 * Nothing is wired until a room-entry or re-entry event carries true. Then initView creates the
 * presenter, finds the buttons and attaches click handlers. Clicks publish AttachAudio or
 * AttachVideo requests through the router, and the presenter feeds the recorder's reported mic and
 * camera state back through showMicStatus and showCameraStatus. On every toggle a selected icon
 * means the device is off.
 */
package com.baijiayun.groupclassui.window.topmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.disposables.Disposable;

public class TopLeftMenuWindow extends BaseWindow implements TopLeftMenuContract.View {

    //region 基本方法>>>
    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_top_left_menu,null);
    }
    //endregion

    //region 变量>>>
    private TopLeftMenuPresenter presenter;
    private ImageView ivClose,ivMic,ivCamera,ivStudentCamera;
    private LinearLayout llMedia;
    //endregion

    public TopLeftMenuWindow(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(TopLeftMenuContract.Presenter presenter) {

    }

    @Override
    protected boolean onTouchEvent(android.view.View view, MotionEvent event) {
        return false;
    }


    /**
     * Runs after each successful entry or re-entry, so each time a new presenter is created and
     * the click listeners are set again. The current user's type picks the layout: a student gets
     * only the student camera button, and any other role gets the media group holding mic and
     * camera.
     */
    private void initView() {
        presenter = new TopLeftMenuPresenter(this);
        setBasePresenter(presenter);
        ivClose = $.id(R.id.window_top_left_menu_close).view();
        ivMic = $.id(R.id.window_top_left_menu_mic).view();
        ivCamera = $.id(R.id.window_top_left_menu_camera).view();
        ivStudentCamera = $.id(R.id.window_top_left_student_camera).view();
        llMedia = $.id(R.id.window_top_left_menu_media).view();
        if(iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student){
            ivStudentCamera.setVisibility(View.VISIBLE);
        }else {
            llMedia.setVisibility(View.VISIBLE);
        }
        // All toggles start selected, that is shown as off, until the presenter reports the
        // recorder's state.
        ivMic.setSelected(true);
        ivCamera.setSelected(true);
        ivStudentCamera.setSelected(true);

        ivClose.setOnClickListener(v->{
            presenter.exit();
        });

        ivMic.setOnClickListener(v->{
            // Students cannot toggle the mic from here; the tap is ignored with no message.
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                return;
            }

            // A user who is not active in the online user list gets a reminder instead, and its
            // text depends on whether class has started.
            if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())){
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.interactive_class_microphone_not_up_seat : R.string.interactive_class_microphone_class_not_not_start));
                return;
            }

            //操作麦克风
            if (iRouter.getLiveRoom().getRecorder().isAudioAttached()) { //允许关闭自己的麦克风
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                ivMic.setSelected(true);
            } else {
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                ivMic.setSelected(false);
            }
        });

        // The student and teacher camera buttons run the same checks and requests; they differ
        // only in which button's selection changes.
        ivStudentCamera.setOnClickListener(v->{
            if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.interactive_class_camera_not_up_seat : R.string.interactive_class_camera_class_not_start));
                return;
            }

            if (iRouter.getLiveRoom().getRecorder().isVideoAttached()) { //允许关闭自己的摄像头
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                ivStudentCamera.setSelected(true);
            } else {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                ivStudentCamera.setSelected(false);
            }
        });

        ivCamera.setOnClickListener(v->{
            if (!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.interactive_class_camera_not_up_seat : R.string.interactive_class_camera_class_not_start));
                return;
            }

            if (iRouter.getLiveRoom().getRecorder().isVideoAttached()) { //允许关闭自己的摄像头
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                ivCamera.setSelected(true);
            } else {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                ivCamera.setSelected(false);
            }
        });
    }

    //region 生命周期>进入房间成功后完成初始化
    private Disposable disposableOfEnterRoom = iRouter.getSubjectByKey(EventKey.EnterRoomSuccess).mergeWith(iRouter.getSubjectByKey(EventKey.ReEnterRoomSuccess)).ofType(Boolean.class).subscribe(isSuccess->{
        if (isSuccess){
            initView();
        }
    });

    @Override
    public void onDestroy() {
        // Disposing here stops later entry events from calling initView on a destroyed window.
        RxUtil.dispose(disposableOfEnterRoom);
        super.onDestroy();
    }
    //endregion

    @Override
    public void showMicStatus(boolean isOn) {
        // The buttons stay null until initView runs, so earlier calls are skipped.
        if (ivMic!=null){
            ivMic.setSelected(!isOn);
        }
    }

    @Override
    public void showCameraStatus(boolean isOn) {
        // isOn true leaves the icon unselected; both camera buttons are updated, whichever one is
        // visible.
        if (ivCamera!=null){
            ivCamera.setSelected(!isOn);
        }

        if (ivStudentCamera!=null){
            ivStudentCamera.setSelected(!isOn);
        }
    }
}

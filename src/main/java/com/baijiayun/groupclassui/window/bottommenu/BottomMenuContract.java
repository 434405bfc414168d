/*
 * Pairs the room menu's view with the presenter that drives it. The presenter calls View methods
 * as room events and user actions arrive, and the view calls Presenter methods from its buttons.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.models.LPCloudRecordModel;

/**
 * The room menu (bottom bar, or left bar in one-on-one rooms) and its presenter.
 */
public interface BottomMenuContract {

    interface View extends BaseView<Presenter> {
        void showStudentView();

        void showTeacherView();

        void showAssistantView();

        void showMicStatus(boolean isOpen);

        void showCameraStatus(boolean isOpen);

        void showChatWindowShowingStatus(boolean showing);

        void showChatWindowRedPoint(boolean show);

        void showUserListWindowShowingStatus(boolean showing);

        void showGalleryModel(boolean showGallery);

        void showForbidHandsUpStatus(boolean isForbidHandsUp);

        void showHansUpCount(int count);

        void hideHansUpCount();

        void showRecordingStatus(LPCloudRecordModel.LPRecordValueModel recordValueModel);

        void showCloudRecordControlPanel();

        void hideControlPanel();

        void showPanelButtonContinue();

        void showPanelButtonPaused();

        void showCloudRecordHint();

        /**
         * Called at most once per presenter, for a teacher who finds a recording running or paused
         * that this menu did not start.
         */
        void showCloudRecordRestartDialog();

        void showShortTermClassAlreadyHasPlayback();

        /**
         * BottomMenuPresenter passes its totalTime minus the listener's time value as second and
         * totalTime as defaultTime; for example, a time of 10 out of 30 gives 20 and 30.
         */
        void showSpeakApplyCountDown(int second, int defaultTime);

        void showSpeakApplyWaitingTeacherAgree();

        void showSpeakApplyAgreed();

        void showSpeakApplyDisagreed();

        void showSpeakApplyCanceled();

        void showSpeakApplyTimeout();

        void showSpeakApplyForbid();

        void showSpeakApplyClassStartError();

        void showSpeakApplyCountExceed();

        void showSpeakOpenByTeacher();
    }

    interface Presenter extends BasePresenter {
        void navigateToChat();

        void navigateToUserList();

        void navigateToGalleryMode();

        void speakApply();

        void changeForbidHandsUpStatus();

        void quickMuteAllStudentMic(boolean mute);

        void changeRecordStatus();

        /**
         * Returns the presenter's last-known status, which comes from the room's record status
         * stream rather than from the pause, continue or stop requests.
         */
        CloudRecordStatus getCloudRecordStatus();

        void pauseCloudRecord();

        void continueCloudRecord();

        void stopCloudRecord();

        void startNewCloudRecord();

        void exit();
    }
}

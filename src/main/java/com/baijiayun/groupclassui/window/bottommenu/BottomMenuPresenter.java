/*
 * Drives the room menu from router subjects and live-room streams. subscribe wires each stream to
 * a view update on the main thread, and the action methods turn button presses into room requests
 * or router events. State lives in a few fields: whether chat and the user list are shown,
 * mirrored from the router so the toggles can flip them; a student hand-raise state; and the cloud
 * record status cached from updates. setRouter must be called before subscribe, and destroy
 * disposes the subscriptions and drops the view.
 */
package com.baijiayun.groupclassui.window.bottommenu;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Runs the room menu: chat and user-list toggles, hand raising, mic and camera state, forbidding
 * hands up, muting all students, the layout switch and cloud recording.
 */
public class BottomMenuPresenter implements BottomMenuContract.Presenter {

    private BottomMenuContract.View view;
    private IRouter iRouter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Student hand state: None goes to Applying on speakApply, then to Speaking when the request
     * is agreed or the teacher opens mic or camera. It returns to None on cancel, refusal,
     * timeout, or the mic closing while speaking.
     */
    private SpeakApplyStatus speakApplyStatus = SpeakApplyStatus.None;
    private CloudRecordStatus cloudRecordStatus = CloudRecordStatus.Stopped;
    /**
     * recordRequested limits the restart dialog to one showing and suppresses it once this menu
     * has itself started a recording; recordHintShown limits the record hint to the first start.
     */
    private boolean chatShowing, userListShowing, recordHintShown, recordRequested;

    public BottomMenuPresenter(BottomMenuContract.View view) {
        this.view = view;
    }

    @Override
    public void setRouter(IRouter router) {
        this.iRouter = router;
    }

    @Override
    public void subscribe() {
        view.setPresenter(this);
        disposables.add(iRouter.getSubjectByKey(EventKey.DisplayChat).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showing -> {
                    // Stored so that navigateToChat can flip it and the red point can tell whether
                    // chat is open.
                    chatShowing = showing;
                    view.showChatWindowShowingStatus(showing);
                }));
        disposables.add(iRouter.getSubjectByKey(EventKey.DisplayUserList).ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showing -> {
                    userListShowing = showing;
                    view.showUserListWindowShowingStatus(showing);
                }));
        // Each message sends the red point state as the inverse of chatShowing, so a message that
        // arrives while chat is open clears it.
        disposables.add(iRouter.getLiveRoom().getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> view.showChatWindowRedPoint(!chatShowing)));
        disposables.add(iRouter.getLiveRoom().getRecorder().getObservableOfMicOn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(on -> {
                    view.showMicStatus(on);
                    // Speaking ends with the mic (the camera stays on in class): the hand can go up again.
                    if (!on && speakApplyStatus == SpeakApplyStatus.Speaking) {
                        speakApplyStatus = SpeakApplyStatus.None;
                        view.showSpeakApplyCanceled();
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getRecorder().getObservableOfCameraOn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCameraStatus));
        disposables.add(iRouter.getLiveRoom().getObservableOfForbidRaiseHand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showForbidHandsUpStatus));
        disposables.add(iRouter.getLiveRoom().getObservableOfRoomLayoutSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mode -> view.showGalleryModel(mode == LPConstants.RoomLayoutMode.GALLERY)));
        disposables.add(iRouter.getLiveRoom().getObservableOfCloudRecordStatus2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    onCloudRecordStatus(model);
                    view.showRecordingStatus(model);
                }));
        // Reads the current status once, so a recording already running at entry prompts the
        // teacher before any update arrives.
        onCloudRecordStatus(iRouter.getLiveRoom().getCloudRecordStatus2());
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
            // Teachers and assistants see the raised-hand count, refreshed from the apply list on
            // each apply, deny and response event.
            disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApply()
                    .mergeWith(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApplyDeny())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(media -> showApplyCount()));
            disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(media -> showApplyCount()));
        } else {
            // Students react only to responses and media control aimed at themselves.
            disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                    .filter(model -> model.getUser().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        // A refusal is shown if this user had applied or was speaking, or if
                        // someone else sent it; a refusal that the user sent while already None
                        // changes nothing.
                        if (model.isApplyAgreed()) {
                            speakApplyStatus = SpeakApplyStatus.Speaking;
                            view.showSpeakApplyAgreed();
                        } else if (speakApplyStatus != SpeakApplyStatus.None
                                || !model.getSenderUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
                            speakApplyStatus = SpeakApplyStatus.None;
                            view.showSpeakApplyDisagreed();
                        }
                    }));
            disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfMediaControl()
                    .filter(model -> model.getUser().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        // The teacher opening either mic or camera counts as speaking; closing
                        // both ends it.
                        if (model.isAudioOn() || model.isVideoOn()) {
                            speakApplyStatus = SpeakApplyStatus.Speaking;
                            view.showSpeakOpenByTeacher();
                        } else {
                            speakApplyStatus = SpeakApplyStatus.None;
                            view.showSpeakApplyCanceled();
                        }
                    }));
        }
    }

    /**
     * A recording the teacher finds on entering (running or paused, not started from this menu) is
     * offered to be restarted or continued.
     */
    private void onCloudRecordStatus(LPCloudRecordModel.LPRecordValueModel model) {
        // Example: status 0 with trigger "pause" maps to Paused, so a teacher entering before any
        // request gets the dialog; assistants never do, since only isTeacher is checked.
        cloudRecordStatus = CloudRecordStatus.getCloudRecordStatus(model);
        if (cloudRecordStatus != CloudRecordStatus.Stopped && !recordRequested && iRouter.getLiveRoom().isTeacher()) {
            recordRequested = true;
            view.showCloudRecordRestartDialog();
        }
    }

    private void showApplyCount() {
        // An empty apply list hides the badge instead of showing 0.
        int count = iRouter.getLiveRoom().getSpeakQueueVM().getApplyList().size();
        if (count > 0) {
            view.showHansUpCount(count);
        } else {
            view.hideHansUpCount();
        }
    }

    @Override
    public void navigateToChat() {
        // The DisplayChat subscribers, this presenter included, then update chatShowing, so each
        // press flips the last broadcast value.
        iRouter.getSubjectByKey(EventKey.DisplayChat).onNext(!chatShowing);
    }

    @Override
    public void navigateToUserList() {
        iRouter.getSubjectByKey(EventKey.DisplayUserList).onNext(!userListShowing);
    }

    @Override
    public void navigateToGalleryMode() {
        iRouter.getSubjectByKey(EventKey.SwitchLayoutConfirm).onNext(true);
    }

    @Override
    public void speakApply() {
        // Nothing is requested before class starts, whatever the hand state.
        if (!iRouter.getLiveRoom().isClassStarted()) {
            view.showSpeakApplyClassStartError();
            return;
        }
        switch (speakApplyStatus) {
            case None:
                if (iRouter.getLiveRoom().getForbidRaiseHandStatus()) {
                    view.showSpeakApplyForbid();
                    return;
                }
                // Set before the request so that the countdown and timeout callbacks, which check
                // for Applying, act on this attempt.
                speakApplyStatus = SpeakApplyStatus.Applying;
                iRouter.getLiveRoom().getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
                    @Override
                    public void onTimeCountDown(int time, int totalTime) {
                        if (view != null && speakApplyStatus == SpeakApplyStatus.Applying) {
                            // The callbacks stop once the state leaves Applying or destroy has
                            // cleared the view; for example, totalTime 30 and time 10 show 20 of
                            // 30.
                            view.showSpeakApplyCountDown(totalTime - time, totalTime);
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        if (view != null && speakApplyStatus == SpeakApplyStatus.Applying) {
                            speakApplyStatus = SpeakApplyStatus.None;
                            view.showSpeakApplyTimeout();
                        }
                    }
                });
                view.showSpeakApplyWaitingTeacherAgree();
                break;
            case Applying:
                speakApplyStatus = SpeakApplyStatus.None;
                iRouter.getLiveRoom().getSpeakQueueVM().cancelSpeakApply();
                view.showSpeakApplyCanceled();
                break;
            default:
                // Once speaking, the teacher takes the student down.
                break;
        }
    }

    @Override
    public void changeForbidHandsUpStatus() {
        // Asks for the inverse of the room's current forbid state; the view updates when the
        // forbid stream reports back.
        iRouter.getLiveRoom().requestForbidRaiseHand(!iRouter.getLiveRoom().getForbidRaiseHandStatus());
    }

    @Override
    public void quickMuteAllStudentMic(boolean mute) {
        // Only students in the speak queue are touched; each one keeps its video state while its
        // audio is set to !mute.
        for (IMediaModel media : iRouter.getLiveRoom().getSpeakQueueVM().getSpeakQueueList()) {
            if (media.getUser().getType() == LPConstants.LPUserType.Student) {
                iRouter.getLiveRoom().getSpeakQueueVM().controlRemoteSpeak(media.getUser().getUserId(), media.isVideoOn(), !mute);
            }
        }
    }

    /**
     * A stopped recording starts (the first start shows the hint); a running or paused one opens its control panel.
     */
    @Override
    public void changeRecordStatus() {
        if (cloudRecordStatus == CloudRecordStatus.Stopped) {
            // Marked so the Recording update that follows is not taken for a recording found on
            // entry.
            recordRequested = true;
            iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
            if (!recordHintShown) {
                recordHintShown = true;
                view.showCloudRecordHint();
            }
        } else {
            view.showCloudRecordControlPanel();
        }
    }

    @Override
    public CloudRecordStatus getCloudRecordStatus() {
        return cloudRecordStatus;
    }

    @Override
    public void pauseCloudRecord() {
        // The panel button switches at once, ahead of the status update from the room.
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Paused);
        view.showPanelButtonContinue();
    }

    @Override
    public void continueCloudRecord() {
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
        view.showPanelButtonPaused();
    }

    @Override
    public void stopCloudRecord() {
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Stopped);
        view.hideControlPanel();
    }

    @Override
    public void startNewCloudRecord() {
        // Stops, then records, to begin a new recording instead of continuing the one that was
        // found.
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Stopped);
        iRouter.getLiveRoom().requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
    }

    @Override
    public void exit() {
        iRouter.getSubjectByKey(EventKey.CloseDialog).onNext(true);
    }

    @Override
    public void destroy() {
        // The view is nulled after disposal; the speak-apply callbacks are not in disposables,
        // which is why they check for null.
        disposables.dispose();
        view = null;
    }
}

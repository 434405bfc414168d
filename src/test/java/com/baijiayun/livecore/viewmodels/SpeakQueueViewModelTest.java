/*
 * Robolectric tests of the speak queue between teacher and student rooms: raising a hand, the
 * teacher agreeing or refusing, going on stage, presenter and drawing-rights changes, and forced
 * muting. Observers are subscribed into plain lists before each action, and idleUntil polls those
 * lists or the view models' getters until the expected state shows. A recorder test checks that
 * audio detached by hand stays detached when setLinkType republishes the stream.
 */
package com.baijiayun.livecore.viewmodels;

import android.Manifest;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakQueueViewModelTest extends LiveRoomTest {
    @Test
    public void raisedHandIsAgreedThenPresenterDrawingAndMute() throws Exception {
        // Audio permission is granted on the shadow application before the rooms are entered, so
        // the student's attachAudio below is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小明");
        teacher.requestClassStart();
        // The class is started first, and the test waits until the student sees it before any hand
        // is raised.
        LiveTestSupport.idleUntil(student::isClassStarted, "class start");
        SpeakQueueVM tq = teacher.getSpeakQueueVM();
        SpeakQueueVM sq = student.getSpeakQueueVM();
        String studentId = student.getCurrentUser().getUserId();
        List<IMediaModel> applies = new ArrayList<>();
        List<IMediaControlModel> answers = new ArrayList<>();
        List<Integer> ticks = new ArrayList<>();
        // Both observers are subscribed before the request so the apply and the answer are not
        // emitted before anyone listens.
        tq.getObservableOfSpeakApply().subscribe(applies::add);
        sq.getObservableOfSpeakResponse().subscribe(answers::add);

        // Each count-down tick records its total time and a timeout records -1, so the later check
        // that -1 is absent proves the agreement came before the timer ran out.
        sq.requestSpeakApply(new OnSpeakApplyCountDownListener() {
            @Override
            public void onTimeCountDown(int time, int totalTime) {
                ticks.add(totalTime);
            }

            @Override
            public void onTimeOut() {
                ticks.add(-1);
            }
        });
        // A tick is required as well as the apply, so the count-down is known to have started
        // before the teacher agrees.
        LiveTestSupport.idleUntil(() -> applies.size() == 1 && !ticks.isEmpty(), "hand raised, counting down");
        assertEquals(studentId, tq.getApplyList().get(0).getUserId());
        tq.agreeSpeakApply(studentId);
        LiveTestSupport.idleUntil(() -> !answers.isEmpty(), "answer");
        assertTrue(answers.get(0).isApplyAgreed());
        // Agreeing removes the student from the teacher's apply list.
        assertTrue(tq.getApplyList().isEmpty());
        assertFalse(ticks.contains(-1));
        // The student goes on stage: the teacher has the stream.
        student.getRecorder().publish();
        student.getRecorder().attachAudio();
        // Publishing alone is not awaited; the test waits until the student shows up in the
        // teacher's speak queue list.
        LiveTestSupport.idleUntil(() -> !tq.getSpeakQueueList().isEmpty(), "on stage");

        List<String> presenters = new ArrayList<>();
        List<Boolean> drawing = new ArrayList<>();
        List<IMediaControlModel> controls = new ArrayList<>();
        sq.getObservableOfPresenterChange().subscribe(presenters::add);
        sq.getPublishSubjectOfStudentDrawingAuth().subscribe(drawing::add);
        List<IMediaControlModel> atTeacher = new ArrayList<>();
        sq.getObservableOfMediaControl().subscribe(controls::add);
        tq.getObservableOfMediaControl().subscribe(atTeacher::add);
        // Three requests go out back to back and are checked together by the single wait below
        // rather than one by one.
        tq.requestSwitchPresenter(studentId);
        assertNull(tq.requestStudentDrawingAuthChange(true, student.getCurrentUser().getNumber()));
        // Closing everyone else's speech except the given id is what stops the student's recorder;
        // the student receives a media control with audio off, and the teacher's own media-control
        // stream receives nothing.
        tq.closeOtherSpeak(studentId);
        // The anonymous object's toString is evaluated only when a failure message is built, so it
        // shows the lists as they stand at that moment.
        LiveTestSupport.idleUntil(() -> presenters.contains(studentId) && drawing.contains(true) && !controls.isEmpty()
                && !student.getRecorder().isPublishing(), new Object() {
                    public String toString() { return presenters + " " + drawing + " " + controls; } });
        assertEquals(studentId, sq.getPresenter());
        assertFalse(controls.get(0).isAudioOn());
        assertTrue(atTeacher.isEmpty());

        // Someone coming in later is told the drawing rights and takes none away.
        LiveRoomImpl late = enter("stu1101", "小刚");
        String number = student.getCurrentUser().getNumber();
        // The late room must learn the drawing rights that were granted earlier, and its arrival
        // must not take them from the student.
        LiveTestSupport.idleUntil(() -> late.getSpeakQueueVM().getStudentsDrawingAuthList().contains(number), "rights told");
        assertNull(tq.requestStudentDrawingAuthChange(false, number));
        // Revoking the right must arrive as a new event; only the newest value in the drawing list
        // is checked.
        LiveTestSupport.idleUntil(() -> drawing.get(drawing.size() - 1) == Boolean.FALSE, drawing);
    }

    /** A mic muted behind the camera stays off when the stream is republished on another link type. */
    @Test
    public void mutedMicStaysOffAcrossALinkTypeSwitch() throws Exception {
        // Both camera and audio permission are needed, because the test attaches video and audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        teacher.requestClassStart();
        LiveTestSupport.idleUntil(teacher::isClassStarted, "class start");
        LPRecorder recorder = teacher.getRecorder();
        // A preview view is set before publishing so attachVideo has a camera view to use.
        recorder.setPreview(new LPCameraView(RuntimeEnvironment.getApplication()));
        recorder.publish();
        recorder.attachVideo();
        recorder.attachAudio();
        LiveTestSupport.idleUntil(() -> recorder.isVideoAttached() && recorder.isAudioAttached(), "camera and mic on");
        // The mic is detached while video stays attached; this is the state the link-type switch
        // must keep.
        recorder.detachAudio();
        assertFalse(recorder.isAudioAttached());

        // A true return means the switch was accepted; republishing then happens asynchronously,
        // hence the wait for publishing and video together.
        assertTrue(recorder.setLinkType(LPConstants.LPLinkType.TCP));
        LiveTestSupport.idleUntil(() -> recorder.isPublishing() && recorder.isVideoAttached(), "republished");
        assertFalse("the muted mic stays off", recorder.isAudioAttached());
    }

    @Test
    public void withdrawnAndRefusedHandsLeaveTheQueue() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl ming = enter("stu1101", "小明");
        LiveRoomImpl gang = enter("stu1101", "小刚");
        SpeakQueueVM tq = teacher.getSpeakQueueVM();
        List<IMediaControlModel> atGang = new ArrayList<>();
        // Only the refused student's answers are collected; the last one is checked after the
        // refusal.
        gang.getSpeakQueueVM().getObservableOfSpeakResponse().subscribe(atGang::add);

        ming.getSpeakQueueVM().requestSpeakApply();
        gang.getSpeakQueueVM().requestSpeakApply();
        LiveTestSupport.idleUntil(() -> tq.getApplyList().size() == 2, "two hands");
        // Withdrawing drops only this student's hand, leaving the other one queued.
        ming.getSpeakQueueVM().cancelSpeakApply();
        LiveTestSupport.idleUntil(() -> tq.getApplyList().size() == 1, "withdrawn");
        tq.disagreeSpeakApply(gang.getCurrentUser().getUserId());
        // The wait needs both the empty apply list on the teacher side and the answer reaching the
        // refused student.
        LiveTestSupport.idleUntil(() -> tq.getApplyList().isEmpty() && !atGang.isEmpty(), "refused");
        assertFalse(atGang.get(atGang.size() - 1).isApplyAgreed());
    }
}

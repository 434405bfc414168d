/*
 * Robolectric tests of BJYMediaRecorder, the singleton that captures camera and microphone, and of
 * restarting TeaMediaLive. The first test records for a short time, then reads the recording and
 * the muxed output back as a run of samples (type byte, long pts, int size, data) and checks the
 * sizes of the video and audio samples. Activity, output path, video size and surface view are set
 * before start.
 */
package com.baijiayun.teamedialive;

import android.app.Activity;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BJYMediaRecorderTest {

    /** The sizes of the first samples of a type in a recorded file (type, pts, size, data each). */
    private static int[] firstSampleSizes(File file, int count, char type) throws IOException {
        // Samples are read in turn, and those of other types are skipped by their size. The loop
        // ends only after count samples of the wanted type are found, so a file with too few of
        // them ends in an EOFException.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int[] found = new int[count];
            for (int n = 0; n < count; ) {
                char sampleType = (char) in.readByte();
                in.readLong();
                int size = in.readInt();
                in.skipBytes(size);
                if (sampleType == type) found[n++] = size;
            }
            return found;
        }
    }

    @Test
    public void recordsTheCameraAndMicrophoneToFilesThatReadBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File muxed = new File(activity.getFilesDir(), "lesson.mux");
        File recording = new File(activity.getFilesDir(), "lesson.rec");
        BJYMediaRecorder recorder = BJYMediaRecorder.getInstance();
        recorder.setActivity(activity);
        recorder.setOutFilePath(muxed.getPath());
        recorder.setVideoWidthHeight(320, 240);
        recorder.setSurfaceView(new SurfaceView(activity));
        // initOk must already be true once the activity, size and surface are set, before start is
        // called.
        assertTrue(recorder.initOk);

        recorder.start();
        // Both record and save return 0 on success; the sleep in between lets a few samples reach
        // the file.
        assertEquals(0, recorder.record(recording.getPath()));
        Thread.sleep(400);
        assertEquals(0, recorder.save());
        recorder.stop();

        // The second video sample of the recording must be 320 * 240 * 3 / 2 = 115200 bytes, one
        // and a half bytes per pixel at the size set above.
        assertEquals(320 * 240 * 3 / 2, firstSampleSizes(recording, 2, 'V')[1]);
        // The second audio sample must be 44100 / 15 * 4 bytes; integer division gives 2940 first,
        // and 2940 * 4 = 11760.
        assertEquals(44100 / 15 * 4, firstSampleSizes(recording, 2, 'A')[1]);
        // In the muxed output the third video sample is checked, with the same 115200-byte size.
        assertEquals(320 * 240 * 3 / 2, firstSampleSizes(muxed, 3, 'V')[2]);
    }

    @Test
    public void liveStartsAgainAfterAStop() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BJYMediaRecorder recorder = BJYMediaRecorder.getInstance();
        recorder.setActivity(activity);
        recorder.setVideoWidthHeight(320, 240);
        recorder.setSurfaceView(new SurfaceView(activity));
        TeaMediaLive live = TeaMediaLive.getInstance();
        // The recorder is stopped in finally so that a failed start does not leave the singleton
        // running for other tests.
        try {
            assertEquals(0, live.start());
            live.stop();
            assertEquals(0, live.start());
        } finally {
            recorder.stop();
        }
    }
}

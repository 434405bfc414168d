/*
 * Checks the callbacks of BJYMediaSoftTranscoder. A readable input reports progress and then
 * completes, leaving an output identical to the input byte for byte and no .tmp file. A missing
 * input fails with -1. One listener records each callback in a thread-safe list and counts down a
 * one-shot latch on any ending, so the test thread waits at most five seconds.
 */
package com.baijiayun.transcoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BJYMediaSoftTranscoderTest {

    /**
     * A CopyOnWriteArrayList is used because callbacks may come from a thread other than the
     * test's.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The count of one is released by whichever of cancel, complete or fail comes first; progress
     * never releases it.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final BJYMediaSoftTranscoder.Listener listener = new BJYMediaSoftTranscoder.Listener() {
        @Override
        public void onTranscodeCanceled() {
            calls.add("canceled");
            done.countDown();
        }

        @Override
        public void onTranscodeCompleted() {
            calls.add("completed");
            done.countDown();
        }

        @Override
        public void onTranscodeFailed(int n) {
            calls.add("failed " + n);
            done.countDown();
        }

        @Override
        public void onTranscodeProgress(double d) {
            calls.add("progress");
        }
    };

    @Test
    public void transcodeReportsProgressThenCompletesIntoTheOutputFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File in = new File(dir, "in.mp4");
        byte[] content = new byte[5000];
        // The last byte is made non-zero, so a truncated output fails the array comparison.
        content[4999] = 7;
        Files.write(in.toPath(), content);
        File out = new File(dir, "out.mp4");

        // The singleton is obtained before the static transcodeVideo call.
        BJYMediaSoftTranscoder.getInstance();
        BJYMediaSoftTranscoder.transcodeVideo(in.getPath(), out.getPath(), listener);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(calls.contains("progress"));
        assertEquals("completed", calls.get(calls.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(out.toPath()));
        // No .tmp file may remain beside the output after completion.
        assertFalse(new File(out.getPath() + ".tmp").exists());
    }

    @Test
    public void missingInputFails() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        BJYMediaSoftTranscoder.getInstance();
        BJYMediaSoftTranscoder.transcodeVideo(new File(dir, "none.mp4").getPath(), new File(dir, "o.mp4").getPath(), listener);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The first recorded call is the failure with -1, so a missing input reports no progress
        // before failing.
        assertEquals("failed -1", calls.get(0));
    }
}

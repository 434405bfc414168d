package playback.signal.file;

import com.baijiayun.playback.PlaybackTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import playback.signal.selector.PageSignal;
import playback.signal.selector.SignalItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class SignalFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> ids(List<? extends SignalItem> items) {
        List<String> ids = new ArrayList<>();
        for (SignalItem item : items) {
            ids.add(item.getType() + (item.getJson().has("shape") ? "=" + item.getJson().getAsJsonObject("shape").get("id").getAsString() : ""));
        }
        return ids;
    }

    /** The recorded class parses into its pages, shapes, timed signals and chat segments. */
    @Test
    public void parsesTheRecordedClass() throws Exception {
        SignalFile signal = new SignalFile(PlaybackTestSupport.download("/playback/signal/2026121401/all.json", folder.newFile("all.json")));
        signal.open();
        assertEquals(List.of("doc_add", "doc_add"), ids(signal.getDocs()));
        PageSignal page = (PageSignal) signal.getPageAt(12);
        assertEquals("d1", page.getDocId());
        assertEquals(1, page.getPage());
        // sh1 is deleted at 8 s, so only the stroke stays visible on page 0 at 10 s.
        assertEquals(List.of("shape_add=sh2"), ids(signal.getMessages("d1", 0, -1, 10)));
        assertEquals(List.of("notice_change", "presenter_change", "media_publish"), ids(signal.sliceTimedSignals(0, 2, false)));
        // A reload after a seek brings back the questions, not the quizzes and answer sheets.
        List<String> reloaded = ids(signal.sliceTimedSignals(0, 20, true));
        assertTrue(reloaded.contains("question_send_res"));
        assertFalse(reloaded.contains("answer_start"));

        SignalSegment chat = new SignalSegment(Integer.MIN_VALUE, Integer.MIN_VALUE,
                PlaybackTestSupport.download("/playback/signal/2026121401/chat_0.json", folder.newFile("chat_0.json")));
        chat.loadOffsets();
        chat.setEnabled(true);
        SignalLoader loader = new SignalLoader(new SignalSegment[]{chat});
        assertEquals(2, loader.sliceByCount(10).size());
        loader.setTeacherOnly(true);
        assertEquals(1, loader.slice(0, 10).size());
    }

    /** A file that is not a signal array is refused, and the file stays closed. */
    @Test
    public void refusesABrokenSignalFile() throws Exception {
        File broken = folder.newFile("all.json");
        try (FileWriter out = new FileWriter(broken)) {
            out.write("[{\"message_type\":\"page_change\",\"offset_timestamp\":0,\"doc_id\":\"d1\",\"page\":0},{\"message_type\":");
        }
        SignalFile signal = new SignalFile(broken);
        try {
            signal.open();
            fail();
        } catch (IOException expected) {
            assertFalse(signal.isOpen());
        }
    }

    /** Broadcasts without a key, or with a null one, are passed over and the rest of the file is read. */
    @Test
    public void readsPastBroadcastsWithoutAKey() throws Exception {
        File file = folder.newFile("all.json");
        try (FileWriter out = new FileWriter(file)) {
            out.write("[{\"message_type\":\"broadcast_receive\",\"offset_timestamp\":0,\"value\":{}},"
                    + "{\"message_type\":\"broadcast_receive\",\"offset_timestamp\":0,\"key\":null}]");
        }
        SignalFile signal = new SignalFile(file);
        signal.open();
        assertTrue(signal.isOpen());
    }
}

/*
 * Drives an SAEngine through a recorded class's command file plus one chat segment and collects
 * every non-empty batch the listener receives as one text line in received. Tagged batches are
 * stored as "tag: items", untagged ones as the items alone. describe turns each batch into plain
 * words, so assertions compare strings. Each test keeps one order: set the listener, call
 * startAnalysis, wait for the chat segment to be enabled, step updatePosition second by second,
 * then seek or release.
 */
package app.mockserver;

import app.playback.log.LogReporter;

import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import playback.signal.file.SignalSegment;
import playback.signal.selector.SignalItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SAEngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The wait lambdas lock the list while counting, because iterating a synchronizedList needs
     * its lock.
     */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /**
     * Builds space-separated item types, adding "=" and the shape id when the json has a shape,
     * and "@" and the page when it has a page. For example, shape_add with
     * {"shape":{"id":"sh1"},"page":0} gives "shape_add=sh1@0". The trailing space is trimmed.
     */
    private String describe(List<? extends SignalItem> items) {
        StringBuilder text = new StringBuilder();
        for (SignalItem item : items) {
            text.append(item.getType());
            // Expects every shape object to carry an id.
            if (item.getJson() != null && item.getJson().has("shape")) text.append('=').append(item.getJson().getAsJsonObject("shape").get("id").getAsString());
            if (item.getJson() != null && item.getJson().has("page")) text.append('@').append(item.getJson().get("page").getAsInt());
            text.append(' ');
        }
        return text.toString().trim();
    }

    /** The engine sends what stands at the player's position, and a seek clears and reloads it. */
    @Test
    public void replaysTheRecordedClassAtThePlayersPosition() throws Exception {
        File command = PlaybackTestSupport.download("/playback/signal/2026121401/command.json", folder.newFile("command.json"));
        SignalSegment chat = new SignalSegment(Integer.MIN_VALUE, Integer.MIN_VALUE,
                PlaybackTestSupport.download("/playback/signal/2026121401/chat_0.json", folder.newFile("chat_0.json")));
        SAEngine engine = new SAEngine();
        engine.setSignalListener(new SAEngine.OnSignalListener() {
            @Override
            public void onSignalRecv(SAEngine e, List<? extends SignalItem> items) {
                // Untagged batches are recorded bare, as in "notice_change presenter_change
                // media_publish".
                if (!items.isEmpty()) received.add(describe(items));
            }

            @Override
            public void onSignalRecv(SAEngine e, List<? extends SignalItem> items, String tag) {
                if (!items.isEmpty()) received.add(tag + ": " + describe(items));
            }
        });
        engine.startAnalysis(command, new SignalSegment[]{chat});
        // Positions are pushed only after the document list has arrived as two doc_add items and
        // the chat segment reports itself enabled.
        PlaybackTestSupport.idleUntil(() -> received.contains("doc_list: doc_add doc_add") && chat.enabled, received);
        // One call per whole second from 1 to 6, so the chat messages stamped in different seconds
        // arrive in separate batches.
        for (int second = 1; second <= 6; second++) {
            engine.updatePosition(second);
        }
        // the chat messages of 4 s and 6 s, each in its own second
        PlaybackTestSupport.idleUntil(() -> {
            synchronized (received) {
                return Collections.frequency(received, "message_list: message_send") == 2;
            }
        }, received);
        assertTrue(received.toString(), received.contains("shape_list: shape_add=sh1@0"));
        assertTrue(received.contains("notice_change presenter_change media_publish"));

        // After the seek, the asserts expect this order: a mock_clear_cache batch, then the page
        // change to page 1, then shape sh3 on that page. indexOf finds the first clear batch, so
        // the next two entries can be checked by position.
        engine.seekTo(12);
        PlaybackTestSupport.idleUntil(() -> received.contains("shape_list: shape_add=sh3@1"), received);
        int seek = received.indexOf("mock_clear_cache notice_change");
        assertEquals("doc_list: page_change@1", received.get(seek + 1));
        assertEquals("shape_list: shape_add=sh3@1", received.get(seek + 2));
        engine.release();
    }

    /** A class recorded without board or document pages still replays its chat. */
    @Test
    public void replaysTheChatOfAClassWithoutPages() throws Exception {
        // A hand-written command file holding a single notice_change at offset 1, with no document
        // or shape entries.
        File command = folder.newFile("command.json");
        Files.write(command.toPath(), "[{\"message_type\": \"notice_change\", \"offset_timestamp\": 1, \"content\": \"Welcome\", \"link\": \"\"}]".getBytes());
        SignalSegment chat = new SignalSegment(Integer.MIN_VALUE, Integer.MIN_VALUE,
                PlaybackTestSupport.download("/playback/signal/2026121401/chat_0.json", folder.newFile("chat_0.json")));
        // made on the main thread, as the room does before its replay starts
        LogReporter.getInstance();
        SAEngine engine = new SAEngine();
        engine.setSignalListener(new SAEngine.OnSignalListener() {
            // Untagged batches are ignored here; only tagged chat batches count.
            @Override
            public void onSignalRecv(SAEngine e, List<? extends SignalItem> items) {
            }

            @Override
            public void onSignalRecv(SAEngine e, List<? extends SignalItem> items, String tag) {
                if (!items.isEmpty()) received.add(tag + ": " + describe(items));
            }
        });
        engine.startAnalysis(command, new SignalSegment[]{chat});
        // The wait is only on chat.enabled, because this command file never produces a document
        // list.
        PlaybackTestSupport.idleUntil(() -> chat.enabled);
        for (int second = 1; second <= 6; second++) {
            engine.updatePosition(second);
        }
        PlaybackTestSupport.idleUntil(() -> {
            synchronized (received) {
                return Collections.frequency(received, "message_list: message_send") == 2;
            }
        }, received);
        engine.release();
    }
}

/*
 * Replays recorded signal files through an SAEngine and checks what SDKContextImpl and the
 * doc-list classes build from them. The first test attaches the document, chat, play-media and
 * shape observers to one context before analysis starts, then seeks and asks for shapes. The
 * second drives DocListManager directly with a parsed batch and reads its list at once.
 */
package app.context;

import app.doclist.ChatViewModelImpl;
import app.doclist.DocListManager;
import app.doclist.DocumentInfo;

import com.baijiayun.playback.PlaybackTestSupport;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.reflect.TypeToken;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import playback.signal.file.SignalSegment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SDKContextImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The stand-in room turns the engine's signals into its streams and view models, and asks it for shapes. */
    @Test
    public void servesTheReplayedRoom() throws Exception {
        // DocumentInfo and ChatViewModelImpl take the context, and the context takes this engine,
        // so all of them read from one replay.
        SAEngine engine = new SAEngine();
        SDKContextImpl context = new SDKContextImpl(RuntimeEnvironment.getApplication(), engine);
        DocumentInfo docs = new DocumentInfo(context);
        ChatViewModelImpl chat = new ChatViewModelImpl(context);
        List<Boolean> playMedia = new ArrayList<>();
        // Both subscriptions are made before startAnalysis so that the earliest emissions are
        // collected. The shape subscriber appends every batch to a single list.
        context.getGlobalVM().getPlayMediaSubject().subscribe(playMedia::add);
        List<LPResRoomShapeListModel> shapes = new ArrayList<>();
        context.getRoomServer().getObservableOfShapeList().subscribe(shapes::addAll);

        // Below, the test waits until this segment's enabled flag is true and the doc list holds
        // four entries.
        SignalSegment chatSegment = new SignalSegment(Integer.MIN_VALUE, Integer.MIN_VALUE,
                PlaybackTestSupport.download("/playback/signal/2026121401/chat_0.json", folder.newFile("chat_0.json")));
        engine.startAnalysis(PlaybackTestSupport.download("/playback/signal/2026121401/command.json", folder.newFile("command.json")),
                new SignalSegment[]{chatSegment});
        PlaybackTestSupport.idleUntil(() -> docs.getDocList().size() == 4 && chatSegment.enabled);
        // Seeking to 8 must bring the chat to two messages and must put a true value on the
        // play-media subject.
        engine.seekTo(8);
        PlaybackTestSupport.idleUntil(() -> chat.getMessageCount() == 2 && playMedia.contains(true), chat.getMessageCount());
        assertEquals("d1", docs.getDocList().get(1).docId);

        // The list is emptied so that only the reply to requestShapeAll for doc d1, page 0 is
        // counted. That reply must be one model whose shape id is sh2.
        shapes.clear();
        context.getRoomServer().requestShapeAll("d1", 0);
        PlaybackTestSupport.idleUntil(() -> shapes.size() == 1);
        assertEquals("sh2", shapes.get(0).shape.id);
        engine.release();
        context.onDestroy();
    }

    /** A whiteboard page added past the page count goes at the end of the list. */
    @Test
    public void addsAPagePastTheEnd() {
        // The worker is stopped first, so addDocs is called directly and its result is read
        // straight after it.
        DocListManager manager = new DocListManager(null, new LPKVOSubject<>(new ArrayList<>()), new LPKVOSubject<>());
        manager.stopWorker();
        // The batch adds whiteboard doc "0" (is_doc false) and then a page_add with page_id 3 for
        // it. The new page must land at index 1, after the doc's first entry at index 0.
        List<LPResRoomDocListModel> batch = PBJsonUtils.parseString("[{\"message_type\":\"doc_add\",\"doc\":{\"id\":\"0\","
                + "\"page_info\":{\"is_doc\":false,\"url\":\"wb.png\"}}},"
                + "{\"message_type\":\"page_add\",\"doc_id\":\"0\",\"page_id\":3}]",
                new TypeToken<List<LPResRoomDocListModel>>() {}.getType());
        manager.addDocs(batch);
        assertEquals(3, manager.docList.getParameter().get(1).pageId);
    }
}

/*
 * Loads a signal file, a JSON array of entries, into a set of selectors and then answers playback
 * queries from them. open streams the array entry by entry through parseEntry, which offers each
 * entry to the selectors in list order until one claims it. It then calls onSelectionEnd on each
 * selector and marks the file open. The query methods read the selectors' stored lists, each first
 * calling ensureOpen, which only logs when the file is not open. close clears the selectors so the
 * file can be opened again; open refuses to run a second time without it.
 */
package playback.signal.file;

import android.util.Log;

import app.mockserver.SignalLog;
import app.playback.log.LogReporter;

import playback.signal.selector.DocSelector;
import playback.signal.selector.ExtraSelector;
import playback.signal.selector.MediaSelector;
import playback.signal.selector.MessageSelector;
import playback.signal.selector.NoticeSelector;
import playback.signal.selector.PlayMediaSelector;
import playback.signal.selector.PresenterSelector;
import playback.signal.selector.SignalItem;
import playback.signal.selector.UserSignalSelector;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SignalFile {
    public File file;
    public UserSignalSelector userSelector = new UserSignalSelector();
    public DocSelector docSelector = new DocSelector();
    public MessageSelector messageSelector = new MessageSelector();
    public NoticeSelector noticeSelector = new NoticeSelector();
    public PresenterSelector presenterSelector = new PresenterSelector();
    public MediaSelector mediaSelector = new MediaSelector();
    public PlayMediaSelector playMediaSelector = new PlayMediaSelector();
    public ExtraSelector extraSelector = new ExtraSelector();

    /**
     * Order matters: parseEntry offers each entry to these selectors in this order and stops at
     * the first that returns true, so an earlier selector that claims a type hides it from later
     * ones. userSelector is not in this list until open adds it.
     */
    public List<SignalSelector> selectors = new ArrayList<>(Arrays.asList(docSelector, messageSelector, noticeSelector, presenterSelector, mediaSelector, playMediaSelector, extraSelector));
    /**
     * The five selectors whose results sliceTimedSignals merges, in this order; docSelector,
     * messageSelector and userSelector are queried through their own methods instead.
     */
    public SignalSelector[] timedSelectors = new SignalSelector[]{noticeSelector, presenterSelector, mediaSelector, playMediaSelector, extraSelector};

    public boolean opened;
    /**
     * Becomes true at the first counted entry that carries offset_timestamp_ms, and is what
     * hasMillisecondOffsets reports.
     */
    public boolean millisOffsetsSeen = false;

    public SignalFile(File file) {
        this.file = file;
    }

    public final void parseEntry(JsonReader reader) throws IOException {
        // Reads one whole array element as a tree; elements that are not objects, or that lack
        // message_type, are consumed and dropped without reaching any selector.
        JsonElement jsonElement = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(jsonElement instanceof JsonObject)) return;
        JsonObject jsonObject = (JsonObject) jsonElement;
        if (!jsonObject.has("message_type")) return;
        String type = jsonObject.get("message_type").getAsString();
        int offset;
        // Whiteboard entries need no offset_timestamp and get offset -1, which precedes any
        // recorded offset of 0 or more; every other type without offset_timestamp is skipped.
        if (type.equals("wb")) {
            offset = -1;
        } else {
            if (!jsonObject.has("offset_timestamp")) return;
            offset = jsonObject.get("offset_timestamp").getAsInt();
        }
        // Checked only after the filters above, so a skipped entry never sets the flag.
        if (!millisOffsetsSeen && jsonObject.has("offset_timestamp_ms"))
            millisOffsetsSeen = true;
        // First claimer wins: for example, a doc_add with a doc field is taken by docSelector and
        // no later selector sees it.
        for (SignalSelector selector : selectors) {
            if (selector.doSelector(type, offset, jsonObject)) break;
        }
    }

    /**
     * Clears selector data but leaves userSelector in the list; a later open does not add it again.
     */
    public void close() {
        opened = false;
        SignalLog.log("close isOpen=" + opened);

        for (SignalSelector selector : selectors) {
            selector.clear();
        }
    }

    public List<? extends SignalItem> getDocs() {
        ensureOpen();
        // getAllDocSignals already builds a new list, and it is copied again here, so changing the
        // returned list leaves the selector untouched.
        return new ArrayList<>((docSelector.getAllDocSignals()));
    }

    public List<? extends SignalItem> getNotices() {
        ensureOpen();
        // Returns at most one item, the last notice_change parsed.
        return noticeSelector.getLatestNotice();
    }

    public boolean isOpen() {
        return opened;
    }

    public boolean hasMillisecondOffsets() {
        return millisOffsetsSeen;
    }

    public void open() throws IOException {
        // A second open without close would parse the file again on top of the filled selectors,
        // so it is rejected.
        if (isOpen()) throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");
        // userSelector joins the list only when the SDK flag is set, and the contains check keeps
        // it from being added twice across close and open cycles.
        if (BJYPlayerSDK.enablePlaybackUserSignal && !selectors.contains(userSelector)) {
            selectors.add(userSelector);
        }
        JsonReader reader = new Gson().newJsonReader(new FileReader(file));
        reader.beginArray();
        while (reader.hasNext()) {
            parseEntry(reader);
        }
        reader.endArray();
        reader.close();
        // Runs after every entry is parsed so selectors can finish their lists; PlayMediaSelector,
        // for one, prepends a default entry here.
        for (SignalSelector selector : selectors) {
            selector.onSelectionEnd();
        }
        // Set only after parsing and finalising both finish; an IOException from the reader leaves
        // the file marked as not open.
        opened = true;
    }

    public List<? extends SignalItem> getMessages(String docId, int page, int start, int end) {
        ensureOpen();
        // Visible shapes come from messageSelector and are copied into a new LinkedList.
        return new LinkedList<>((messageSelector.selectVisibleShapes(docId, page, start, end)));
    }

    public SignalItem getPageAt(int offset) {
        ensureOpen();
        return docSelector.getPageAt(offset);
    }

    public List<? extends SignalItem> getUserSignalAt(int offset) {
        ensureOpen();
        // userSelector receives entries from parseEntry only when the SDK flag put it in selectors
        // before open.
        return new LinkedList<>((userSelector.selectUsers(offset)));
    }

    public List<? extends SignalItem> sliceUserSignals(int startOffset, int endOffset) {
        ensureOpen();
        return new LinkedList<>((userSelector.slice(startOffset, endOffset)));
    }

    public List<? extends SignalItem> sliceTimedSignals(int startOffset, int endOffset, boolean hostOnly) {
        ensureOpen();
        List<SignalItem> signals = new LinkedList<>();
        for (SignalSelector signalSelector : timedSelectors) {
            // The extra selector is the only one here that honours hostOnly, through selectEvents;
            // the others are sliced by offset alone.
            if (signalSelector == extraSelector) {
                List<? extends SignalItem> filtered = ((ExtraSelector) signalSelector).selectEvents(startOffset, endOffset, hostOnly);
                if (filtered != null) signals.addAll(filtered);
            } else {
                List<? extends SignalItem> timed = signalSelector.slice(startOffset, endOffset);
                // Null results are skipped, and results are appended per selector in
                // timedSelectors order rather than merged by offset.
                if (timed != null) signals.addAll(timed);
            }
        }
        return signals;
    }

    public List<? extends SignalItem> getFilteredMessages(String docId, int page, int start, int end) {
        ensureOpen();
        return new LinkedList<>((messageSelector.selectShapes(docId, page, start, end)));
    }

    public final void ensureOpen() {
        // Only logs, with a stack trace that shows the caller; it does not throw, so a query on a
        // closed file still runs against whatever the selectors currently hold.
        if (!opened) {
            // 未打开信令文件
            LogReporter.getInstance().logError("\u4fe1\u4ee4\u6587\u4ef6\u8fd8\u672a\u6253\u5f00 \n" + Log.getStackTraceString(new Throwable()));
            Log.e("SignalFile", "信令文件还未打开");
        }
    }
}

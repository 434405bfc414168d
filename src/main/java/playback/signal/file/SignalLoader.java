/*
 * Serves chat messages from a recording split into segment files, keeping only one segment's
 * messages in memory at a time. A query first picks the segment for its offset with
 * findSegmentIndex. If that segment differs from currentIndex, the ChatSelector cache is cleared
 * and the segment file is parsed into it, and the query is then answered from the cache.
 * currentIndex starts at -1, meaning nothing is loaded yet.
 */
package playback.signal.file;

import playback.signal.selector.ChatSelector;
import playback.signal.selector.SignalItem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SignalLoader {
    public Gson gson = new Gson();
    public ChatSelector cache = new ChatSelector();
    public SignalSegment[] segments;
    public volatile int currentIndex;

    public SignalLoader(SignalSegment[] segments) {
        this.segments = segments;
        this.currentIndex = -1;
    }

    public List<? extends SignalItem> sliceByCount(int offset) {
        if (segments == null) return Collections.emptyList();
        // When no enabled segment matches, the index is -1 and the cache keeps whichever segment
        // was loaded last.
        int index = findSegmentIndex(offset);
        if (index >= 0 && index != currentIndex) {
            cache.clear();
            currentIndex = index;
            try {
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns at most 50 messages ending at offset, taken from the loaded segment only.
        return cache.sliceWithCount(offset, 50);
    }

    public void clearCache() {
        cache.clear();
    }


    public SignalSegment[] getSegments() {
        return segments;
    }

    public final void loadSegment(SignalSegment signalSegment) throws IOException {
        if (signalSegment == null) return;
        // Disabled segments are never read, and findSegmentIndex skips them as well.
        if (!signalSegment.enabled) return;
        JsonReader reader = gson.newJsonReader(new FileReader(signalSegment.file));
        reader.beginArray();
        while (reader.hasNext()) {
            parseEntry(reader);
        }
        reader.endArray();
        reader.close();
    }

    public final void parseEntry(JsonReader reader) throws IOException {
        JsonElement jsonElement = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(jsonElement instanceof JsonObject)) return;
        JsonObject jsonObject = (JsonObject) jsonElement;
        if (!jsonObject.has("message_type")) return;
        // Unlike SignalFile, entries without offset_timestamp are always dropped here, whiteboard
        // ones included; only ChatSelector receives what remains.
        if (!jsonObject.has("offset_timestamp")) return;
        String type = jsonObject.get("message_type").getAsString();
        int offset = jsonObject.get("offset_timestamp").getAsInt();
        cache.doSelector(type, offset, jsonObject);
    }

    public List<? extends SignalItem> slice(int start, int end) {
        if (segments == null) return Collections.emptyList();
        // The segment is chosen by end, so only messages from that segment can appear, even when
        // start falls in an earlier one.
        int index = findSegmentIndex(end);
        if (index >= 0 && index != currentIndex) {
            cache.clear();
            currentIndex = index;
            try {
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cache.slice(start, end);
    }

    /**
     * 选择分段中对应的某段。
     *
     * @param offset 查询的时间
     * @return 分段索引，找不到则返回-1
     */
    public final int findSegmentIndex(int offset) {
        // Expects segments in ascending endTime order. With endTimes 100, 200 and 300, offset 50
        // gives 0, 150 gives 1, 300 gives 2, and 350 also gives 2, since the last segment takes
        // everything past its end.
        for (int segmentIndex = 0; segmentIndex < segments.length; segmentIndex++) {
            if (!segments[segmentIndex].enabled) continue;
            if (segmentIndex == 0 && offset <= segments[segmentIndex].endTime) {
                // 第一段，但是offset不大于第一段的endtime
                return segmentIndex;
            } else if (segmentIndex == segments.length - 1 && offset > segments[segmentIndex].endTime) {
                // 最后一段，但是offset大于最后一段的endtime
                return segmentIndex;
            }
            // For index 0 this line is reached only when the offset is past the first end, so the
            // left test fails and segments[-1] is never read.
            if (offset <= segments[segmentIndex].endTime && offset > segments[segmentIndex - 1].endTime) {
                return segmentIndex;
            }
        }
        return -1;
    }

    public void setTeacherOnly(boolean teacherOnly) {
        // Takes effect on the next slice without reloading, since the cache keeps the teacher list
        // and the full list side by side.
        cache.setTeacherOnly(teacherOnly);
    }
}

/*
 * Collects media_publish and media_republish entries in parse order and returns those that fall in
 * an offset range.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MediaSelector extends BaseSignalSelector {
    public List<SignalItem> signals = new ArrayList<>();

    @Override
    public void clear() {
        signals.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        if ("media_publish".equals(type) || "media_republish".equals(type)) {
            MediaSignal signal = new MediaSignal(jsonObject, offset, type);
            // An entry with neither audio_on nor video_on is declined so later selectors may claim
            // it, and the signal built above is discarded.
            if (!jsonObject.has("audio_on") && !jsonObject.has("video_on"))
                return false;
            if (jsonObject.has("user_id"))
                signal.setUserId(jsonObject.get("user_id").getAsString());
            if (jsonObject.has("audio_on"))
                signal.setAudioOn(jsonObject.get("audio_on").getAsBoolean());
            if (jsonObject.has("video_on"))
                signal.setVideoOn(jsonObject.get("video_on").getAsBoolean());
            signals.add(signal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        // Both bounds come from SignalSearch.lowerBoundIndex with the same flag, so start and end
        // are matched by one rule.
        int start = SignalSearch.lowerBoundIndex(signals, startOffset, false);
        int end = SignalSearch.lowerBoundIndex(signals, endOffset, false);
        List<SignalItem> slice = SignalSearch.subListByRange(signals, start, end);
        if (slice.size() > 0) {
            System.out.println();
        }
        return slice;
    }
}

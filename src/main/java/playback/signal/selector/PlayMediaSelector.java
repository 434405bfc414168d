/*
 * Broadcast selector for entries keyed play_media, whose slice reports only the most recent
 * play_media item within the range.
 */
package playback.signal.selector;

import com.baijiayun.playback.util.PBJsonUtils;

import java.util.List;

public class PlayMediaSelector extends BroadcastSelector {

    @Override
    public String getKey() {
        return "play_media";
    }

    @Override
    public void onSelectionEnd() {
        // Once parsing ends, and only if any item exists, a default broadcast with playing false
        // at offset -1 goes to the head, giving a state before the first real item. close clears
        // items, so reopening does not add it twice.
        if (items.size() > 0) {
            items.add(0, new SignalItem(PBJsonUtils.toJsonObject(
                    "{\n" +
                            "agent_id: 0,\n" +
                            "agent_policy: 3,\n" +
                            "class_id: \"0\",\n" +
                            "key: \"play_media\",\n" +
                            "message_type: \"broadcast_receive\",\n" +
                            "offset_timestamp: -1,\n" +
                            "timestamp: 0,\n" +
                            "user_id: \"0\",\n" +
                            "value: {\n" +
                            "playing: false\n" +
                            "}\n" +
                            "}"), -1, "broadcast_receive"));
        }
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        int start = SignalSearch.lowerBoundIndex(items, startOffset, false);
        int end = SignalSearch.lowerBoundIndex(items, endOffset, false);
        List<SignalItem> list = SignalSearch.subListByRange(items, start, end);
        // Of the items inside the range only the last is returned; otherwise the empty list is
        // returned.
        return list.size() > 0 ? list.subList(list.size() - 1, list.size()) : list;
    }
}

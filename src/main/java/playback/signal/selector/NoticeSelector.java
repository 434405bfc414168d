/*
 * Stores notice_change entries in parse order; its queries return a single notice, never a range.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NoticeSelector extends BaseSignalSelector {
    public List<SignalItem> notices = new ArrayList<>();

    public List<? extends SignalItem> getLatestNotice() {
        if (notices.size() <= 0) return Collections.emptyList();
        // Returns a subList view backed by notices, not a copy, and it stays valid only until
        // notices changes structurally, as clear does.
        return notices.subList(notices.size() - 1, notices.size());
    }

    @Override
    public void clear() {
        notices.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        if ("notice_change".equals(type)) {
            SignalItem signal = new SignalItem(jsonObject, offset, type);
            notices.add(signal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        // startOffset is ignored: only the notice at the index findFloorIndex gives for endOffset
        // is returned, and a negative or too-large index yields an empty list.
        int index = SignalSearch.findFloorIndex(notices, endOffset);
        if (notices.size() > index && index >= 0) {
            List<SignalItem> retList = new LinkedList<>();
            retList.add(notices.get(index));
            return retList;
        }
        return Collections.emptyList();
    }
}

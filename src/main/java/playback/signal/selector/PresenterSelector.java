/*
 * Records presenter_change entries in parse order and returns those inside an offset range;
 * presenter_id is passed to the signal when the entry has one.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PresenterSelector extends BaseSignalSelector {
    public List<PresenterSignal> presenterChanges = new ArrayList<>();

    @Override
    public void clear() {
        presenterChanges.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        if ("presenter_change".equals(type)) {
            PresenterSignal signal = new PresenterSignal(jsonObject, offset, type);
            if (jsonObject.has("presenter_id")) {
                String presenterId = jsonObject.get("presenter_id").getAsString();
                signal.setPresenterId(presenterId);
            }
            presenterChanges.add(signal);
            return true;
        }
        return false;
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        // Start and end both come from lowerBoundIndex with the same flag, and subListByRange
        // returns the items between them.
        int start = SignalSearch.lowerBoundIndex(presenterChanges, startOffset, false);
        int end = SignalSearch.lowerBoundIndex(presenterChanges, endOffset, false);
        return SignalSearch.subListByRange(presenterChanges, start, end);
    }
}

/*
 * Collects broadcast_cache_res and broadcast_receive entries whose key equals the subclass's
 * getKey(), keeping them in items in parse order.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastSelector extends BaseSignalSelector {
    public List<SignalItem> items = new ArrayList<>();

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        if ("broadcast_cache_res".equals(type) || "broadcast_receive".equals(type)) {
            String key = null;
            // A missing or non-text key is caught and the entry is declined, so later selectors
            // can still claim it.
            try {
                key = jsonObject.get("key").getAsString();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (key == null) return false;
            if (key.equals(getKey())) {
                SignalItem signal = new SignalItem(jsonObject, offset, type);
                items.add(signal);
                return true;
            }
        }
        return false;
    }

    public abstract String getKey();
}

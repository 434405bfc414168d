package playback.signal.selector;

import com.google.gson.JsonObject;

/**
 * Base for timed signals. index holds the time the selectors pass in.
 */
public class SignalItem {
    public JsonObject json;
    public int index = -1;
    public String type;
    public int offsetMs = -1001;

    public SignalItem(JsonObject j, int index, String type) {
        json = j;
        this.index = index;
        this.type = type;
    }

    public SignalItem(JsonObject j, int index, String type, int offset) {
        json = j;
        this.index = index;
        this.type = type;
        this.offsetMs = offset;
    }

    public void setOffsetMs(int offset) {
        this.offsetMs = offset;
    }

    /**
     * An offsetMs of -1000 or more counts as set. Types containing "shape", and page_change, then
     * use it. Example: offsetMs -1001 falls back to index, while 0 returns 0.
     */
    public int getTime() {
        if (type.contains("shape") && this.offsetMs >= -1000) {
            return this.offsetMs;
        }
        if ("page_change".equals(type) && this.offsetMs >= -1000) {
            return this.offsetMs;
        }
        return index;
    }

    public JsonObject getJson() {
        return json;
    }

    public String getType() {
        return type;
    }
}

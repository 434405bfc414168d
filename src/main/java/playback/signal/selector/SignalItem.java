package playback.signal.selector;

import com.google.gson.JsonObject;

/**
 * Base for timed signals. offset holds the time the selectors pass in.
 */
public class SignalItem {
    public JsonObject json;
    public int offset = -1;
    public String type;
    public int offsetMs = -1001;

    public SignalItem(JsonObject jsonObject, int offset, String type) {
        json = jsonObject;
        this.offset = offset;
        this.type = type;
    }

    public SignalItem(JsonObject jsonObject, int offset, String type, int offsetMs) {
        json = jsonObject;
        this.offset = offset;
        this.type = type;
        this.offsetMs = offsetMs;
    }

    public void setOffsetMs(int offsetMs) {
        this.offsetMs = offsetMs;
    }

    /**
     * An offsetMs of -1000 or more counts as set. Types containing "shape", and page_change, then
     * use it. Example: offsetMs -1001 falls back to offset, while 0 returns 0.
     */
    public int getTime() {
        if (type.contains("shape") && this.offsetMs >= -1000) {
            return this.offsetMs;
        }
        if ("page_change".equals(type) && this.offsetMs >= -1000) {
            return this.offsetMs;
        }
        return offset;
    }

    public JsonObject getJson() {
        return json;
    }

    public String getType() {
        return type;
    }
}

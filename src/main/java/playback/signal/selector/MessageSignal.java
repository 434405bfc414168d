package playback.signal.selector;

import com.google.gson.JsonObject;

/**
 * A message signal with offsetMs passed to the base item; sourceKey, kind, priority and message
 * are set only through setters.
 */
public class MessageSignal extends SignalItem {
    public String sourceKey;
    public String kind;
    public int priority;
    public String message;

    public MessageSignal(JsonObject jsonObject, int offset, String type, int offsetMs) {
        super(jsonObject, offset, type, offsetMs);
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps nothing; the sequence is not stored.
     */
    public void setSequence(int sequence) {
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    public String getMessage() {
        return message;
    }
}

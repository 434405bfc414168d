/*
 * SignalItem subtype that MediaSelector builds for each media publish or republish entry it keeps.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

public class MediaSignal extends SignalItem {
    public MediaSignal(JsonObject jsonObject, int offset, String type) {
        super(jsonObject, offset, type);
    }

    public void setUserId(String userId) {
    }

    public void setAudioOn(boolean audioOn) {
    }

    public void setVideoOn(boolean videoOn) {
    }
}

/*
 * SignalItem subtype that PresenterSelector creates for every presenter_change entry.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

public class PresenterSignal extends SignalItem {
    public PresenterSignal(JsonObject jsonObject, int offset, String type) {
        super(jsonObject, offset, type);
    }

    public void setPresenterId(String presenterId) {
    }
}

package playback.signal.selector;

import com.google.gson.JsonObject;

/**
 * Signal for user_in and user_out. These types contain no "shape", so getTime uses index.
 */
public class UserEvent extends SignalItem {

    public UserEvent(JsonObject j, int index, String type) {
        super(j, index, type);
    }

    public void setUserId(long id) {
    }
}

package playback.signal.selector;

import com.google.gson.JsonObject;

/**
 * Signal for user_in and user_out. These types contain no "shape", so getTime uses offset.
 */
public class UserEvent extends SignalItem {

    public UserEvent(JsonObject jsonObject, int offset, String type) {
        super(jsonObject, offset, type);
    }

    public void setUserId(long id) {
    }
}

/*
 * Keeps message_send entries for chat playback in two lists: all messages, and those from users
 * whose from.type is 1 or 2. Both lists hold the same SignalItem objects, and teacherOnly picks
 * which one slice and sliceWithCount read.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ChatSelector extends BaseSignalSelector {
    public List<SignalItem> messages = new ArrayList<>();
    public List<SignalItem> teacherMessages = new ArrayList<>();

    public boolean teacherOnly = false;

    public void setTeacherOnly(boolean teacherOnly) {
        this.teacherOnly = teacherOnly;
    }

    @Override
    public void clear() {
        messages.clear();
        teacherMessages.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        if ("message_send".equals(type)) {
            SignalItem signal = new SignalItem(jsonObject, offset, type);
            messages.add(signal);
            int userType = -1;
            //获取role
            try {
                // If from or type is missing or not a number, the exception is printed and
                // userType stays -1, so the message lands only in messages.
                userType = jsonObject.getAsJsonObject("from").get("type").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userType == 1 || userType == 2) {
                teacherMessages.add(signal);
            }
            return true;
        }
        return false;
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        List<SignalItem> target = teacherOnly ? teacherMessages : messages;
        int from = SignalSearch.lowerBoundIndex(target, startOffset, false);
        int to = SignalSearch.lowerBoundIndex(target, endOffset, false);
        return SignalSearch.subListByRange(target, from, to);
    }

    @Override
    public List<? extends SignalItem> sliceWithCount(int offset, int count) {
        List<SignalItem> target = teacherOnly ? teacherMessages : messages;
        int to = SignalSearch.lowerBoundIndex(target, offset, false);
        // Caps the result at count items ending at the bound found for offset: with to 120 and
        // count 50 the range is 70 to 120, and with to 30 it is 0 to 30.
        if (to < count) {
            return SignalSearch.subListByRange(target, 0, to);
        } else {
            return SignalSearch.subListByRange(target, to - count, to);
        }
    }
}

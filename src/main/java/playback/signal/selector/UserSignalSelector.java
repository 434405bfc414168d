/*
 * Tracks user join and leave signals and headcount changes for playback. doSelector stores user_in
 * and user_out as UserEvent entries in userEvents and user_count_change as SignalItem entries in
 * countEvents. It rejects entries that lack their user field and count changes timed -1.
 * selectUsers returns join and leave events from time -1 up to currentTime. slice returns one
 * headcount event followed by the join and leave events in [start, end).
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserSignalSelector extends BaseSignalSelector {

    public List<UserEvent> userEvents = new ArrayList<>();

    public List<SignalItem> countEvents = new ArrayList<>();


    /**
     * toIndex is the first event at or after currentTime, so events at exactly currentTime are
     * excluded.
     */
    public List<? extends SignalItem> selectUsers(int currentTime) {
        List<SignalItem> resultItems = new LinkedList<>();
        int fromIndex = SignalSearch.lowerBoundIndex(this.userEvents, -1, false);
        int toIndex = SignalSearch.lowerBoundIndex(this.userEvents, currentTime, false);
        List<? extends SignalItem> partEvents = SignalSearch.subListByRange(this.userEvents, fromIndex, toIndex);
        resultItems.addAll(partEvents);
        return resultItems;
    }


    @Override
    public void clear() {
        userEvents.clear();
        countEvents.clear();
    }

    @Override
    public boolean doSelector(String type, int time, JsonObject jsonObject) {
        UserEvent userEvent;
        SignalItem countEvent;
        if ("user_in".equals(type)) {
            userEvent = new UserEvent(jsonObject, time, type);
            if (!jsonObject.has("user")) return false;
            userEvent.setUserId(jsonObject.get("user").getAsJsonObject().get("id").getAsLong());
            userEvents.add(userEvent);
            return true;
        } else if ("user_out".equals(type)) {
            userEvent = new UserEvent(jsonObject, time, type);
            if (!jsonObject.has("user_id")) return false;
            userEvent.setUserId(jsonObject.get("user_id").getAsLong());
            userEvents.add(userEvent);
            return true;
        } else if ("user_count_change".equals(type)) {
            // Only count changes reject a time of -1; user_in and user_out accept it.
            if (time == -1) return false;
            countEvent = new SignalItem(jsonObject, time, type);
            countEvents.add(countEvent);
            return true;
        }
        return false;
    }


    @Override
    public List<? extends SignalItem> slice(int start, int end) {
        int fromIndex = SignalSearch.lowerBoundIndex(this.userEvents, start, false);
        int toIndex = SignalSearch.lowerBoundIndex(this.userEvents, end, false);
        List<? extends SignalItem> events = SignalSearch.subListByRange(this.userEvents, fromIndex, toIndex);
        List<SignalItem> list = new LinkedList<>();
        // 增加离当前时间小于 end 的最近的一个 总人数变更事件
        int index = SignalSearch.findFloorIndex(countEvents, end);
        if (countEvents.size() > index) {
            list.add(countEvents.get(index));
        }
        // The headcount event comes first, ahead of the join and leave events.
        list.addAll(events);
        return list;
    }

}

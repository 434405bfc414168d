/*
 * Collects quiz, answer and question signals and answers time-range queries over them. doSelector
 * wraps each recognized type in a SignalItem and adds it to its group list and to allEvents, so
 * allEvents holds both groups in arrival order. slice and selectEvents take SignalSearch lower
 * bounds for start and end. When a list is in ascending time order, this yields the items timed in
 * [start, end). Both return new lists copied from the range.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExtraSelector extends BaseSignalSelector {

    public List<SignalItem> questions = new ArrayList<>();
    public List<SignalItem> quizEvents = new ArrayList<>();
    public List<SignalItem> allEvents = new ArrayList<>();

    @Override
    public List<? extends SignalItem> slice(int start, int end) {

        int fromIndex = SignalSearch.lowerBoundIndex(this.allEvents, start, false);
        int toIndex = SignalSearch.lowerBoundIndex(this.allEvents, end, false);
        // The LinkedList copy is independent of allEvents, so removing items from it leaves the
        // stored signals intact.
        return new LinkedList<>(SignalSearch.subListByRange(this.allEvents, fromIndex, toIndex));
    }

    public List<? extends SignalItem> selectEvents(int start, int end, boolean isQuestion) {
        // The question flag selects the questions list; otherwise allEvents is searched, and
        // quizEvents is not read here.
        if (isQuestion) {
            int fromIndex = SignalSearch.lowerBoundIndex(this.questions, start, false);
            int toIndex = SignalSearch.lowerBoundIndex(this.questions, end, false);
            return new ArrayList<>(SignalSearch.subListByRange(this.questions, fromIndex, toIndex));
        } else {
            int fromIndex = SignalSearch.lowerBoundIndex(this.allEvents, start, false);
            int toIndex = SignalSearch.lowerBoundIndex(this.allEvents, end, false);
            return new ArrayList<>(SignalSearch.subListByRange(this.allEvents, fromIndex, toIndex));
        }

    }

    @Override
    public void clear() {
        questions.clear();
        quizEvents.clear();
        allEvents.clear();
    }


    @Override
    public boolean doSelector(String type, int time, JsonObject jsonObject) {
        SignalItem ext;
        // Quiz and answer types are stored but fall through to return false. Question types are
        // stored and return true, and any other type is ignored and returns false.
        switch (type) {
            case "quiz_start":
            case "quiz_end":
            case "answer_start":
            case "answer_end":
                ext = new SignalItem(jsonObject, time, type);
                quizEvents.add(ext);
                allEvents.add(ext);
                break;
            case "question_pub":
            case "question_send_res":
            case "question_pull_res":
                ext = new SignalItem(jsonObject, time, type);
                questions.add(ext);
                allEvents.add(ext);
                return true;
        }
        return false;
    }
}

/*
 * Records whiteboard shape signals and rebuilds what is visible on one document page within a time
 * window. doSelector turns shape_add, shape_append, shape_update and shape_del JSON into
 * MessageSignal objects and appends them to shapes. Each signal carries doc_id as its source key
 * and page as its priority. slice cuts the [start, end) range through SignalSearch.
 * selectVisibleShapes then narrows that range to one doc and page and drops everything up to the
 * last clear-all delete. It finally applies targeted deletes and removes appends that a later add
 * replaces.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageSelector extends BaseSignalSelector {
    public List<MessageSignal> shapes = new ArrayList<>();

    public List<MessageSignal> pendingShapes = new ArrayList<>();

    @Override
    public void clear() {
        shapes.clear();
        pendingShapes.clear();
    }

    @Override
    public boolean doSelector(String type, int time, JsonObject jsonObject) {
       // -1001 is the default used when offset_timestamp_ms is absent, the same default SignalItem
       // gives offsetMs.
       int offsetMs =-1001;
        if(jsonObject.has("offset_timestamp_ms")){
            offsetMs = jsonObject.get("offset_timestamp_ms").getAsInt();
        }
        MessageSignal signal;
        boolean result = false;
        switch (type) {
            // Add and append need a shape object; without one createShapeEvent returns null,
            // nothing is stored and the call returns false.
            case "shape_add":
                 signal = createShapeEvent(type, time,offsetMs, jsonObject);
                if (signal != null) {
                    shapes.add(signal);
                }
                return signal != null;
            case "shape_append":
                 signal = createShapeEvent(type, time,offsetMs, jsonObject);
                if (signal != null) {
                    shapes.add(signal);
                }
                return signal != null;
            case "shape_update":
                signal = new MessageSignal(jsonObject,  time, type,  offsetMs);
                signal.setSourceKey(jsonObject.get("doc_id").getAsString());
                signal.setPriority(jsonObject.get("page").getAsInt());
                shapes.add(signal);
                return true;
            // The shape_id of a delete becomes its message. An empty id is treated as clearing the
            // page by selectVisibleShapes, and a comma-separated list names the shapes that
            // applyShapeDeletes removes.
            case "shape_del":
                signal = new MessageSignal(jsonObject,  time, type,  offsetMs);
                signal.setSourceKey(jsonObject.get("doc_id").getAsString());
                signal.setPriority(jsonObject.get("page").getAsInt());
                signal.setMessage(jsonObject.get("shape_id").getAsString());
                shapes.add(signal);
                return true;
        }
        return result;
    }


    /**
     * Removes items from the copied slice through its iterator until one docId and page remain;
     * unlike selectVisibleShapes, it applies no delete or override passes.
     */
    public List<? extends SignalItem> selectShapes(String docId, int page, int start, int end) {
        List<? extends SignalItem> result = slice(start, end);
        Iterator<? extends SignalItem> it = result.iterator();

        while (it.hasNext()) {
            MessageSignal e = (MessageSignal) it.next();
            if (!e.getSourceKey().equals(docId) || e.getPriority() != page) {
                it.remove();
            }
        }

        return result;
    }

    /**
     * 筛选某个白板文档当前页正在显示的信号
     *
     * @param docId 白板文档的docId
     * @param page  白板文档的页
     * @return 当前页正在显示的动画信号
     */
    public List<? extends SignalItem> selectVisibleShapes(String docId, int page, int start, int end) {
        // The cast holds because slice copies from shapes, which only ever receives MessageSignal
        // objects.
        List<MessageSignal> events = (List<MessageSignal>) slice(start, end);
        Iterator<MessageSignal> it = events.iterator();

        // 过滤掉非指定属性的白板信息
        while (it.hasNext()) {
            MessageSignal e = it.next();
            if (!e.getSourceKey().equals(docId) || e.getPriority() != page) {
                it.remove();
            }
        }
        // 如果某个时刻触发过 shape_del 命令，并且shape_id为空，表示该docid下的所有筆跡都被删除了
        // 找出最后一次清除白板时间点在events的index
        int index = -1;
        int size = events.size();
        for (int i = size - 1; i >= 0; i--) {
            MessageSignal e = events.get(i);
            if ("shape_del".equals(e.getType())
                    && (e.getMessage() == null || e.getMessage().equals(""))) {
                index = i;
                break;
            }
        }
        // Example: a clear-all at index 3 of 10 events leaves indexes 4 to 9, so the clear itself
        // is dropped as well.
        if (index != -1 && events.size() > index)
            events = events.subList(index + 1, events.size());
        events = applyShapeDeletes(events);
        // 移除被后续 shape_add 覆盖的 shape_append
        events = dropOverriddenAppends(events);
        return events;
    }

    @Override
    public List<? extends SignalItem> slice(int start, int end) {
        int fromIndex = SignalSearch.lowerBoundIndex(this.shapes, start, false);
        int toIndex = SignalSearch.lowerBoundIndex(this.shapes, end, false);


        return new LinkedList<>(SignalSearch.subListByRange(this.shapes, fromIndex, toIndex));
    }

    /**
     * For each shape_add, every shape_append between the previous add and this one whose kind
     * matches this add is removed from a copy. Example: [append k1, append k2, add k1] gives
     * [append k2, add k1]. Appends after the last add stay.
     */
    public final List<MessageSignal> dropOverriddenAppends(List<MessageSignal> events) {
        List<MessageSignal> filtered = new ArrayList<>(events);
        int lastAddIndex = -1;
        for (int i = 0; i < events.size(); i++) {
            MessageSignal current = events.get(i);
            if (!"shape_add".equals(current.getType())) {
                continue;
            }
            for (int j = lastAddIndex + 1; j < i; j++) {
                MessageSignal previous = events.get(j);
                if ("shape_append".equals(previous.getType())
                        && current.getKind().equals(previous.getKind())) {
                    filtered.remove(previous);
                }
            }
            lastAddIndex = i;
        }
        return filtered;
    }

    /**
     * Returns null when there is no shape object. doc_id, page, shape.id and shape.number are
     * always read, so if one is missing Gson's get returns null and the following getAs call
     * throws. shape.index is optional.
     */
    public final MessageSignal createShapeEvent(String type, int time, int offsetMs, JsonObject jsonObject) {
        if (!jsonObject.has("shape")) {
            return null;
        }
        MessageSignal signal;
        signal = new MessageSignal(jsonObject, time, type, offsetMs);
        signal.setSourceKey(jsonObject.get("doc_id").getAsString());
        signal.setPriority(jsonObject.get("page").getAsInt());
        JsonObject shapeJson = jsonObject.get("shape").getAsJsonObject();
        signal.setMessage(shapeJson.get("id").getAsString());
        if (shapeJson.has("index")) {
            signal.setSequence(shapeJson.get("index").getAsInt());
        }
        signal.setKind(shapeJson.get("number").getAsString());
        return signal;
    }


    /**
     * Finds the first shape_del with a non-empty id list, then removes it and every earlier signal
     * whose message is one of its ids. It recurses on that copy until no such delete remains, so n
     * targeted deletes take n passes. Example: [add a, add b, del "a,b"] becomes []. Signals after
     * the delete keep their ids, and clear-all deletes are left untouched.
     */
    public final List<MessageSignal> applyShapeDeletes(List<MessageSignal> events) {
        for (int delIndex = 0; delIndex < events.size(); delIndex++) {
            MessageSignal current = events.get(delIndex);
            if (!"shape_del".equals(current.getType())) {
                continue;
            }
            if (current.getMessage() == null || current.getMessage().equals("")) {
                continue;
            }
            List<String> deleteIds = Arrays.asList(current.getMessage().split(","));
            List<MessageSignal> result = new ArrayList<>(events);
            result.remove(current);
            for (int i = 0; i < delIndex; i++) {
                MessageSignal previous = events.get(i);
                if (deleteIds.contains(previous.getMessage())) {
                    result.remove(previous);
                }
            }
            return applyShapeDeletes(result);
        }
        return events;
    }
}

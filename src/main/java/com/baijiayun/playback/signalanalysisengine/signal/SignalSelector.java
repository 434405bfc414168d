package com.baijiayun.playback.signalanalysisengine.signal;

import playback.signal.selector.SignalItem;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 白板筛选
 */

public interface SignalSelector {
    /**
     * A selection is set up through doSelector with a message type, its time offset and its JSON.
     * Items are read back by time range through slice and sliceWithCount.
     */
    void clear();

    List<? extends SignalItem> slice(int start, int end);

    /**
     * @param type       信令类型
     * @param offset     信令时间
     * @param jsonObject json格式的信令
     */
    boolean doSelector(String type, int offset, JsonObject jsonObject);

    List<? extends SignalItem> sliceWithCount(int offset, int count);

    void onSelectionEnd();
}

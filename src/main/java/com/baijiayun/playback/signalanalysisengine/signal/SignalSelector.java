package com.baijiayun.playback.signalanalysisengine.signal;

import playback.signal.selector.SignalItem;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 白板筛选
 */

public interface SignalSelector {
    /**
     * A selection is set up through doSelector with a tag, a count and JSON property conditions.
     * Items are read back by index range through slice and sliceWithCount.
     */
    void clear();

    List<? extends SignalItem> slice(int start, int end);

    /**
     * @param tag        筛选标记
     * @param count      筛选数量
     * @param properties json格式的属性条件
     */
    boolean doSelector(String tag, int count, JsonObject properties);

    List<? extends SignalItem> sliceWithCount(int start, int newTailIndex);

    void onSelectionEnd();
}

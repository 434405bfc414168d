/*
 * Keeps one MutableLiveData per string key in a single eagerly created instance; the first with()
 * call for a key creates its channel, and every later call for that key returns the same object.
 * Channels are never removed.
 */
package com.nj.baijiayun.basic.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide message bus: one LiveData channel per key, shared by every poster and observer of it.
 */
public class LiveDataBus {

    /**
     * Created when the class loads, so every caller of get() shares the same channel map.
     */
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}

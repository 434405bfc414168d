package com.baijiayun.livecore.utils;

import java.util.LinkedList;

/** A queue that drops its oldest entries to stay within its limit. */
public class LimitedQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        boolean added = super.add(e);
        while (size() > limit) {
            super.remove();
        }
        return added;
    }
}

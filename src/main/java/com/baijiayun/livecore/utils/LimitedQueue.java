package com.baijiayun.livecore.utils;

import java.util.LinkedList;

/** A queue that drops its oldest entries to stay within its limit. */
public class LimitedQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    /** The mean of the numbers held, 0 when empty. */
    public double getAverage() {
        if (isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (E e : this) {
            // Every element must be a Number; any other type throws ClassCastException.
            sum += ((Number) e).doubleValue();
        }
        return sum / size();
    }

    @Override
    public boolean add(E e) {
        // Only add, and offer, which calls it, trims. With limit 3, adding 1, 2, 3, 4 leaves 2, 3,
        // 4, whose average is 3. A limit of 0 or less empties the queue on every add.
        boolean added = super.add(e);
        while (size() > limit) {
            // Drops the head, which is the oldest entry.
            super.remove();
        }
        return added;
    }
}

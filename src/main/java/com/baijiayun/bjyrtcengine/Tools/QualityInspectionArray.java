package com.baijiayun.bjyrtcengine.Tools;

import java.util.ArrayDeque;

/**
 * The last few samples of one stream statistic; their average once the window is full.
 */
public class QualityInspectionArray {
    private final int capacity;
    private final ArrayDeque<Integer> samples = new ArrayDeque<>();

    public QualityInspectionArray(int capacity) {
        this.capacity = capacity;
    }

    public void add(int sample) {
        // Once the window is full, the oldest sample is dropped, so it always holds the latest
        // capacity samples.
        if (samples.size() == capacity) {
            samples.removeFirst();
        }
        samples.addLast(sample);
    }

    /**
     * @return the average of the window, or -1 while it holds fewer than its capacity
     */
    public int getAverage() {
        if (samples.size() < capacity) {
            return -1;
        }
        int sum = 0;
        for (int sample : samples) {
            sum += sample;
        }
        // Integer division truncates: samples 3, 4, 4 with capacity 3 give 11 / 3 = 3.
        return sum / capacity;
    }

    /**
     * getAverage returns -1 again until the window refills.
     */
    public void clear() {
        samples.clear();
    }
}

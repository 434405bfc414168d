/*
 * Gives a cheap, coarse current time: the shared instance starts a thread at class load that
 * refreshes a cached System.currentTimeMillis() every 10 ms, and now() only reads that cache, so a
 * reading can lag by about one interval.
 */
package com.baijiayun.teamedialive;

import com.baijiayun.player.DLog;

public class MillisecondClock {
    private long rate = 0L;
    /**
     * volatile so that readers on other threads see each value written by the refresh thread.
     */
    private volatile long now = 0L;
    public static final MillisecondClock CLOCK = new MillisecondClock(10);

    private MillisecondClock(long interval) {
        this.now = System.currentTimeMillis();
        this.rate = interval;
        start();
    }

    private void start() {
        Thread daemonThread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(MillisecondClock.this.rate);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    MillisecondClock.this.now = System.currentTimeMillis();
                    DLog.e("MillisecondClock", "now:" + now);
                }
            }
        });
        daemonThread.start();
    }

    public long now() {
        return this.now;
    }
}

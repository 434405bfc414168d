/*
 * Runs a repeating tick on the main looper while playback is active, calling the listener's
 * onCounterUpdated once per interval. handlePlayerEvent turns player event codes into the playing
 * and running flags, and CounterHandler reschedules message 1 after each tick only while both
 * flags are set.
 */
package app.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.videoplayer.event.OnCounterListener;

public class Counter {
    public boolean playing;
    public int interval;
    public boolean running;
    public OnCounterListener counterListener;
    public Handler handler;

    public Counter(int interval) {
        this.handler = new CounterHandler(this, Looper.getMainLooper());

        this.interval = interval;
    }

    public static boolean isRunning(Counter counter) {
        return counter.running;
    }

    public static boolean isPlaying(Counter counter) {
        return counter.playing;
    }

    public static OnCounterListener getCounterListener(Counter counter) {
        return counter.counterListener;
    }

    public static void runTick(Counter counter) {
        counter.scheduleNextTick();
    }

    public void setCounterListener(OnCounterListener counterListener) {
        this.counterListener = counterListener;
    }

    /**
     * Removing any pending message 1 first keeps at most one tick queued, so repeated calls do not
     * speed up the rate. With an interval of 500 the next tick fires about 500 ms later.
     */
    public final void scheduleNextTick() {
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, this.interval);
    }

    /**
     * The running guard makes a second start a no-op; the first tick is sent at once, not after
     * the interval.
     */
    public final void startCounting() {
        if (!this.running) {
            this.running = true;
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessage(1);
        }
    }

    public void handlePlayerEvent(int eventCode, Bundle bundle) {
        boolean start = false;
        boolean stop = false;
        // Code -99016 is also the event CompletionListener dispatches, so finished playback stops
        // the ticks.
        switch (eventCode) {
            case -99016:
            case -99009:
            case -99008:
            case -99007:
            case -99005:
                stop = true;
                this.playing = false;
                break;
            case -99006:
                start = true;
                this.playing = true;
                break;
            case -99004:
            case -99001:
                start = true;
                this.playing = true;
                break;
        }

        if (start) {
            startCounting();
        }

        if (stop) {
            stopCounting();
        }
    }

    public final void stopCounting() {
        this.running = false;
        this.handler.removeMessages(1);
    }

    /**
     * Only ticks scheduled after this call use the new value; a tick already queued keeps its old
     * delay.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }
}

package app.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CounterHandler extends Handler {
    public final Counter counter;

    public CounterHandler(Counter counter, Looper mainLooper) {
        super(mainLooper);
        this.counter = counter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Ticks only on message 1 while both running and playing are set. Otherwise no next tick is
        // scheduled, so the loop ends.
        if (msg.what == 1 && Counter.isRunning(counter) && Counter.isPlaying(counter)) {
            if (Counter.getCounterListener(counter) != null) {
                Counter.getCounterListener(counter).onCounterUpdated();
            }
            Counter.runTick(counter);
        }
    }
}

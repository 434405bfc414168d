/*
 * On each timer tick, reads the owning server's shapeOffset, sliceStep and sliceLimit, sends the
 * page and the shapes for the next step, then advances shapeOffset. It cancels itself once the
 * limit is reached, the worker is interrupted or the file is closed.
 */
package app.mockserver;

import playback.signal.selector.PageSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Sends the page at the current shape offset and the next slice of its shapes,
 * until the slice limit is reached.
 */
public class SliceTimerTask extends TimerTask {
    public final MockSignalServer.WorkerThread worker;

    public SliceTimerTask(MockSignalServer.WorkerThread worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        if (worker.server.shapeOffset < worker.server.sliceLimit
                && !worker.isInterrupted()
                && worker.server.signalFile.isOpen()) {
            SignalLog.log("slice shape start="
                    + worker.server.shapeOffset + " ~ "
                    + (worker.server.shapeOffset + worker.server.sliceStep)
            );
            PageSignal page = (PageSignal) worker.server.signalFile.getPageAt(worker.server.shapeOffset);
            List<PageSignal> temp = new ArrayList<>(1);
            temp.add(page);
            if (!temp.isEmpty()) {
                worker.server.dispatchSignals(temp, "doc_list");
            }
            // When page is null, loadShapes looks it up again at the offset and sends nothing if
            // no page is found.
            worker.server.loadShapes(page, worker.server.shapeOffset, worker.server.shapeOffset + worker.server.sliceStep);
            // Example: offset 10000, step 100 and limit 11000 give ten ticks, 10000–10100 through
            // 10900–11000; the eleventh tick cancels the task.
            worker.server.shapeOffset += worker.server.sliceStep;
        } else {
            cancel();
        }
    }
}

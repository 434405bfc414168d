/*
 * Runs an ordered list of TaskItem steps one at a time and keeps an index of the running one. Each
 * item holds a reference to its queue, so the item's setResult or setError calls back into
 * onTaskDone. onTaskDone asks the listener whether to pause and otherwise runs the next step. The
 * state field gates every step: callbacks count only while Processing, and retry or resume only
 * while Paused.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.context.LPError;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the steps of entering a room one after another. When a step sets its result or its error
 * the listener is asked whether to pause; a paused queue goes on with retry() (the same step
 * again) or resume() (the next step). After the last step the listener hears that it finished.
 */
public class LPSDKTaskQueue {

    public enum TaskQueueState {Initial, Processing, Paused, Finished, Stopped}

    public interface LPTaskQueueListener {
        void onTaskQueueShouldStart(LPSDKTaskQueue tasks);

        boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue tasks, TaskItem currentTask);

        void onTaskQueueFinished(LPSDKTaskQueue tasks);
    }

    public interface LPTaskItemListener {
    }

    public abstract static class TaskItem<T> {
        private LPSDKTaskQueue queue;
        private LPError error;
        private T result;

        public TaskItem(LPTaskItemListener listener) {
        }

        public abstract void run();

        public abstract String getTaskName();

        public void onCancel() {
        }

        public LPSDKTaskQueue getQueue() {
            return queue;
        }

        public LPError getError() {
            return error;
        }

        public T getResult() {
            return result;
        }

        public void setError(LPError error) {
            this.error = error;
            // A null error only clears the stored one and never advances the queue, whereas
            // setResult advances it even for a null result.
            if (error != null && queue != null) queue.onTaskDone(this);
        }

        public void setResult(T result) {
            this.result = result;
            if (queue != null) queue.onTaskDone(this);
        }
    }

    private final LPTaskQueueListener listener;
    private final List<TaskItem> tasks = new ArrayList<>();
    /**
     * -1 means no step has run yet; runNext raises it before each run, so it always names the step
     * last started.
     */
    private int current = -1;
    private TaskQueueState state = TaskQueueState.Initial;

    public LPSDKTaskQueue(LPTaskQueueListener listener) {
        this.listener = listener;
    }

    public void addTaskItem(TaskItem item) {
        item.queue = this;
        tasks.add(item);
    }

    public void appendTaskItemAtTailDuringProcessing(TaskItem item) {
        addTaskItem(item);
    }

    public TaskQueueState getState() {
        return state;
    }

    public int getIndexOfTask(TaskItem item) {
        return tasks.indexOf(item);
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public void start() {
        state = TaskQueueState.Processing;
        listener.onTaskQueueShouldStart(this);
        runNext();
    }

    public void pause() {
        state = TaskQueueState.Paused;
    }

    /** Goes on with the step after the current one. */
    public void resume() {
        if (state != TaskQueueState.Paused) return;
        state = TaskQueueState.Processing;
        runNext();
    }

    /** Runs the current step again. */
    public void retry() {
        if (state != TaskQueueState.Paused) return;
        state = TaskQueueState.Processing;
        run(tasks.get(current));
    }

    public void stop() {
        state = TaskQueueState.Stopped;
        for (TaskItem item : tasks) {
            item.onCancel();
        }
    }

    private void onTaskDone(TaskItem item) {
        // Late calls from a step that is not the current one are dropped here, as is any call
        // after a pause, stop or finish.
        if (state != TaskQueueState.Processing || current < 0 || tasks.get(current) != item) return;
        if (listener.areYouNeedPauseTheTaskQueue(this, item)) {
            // The listener may have stopped the queue inside the callback, so only a state that is
            // still Processing becomes Paused.
            if (state == TaskQueueState.Processing) state = TaskQueueState.Paused;
            return;
        }
        if (state == TaskQueueState.Processing) runNext();
    }

    private void runNext() {
        // The size is read afresh each time, so steps appended during processing still run.
        // Example: with 3 steps and current at 2, 3 >= 3 and the queue finishes; an empty queue
        // finishes as soon as start() is called.
        if (current + 1 >= tasks.size()) {
            state = TaskQueueState.Finished;
            listener.onTaskQueueFinished(this);
            return;
        }
        current++;
        run(tasks.get(current));
    }

    private void run(TaskItem item) {
        // The stored error is cleared and the item's onCancel hook is called before every run,
        // retries included.
        item.error = null;
        item.onCancel();
        item.run();
    }
}

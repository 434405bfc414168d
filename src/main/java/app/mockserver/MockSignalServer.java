/*
 * Replays recorded playback signals to an SAEngine.OnSignalListener according to the playback
 * position. Public methods only build Command objects and offer them to commandQueue. The
 * WorkerThread starts on the first setListener call. It opens the signal file, sends the document
 * list and the initial slice, and then takes commands one at a time. It dispatches pages, shapes,
 * users, timed signals and chat messages under keys such as "doc_list", "shape_list", "user_list"
 * and "message_list". For files with millisecond offsets, a position update hands shape delivery
 * to a Timer running SliceTimerTask, which shares shapeOffset, sliceStep and sliceLimit with the
 * worker. Chat segments are downloaded on an Rx pipeline built in the constructor, and each ready
 * segment queues a full message reload.
 */
package app.mockserver;

import playback.signal.selector.PageSignal;
import playback.signal.selector.SignalItem;
import playback.signal.file.SignalFile;
import playback.signal.file.SignalLoader;
import playback.signal.file.SignalSegment;
import app.offline.PlayerDataLoader;

import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 回放用的本地信令服务：按播放位置把信令文件里的数据分发给{@link SAEngine.OnSignalListener}。
 * 所有请求都放进命令队列，由工作线程依次处理。
 */
public class MockSignalServer {
    /**
     * Static monitor that updatePosition notifies after it queues a position, so it is shared by
     * every server instance.
     */
    public static final Object lock = new Object();

    /**
     * The slice unit is one second: the timer period is SLICE_STEP_S * 1000 / 10 = 100 ms, and
     * shapeOffset and sliceLimit both start at -1000.
     */
    private static final int SLICE_STEP_S = 1;

    /**
     * Current playback position in seconds; only the worker writes it, on seek and on accepted
     * position updates.
     */
    public int currentPosition;

    /**
     * Shape delivery cursor in milliseconds. Its start value of -1000 keeps the catch-up check
     * (shapeOffset > 0) false until a timed slice has run, and a seek resets it to 0 for the same
     * reason.
     */
    public int shapeOffset = -1 * SLICE_STEP_S * 1000;
    /**
     * End of the current timed slice in milliseconds; SliceTimerTask cancels itself once
     * shapeOffset reaches it.
     */
    public int sliceLimit = -1 * SLICE_STEP_S * 1000;
    /**
     * Milliseconds covered per timer tick, one tenth of the slice; for example, position 10 with
     * end 11 gives (11 - 10) * 1000 / 10 = 100.
     */
    public int sliceStep;
    /**
     * Replaced on every millisecond position update, and cancelled on seek, on release and when
     * the worker exits.
     */
    public Timer sliceTimer;

    public SignalFile signalFile;
    public SAEngine.OnSignalListener listener;

    /**
     * Scales the slice length: at position 10, speed 2 gives end 12, while speed 1.5 gives (int)
     * 11.5 = 11.
     */
    public float playbackSpeed = 1f;

    public WorkerThread worker;
    /**
     * Unbounded deque: producers on any thread call offer, and the worker blocks on take until a
     * command arrives.
     */
    public LinkedBlockingDeque<Command> commandQueue = new LinkedBlockingDeque<>();


    public PlayerDataLoader signalApi;
    public Disposable subscription;
    public SignalLoader messageSource;

    /**
     * Keeps the file and the message loader and creates the worker without starting it;
     * setListener starts it.
     */
    public MockSignalServer(SignalFile signals, SignalLoader messageSource) {
        this.signalFile = signals;
        this.messageSource = messageSource;

        // The worker starts once the listener is set, so the first pages reach it. Segments
        // downloaded later each trigger a full message reload through onSourceReady.
        worker = new WorkerThread();

        // Each segment from getSegments is downloaded on the io scheduler through flatMap.
        // loadOffsets runs before observeOn, so it stays off the main thread, while onSourceReady
        // runs on the main thread. An error only logs, and under Rx rules it ends the stream, so
        // no later segments are delivered.
        signalApi = new PlayerDataLoader();
        subscription =
                Observable.fromArray(messageSource.getSegments())
                        .flatMap(segment -> fetchSignals(segment))
                        .subscribeOn(Schedulers.io())
                        .doOnNext(SignalSegment::loadOffsets)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSourceReady,
                                throwable -> {
                                    BJLog.e("MockServer", "throwable " + throwable.getMessage());
                                    throwable.printStackTrace();
                                });
    }

    /**
     * Returns the download observable for one segment; the throws clause lets it be called from
     * the flatMap lambda.
     */
    private ObservableSource<SignalSegment> fetchSignals(SignalSegment segment) throws Exception {
        return signalApi.downloadChatFile(segment);
    }

    /**
     * The worker starts only while still in state NEW. Later calls just swap the listener, and a
     * finished worker is never restarted.
     */
    public void setListener(SAEngine.OnSignalListener listener) {
        this.listener = listener;
        if (worker.getState() == Thread.State.NEW) {
            worker.start();
        }
    }

    /**
     * Empty, but seekTo still calls it.
     */
    @Deprecated
    public void onStart() {
    }

    @Deprecated
    public void onStop() {
    }

    /**
     * Negative seconds clamp to 0. The worker resets shapeOffset, cancels the timer, sends a
     * clear-cache marker with the notices and reloads everything up to second + 1. For example,
     * seekTo(-5) becomes 0, so the worker loads up to 1.
     */
    public void seekTo(int second) {
        int position = Math.max(0, second);

        Command command = new Command();
        command.type = Command.C_SEEK_TO;
        command.value = position;
        commandQueue.offer(command);

        onStart();
    }

    /**
     * The worker sends all messages from -1 up to its current end.
     */
    public void queueMessages() {
        Command command = new Command();
        command.type = Command.C_GET_ALL_MSG;
        commandQueue.offer(command);
    }

    /**
     * The worker resends the notices from the signal file.
     */
    public void queueAnnouncement() {
        Command command = new Command();
        command.type = Command.C_GET_ANNOUNCEMENT;
        commandQueue.offer(command);
    }

    /**
     * The worker sends the user signals at its current end.
     */
    public void queueUsers() {
        Command command = new Command();
        command.type = Command.C_GET_ALL_USERS;
        commandQueue.offer(command);
    }

    /**
     * Negative seconds clamp to 0. The worker acts only when the value is 0 or at least its
     * current position plus the playback speed, so repeated updates inside one slice are dropped.
     */
    public void updatePosition(int second) {
        int position = Math.max(0, second);

        Command command = new Command();
        command.type = Command.C_UPDATE_POSITION;
        command.value = position;
        commandQueue.offer(command);

        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * The page number travels in value, and the worker sends every shape of that document page up
     * to its current end.
     */
    public void requestShapes(String docId, int page) {
        Command command = new Command();
        command.type = Command.C_GET_DOC_SHAPES;
        command.docId = docId;
        command.value = page;
        commandQueue.offer(command);
    }


    /**
     * The flag is encoded as value 1 or 0. The worker sends a clear-messages marker, applies the
     * teacher-only filter and resends messages by count up to the current position.
     */
    public void clearMessages(boolean forTeacher) {
        Command command = new Command();
        command.type = Command.C_CLEAR_MESSAGES;
        command.value = forTeacher ? 1 : 0;
        commandQueue.offer(command);
    }

    /**
     * Runs on the main thread per downloaded segment: it enables the segment, then queues a full
     * message reload so the new chat reaches the listener.
     */
    private void onSourceReady(SignalSegment segment) throws Exception {
        segment.setEnabled(true);
        queueMessages();
    }

    /**
     * Interrupting the worker makes its blocking take throw InterruptedException, which ends the
     * loop, and its finally block then closes the file and clears the message cache.
     */
    public void release() {
        if (sliceTimer != null) {
            sliceTimer.cancel();
        }
        worker.interrupt();
        LPRxUtils.dispose(subscription);

        signalApi.cancelRequests();
        BJLog.e("MockServer", "release");
    }

    /**
     * start and end are in seconds. With millisecond offsets they are multiplied by 1000, and
     * limit_end becomes the last full second: start -1 and end 31 give offset -1000, offset_end
     * 31000 and limit_end 30000. Without them, limit_end is end - 1.
     */
    public final void loadSlice(int start, int end, boolean newPage) {
        int offset = start, offset_end = end, limit_end = end - 1;
        if (signalFile.hasMillisecondOffsets()) {
            offset = start * 1000;
            offset_end = end * 1000;
            limit_end = offset_end - 1000;
        }

        PageSignal signal;
        // A new page is taken from the end of the range, and an incremental slice takes its page
        // from the start.
        if (newPage) {
            signal = (PageSignal) signalFile.getPageAt(limit_end);
        } else {
            signal = (PageSignal) signalFile.getPageAt(offset);
        }

        // Without a page there are no shapes to send, but users and messages are still delivered.
        if (signal == null) {
            loadUsersAndMessages(start, end, newPage);
            return;
        }

        List<PageSignal> temp = new ArrayList<>(1);
        temp.add(signal);
        dispatchSignals(temp, "doc_list");
        int page = signal.getPage();
        // For docId "0" the page id, not the page number, keys the shape lookup.
        if ("0".equals(signal.getDocId())) {
            page = signal.getPageId();
        }

        // A new page gets every shape in the range through getMessages; an incremental slice uses
        // getFilteredMessages.
        if (newPage) {
            dispatchSignals(signalFile.getMessages(signal.getDocId(), page, offset, offset_end), "shape_list");
        } else {
            dispatchSignals(signalFile.getFilteredMessages(signal.getDocId(), page, offset, offset_end), "shape_list");
        }

        // user + message
        loadUsersAndMessages(start, end, newPage);
    }

    /**
     * Users, then timed signals, then chat are sent. With force, chat is sliced by count up to
     * end; otherwise only the window start to end is sent.
     */
    public final void loadUsersAndMessages(int start, int end, boolean force) {
        dispatchSignals(signalFile.sliceUserSignals(start, end), "user_list");


        List<? extends SignalItem> chatSignals = signalFile.sliceTimedSignals(start, end, force);
        dispatchSignals(chatSignals);

        if (force) {
            dispatchSignals(messageSource.sliceByCount(end), "message_list");
        } else {
            dispatchSignals(messageSource.slice(start, end), "message_list");
        }
    }

    /**
     * Passes null as the first listener argument. With no listener the signals are dropped, and
     * listener exceptions are printed and swallowed so the worker loop keeps running.
     */
    public final void dispatchSignals(List<? extends SignalItem> signals) {
        try {
            if (listener != null) {
                listener.onSignalRecv(null, signals);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * start and end go directly to getPageAt and getFilteredMessages, so callers pass milliseconds
     * for millisecond files. A null page is looked up at start, and nothing is sent if none is
     * found.
     */
    public final void loadShapes(PageSignal signal, int start, int end) {
        if (signal == null) {
            signal = (PageSignal) signalFile.getPageAt(start);
        }
        if (signal == null) {
            return;
        }

        int page = signal.getPage();
        if ("0".equals(signal.getDocId())) {
            page = signal.getPageId();
        }

        dispatchSignals(signalFile.getFilteredMessages(signal.getDocId(), page, start, end), "shape_list");
    }

    /**
     * Same null-listener and exception handling as the unkeyed overload, with the key naming the
     * list type for the listener.
     */
    public final void dispatchSignals(List<? extends SignalItem> signals, String key) {
        try {
            if (listener != null) {
                listener.onSignalRecv(null, signals, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutable message from producers to the worker. type selects the switch case; value holds a
     * position, page number or flag; speed is used only by C_SPEEDING_UP and docId only by
     * C_GET_DOC_SHAPES.
     */
    public static final class Command {
        private static final int C_SPEEDING_UP = 1;
        private static final int C_SEEK_TO = 2;
        private static final int C_GET_DOC_SHAPES = 3;
        private static final int C_GET_ALL_USERS = 4;
        private static final int C_UPDATE_POSITION = 5;
        private static final int C_GET_ALL_MSG = 6;
        private static final int C_GET_ANNOUNCEMENT = 7;
        private static final int C_CLEAR_MESSAGES = 8;

        public int type;
        public float speed;
        public int value;

        public String docId;
    }

    public class WorkerThread extends Thread {
        // the owning server, used by SliceTimerTask
        final MockSignalServer server = MockSignalServer.this;

        @Override
        public void run() {
            try {
                // An IOException here skips the command loop, and the finally block still runs.
                signalFile.open();

                SignalLog.log("SignalFile has been open");

                // init data by position.
                dispatchSignals(signalFile.getDocs(), "doc_list");
                // Sends the page, shapes, users and messages up to position 0 before any command
                // is taken.
                loadSlice(-1, 0, true);

                currentPosition = 0;
                // end is the upper bound for commands that carry no position of their own: users,
                // document shapes and all messages.
                int end = currentPosition;
                label:
                while (true) {
                    // Thread.interrupted clears the flag as it checks it.
                    if (Thread.interrupted()) {
                        break;
                    }
                    try {
                        Command command;
                        // take blocks and never returns null, so this inner loop only ends through
                        // an exception.
                        while ((command = commandQueue.take()) != null) {
                            switch (command.type) {
                                case Command.C_SEEK_TO: {
                                    SignalLog.log("SAEngine2 seekTo " + command.value);
                                    // Setting shapeOffset to 0 rather than a position keeps the
                                    // next update from replaying shapes from before the seek.
                                    shapeOffset = 0;
                                    currentPosition = command.value;
                                    end = currentPosition + 1;
                                    // Example: seeking to 30 sets currentPosition 30 and end 31,
                                    // and loadSlice(-1, 31, true) sends the page at the last
                                    // second plus everything up to 31.
                                    int seekEnd = command.value + 1;
                                    if (sliceTimer != null) {
                                        sliceTimer.cancel();
                                        sliceTimer = null;
                                    }

                                    // 通知清除缓存
                                    SignalItem fakeSignal = new SignalItem(
                                            PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_cache\"}")
                                            , seekEnd, "mock_clear_cache");
                                    // The marker comes first in the same list as the notices, so
                                    // the listener clears its cache before it receives them.
                                    List<SignalItem> temp = new ArrayList<>();
                                    temp.add(fakeSignal);
                                    temp.addAll(signalFile.getNotices());
                                    dispatchSignals(temp);

                                    loadSlice(-1, seekEnd, true);
                                }
                                break;
                                case Command.C_SPEEDING_UP: {
                                    SignalLog.log("speedUp " + command.speed);
                                    playbackSpeed = command.speed;
                                }
                                break;
                                case Command.C_UPDATE_POSITION: {
                                    // end is recomputed from the old position so that the filter
                                    // below compares against the slice already sent.
                                    end = (int) (currentPosition + (playbackSpeed * 1.0f));
                                    // Example: at position 10 and speed 1, end is 11, so an update
                                    // to 10 is ignored, while 11 or 0 is accepted.
                                    if ((command.value == 0 || command.value >= end)) {
                                        currentPosition = command.value;
                                        end = (int) (currentPosition + (playbackSpeed * 1.0f));
                                        SignalLog.log("update position "
                                                + command.value
                                                + " ~ " + end);

                                        // Files with second offsets are sent in one step without a
                                        // timer, and continue returns to take.
                                        if (!signalFile.hasMillisecondOffsets()) {
                                            dispatchSignals(signalFile.getNotices());
                                            loadSlice(currentPosition, end, false);
                                            continue;
                                        }

                                        if (sliceTimer != null) {
                                            sliceTimer.cancel();
                                            sliceTimer = null;
                                        }

                                        // 补发上一段还没发完的shape
                                        if (shapeOffset > 0 && shapeOffset < currentPosition * 1000) {
                                            SignalLog.log("shapeOffset " + shapeOffset +
                                                    ", shapeStepDuration=" + sliceStep
                                                    + ",page");
                                            SignalLog.log("手动补一次 " + shapeOffset
                                                    + " ~ " + currentPosition * 1000);
                                            // Sends the shapes that a cancelled timer had not yet
                                            // reached, from shapeOffset up to the new position in
                                            // milliseconds.
                                            loadShapes(null, shapeOffset, currentPosition * 1000);
                                        }

                                        // Users and messages for the whole slice go out at once;
                                        // only shapes are spread over the timer.
                                        loadUsersAndMessages(currentPosition, end, false);

                                        // Example: position 10 and end 12 at speed 2 give
                                        // sliceStep 200, shapeOffset 10000 and sliceLimit 12000,
                                        // so ten 100 ms ticks cover 2000 ms in one second.
                                        sliceStep = (end - currentPosition) * 1000 / 10;
                                        shapeOffset = currentPosition * 1000;
                                        sliceLimit = end * 1000;

                                        // 0.1 timer
                                        sliceTimer = new Timer();
                                        // Starts at once and repeats every 100 ms on the Timer's
                                        // own thread, not on the worker thread.
                                        sliceTimer.schedule(new SliceTimerTask(this),
                                                0, SLICE_STEP_S * 1000 / 10);
                                    }
                                }
                                break;
                                case Command.C_GET_ALL_USERS: {
                                    SignalLog.log("get all users " + end);
                                    dispatchSignals(signalFile.getUserSignalAt(end), "user_list");
                                }
                                break;
                                case Command.C_GET_DOC_SHAPES: {
                                    SignalLog.log("SAEngine2 get doc shapes docId:" + command.docId
                                            + ", page:" + command.value + ", endOffset:" + end);

                                    // For millisecond files the range is -1000 to end * 1000;
                                    // otherwise it is -1 to end in seconds.
                                    int finalEnd = 0, offset = -1;
                                    if (signalFile.hasMillisecondOffsets()) {
                                        offset = 1000 * -1;
                                        finalEnd = end * 1000;
                                    } else {
                                        finalEnd = end;
                                    }

                                    dispatchSignals(signalFile.getMessages(command.docId, command.value,
                                            offset, finalEnd), "shape_list");
                                }
                                break;
                                case Command.C_GET_ALL_MSG: {
                                    SignalLog.log("get all messages " + end);
                                    dispatchSignals(messageSource.slice(-1, end), "message_list");
                                }
                                break;
                                case Command.C_GET_ANNOUNCEMENT: {
                                    SignalLog.log("get announcement " + end);
                                    dispatchSignals(signalFile.getNotices());
                                }
                                break;
                                case Command.C_CLEAR_MESSAGES: {
                                    // only messages.
                                    SignalLog.log("mock_clear_message_only" + end);

                                    // The marker is stamped with the current position and sent
                                    // alone before the filtered messages.
                                    SignalItem fakeSignal = new SignalItem(
                                            PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_message_only\"}")
                                            , currentPosition, "mock_clear_message_only");
                                    List<SignalItem> temp = new ArrayList<>(1);
                                    temp.add(fakeSignal);
                                    dispatchSignals(temp);

                                    // The teacher-only filter is set before the resend, so the
                                    // messages sent next already follow it.
                                    messageSource.setTeacherOnly(command.value == 1);
                                    dispatchSignals(messageSource.sliceByCount(currentPosition), "message_list");
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An interrupt ends the outer loop; any other exception is printed and the
                        // worker waits for the next command.
                        if (e instanceof InterruptedException) {
                            break label;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                SignalLog.log("SignalFile open Failed.");
            } finally {
                // Runs whether the open failed or the loop ended: it stops the timer, closes the
                // file and clears the message cache.
                if (sliceTimer != null) {
                    sliceTimer.cancel();
                    sliceTimer = null;
                }
                signalFile.close();
                messageSource.clearCache();
            }
            SignalLog.log("MockServer has been destroy.");
        }
    }
}

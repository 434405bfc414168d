/*
 * Feeds downloaded room signal files into a signal analysis engine and then emits the room data
 * through an Observable. loadRoomData stores the room data, and on subscribe dispatchSignalFiles
 * chooses the main signal file and its segments, starts the engine, and only then emits.
 */
package app.offline;

import playback.signal.file.SignalSegment;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RoomDataDispatcher {
    public PBRoomData roomData;
    public SAEngine engine;

    public RoomDataDispatcher(SAEngine engine) {
        this.engine = engine;
    }

    /**
     * roomData is stored at call time, but dispatch runs on subscribe, so a second call before
     * subscribing replaces the data used.
     */
    public Observable<PBRoomData> loadRoomData(PBRoomData roomData) {
        this.roomData = roomData;
        return Observable.create(this::emitRoomData);
    }

    private void emitRoomData(ObservableEmitter emitter) throws Exception {
        dispatchSignalFiles();
        emitter.onNext(roomData);
    }

    public final void dispatchSignalFiles() {
        PBRoomData.FileUrl fileUrl = roomData.signal.all;
        DownloadModel videoDownloadModel = roomData.videoDownloadModel;
        // Downloads count as enabled only for a download model with a positive version and a
        // videoId no greater than 67240300.
        boolean downloadEnable = videoDownloadModel != null && videoDownloadModel.version > 0 && videoDownloadModel.videoId <= 67240300;
        // The command file replaces the combined file only when downloads are not enabled and the
        // command file has a local path.
        if (!downloadEnable && roomData.signal.command != null && roomData.signal.command.localFile != null) {
            fileUrl = roomData.signal.command;
        }
        if (roomData.signal.chat != null && !downloadEnable) {
            SignalSegment[] segments = new SignalSegment[roomData.signal.chat.length];
            for (int i = 0; i < roomData.signal.chat.length; i++) {
                // Chat segments get Integer.MIN_VALUE start and end times. Their label holds the
                // chat URL, which downloadChatFile uses to fetch them.
                segments[i] = new SignalSegment(Integer.MIN_VALUE, Integer.MIN_VALUE, roomData.signal.chat[i].localFile);
                segments[i].label = roomData.signal.chat[i].url;
            }
            engine.startAnalysis(fileUrl.localFile, segments);
        } else {
            // Otherwise a single segment wraps the combined file with startTime -1. The engine's
            // main file can still be the command file if chat is null.
            SignalSegment[] segments = new SignalSegment[1];
            segments[0] = new SignalSegment();
            segments[0].file = roomData.signal.all.localFile;
            segments[0].startTime = -1;
            engine.startAnalysis(fileUrl.localFile, segments);
        }
    }
}

// Stand-in for WebRTC's video track: hands its source's frames to its sinks while enabled; a new sink gets the last frame.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private final VideoSource source;

    public VideoTrack(VideoSource source) {
        this.source = source;
        source.addTrack(this);
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
        VideoFrame last = source.lastFrame();
        if (last != null && enabled()) sink.onFrame(last);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public boolean isNativeTrackExists() {
        return !isDisposed();
    }

    void onFrame(VideoFrame frame) {
        // A disabled track drops frames here. WebRTC's disabled track sends black frames.
        if (!enabled() || isDisposed()) return;
        for (VideoSink sink : sinks) sink.onFrame(frame);
    }

    @Override
    public void dispose() {
        sinks.clear();
        source.removeTrack(this);
        super.dispose();
    }
}

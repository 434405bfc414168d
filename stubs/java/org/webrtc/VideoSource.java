// Stand-in for WebRTC's video source: what its capturer delivers goes to the tracks made from it.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    private final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private volatile VideoFrame lastFrame;
    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // Kept for sinks added later; a WebRTC sink only gets frames captured after it is
            // added.
            lastFrame = frame;
            for (VideoTrack track : tracks) track.onFrame(frame);
        }
    };

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    VideoFrame lastFrame() {
        return lastFrame;
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    void removeTrack(VideoTrack track) {
        tracks.remove(track);
    }
}

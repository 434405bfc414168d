package com.baijiayun.bjyrtcsdk.Stream;

import com.baijiayun.bjyrtcsdk.LivePlayer;

import org.webrtc.MediaStream;

/**
 * A subscribed user's stream: the first audio and video track of what the SFU sends.
 */
public class RemoteStream extends AbstractStream {

    public RemoteStream(LivePlayer livePlayer, MediaStream stream) {
        super(livePlayer, stream);
        // A null stream leaves both tracks null.
        if (stream != null) {
            // Only the first track of each kind is kept; a stream with no video gets a null video
            // track.
            mVideoTrack = stream.videoTracks.isEmpty() ? null : stream.videoTracks.get(0);
            mAudioTrack = stream.audioTracks.isEmpty() ? null : stream.audioTracks.get(0);
        }
    }

    /**
     * The renderer is released before the stream is closed.
     */
    public void dispose() {
        releaseVideoRenderer();
        closeMediaStream();
        setMediaStreamAlive(false);
    }
}

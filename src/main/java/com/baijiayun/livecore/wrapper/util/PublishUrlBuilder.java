package com.baijiayun.livecore.wrapper.util;

/**
 * Addresses of the media servers: a stream is named by room, user and publish index; it goes out
 * over UDP to a media server or over RTMP (TCP) to a CDN host.
 */
public class PublishUrlBuilder {

    public static String buildStreamName(String roomId, String userId, int index) {
        // Example: room 123, user 45, index 0 gives 123-45-0.
        return roomId + "-" + userId + "-" + index;
    }

    public static String buildStreamPath(String roomId, String userId, int index) {
        // The same example gives live/123-45-0.
        return "live/" + buildStreamName(roomId, userId, index);
    }

    public static String buildUdpUrl(String ip, int port) {
        return "udp://" + ip + ":" + port;
    }

    public static String buildTcpUrl(String host, String stream) {
        return "rtmp://" + host + "/" + stream;
    }
}

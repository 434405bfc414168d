// Stand-in for the ijkplayer fork (native, not served): the MP4 header reader of its player.
package tv.danmaku.ijk.media.bjplayer;

/**
 * Part of the ijkplayer stand-in: reads an MP4 file's duration (mvhd) and picture size (the first
 * tkhd with one) from its boxes.
 */
final class Mp4Header {

    private Mp4Header() {
    }

    /** {durationMs, width, height}, or null when the data holds no mvhd box. */
    static long[] parse(byte[] data) {
        long[] result = null;
        long width = 0;
        long height = 0;
        // Matches box names at any byte offset and reads MP4 only, unlike ijk's demuxer.
        for (int i = 4; i + 4 <= data.length; i++) {
            String type = new String(data, i, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int version = i + 4 < data.length ? data[i + 4] : -1;
            if (type.equals("mvhd") && result == null) {
                int at = i + 8 + (version == 1 ? 16 : 8);
                long timescale = readInt(data, at, 4);
                long duration = readInt(data, at + 4, version == 1 ? 8 : 4);
                if (timescale > 0) {
                    result = new long[]{duration * 1000 / timescale, 0, 0};
                }
            } else if (type.equals("tkhd") && width == 0) {
                int at = i + 8 + (version == 1 ? 32 : 20) + 8 + 8 + 36;
                width = readInt(data, at, 4) >> 16;
                height = readInt(data, at + 4, 4) >> 16;
            }
        }
        if (result != null) {
            result[1] = width;
            result[2] = height;
        }
        return result;
    }

    private static long readInt(byte[] data, int at, int size) {
        long value = 0;
        for (int k = 0; k < size && at + k < data.length; k++) {
            value = (value << 8) | (data[at + k] & 0xff);
        }
        return value;
    }
}

/*
 * Describes one video encoding preset by name, size, frame rate and bit rate, and orders presets
 * by pixel count so a list can be sorted smallest first.
 */
package com.baijiayun.bjyrtcsdk;

public class VideoBaseProps implements Comparable<VideoBaseProps> {
    public String name;
    public VideoResolution resolution;
    public int frameRate;   // 帧率
    public int bitRate;     // 码率

    public VideoBaseProps(String name, VideoResolution resolution, int frameRate, int bitRate) {
        this.name = name;
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }

    /**
     * Empty hook run after a preset's fields are edited; a subclass can override it to recompute
     * values derived from them.
     */
    public void updateProps() {

    }

    @Override
    public String toString() {
        // For a 320x240 preset at 15 fps and 100 kbps named V_320_240 this yields "[mobileQVGA,
        // 320x240@15fps, 100kbps]".
        return "[" + this.name + ", " +
                this.resolution.width + "x" + this.resolution.height + "@" + this.frameRate +
                "fps, " + this.bitRate + "kbps]";
    }

    @Override
    public int compareTo(VideoBaseProps o) {
        // Only the stored pixels count, so 640x360 and 360x640 compare as equal, and name, frame
        // rate and bit rate are ignored.
        if (this.resolution.pixels > o.resolution.pixels) {
            return 1;
        } else if (this.resolution.pixels < o.resolution.pixels) {
            return -1;
        } else {
            return 0;
        }
    }

    public static class VideoResolution {
        public int width;
        public int height;
        /**
         * Cached when the object is built; any code that changes width or height must update
         * pixels too.
         */
        public int pixels;

        public VideoResolution() {
            this.width = 320;
            this.height = 240;
            // 320 x 240 gives 76800 pixels.
            this.pixels = this.width * this.height;
        }

        public VideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
            this.pixels = this.width * this.height;
        }
    }
}

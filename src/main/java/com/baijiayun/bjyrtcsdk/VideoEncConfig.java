/*
 * Base for encoder preset tables: a subclass fills the preset list, the constructor sorts it by
 * pixel count and picks the smallest preset as the default. Callers then choose a preset by size
 * with selectVideoByResolution or change one in place by name with updateVideoPropByName. Both
 * methods assume the list stays sorted ascending, and updateVideoPropByName sorts it again after
 * each change to keep that true.
 */
package com.baijiayun.bjyrtcsdk;

import com.baijiayun.bjyrtcsdk.Util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class VideoEncConfig {

    private static final String TAG = "VideoEncConfig";

    /**
     * Points at an entry of lstVideoProps rather than a copy, so updating that preset by name also
     * changes the selected one.
     */
    protected VideoBaseProps selectedProp;
    protected List<VideoBaseProps> lstVideoProps;

    /**
     * Lower bound applied to every frame rate set through updateVideoPropByName.
     */
    public static final int MIN_FRAMERATE = 5;

    public static final String V_120_120 = "mobile120x120";
    public static final String V_160_90 = "mobile160x90";
    public static final String V_160_120 = "mobile160x120";
    public static final String V_160_160 = "mobile160x160";
    public static final String V_180_180 = "mobile180x180";
    public static final String V_240_180 = "mobile240x180";
    public static final String V_240_240 = "mobile240x240";
    public static final String V_270_270 = "mobile270x270";
    public static final String V_320_180 = "mobile320x180";
    public static final String V_320_240 = "mobileQVGA";
    public static final String V_360_360 = "mobile360x360";
    public static final String V_424_240 = "mobile424x240";
    public static final String V_480_270 = "mobile480x270";
    public static final String V_480_360 = "mobile480x360";
    public static final String V_480_480 = "mobile480x480";
    public static final String V_640_360 = "mobile640x360";
    public static final String V_640_480 = "mobileVGA";
    public static final String V_256_144 = "mobile256x144";
    public static final String V_400_300 = "mobile400x300";
    public static final String V_280_210 = "mobile280x210";
    public static final String V_960_720 = "mobile960x720";
    public static final String V_960_540 = "mobile960x540";
    public static final String V_1280_720 = "mobileHD";
    public static final String V_1920_1080 = "mobileFULLHD";
    public static final String V_840_480 = "mobile840x480";

    public VideoEncConfig() {
        lstVideoProps = new ArrayList<VideoBaseProps>();
        // This abstract call runs inside the superclass constructor, before subclass field
        // initializers run, so the override can rely only on state it creates itself.
        initSupportedVideoPropList();

        // Sort video props by pixels ascending.
        Collections.sort(lstVideoProps);
        // Sorting first makes index 0 the smallest preset; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        printSupportedVideoProps();
        // Default video config.
        selectedProp = lstVideoProps.get(0);
        // Fall back to QVGA.
        if (null == selectedProp) {
            // Used only when the first entry is null: the default 320x240 size at 15 fps and 100
            // kbps.
            selectedProp = new VideoBaseProps(V_320_240,
                    new VideoBaseProps.VideoResolution(), 15, 100);
        }
    }

    public VideoBaseProps getSelectedVideoProp() {
        return selectedProp;
    }

    public void printSupportedVideoProps() {
        LogUtil.i(TAG, "Supported video configuration: ");
        for (VideoBaseProps p : lstVideoProps) {
            LogUtil.i(TAG, p.toString());
        }
    }

    public void selectVideoByResolution(int width, int height) {
        boolean found = false;
        // An exact match on both dimensions wins, and the first one in ascending order is taken.
        for (VideoBaseProps p : lstVideoProps) {
            if (p.resolution.width == width
                    && p.resolution.height == height) {
                selectedProp = p;
                found = true;
                break;
            }
        }

        // We select a video config whose picture size is the same as or smaller
        // than width x height.
        if (!found) {
            // With presets of 76800 (320x240) and 172800 (480x360) pixels, a 500x300 request
            // (150000) keeps 320x240 and stops at 480x360, giving the largest preset not above the
            // target.
            int totalPixels = width * height;
            for (VideoBaseProps p : lstVideoProps) {
                // This uses each entry's stored pixels. updateVideoPropByName keeps pixels in step
                // with width and height and re-sorts the list.
                if (p.resolution.pixels <= totalPixels) {
                    selectedProp = p;
                    found = true;
                } else {
                    break;
                }
            }
        }

        // If not found, use the smallest picture size.
        if (!found) {
            // Reached when every preset is larger than requested, e.g. a 100x100 request (10000
            // pixels) when the smallest preset has more pixels.
            selectedProp = lstVideoProps.get(0);
        }
    }

    public void updateVideoPropByName(
            String name,
            int width,
            int height,
            int maxBitrate,
            int minFrameRate,
            int minBitrate) {
        for (VideoBaseProps p : lstVideoProps) {
            // The name match ignores case and only the first match is changed; an unknown name
            // changes nothing and logs nothing.
            if (p.name.compareToIgnoreCase(name) == 0) {
                int oldMaxBitrate = p.bitRate;
                p.resolution.width = width;
                p.resolution.height = height;
                p.resolution.pixels = width * height;
                // A maxBitrate of zero or less keeps the preset's previous bit rate.
                p.bitRate = (maxBitrate > 0 ? maxBitrate : oldMaxBitrate);
                // Values below the minimum are raised to it: 3 becomes 5, and 0 becomes 5.
                p.frameRate = (minFrameRate >= MIN_FRAMERATE ? minFrameRate : MIN_FRAMERATE);
                if (p instanceof BJYVideoEncConfig.BJYVideoProps) {
                    BJYVideoEncConfig.BJYVideoProps bjP = (BJYVideoEncConfig.BJYVideoProps)p;
                    // A minBitrate of zero or less keeps the existing minimum, which is then
                    // capped at the bit rate, e.g. a minimum of 800 with a maximum of 500 becomes
                    // 500.
                    if (minBitrate > 0) {
                        bjP.minBitrate = minBitrate;
                    }
                    if (bjP.minBitrate > p.bitRate) {
                        bjP.minBitrate = p.bitRate;
                    }
                }
                // Runs after every field is written so an override sees the new values.
                p.updateProps();
                LogUtil.i(TAG, "Video param updated: " + p.toString());
                // Keep the list sorted by pixels ascending after the size change.
                Collections.sort(lstVideoProps);
                // Continuing the for-each after sorting would throw
                // ConcurrentModificationException, since sorting an ArrayList changes its
                // modification count.
                break;
            }
        }
    }

    /**
     * An implementation must add at least one preset to lstVideoProps, or the constructor fails on
     * get(0).
     */
    abstract protected void initSupportedVideoPropList();
}

package com.baijiayun.groupclassui.util;

public class ChatImageUtil {

    /**
     * Scales size (width, height) in place to fit within maxWidth by maxHeight, keeping its ratio;
     * an image already inside keeps its size.
     */
    public static void calculateImageSize(int[] size, int maxWidth, int maxHeight) {
        // An unknown or non-positive size takes the whole box.
        if (size[0] <= 0 || size[1] <= 0) {
            size[0] = maxWidth;
            size[1] = maxHeight;
            return;
        }
        // Scale is capped at 1 so small images are never enlarged. 800x600 into 400x400 gives 0.5,
        // so 400x300.
        float scale = Math.min(1f, Math.min((float) maxWidth / size[0], (float) maxHeight / size[1]));
        // A very thin image keeps at least 1px: 4000x1 into 400x400 gives 400x1.
        size[0] = Math.max(1, (int) (size[0] * scale));
        size[1] = Math.max(1, (int) (size[1] * scale));
    }
}

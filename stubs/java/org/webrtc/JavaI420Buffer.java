// Stand-in for WebRTC's Java I420 buffer: the planes of a picture, made from a still image.
package org.webrtc;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width, height;
    private final byte[] y, u, v;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        y = new byte[width * height];
        u = new byte[((width + 1) / 2) * ((height + 1) / 2)];
        v = new byte[u.length];
    }

    /** The picture's luma and chroma (BT.601), chroma from every second pixel. */
    public static JavaI420Buffer fromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), cw = (w + 1) / 2;
        JavaI420Buffer buffer = new JavaI420Buffer(w, h);
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                buffer.y[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (i % 2 == 0 && j % 2 == 0) {
                    buffer.u[(j / 2) * cw + i / 2] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    buffer.v[(j / 2) * cw + i / 2] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return buffer;
    }

    /** Back to a picture, as a renderer shows it. */
    public Bitmap toBitmap() {
        int cw = getStrideU();
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = 298 * ((y[j * width + i] & 0xff) - 16) + 128;
                int d = (u[(j / 2) * cw + i / 2] & 0xff) - 128, e = (v[(j / 2) * cw + i / 2] & 0xff) - 128;
                int r = clamp((c + 409 * e) >> 8), g = clamp((c - 100 * d - 208 * e) >> 8), b = clamp((c + 516 * d) >> 8);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int x) {
        return Math.max(0, Math.min(255, x));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        return this;
    }

    /**
     * Does nothing here, and toI420 takes no reference either; WebRTC's buffer counts references,
     * its toI420 adds one, and the last release frees the planes.
     */
    @Override
    public void retain() {
    }

    @Override
    public void release() {
    }

    @Override
    public ByteBuffer getDataY() {
        return ByteBuffer.wrap(y);
    }

    @Override
    public ByteBuffer getDataU() {
        return ByteBuffer.wrap(u);
    }

    @Override
    public ByteBuffer getDataV() {
        return ByteBuffer.wrap(v);
    }

    @Override
    public int getStrideY() {
        return width;
    }

    @Override
    public int getStrideU() {
        return (width + 1) / 2;
    }

    @Override
    public int getStrideV() {
        return (width + 1) / 2;
    }
}

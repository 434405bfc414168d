/*
 * Glide transformation that keeps only a centred circle of the source and leaves the rest
 * transparent. The output has the source's size, and equals, hashCode and the disk cache key all
 * depend only on the radius, so masks with the same radius share cache entries.
 */
package com.nj.baijiayun.imageloader.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Shows the image through a centred circle of the given radius (0: the largest that fits).
 */
public class CircleMaskTransformation extends BitmapTransformation {

    /**
     * Radius in pixels; zero or a negative value means half of the shorter side.
     */
    private final int radius;

    public CircleMaskTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // For a 200×100 source with radius 0, r is 50 and the circle is centred at (100, 50).
        float r = radius > 0 ? radius : Math.min(width, height) / 2f;
        // The output is sized from the source, not from outWidth and outHeight. Glide's pool.get
        // gives a cleared bitmap, so anything outside the circle stays transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the transparent area outside the circle is kept.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The unscaled shader paints each source pixel at its own position, so the circle shows
        // the image in place.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(width / 2f, height / 2f, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleMaskTransformation && ((CircleMaskTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Built from the same text as the disk cache key, so equal masks also hash equally.
        return ("CircleMask" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CircleMask" + radius).getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Supplies drawables for images at URLs inside a TextView. getDrawable returns an empty
 * URLDrawable at once, and Glide fills in its bitmap later. The text is then set again so that
 * layout picks up the new bounds.
 */
package com.baijiayun.groupclassui.chat.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class URLImageParser {

    private float mImageSize;
    private TextView mTextView;

    public URLImageParser(TextView textView, float imageSize) {
        mTextView = textView;
        mImageSize = imageSize;
    }

    private Bitmap changeBitmapSize(Bitmap sourceBitmap, float size) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        float newWidth = size * 1.6f;
        // newWidth / width and scaleHeight reduce to the same factor, so the aspect ratio is kept:
        // a 200x100 bitmap with size 20 becomes 32x16.
        float scaleHeight = height * newWidth / width / height;
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / width, scaleHeight);
        Bitmap reSizeBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
        return reSizeBitmap;
    }

    public Drawable getDrawable(String url) {
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(mTextView.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        urlDrawable.bitmap = changeBitmapSize(resource, mImageSize);
                        // The bounds must match the scaled bitmap, because the span measures the
                        // drawable from its bounds, and those bounds are empty until this callback
                        // runs.
                        urlDrawable.setBounds(0, 0, urlDrawable.bitmap.getWidth(), urlDrawable.bitmap.getHeight());
                        mTextView.invalidate();
                        // Setting the same text again makes the TextView re-measure its spans,
                        // whereas invalidate alone only redraws at the old size.
                        mTextView.setText(mTextView.getText());
                    }
                });
        return urlDrawable;
    }

    /**
     * A placeholder whose bitmap field is written from the Glide callback. Once the field is set,
     * draw paints that bitmap at the top-left using the drawable's paint.
     */
    public class URLDrawable extends BitmapDrawable {

        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}

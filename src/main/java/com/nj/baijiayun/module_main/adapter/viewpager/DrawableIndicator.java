/*
 * Draws a page indicator as a row of bitmaps, one image for the current page and another for every
 * other page. setIndicatorRes loads the two images and setIndicatorSize records target sizes; both
 * then call scaleBitmaps, which resizes the bitmaps and caches their final pixel sizes in the
 * width and height fields. onMeasure and onDraw use only those cached sizes, itemSpacing, and the
 * page count and current position from BaseIndicatorView. Because each setter rescales whatever is
 * already present, sizes and resources can be set in either order.
 */
package com.nj.baijiayun.module_main.adapter.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

/**
 * 自定义图片指示器
 */
public class DrawableIndicator extends BaseIndicatorView {
    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;
    private SizeInfo sizeInfo;
    /**
     * Pixel sizes of the bitmaps after scaling. They stay 0 until a resource is set, so onMeasure
     * reports a height of 0 until then.
     */
    private int normalHeight, normalWidth, selectedWidth, selectedHeight, itemSpacing;
    /**
     * Set to false when the bitmap was rendered by loadBitmap. scaleBitmaps then always builds a
     * new matrix-scaled copy instead of resizing that bitmap in place.
     */
    private boolean scaleNormal = true;
    private boolean scaleSelected = true;

    public DrawableIndicator setIndicatorRes(@DrawableRes int normalId, @DrawableRes int selectId) {
        normalBitmap = BitmapFactory.decodeResource(getResources(), normalId);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), selectId);
        // BitmapFactory.decodeResource returns null when the resource is not a decodable image,
        // for example an XML or vector drawable. In that case the drawable is rendered into a
        // bitmap instead.
        if(normalBitmap == null){
            normalBitmap = loadBitmap(getContext(), normalId);
            scaleNormal = false;
        }
        if(selectedBitmap == null){
            selectedBitmap= loadBitmap(getContext(), selectId);
            scaleSelected = false;
        }
        scaleBitmaps();
        postInvalidate();
        return this;
    }


    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * x and y are the bitmap's top-left corner. A null paint draws with default settings.
     */
    private void drawBitmapAt(Canvas canvas, int x, int y, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight,
                                              int selectedWidth, int selectedHeight) {
        sizeInfo = new SizeInfo(normalWidth, normalHeight,
                selectedWidth, selectedHeight);
        scaleBitmaps();
        postInvalidate();
        return this;
    }

    public DrawableIndicator setItemSpacing(int itemSpacing) {
        // A negative spacing is ignored and the previous value is kept.
        if(itemSpacing>=0){
            this.itemSpacing = itemSpacing;
            postInvalidate();
        }
        return this;
    }

    /**
     * For each bitmap, when a SizeInfo exists, a mutable decoded bitmap gets new dimensions in
     * place. Otherwise a filtered copy is built, scaled by target over current size; for example,
     * 20x10 resized to 40x10 uses scales 2.0 and 1.0. The resulting size is cached either way.
     */
    private void scaleBitmaps() {
        if (selectedBitmap != null) {
            if (sizeInfo != null) {
                if(selectedBitmap.isMutable() && scaleSelected) {
                    selectedBitmap.setWidth(sizeInfo.selectedWidth);
                    selectedBitmap.setHeight(sizeInfo.selectedHeight);
                }else {
                    int width = selectedBitmap.getWidth();
                    int height = selectedBitmap.getHeight();
                    float scaleWidth = ((float) sizeInfo.selectedWidth) / width;
                    float scaleHeight = ((float) sizeInfo.selectedHeight) / height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, width, height, matrix, true);
                }
            }
            selectedWidth = selectedBitmap.getWidth();
            selectedHeight = selectedBitmap.getHeight();
        }
        if (normalBitmap != null) {
            if (sizeInfo != null) {
                if(normalBitmap.isMutable() && scaleNormal) {
                    normalBitmap.setWidth(sizeInfo.normalWidth);
                    normalBitmap.setHeight(sizeInfo.normalHeight);
                }else{
                    int width = normalBitmap.getWidth();
                    int height = normalBitmap.getHeight();
                    float scaleWidth = ((float) sizeInfo.normalWidth) / normalBitmap.getWidth();
                    float scaleHeight = ((float) sizeInfo.normalHeight) / normalBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    normalBitmap = Bitmap.createBitmap(normalBitmap, 0, 0, width, height, matrix, true);
                }
            }
            normalWidth = normalBitmap.getWidth();
            normalHeight = normalBitmap.getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for zero or one page, or before both bitmaps exist.
        if (getPageSize() <= 1 || selectedBitmap == null || normalBitmap == null) {
            return;
        }
        // position runs from 1 to the page count, so position - 1 is the zero-based page index i.
        for (int position = 1; position < getPageSize() + 1; position++) {
            int centerX;
            int centerY;
            Bitmap bitmap = normalBitmap;
            // Pages before the current one, and the current one, sit at x = i * (normalWidth +
            // itemSpacing). Later pages shift right to make room for the selected image's width.
            if (position - 1 < getCurrentPosition()) {
                centerX = (position - 1) * (normalWidth + itemSpacing);
                // Each image is centred vertically with integer halves of the measured height and
                // the image height.
                centerY = getMeasuredHeight() / 2 - normalHeight / 2;
            } else if (position - 1 == getCurrentPosition()) {
                centerX = (position - 1) * (normalWidth + itemSpacing);
                centerY = getMeasuredHeight() / 2 - selectedHeight / 2;
                bitmap = selectedBitmap;
            } else {
                // Example with normal width 10, selected width 30, spacing 5, current page 1 and
                // three pages: page 0 at x=0, page 1 at x=15, and page 2 at 1*10 + 2*5 + 30 = 50.
                // That is the selected page's end, 45, plus the 5 spacing.
                centerX = (position - 2) * normalWidth + (position - 1) * itemSpacing + selectedWidth;
                centerY = getMeasuredHeight() / 2 - normalHeight / 2;
            }
            drawBitmapAt(canvas, centerX, centerY, bitmap);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size super measured. Height is the taller image; width is one selected
        // image plus (normal + spacing) per other page. With the numbers above this gives 30 +
        // 15*2 = 60, where the last page ends.
        int height = Math.max(selectedHeight, normalHeight);
        int width = selectedWidth + (normalWidth + itemSpacing) * (getPageSize() - 1);
        setMeasuredDimension(width, height);
    }

    /**
     * Target sizes for the two images. The constructor takes both normal sizes first, then both
     * selected sizes.
     */
    static class SizeInfo {
        int normalWidth;
        int selectedWidth;
        int normalHeight;
        int selectedHeight;

        public SizeInfo(int normalWidth, int normalHeight, int selectedWidth, int selectedHeight) {
            this.normalWidth = normalWidth;
            this.selectedWidth = selectedWidth;
            this.normalHeight = normalHeight;
            this.selectedHeight = selectedHeight;
        }
    }

    /**
     * Renders the drawable at its intrinsic width and height into a new ARGB_8888 bitmap. Before
     * Lollipop it is wrapped with DrawableCompat and mutated, so changes to its state do not reach
     * other users of the same drawable.
     */
    private static Bitmap loadBitmap(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

/*
 * Image view that draws a background bitmap and centres a page label on it. setPageText stores the
 * label and triggers a redraw, and an empty or null label draws nothing beyond the base image
 * view.
 */
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.utils.DisplayUtils;

public class PageTitleView extends AppCompatImageView {
    private Bitmap titleBitmap;
    private Paint mPaint;
    private Rect textBounds;
    private int width,height,offset;
    private String text;

    public PageTitleView(Context context) {
        this(context, null);
    }

    public PageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The bitmap's size is the frame for centring the text; the text size is 12dp and the nudge
     * offset is 1dp, both converted to pixels.
     */
    private void init(){
        titleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_bg_ppt_page_title);
        width = titleBitmap.getWidth();
        height = titleBitmap.getHeight();
        textBounds = new Rect();
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(225);
        mPaint.setColor(getResources().getColor(R.color.lp_ppt_white));
        mPaint.setTextSize(DisplayUtils.dip2px(getContext(),12));
        offset = DisplayUtils.dip2px(getContext(), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)){
            return;
        }
        canvas.drawBitmap(titleBitmap, 0, 0, null);
        // x is (width - textWidth) / 2 - offset and the baseline is (height + textHeight) / 2.
        // Example: a 100x40 bitmap, 60x20 text bounds and offset 3 give x 17 and baseline 30.
        mPaint.getTextBounds(text,0,text.length(),textBounds);
        // This one literal label is drawn one offset higher, so the example above would give
        // baseline 27.
        if ("白板".equals(text)){
            canvas.drawText(text,(width - textBounds.width())/2 - offset,(height + textBounds.height())/2 - offset,mPaint);
        }else {
            canvas.drawText(text,(width - textBounds.width())/2 - offset,(height + textBounds.height())/2,mPaint);
        }
    }

    public void setPageText(String text){
        this.text = text;
        invalidate();
    }
}

/*
 * ReplacementSpan that draws its text as a rounded tag inside a line of text. init sets dp and sp
 * dimensions plus default colors, and update() applies the paints and measures the tag width. draw
 * centers the tag vertically on the host line's font metrics and centers the label inside it.
 * getSize reserves the tag width plus trailing spacing. Until setText or update runs, width stays
 * 0, so only the spacing is reserved.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.nj.baijiayun.module_public.R;

/**
 * 标签样式 类似 tag 标签样式
 */
public class TagSpan extends ReplacementSpan {
    /**
     * text 背景矩形宽度
     */
    private float width;

    /**
     * text 背景矩形高度
     */
    private float height;

    /**
     * 标签 圆角 半径
     */
    private float radius;

    /**
     * 前后 空隙
     */
    private float spacing;

    /**
     * 标签 文字
     */
    private String text;

    /**
     * 矩形背景 颜色
     */
    private int color;

    /**
     * 文字颜色
     */
    private int textColor;

    /**
     * 文字大小 (px)
     */
    private float textSize;

    /**
     * app 上下文
     */
    private Context context;

    /**
     * Both paints are reused across draws and get fresh settings on each draw call.
     */
    private Paint bgPaint = new Paint();
    private TextPaint textPaint = new TextPaint();

    /**
     * 设置字符串
     *
     * @param text 内容
     * @return TagSpan
     */
    public TagSpan setText(String text) {
        this.text = text;
        // Changing the text re-measures the width; the color setters do not, and draw reads them
        // each time.
        update();
        return this;
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色
     * @return TagSpan
     */
    public TagSpan setTextColor(int color) {
        // The value is a color resource id, resolved through getColor in draw.
        this.textColor = color;
        return this;
    }

    public TagSpan(Context context, String text) {
        init(context, text);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        // Empty text draws nothing, but getSize still reserves width plus spacing.
        if (TextUtils.isEmpty(this.text)) return;

        bgPaint.setColor(resolveBgColor());
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the tag in the host line box. With ascent −30, descent 8 and height 32, offsetY
        // is (38 − 32) / 2 = 3, so tagTop is y − 27.
        float offsetY = (fontMetrics.descent - fontMetrics.ascent - height) / 2;
        float tagTop = y + fontMetrics.ascent + offsetY;
        RectF rectF = new RectF(x, tagTop, x + width, tagTop + this.height);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);


        textPaint.setColor(context.getResources().getColor(textColor));
        textPaint.setTextSize(this.textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        float textHeight = textMetrics.bottom - textMetrics.top;

        // Text is centered horizontally at the tag's midpoint. The baseline sits so the text's
        // top-to-bottom box is centered in the tag; subtracting the negative top moves down from
        // that box's top edge.
        canvas.drawText(this.text, x + width / 2, tagTop + (height - textHeight) / 2 - textMetrics.top, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span never changes the line height. The spacing falls after
        // the tag, because draw starts at x.
        return (int) (width + spacing);
    }

    private int resolveBgColor() {
        // 0 means no resource id was set, so the default blue ARGB value is used directly.
        return color == 0 ? Color.BLUE : context.getResources().getColor(color);
    }

    private void applyPaints() {
        bgPaint.setColor(resolveBgColor());
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        textPaint.setColor(context.getResources().getColor(textColor));
        textPaint.setTextSize(this.textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * 设置背景矩形颜色
     *
     * @param color 颜色
     * @return TagSpan
     */
    public TagSpan setBackgroundColor(int color) {
        // Takes a color resource id; 0 keeps the blue default in resolveBgColor.
        this.color = color;
        return this;
    }

    /**
     * 修改配置信息 之后需要重新调用 更新参数
     *
     * @return TagSpan
     */
    public TagSpan update() {
        applyPaints();
        // Width depends on textSize and the text, so changing either needs update() afterwards.
        this.width = measureWidth(text);
        return this;
    }

    private void init(Context context, String text) {
        // Only the application context is kept; it is used for resources and display metrics.
        this.context = context.getApplicationContext();
        // 0 marks no resource id; the paint then falls back to Color.BLUE.
        this.color = 0;
        this.text = text;

        // Converts the sizes once here, with this context's display metrics: 16dp high, 6dp
        // spacing, 2dp corner radius and 12sp text.
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.context.getResources().getDisplayMetrics());
        this.spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.context.getResources().getDisplayMetrics());
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, this.context.getResources().getDisplayMetrics());
        textColor = R.color.white;
    }


    private float measureWidth(String text) {
        // 先判断是否 为空
        text = text == null ? "" : text;
        // Text of two or more characters is sized by its bounds plus 3dp on each side; at density
        // 3 a 30px-wide label gives 30 + 18 = 48. Shorter text gives a square tag as wide as it is
        // tall.
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint paint = new Paint();  // 测量字符串的paint
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), rect);
            float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
            return rect.width() + space * 2;
        } else {
            return height;
        }
    }
}

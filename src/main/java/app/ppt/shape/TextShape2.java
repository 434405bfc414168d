/*
 * Whiteboard text shape that draws its text at its stored position, scaled by the view matrix. It
 * is always valid and has no extra state to copy.
 */
package app.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextShape2 extends Shape2 {

    public String text;
    public TextPaint textPaint;
    public float baseTextSize;

    public TextShape2(Paint paint) {
        super(paint);

        // textPaint copies the shape's paint, and baseTextSize keeps the unscaled size so that
        // repeated draws do not compound the scaling.
        textPaint = new TextPaint(this.paint);
        baseTextSize = textPaint.getTextSize();
    }

    /**
     * 设置文本
     *
     * @param text 需要绘制的文本
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] values = new float[10];
        matrix.getValues(values);

        // Example: a base size of 20 with a matrix x scale of 1.5 draws at 30.
        textPaint.setTextSize(baseTextSize * values[Matrix.MSCALE_X]);
        // The width of Integer.MAX_VALUE means lines break only at explicit newlines.
        StaticLayout layout = new StaticLayout(text, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        canvas.save();

        float[] point = {position.x, position.y};
        // The position is in unscaled coordinates and is mapped through the matrix to the canvas
        // point where the layout starts.
        matrix.mapPoints(point);
        canvas.translate(point[0], point[1]);
        layout.draw(canvas);

        canvas.restore();
    }

    @Override
    public void copyExtra(Shape2 other) {
        // do nothing
    }
}

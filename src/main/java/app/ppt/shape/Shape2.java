package app.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baijiayun.playback.ppt.util.ShapeUtils;

/**
 * Base for drawable whiteboard shapes. Two shapes are equal only when both id and number
 * match.
 */
public abstract class Shape2 {

    public Paint paint;
    public PointF position;
    public String number;
    public String id;

    /**
     * 创建一个Shape，paint可以传入null
     *
     * @param paint 绘制需要
     */
    public Shape2(Paint paint) {
        // A copy of the given paint is kept, so later changes to the caller's Paint do not reach
        // this shape. A null paint gives a default Paint.
        if (paint == null) {
            this.paint = new Paint();
        } else {
            this.paint = new Paint(paint);
        }

        // Each instance gets a fresh number, so two separately created shapes with the same id
        // are not equal.
        number = ShapeUtils.generateNonceStr();
    }

    public Paint getPaint() {
        return paint;
    }

    public PointF getPosition() {
        return position;
    }

    /**
     * 是否合法的Shape
     *
     * @return true: shape可以用来绘制。 false: shape不能用来绘制。
     */
    public abstract boolean isValid();

    public abstract void draw(Canvas canvas, Matrix matrix);

    @Override
    public boolean equals(Object obj) {
        // The argument's id and number must be set, or this call throws.
        return obj instanceof Shape2 && ((Shape2) obj).id.equals(id) && ((Shape2) obj).number.equals(number);
    }

    /**
     * 设置shape位置属性
     *
     * @param position 相对于canvas的坐标。 计算规则: position(坐标完全处于缩放因子为1的时候) * 目前的矩阵 = 绘制的坐标
     */
    public void setPosition(PointF position) {
        this.position = position;
    }

    /**
     * 复制属性
     *
     * @param other 源
     */
    public void copyFrom(Shape2 other) {
        id = other.id;
        number = other.number;
        // The source's Paint and PointF objects are shared, not copied, so changing them later
        // affects both shapes.
        paint = other.getPaint();
        position = other.getPosition();

        // The subclass hook runs after the base fields are already in place.
        copyExtra(other);
    }

    /**
     * 复制自有特有属性
     */
    public abstract void copyExtra(Shape2 other);
}

/*
 * Holds the current whiteboard drawing settings: shape type, colour, doodle and custom stroke
 * widths, edit mode and text size. It pushes each change to the registered listeners. Each setter
 * stores the value and then calls the matching listener method on every registered listener, in
 * registration order. sendTextConfirmed relays confirmed text to the listeners without keeping any
 * state.
 */
package com.baijiayun.groupclassui.container;

import com.baijiayun.livecore.context.LPConstants;

import java.util.ArrayList;
import java.util.List;

public class ShapePaint {

    private int mShapeColor;
    private float mCustomStrokeWidth;
    private float mDoodleStrokeWidth;
    /**
     * Stays at 12 until setTextSize is called. The constructor does not set the text size.
     */
    private int mTextSize = 12;

    private LPConstants.ShapeType shapeType = LPConstants.ShapeType.StraightLine;

    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;

    /**
     * The listener list is initialised before this body runs, but it is still empty, so these
     * setter calls notify no one.
     */
    public ShapePaint(int shapeColor, float doodleStrokeWidth, float customStrokeWidth) {
        setCustomStrokeWidth(customStrokeWidth);
        setDoodleStrokeWidth(doodleStrokeWidth);
        setShapeColor(shapeColor);
    }

    public float getCustomStrokeWidth() {
        return mCustomStrokeWidth;
    }

    public float getDoodleStrokeWidth() {
        return mDoodleStrokeWidth;
    }

    public LPConstants.PPTEditMode getPPtEditMode() {
        return pptEditMode;
    }

    /**
     * 获取颜色
     * @return 颜色
     */
    public int getShapeColor() {
        return mShapeColor;
    }

    /**
     * 获取图形类型
     * @return 图形类型
     */
    public LPConstants.ShapeType getShapeType() {
        return shapeType;
    }

    public int getTextSize() {
        return mTextSize;
    }

    /**
     * Listeners are notified synchronously and even when the value has not changed. A listener
     * that registers or unregisters from inside a callback would change the list during the
     * for-each loop, which makes ArrayList throw ConcurrentModificationException.
     */
    public void setCustomStrokeWidth(float mCustomStrokeWidth) {
        this.mCustomStrokeWidth = mCustomStrokeWidth;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeCustomStrokeWidthChange(mCustomStrokeWidth);
        }
    }

    public void setDoodleStrokeWidth(float mDoodleStrokeWidth) {
        this.mDoodleStrokeWidth = mDoodleStrokeWidth;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeDoodleStrokeWidthChange(mDoodleStrokeWidth);
        }
    }

    public void setPPtEditMode(LPConstants.PPTEditMode pptEditMode) {
        this.pptEditMode = pptEditMode;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeEditModeChange(pptEditMode);
        }
    }

    public void setShapeColor(int shapeColor) {
        mShapeColor = shapeColor;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeColorChange(shapeColor);
        }
    }

    /**
     * 设置绘图图形
     * @param shapeType 绘图图形
     */
    public void setShapeType(LPConstants.ShapeType shapeType) {
        this.shapeType = shapeType;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeTypeChange(shapeType);
        }
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onShapeTextSizeChange(textSize);
        }
    }

    /**
     * Duplicates are allowed: a listener registered twice is called twice per change, and each
     * unregister call removes only one occurrence.
     */
    private List<IShapePaintListener> shapePaintListeners = new ArrayList<>();

    public void registerShapePaintListener(IShapePaintListener shapePaintListener) {
        shapePaintListeners.add(shapePaintListener);
    }

    public void unregisterShapePaintListener(IShapePaintListener shapePaintListener){
        shapePaintListeners.remove(shapePaintListener);
    }

    public void removeAllListener(){
        shapePaintListeners.clear();
    }

    public void sendTextConfirmed(String content,String imgBase64){
        for (IShapePaintListener iShapePaintListener : shapePaintListeners) {
            iShapePaintListener.onSendDrawTextConfirmed(content,imgBase64);
        }
    }

    /**
     * Callbacks fired by the setters and by sendTextConfirmed. Each receives the new value.
     */
    public interface IShapePaintListener{
        void onShapeTypeChange(LPConstants.ShapeType shapeType);

        void onShapeColorChange(int color);

        void onShapeCustomStrokeWidthChange(float strokeWidth);

        void onShapeDoodleStrokeWidthChange(float strokeWidth);

        void onShapeEditModeChange(LPConstants.PPTEditMode pptEditMode);

        void onShapeTextSizeChange(int textSize);

        void onSendDrawTextConfirmed(String content,String imgBase64);
    }


}

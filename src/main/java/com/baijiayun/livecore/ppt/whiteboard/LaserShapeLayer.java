/*
 * Draws a laser pointer over its content, moves it under the user's finger while drawing is
 * enabled, and shows pointer positions received from the live room. Touch events move the local
 * LaserShape and send its position through the shape view model on every fifth move and on
 * release. Remote "laser" updates replace the shape through the receiver listener that setLiveRoom
 * creates. Both paths mark the shape valid, redraw, and start an RxJava timer that later clears
 * the flag. The timer field is shared, so each new event cancels the previous pending hide;
 * onTouchEvent relies on the shapeVM that setLiveRoom builds.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LaserShapeLayer extends FrameLayout {

    private OnChangeLaserShapeListener onChangeLaserShapeListener;
    /**
     * Starts as an empty shape so touches can move it before any remote update; a remote update
     * can replace it with whatever the converter returns, which is why drawing checks for null.
     */
    private LaserShape laserShape = new LaserShape(null);
    private boolean isEnableDrawLaser = false;
    private ShapeVM.LPShapeReceiverListener lpShapeReceiverListener;
    private PositionInfo mPositionInfo;
    private ShapeVM shapeVM;
    private String docId = "0";
    private int page = 0;
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, used to throttle outgoing updates.
     */
    private int moveNum = 0;
    /**
     * One model is reused for every outgoing update; docId and page are written only on ACTION_UP,
     * so move updates carry the values stored at the previous release.
     */
    private LPResRoomShapeSingleModel singleModel = new LPResRoomShapeSingleModel();
    /**
     * Single hide timer shared by the remote-update path and the touch path.
     */
    private Disposable timer;

    public LaserShapeLayer(Context context) {
        this(context, null);
    }

    public LaserShapeLayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaserShapeLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the pointer would never be painted.
        setWillNotDraw(false);
    }

    @TargetApi(21)
    public LaserShapeLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lifts the pointer 30 dp above the fingertip so the finger does not cover it; if 30 dp
     * converts to 60 px, a touch at y=500 draws at y=440.
     */
    private float adjustLaserPosition(float y) {
        return y - DisplayUtils.dip2px(getContext(), 30);
    }

    private void onCreateListener(LiveRoom liveRoom) {
        lpShapeReceiverListener = new ShapeVM.LPShapeReceiverListener() {
            @Override
            public void drawAllShape(LPResRoomShapeMultipleModel model) {
            }

            @Override
            public void updateShape(LPResRoomShapeMultipleModel model) {
            }

            @Override
            public void updateShapeInfo(LPResRoomShapeSingleModel model) {
                // Shapes with any other id are ignored by this layer.
                if ("laser".equals(model.shape.id)) {
                    // 设置激光笔图层宽高
                    if (mPositionInfo == null) {
                        mPositionInfo = new PositionInfo();
                    }
                    // The layer is treated as the full drawing area with no offset, so incoming
                    // coordinates are scaled to this view's current size; the listener receives
                    // this info before the shape is converted.
                    mPositionInfo.isFull = false;
                    mPositionInfo.width = getWidth();
                    mPositionInfo.height = getHeight();
                    mPositionInfo.offsetWidth = 0;
                    mPositionInfo.offsetHeight = 0;
                    if (onChangeLaserShapeListener != null) {
                        onChangeLaserShapeListener.onLaserShapeInfo(mPositionInfo);
                    }

                    laserShape = (LaserShape) LPShapeConverter.getShapeFromModel(model.shape, mPositionInfo.width, mPositionInfo.height, mPositionInfo.offsetWidth, mPositionInfo.offsetHeight);
                    if (laserShape == null) {
                        return;
                    }
                    laserShape.setValid(true);
                    invalidate();
                    // Any pending hide timer is cancelled so a remote update keeps the pointer
                    // visible. This timer clears the valid flag and redraws after 3 seconds.
                    LPRxUtils.dispose(timer);
                    timer = Observable.timer(3L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    onTimeout((Long) o);
                                }

                                public void onTimeout(Long aLong) throws Exception {
                                    if (laserShape != null) {
                                        laserShape.setValid(false);
                                    }
                                    invalidate();
                                }
                            });
                }
            }

            @Override
            public void appendShape(LPResRoomShapeSingleModel model) {
            }

            @Override
            public void deleteShape(LPResRoomShapeDelModel model) {
            }

            @Override
            public void deleteAllShape(LPResRoomShapeDelModel model) {
            }

            @Override
            public void deleteAllShape(LPMockClearCacheModel model) {
            }
        };
        // The same listener is registered both as the general shape receiver and as the
        // laser-specific listener.
        shapeVM = ((LiveRoomImpl) liveRoom).newShapeVM(lpShapeReceiverListener);
        ((LPShapeViewModel) shapeVM).setLaserShapeListener(lpShapeReceiverListener);
    }

    /**
     * 绘制激光笔
     */
    private void onDrawLaserShape(Canvas canvas) {
        // Once the timer clears the valid flag, nothing is drawn until the next update marks it
        // valid again.
        if (laserShape == null || !laserShape.isValid()) {
            return;
        }
        // The view's own transform matrix is passed so the shape draws in this view's coordinate
        // space.
        laserShape.onDraw(canvas, getMatrix());
    }

    public void enableDrawLaser(boolean enableDrawLaser) {
        this.isEnableDrawLaser = enableDrawLaser;
    }

    public void onDestroy() {
        shapeVM = null;
        lpShapeReceiverListener = null;
        // Disposing here stops a pending hide callback from running after teardown.
        LPRxUtils.dispose(timer);
    }

    @Override
    public void onDraw(Canvas canvas) {
        onDrawLaserShape(canvas);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing disabled, touches fall through to normal FrameLayout handling.
        if (!isEnableDrawLaser) return super.onTouchEvent(event);
        // Any pending hide timer is cancelled on press so the pointer does not vanish mid-gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时移动激光笔到手指位置
            LPRxUtils.dispose(timer);
            laserShape.moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // With this counter, moves 5, 10, 15 and so on send a position, limiting network
            // traffic while still redrawing on every move.
            moveNum++;
            // 如果是手指滑动，则动态绘制激光笔，最终是使激光笔跟随在手指后面
            laserShape.moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            // 激光笔每移动5次，发送一次激光笔位置
            if (moveNum % 5 == 0) {
                // Shape coordinates are converted relative to the view's current width and height
                // with zero offsets.
                singleModel.shape = LPShapeConverter.getModelFromShape(laserShape, getWidth(), getHeight(), 0, 0, 1);
                ((LPShapeViewModel) shapeVM).requestShapeLaserUpdate(singleModel);
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The final position is always sent on release, whatever the move count, so the remote
            // side ends where the finger lifted.
            laserShape.moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            singleModel.docId = docId;
            singleModel.page = page;
            singleModel.shape = LPShapeConverter.getModelFromShape(laserShape, getWidth(), getHeight(), 0, 0, 1);
            ((LPShapeViewModel) shapeVM).requestShapeLaserUpdate(singleModel);
            // Reset so the next gesture's throttling starts from zero.
            moveNum = 0;
            LPRxUtils.dispose(timer);
            //5 秒后激光笔消失
            timer = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onTimeout((Long) o);
                        }

                        public void onTimeout(Long aLong) throws Exception {
                            // Hides the local pointer five seconds after release unless a new
                            // press or remote update cancels the timer first.
                            laserShape.setValid(false);
                            invalidate();
                        }
                    });
        }
        // Consuming every event while enabled keeps the MOVE and UP events of the gesture coming
        // to this view.
        return true;
    }

    /**
     * Stored values are attached to the outgoing model on the next finger release.
     */
    public void setDocInfo(String docId, int page) {
        this.docId = docId;
        this.page = page;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        // A null room leaves any existing listener and view model in place.
        if (liveRoom == null) {
            return;
        }
        onCreateListener(liveRoom);
    }

    public void setOnChangeLaserShapeListener(OnChangeLaserShapeListener onChangeLaserShapeListener) {
        this.onChangeLaserShapeListener = onChangeLaserShapeListener;
    }

    /**
     * Called on each remote laser update with the layer's single reused PositionInfo instance.
     */
    public interface OnChangeLaserShapeListener {
        void onLaserShapeInfo(PositionInfo positionInfo);
    }

    /**
     * Inner class filled in by updateShapeInfo; the same instance is mutated on every update, so a
     * listener that keeps it sees later values.
     */
    public class PositionInfo {
        public int width;
        public int height;
        public int offsetWidth;
        public int offsetHeight;
        public boolean isFull;
    }
}

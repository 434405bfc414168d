/*
 * Tracks the camera state of a 360-degree view and turns it into an OpenGL MVP matrix. Touch drags
 * or gyroscope readings change two rotation angles, pinches change zoom, and getfinalMVPMatrix
 * combines the angles with a frustum whose near plane is the zoom value. updateProjection should
 * be called with the surface size before drawing, since the aspect ratio otherwise stays 1. Sensor
 * mode disables dragging and flips the sign of the pitch.
 */
package com.baijiayun.player;

import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.opengl.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class BJY360Director {

    // ---------- private constants -----------
    private final static float sDamping = 5.0f;

    // ---------- private static fields -----------
    private static final float sDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Column-major 4x4 matrices as used by android.opengl.Matrix; getfinalMVPMatrix overwrites all
     * three on each call.
     */
    private float[] mModelViewMatrix = new float[16];
    private float[] mProjectionMatrix = new float[16];
    private float[] mMVPMatrix = new float[16];
    /**
     * Width over height of the surface, used as the frustum half-width at the near plane.
     */
    private float mRatio = 1.0f;

    /**
     * Converts SensorEvent timestamps from nanoseconds to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    /**
     * Pitch in degrees, applied about the X axis; the touch path clamps it to [minDeltaX,
     * maxDeltaX], the sensor path does not.
     */
    private float mDeltaX;
    /**
     * Yaw in degrees, applied about the Y axis, with no bound.
     */
    private float mDeltaY;

    /**
     * Last touch position in pixels in touch mode, or last integrated gyroscope angles in degrees
     * in sensor mode.
     */
    private float mPreviousX;
    private float mPreviousY;

    private float minDeltaX = -90.0f;
    private float maxDeltaX = 90.0f;

    /**
     * Finger distance at the last applied zoom step, not at the last move event.
     */
    private float oldDist = 0;

    /**
     * Used directly as the frustum near distance: with the half-width fixed at the ratio, a larger
     * near value narrows the field of view and magnifies. zoom() keeps it within [minZoom,
     * maxZoom].
     */
    private float zoom = 1f;
    private final float maxZoom = 3.0f;
    private final float minZoom = 0.6f;

    /**
     * Count of pointers down in the current gesture: 1 on ACTION_DOWN, one more or less per extra
     * pointer, 0 on ACTION_UP.
     */
    private int mode = 0;        //目前mode

    /**
     * Set to 2 once a pinch has happened and cleared only on ACTION_UP, so a finger left behind
     * after a pinch does not pan.
     */
    private int premode = 0;

    /**
     * Zero until the first gyroscope event, which only records its time.
     */
    private long timestamp;

    private boolean use_sensor_mode;

    /**
     * Integrated rotation in radians about the sensor's x, y and z axes.
     */
    private float[] angle = new float[3];

    public BJY360Director(boolean use_sensor_mode) {
        initModelView(use_sensor_mode);
    }

    /**
     * Sensor mode starts pitch at -90 degrees, which getfinalMVPMatrix applies with a positive
     * sign; touch mode starts level. Zoom returns to 1 either way.
     */
    public void initModelView(boolean use_sensor_mode) {
        this.use_sensor_mode = use_sensor_mode;

        if (this.use_sensor_mode) {
            mDeltaX = -90.0f;
            mDeltaY = 0.0f;
        } else {
            mDeltaX = 0.0f;
            mDeltaY = 0.0f;
        }
        zoom = 1f;
    }

    /**
     * Example: a 1920 by 1080 surface gives a ratio of about 1.78, so the frustum spans ±1.78
     * horizontally and ±1 vertically at the near plane.
     */
    public void updateProjection(int width, int height) {
        mRatio = 1.0f * width / height;
        updateProjectionNear(zoom);
    }

    /**
     * Builds the frustum with far plane 20, then scales by 16 and rotates 180 degrees about X and
     * then Y; the two rotations together equal a 180-degree turn about Z, negating x and y. Each
     * step post-multiplies, so vertices are rotated and scaled before projection.
     */
    private void updateProjectionNear(float near) {
        Matrix.setIdentityM(mProjectionMatrix, 0);
        Matrix.frustumM(mProjectionMatrix, 0, -mRatio, mRatio, -1, 1, near, 20);
        Matrix.scaleM(mProjectionMatrix, 0, 16, 16, 16);
        Matrix.rotateM(mProjectionMatrix, 0, 180, 1, 0, 0);
        Matrix.rotateM(mProjectionMatrix, 0, 180, 0, 1, 0);
    }

    /**
     * Model-view rotates vertices about Y by yaw first, then about X by pitch. Returns the same
     * internal array every time, so its contents change on the next call.
     */
    public float[] getfinalMVPMatrix() {
        Matrix.setIdentityM(mModelViewMatrix, 0);
        if (use_sensor_mode) {
            Matrix.rotateM(mModelViewMatrix, 0, mDeltaX, 1, 0, 0);
        } else {
            Matrix.rotateM(mModelViewMatrix, 0, -mDeltaX, 1, 0, 0);
        }
        Matrix.rotateM(mModelViewMatrix, 0, mDeltaY, 0, 1, 0);

        System.out.println("zoom------------>" + zoom);
        // Projection is rebuilt here so zoom changes from touch handling show up on the next frame
        // without another updateProjection call.
        updateProjectionNear(zoom);

        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);

        return mMVPMatrix;
    }

    /**
     * Returns false for anything but the gyroscope so the caller can handle other sensors. Angular
     * rate times elapsed time is summed into angle, and only the change since the previous event
     * is applied: rotation about the sensor y axis lowers pitch, rotation about x raises yaw.
     */
    public boolean handleSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return false;
        }

        // This timespan helps us to calculate the angle the user has turned
        // after each event (see next block of code)
        float timespan = event.timestamp - timestamp;

        // The first event has no earlier time to measure from, so it only stores the timestamp.
        if (timestamp != 0) {
            // dT is the seconds the user has moved his hand, measured by the
            // timestamp of SensorEvents
            final float dT = timespan * NS2S;

            // Movement(omega) is measured in radiant per second [rad/s] around
            // the Sensor's x,y,z-axis.
            angle[0] += event.values[0] * dT;
            angle[1] += event.values[1] * dT;
            angle[2] += event.values[2] * dT;

            float anglex = (float) Math.toDegrees(angle[0]);
            float angley = (float) Math.toDegrees(angle[1]);
            float anglez = (float) Math.toDegrees(angle[2]);
            System.out.println("anglex------------>" + anglex);
            System.out.println("angley------------>" + angley);
            System.out.println("anglez------------>" + anglez);

            // Example: values[1] = 0.5 rad/s over 20 ms adds 0.01 rad, about 0.57 degrees, so
            // mDeltaX drops by 0.57.
            final float dy = angley - mPreviousY;
            final float dx = anglex - mPreviousX;
            mDeltaX -= dy * 1f;
            mDeltaY += dx * 1f;

            mPreviousY = angley;
            mPreviousX = anglex;
        }

        timestamp = event.timestamp;
        return true;
    }

    /**
     * Always returns true, consuming every event; x and y come from the first pointer.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                System.out.println("ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                mode = 0;
                premode = 0;
                System.out.println("ACTION_UP");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode -= 1;
                System.out.println("ACTION_POINTER_UP");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode += 1;
                oldDist = caluDist(event);
                System.out.println("ACTION_POINTER_DOWN");

                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("ACTION_MOVE:" + mode + premode);
                if (mode == 2) {//两只手指,放大缩小
                    premode = 2;
                    float newDist = caluDist(event);
                    // Changes of 2 pixels or less are ignored and oldDist is kept, so slow pinches
                    // still add up to a step.
                    if (Math.abs(newDist - oldDist) > 2f) {
                        zoom(newDist, oldDist);
                        oldDist = newDist;
                        System.out.println("ACTION_MOVE zoom = " + zoom);
                    }
                } else if (mode == 1) {//单手指平移
                    // After a pinch, panning waits until all fingers lift; sensor mode ignores
                    // drags entirely.
                    if (premode == 2) {
                        return true;
                    }
                    if (use_sensor_mode) {
                        return true;
                    }

                    final float dx = x - mPreviousX;
                    final float dy = y - mPreviousY;

                    // Drag pixels become degrees by dividing by density and then by the damping of
                    // 5. Example: a 100 px drag to the right at density 2 adds 10 degrees of yaw.
                    mDeltaY += dx / sDensity / sDamping;
                    mDeltaX -= dy / sDensity / sDamping;
                    if (mDeltaX > maxDeltaX) {
                        mDeltaX = maxDeltaX;
                    } else if (mDeltaX < minDeltaX) {
                        mDeltaX = minDeltaX;
                    }
                }

                break;
        }

        // Runs for every action, including ACTION_DOWN, so the first move is measured from the
        // press point. Skipped in sensor mode because there these fields hold gyroscope angles.
        if (!use_sensor_mode) {
            mPreviousX = x;
            mPreviousY = y;
        }
        return true;
    }

    /**
     * Scales the change in finger distance by the screen diagonal from the system display metrics,
     * not by the view size, then keeps the absolute value within [0.6, 3].
     */
    public void zoom(float newDist, float oldDist) {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;

        // Example: on a 1080 by 1920 screen the diagonal is about 2203, so spreading the fingers
        // 100 px further apart adds 100 × 2.4 / 2203 / 4 ≈ 0.027.
        zoom = (float) (zoom + (double) ((newDist - oldDist) * 2.4f) / Math.sqrt(width * width + height * height) / 4.0f);
        zoom = Math.abs(zoom);
        if (zoom > maxZoom) {
            zoom = maxZoom;
        } else if (zoom < minZoom) {
            zoom = minZoom;
        }
    }

    /**
     * Distance in pixels between pointers 0 and 1; the event must carry at least two pointers.
     */
    public float caluDist(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}

/*
 * Draws camera preview frames with OpenGL ES 2.0 as a full-screen quad made of two triangles. The
 * quad is textured either from one RGBA texture or from three Y/U/V plane textures; the static
 * isRenderYuvBuffer flag picks which when the constructor builds the shader program.
 * setPreviewSize and updateNV21Buffer size or fill heap ByteBuffers, and texture uploads and
 * uniform writes queued through runOnDraw run on the GL thread at the start of the next onDraw.
 * adjustImageRotation fills the texture-coordinate buffer that onDraw feeds to the shader. The
 * static mirror and willDraw flags are shared by all instances, and nothing is drawn until
 * willDraw is true.
 */
package com.baijiayun.teamedialive;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class Preview {

    private static final String TAG = "TeaMediaPreview";
    private static final boolean DEBUG = false;
    /**
     * Heap buffers sized to the preview: RGBA needs 4 bytes per pixel, Y needs 1 byte per pixel,
     * and U and V each need a quarter of the Y size.
     */
    protected ByteBuffer mGLRgbBuffer;
    protected ByteBuffer mGLYBuffer;
    protected ByteBuffer mGLUBuffer;
    protected ByteBuffer mGLVBuffer;

    /**
     * Stays -1 until the first upload; each upload passes the current id back to OpenGlUtils and
     * keeps the id it returns.
     */
    private int mTextureId = -1;
    private int mTextureYId = -1;
    private int mTextureUId = -1;
    private int mTextureVId = -1;

    private int mProgramId;
    private int mTextureHandle;
    private int mVertexHandle;
    private int mWidthOffsetHandle;
    private int mHeightOffsetHandle;

    private int mPreviewWidth;
    private int mPreviewHeight;
    protected Bitmap mPreviewBitmap;
    private int mExternalTextureId = -1;
    protected final Queue<Runnable> mRunOnDraw;
    protected final Queue<Runnable> mRunOnDrawEnd;
    private Context mContext;

    /**
     * Used for the texel-offset uniforms until setOutputSize replaces them.
     */
    private int mOutputWidth = 480;
    private int mOutputHeight = 640;

    private long mStartTime;

    /**
     * These flags are static, so a change made through one Preview affects every instance.
     */
    private static boolean mIsShowBeautyFace = true;
    private static boolean mIsMirrorMode;
    public static boolean isRenderYuvBuffer;
    public static boolean willDraw;

    private static final int COORDS_PER_VERTEX = 2;
    /**
     * Two floats of 4 bytes each give an 8-byte step between vertices, for both the position and
     * the texture-coordinate arrays.
     */
    private static final int VERTEX_STRIDE = COORDS_PER_VERTEX * 4; // 4 bytes per float

    private String mVertexShader = "attribute vec4 position;\n" +
            "attribute vec2 inputTexture;\n" +
            "varying vec2 textureCoordinate;void main(){\n" +
            "gl_Position = position;\n" +
            "textureCoordinate = inputTexture;\n" +
            "}\n";

    private String mFragmentShader;

    /**
     * Each plane is read from its red channel and U and V are centred by subtracting 0.5; the mat3
     * is column-major, so R = Y + 1.13983V, G = Y - 0.39465U - 0.58060V, B = Y + 2.03211U.
     */
    private String yuvFragmentShader = "uniform sampler2D SamplerY;\n" +
            "uniform sampler2D SamplerU;\n" +
            "uniform sampler2D SamplerV;\n" +
            "varying lowp vec2 textureCoordinate;\n" +
            "void main(void) {\n" +
            "mediump vec3 yuv;\n" +
            "lowp vec3 rgb;\n" +
            "yuv.x = texture2D(SamplerY, textureCoordinate).r;\n" +
            "yuv.y = texture2D(SamplerU, textureCoordinate).r - 0.5;\n" +
            "yuv.z = texture2D(SamplerV, textureCoordinate).r - 0.5;\n" +
            "rgb = mat3(1,       1,          1,\n" +
            "0,       -0.39465,   2.03211,\n" +
            "1.13983, -0.58060,   0) * yuv;\n" +
            "gl_FragColor = vec4(rgb, 1);\n" +
            "}\n";

    private String rgbFragmentShader = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform sampler2D inputTextureMask;\n" +
            "void main() {\n" +
            "vec4 base = texture2D(inputTexture, textureCoordinate);\n" +
            "vec4 mask = texture2D(inputTextureMask, textureCoordinate);\n" +
            "gl_FragColor = base*0.5 + mask*0.5;\n" +
            "}\n";

    /**
     * One texture coordinate per vertex of mVertexPoints, in the same order; here vertex (-1,-1)
     * samples (0,1) and vertex (-1,1) samples (1,1), which rotates the image on screen.
     */
    private final float[] mTexturePoints270 = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f,
    };

    /**
     * Same as the 270 table with t flipped (0 becomes 1 and 1 becomes 0), which mirrors the image
     * vertically before the rotation.
     */
    private final float[] mTexturePoints270Mirror = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    private final float[] mTexturePoints90 = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    /**
     * Two triangles covering clip space from -1 to 1; 12 floats make the 6 vertices that onDraw
     * draws.
     */
    private final float[] mVertexPoints = {
            -1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, 1.0f,
            1.0f, -1.0f,
    };

    private int currentRotation;

    private FloatBuffer mTextureBuffer;
    private FloatBuffer mVertexBuffer;

    private final String LOGPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/facebeauty.log";

    FileOutputStream mOutStream = null;

    public Preview(final Context context) {
        this.mContext = context;
        mRunOnDraw = new LinkedList<>();
        mRunOnDrawEnd = new LinkedList<>();
        // Together with the GL calls in initBuffers, this means the constructor needs a current GL
        // context on the calling thread.
        mExternalTextureId = OpenGlUtils.genTexture();

        initBuffers();
    }

    private void initBuffers() {
        // Direct buffers in native byte order are what glVertexAttribPointer reads. This buffer
        // stays zero-filled until adjustImageRotation writes into it.
        ByteBuffer textureBuffer = ByteBuffer.allocateDirect(mTexturePoints270.length * 4);
        textureBuffer.order(ByteOrder.nativeOrder());
        mTextureBuffer = textureBuffer.asFloatBuffer();

        ByteBuffer vertexBuffer = ByteBuffer.allocateDirect(mVertexPoints.length * 4);
        vertexBuffer.order(ByteOrder.nativeOrder());
        mVertexBuffer = vertexBuffer.asFloatBuffer();
        mVertexBuffer.put(mVertexPoints);
        mVertexBuffer.position(0);

        // The shader is chosen only here, but onDraw and setPreviewSize read the flag on every
        // call, so it has to be set before construction and then left unchanged.
        if (!isRenderYuvBuffer) {
            mFragmentShader = rgbFragmentShader;
        } else {
            mFragmentShader = yuvFragmentShader;
        }

        mProgramId = OpenGlUtils.loadProgram(mVertexShader, mFragmentShader);
        mTextureHandle = GLES20.glGetAttribLocation(mProgramId, "inputTexture");
        mVertexHandle = GLES20.glGetAttribLocation(mProgramId, "position");

        initTexelOffsets();
    }

    /**
     * Keeps the existing bitmap when its size matches; otherwise recycles it before creating a new
     * ARGB_8888 bitmap of the requested size.
     */
    private void initPreviewBitmapIfNeed(int width, int height) {

        if (mPreviewBitmap != null && mPreviewBitmap.getWidth() == width && mPreviewBitmap.getHeight() == height) {
            return;
        }

        if (mPreviewBitmap != null) {
            mPreviewBitmap.recycle();
        }

        mPreviewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    }

    /**
     * Runs tasks in FIFO order while holding the queue lock, so a runOnDraw call from another
     * thread waits until the drain finishes.
     */
    private void runAll(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    public static void setIsMirrorMode(boolean isMirrorMode) {
        mIsMirrorMode = isMirrorMode;
    }

    public static void setIsShowBeautyFace(boolean isShowBeautyFace) {
        mIsShowBeautyFace = isShowBeautyFace;
    }

    /**
     * Both values are queued rather than set now, so they take effect in the next onDraw after
     * glUseProgram; with ratio 1.0 and width 480 the width offset is 1/480, about 0.00208.
     */
    private void setOffset() {
        float firstTexelOffsetRatio = getHorizontalTexelOffsetRatio();

        setFloat(mWidthOffsetHandle, firstTexelOffsetRatio / mOutputWidth);
        setFloat(mHeightOffsetHandle, firstTexelOffsetRatio / mOutputHeight);
    }

    /**
     * Only 90 and 270 rewrite the coordinates and record the rotation; any other value leaves both
     * unchanged. Mirroring applies only to 270.
     */
    public void adjustImageRotation(int rotation) {
        switch (rotation) {
            case 90:
                currentRotation = rotation;
                mTextureBuffer.put(mTexturePoints90);
                break;
            case 270:
                currentRotation = rotation;
                if (mIsMirrorMode)
                    mTextureBuffer.put(mTexturePoints270Mirror);
                else
                    mTextureBuffer.put(mTexturePoints270);
                break;
            default:
                break;
        }
        // Rewinding lets the next put overwrite from the first float, and lets GL read from the
        // start.
        mTextureBuffer.position(0);
    }

    /**
     * Flips the shared flag for every instance.
     */
    public void changePreview() {
        mIsShowBeautyFace = !mIsShowBeautyFace;
    }

    public int getExternalTextureId() {
        return mExternalTextureId;
    }

    public int getProgramId() {
        return mProgramId;
    }

    public float getHorizontalTexelOffsetRatio() {
        return 1.0f;
    }

    public float getVerticalTexelOffsetRatio() {
        return 1.0f;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public int getTextureUId() {
        return mTextureUId;
    }

    public int getTextureVId() {
        return mTextureVId;
    }

    public int getTextureYId() {
        return mTextureYId;
    }

    protected void initTexelOffsets() {
        getHorizontalTexelOffsetRatio();

        mWidthOffsetHandle = GLES20.glGetUniformLocation(mProgramId, "textureWidthOffset");
        mHeightOffsetHandle = GLES20.glGetUniformLocation(mProgramId, "textureHeightOffset");
    }

    /**
     * The program is made current first because the queued tasks set uniforms on whichever program
     * is in use.
     */
    public void onDraw() {
        GLES20.glUseProgram(mProgramId);
        runAll(mRunOnDraw);

        GLES20.glVertexAttribPointer(mTextureHandle,
                COORDS_PER_VERTEX,
                GLES20.GL_FLOAT,
                false,
                VERTEX_STRIDE,
                mTextureBuffer);
        GLES20.glVertexAttribPointer(mVertexHandle,
                COORDS_PER_VERTEX,
                GLES20.GL_FLOAT,
                false,
                VERTEX_STRIDE,
                mVertexBuffer);

        GLES20.glEnableVertexAttribArray(mTextureHandle);
        GLES20.glEnableVertexAttribArray(mVertexHandle);

        // Texture unit numbers here must match the integers written into the sampler uniforms: 0
        // for RGB or Y, 1 for U, 2 for V.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        if (!isRenderYuvBuffer) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
            GLES20.glUniform1i(
                    GLES20.glGetUniformLocation(mProgramId, "inputTexture"),
                    0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureYId);
            GLES20.glUniform1i(
                    GLES20.glGetUniformLocation(mProgramId, "SamplerY"),
                    0);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureUId);
            GLES20.glUniform1i(
                    GLES20.glGetUniformLocation(mProgramId, "SamplerU"),
                    1);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureVId);
            GLES20.glUniform1i(
                    GLES20.glGetUniformLocation(mProgramId, "SamplerV"),
                    2);
        }


        // 12 floats / 2 = 6 vertices, which is both triangles. Within this class only the upload
        // task queued by updateNV21Buffer sets willDraw.
        if (willDraw)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mVertexPoints.length / 2);

        GLES20.glDisableVertexAttribArray(mVertexHandle);
        GLES20.glDisableVertexAttribArray(mTextureHandle);

        // End tasks run after the draw and after the attribute arrays are disabled.
        runAll(mRunOnDrawEnd);
    }

    public void onDestroy() {

    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(runnable);
        }
    }

    protected void runOnDrawEnd(final Runnable runnable) {
        synchronized (mRunOnDrawEnd) {
            mRunOnDrawEnd.add(runnable);
        }
    }

    /**
     * The GL call is deferred to the GL thread; location and value are captured when this is
     * called, not when it runs.
     */
    protected void setFloat(final int location, final float floatValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, floatValue);
            }
        });
    }

    /**
     * Re-applies the stored rotation so the change shows at once; if no rotation of 90 or 270 was
     * set yet, nothing changes.
     */
    public void setMirrorMode(boolean isMirrorMode) {
        mIsMirrorMode = isMirrorMode;
        adjustImageRotation(currentRotation);
    }

    /**
     * Float division means a zero size gives infinite offsets rather than an exception.
     */
    public void setOutputSize(int outputWidth, int outputHeight) {
        mOutputWidth = outputWidth;
        mOutputHeight = outputHeight;
        setOffset();
    }

    /**
     * Buffers and textures are rebuilt only when the size changes or mGLRgbBuffer is still null.
     */
    public void setPreviewSize(int previewWidth, int previewHeight) {

        if (mGLRgbBuffer == null || mPreviewWidth != previewWidth || mPreviewHeight != previewHeight) {

            mPreviewWidth = previewWidth;
            mPreviewHeight = previewHeight;

            if (!isRenderYuvBuffer) {
                // For example, 640×480 needs 640*480*4 = 1,228,800 bytes.
                mGLRgbBuffer = ByteBuffer.allocate(previewWidth * previewHeight * 4);

                mTextureId = OpenGlUtils.loadTexture(mGLRgbBuffer, previewWidth, previewHeight, mTextureId);
            } else {
                // For 640×480: Y is 307,200 bytes, U and V are 76,800 each, and their textures are
                // 320×240.
                mGLYBuffer = ByteBuffer.allocate(previewWidth * previewHeight);
                mGLUBuffer = ByteBuffer.allocate(previewWidth * previewHeight / 4);
                mGLVBuffer = ByteBuffer.allocate(previewWidth * previewHeight / 4);

                mTextureYId = OpenGlUtils.loadYUVTexture(mGLYBuffer, previewWidth, previewHeight, mTextureYId);
                mTextureUId = OpenGlUtils.loadYUVTexture(mGLUBuffer, previewWidth / 2, previewHeight / 2, mTextureUId);
                mTextureVId = OpenGlUtils.loadYUVTexture(mGLVBuffer, previewWidth / 2, previewHeight / 2, mTextureVId);
            }
        }

    }

    /**
     * Copies three consecutive planes from an array-backed buffer of at least width*height*3/2
     * bytes. The planes are created only when null and never resized here, so a frame larger than
     * the current planes makes arraycopy throw unless setPreviewSize has resized them first.
     */
    public void updateNV21Buffer(final ByteBuffer buffer, final int width, final int height) {

        if (mGLYBuffer == null)
            mGLYBuffer = ByteBuffer.allocate(width * height);

        if (mGLUBuffer == null)
            mGLUBuffer = ByteBuffer.allocate(width * height / 4);

        if (mGLVBuffer == null)
            mGLVBuffer = ByteBuffer.allocate(width * height / 4);

        // For 640×480, Y comes from bytes 0 to 307,199, U from 307,200, and V from 640*480*5/4 =
        // 384,000.
        System.arraycopy(buffer.array(), 0, mGLYBuffer.array(), 0, width * height);
        System.arraycopy(buffer.array(), width * height, mGLUBuffer.array(), 0, width * height / 4);
        System.arraycopy(buffer.array(), width * height * 5 / 4, mGLVBuffer.array(), 0, width * height / 4);

        // An upload is queued only when none is pending. The pending task reads the planes when it
        // runs, so it still uploads the newest copied frame.
        if (mRunOnDraw.isEmpty())
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    // Drawing is enabled from the first uploaded frame onward.
                    willDraw = true;
                    mTextureYId = OpenGlUtils.loadYUVTexture(mGLYBuffer, width, height, mTextureYId);
                    mTextureUId = OpenGlUtils.loadYUVTexture(mGLUBuffer, width / 2, height / 2, mTextureUId);
                    mTextureVId = OpenGlUtils.loadYUVTexture(mGLVBuffer, width / 2, height / 2, mTextureVId);
                }
            });

    }
}

/*
 * Helpers for OpenGL ES 2.0 resources: creating textures, uploading pixels into them, compiling
 * and linking shader programs, and setting uniforms. Every method issues GL calls directly, so it
 * must run on a thread with a current GL context, and the texture helpers leave the texture they
 * touched bound. The upload helpers share one convention: NO_TEXTURE allocates a new texture sized
 * to the data, while an existing id has its top-left region overwritten in place, and that same id
 * is returned.
 */
package com.baijiayun.teamedialive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.baijiayun.player.DLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class OpenGlUtils {
    /**
     * Sentinel passed as usedTexId to ask the upload helpers for a fresh texture instead of an
     * update.
     */
    public static final int NO_TEXTURE = -1;

    /**
     * Creates a GL_TEXTURE_EXTERNAL_OES texture, the target a SurfaceTexture writes into. External
     * textures allow only nearest or linear filtering and clamp-to-edge wrapping, so these
     * parameters keep it usable.
     */
    public static int genExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Only reserves a name. Nothing is bound or configured, so the caller must set the target,
     * parameters and storage.
     */
    public static int genTexture() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        return texture[0];
    }

    /**
     * Builds a 2D texture from a raw image resource, using nearest filtering when shrinking and
     * linear filtering when enlarging. The stream is closed in finally even if decoding throws,
     * and the Bitmap is recycled right after upload because GL keeps its own copy of the pixels.
     */
    public static int initTexture(Context context, int resourceId) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        InputStream is = context.getResources().openRawResource(resourceId);

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return textureId;
    }

    /**
     * Compiles the vertex shader first, then the fragment shader, then links them. It returns the
     * program id, or 0 if any step fails, so callers must treat 0 as no program.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = 0;
        int fragmentShader = 0;
        int program = 0;
        int[] link = new int[1];
        vertexShader = loadShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        if (vertexShader == 0) {
            DLog.e("Load Program", "Vertex Shader Failed");
            return 0;
        } else {
            fragmentShader = loadShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
            if (fragmentShader == 0) {
                DLog.e("Load Program", "Fragment Shader Failed");
                return 0;
            } else {
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, fragmentShader);
                GLES20.glLinkProgram(program);
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, link, 0);
                if (link[0] <= 0) {
                    DLog.e("Load Program", "Linking Failed");
                    return 0;
                } else {
                    // After a successful link, deleting the shaders only flags them; GL frees them
                    // when the program is deleted, so the program keeps working.
                    GLES20.glDeleteShader(vertexShader);
                    GLES20.glDeleteShader(fragmentShader);
                    return program;
                }
            }
        }
    }

    /**
     * Returns the compiled shader for iType (vertex or fragment), or 0 after logging the driver's
     * info log when compilation fails.
     */
    public static int loadShader(String strSource, int iType) {
        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(iType);
        GLES20.glShaderSource(shader, strSource);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            DLog.e("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader));
            return 0;
        } else {
            return shader;
        }
    }

    /**
     * Always recycles the Bitmap after upload, so the caller must not use it afterwards.
     */
    public static int loadTexture(Bitmap bitmap, int texture) {
        return loadTexture(bitmap, texture, true);
    }

    /**
     * Turns the IntBuffer's backing array into an ARGB_8888 Bitmap and uploads it. The buffer must
     * be array-backed and hold at least width*height ints, for example 307200 for 640x480.
     */
    public static int loadTextureAsBitmap(IntBuffer buffer, Camera.Size size, int usedTexId) {
        Bitmap bitmap = Bitmap.createBitmap(buffer.array(), size.width, size.height, Bitmap.Config.ARGB_8888);
        return loadTexture(bitmap, usedTexId);
    }

    /**
     * Uploads one byte per texel as GL_LUMINANCE, so the buffer needs width*height bytes, for
     * example 921600 for 1280x720; shaders see that byte in every RGB channel.
     */
    public static int loadYUVTexture(ByteBuffer buffer, int width, int height, int usedTexId) {
        int[] textures = new int[1];
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            // The reuse path writes into existing storage, so the texture must already be
            // luminance and at least width x height; GL rejects a larger region.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            textures[0] = usedTexId;
        }

        return textures[0];
    }

    /**
     * Math.random() lies in [0, 1), so the result lies in [min, max). For example, rnd(2, 4) with
     * a random value of 0.25 gives 2.5.
     */
    public static float rnd(float min, float max) {
        return min + (max - min) * (float) Math.random();
    }

    /**
     * The uniform setters act on the program currently in use, so glUseProgram must come first.
     */
    public static void setFloat(int location, float value) {
        GLES20.glUniform1f(location, value);
    }

    public static void setFloatArray(int location, float[] arrayValue) {
        // The count is the array length, so every element goes to a float-array uniform.
        GLES20.glUniform1fv(location, arrayValue.length, FloatBuffer.wrap(arrayValue));
    }

    public static void setFloatVec2(int location, float[] arrayValue) {
        // The count is 1, so only the first two floats are read; the vec3 and vec4 versions read
        // three and four.
        GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(arrayValue));
    }

    public static void setFloatVec3(int location, float[] arrayValue) {
        GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(arrayValue));
    }

    public static void setFloatVec4(int location, float[] arrayValue) {
        GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(arrayValue));
    }

    public static void setInteger(int location, int intValue) {
        GLES20.glUniform1i(location, intValue);
    }

    public static void setPoint(int location, PointF point) {
        float[] vec2 = new float[]{point.x, point.y};
        GLES20.glUniform2fv(location, 1, vec2, 0);
    }

    /**
     * transpose is false, so the matrix must be column-major: 9 floats here, 16 for the 4x4
     * version.
     */
    public static void setUniformMatrix3f(int location, float[] matrix) {
        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
    }

    public static void setUniformMatrix4f(int location, float[] matrix) {
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }

    /**
     * Core Bitmap upload. NO_TEXTURE creates a linear, clamped texture sized to the bitmap;
     * otherwise texSubImage2D overwrites the texture from its origin, and that texture must be at
     * least as large as the bitmap. recycle decides whether the Bitmap is freed afterwards.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int[] textures = new int[1];
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = usedTexId;
        }

        if (recycle) {
            bitmap.recycle();
        }

        return textures[0];
    }

    public static int loadTexture(ByteBuffer buffer, Camera.Size size, int usedTexId) {
        return loadTexture(buffer, size.width, size.height, usedTexId);
    }

    /**
     * Raw RGBA bytes, four per texel, so the buffer needs width*height*4 bytes; for example, 64x64
     * needs 16384.
     */
    public static int loadTexture(ByteBuffer buffer, int width, int height, int usedTexId) {
        int[] textures = new int[1];
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            textures[0] = usedTexId;
        }

        return textures[0];
    }

    public static int loadTexture(IntBuffer buffer, Camera.Size size, int usedTexId) {
        return loadTexture(buffer, size.width, size.height, usedTexId);
    }

    /**
     * Like the ByteBuffer form, but each int supplies the four RGBA bytes of one texel, so w*h
     * ints are read.
     */
    public static int loadTexture(IntBuffer buffer, int w, int h, int usedTexId) {
        int[] textures = new int[1];
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            textures[0] = usedTexId;
        }

        return textures[0];
    }
}

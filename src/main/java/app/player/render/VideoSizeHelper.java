/*
 * Computes the size a video render view should measure to. measure starts from the size the parent
 * offers and, depending on the AspectRatio mode, shrinks or grows one side so the picture keeps a
 * fixed ratio or one derived from the video. The setters record the video size, the sample aspect
 * ratio and the mode, and must be called before measure if it is to use them. getWidth and
 * getHeight return the result of the last measure call.
 */
package app.player.render;

import android.view.View;

import com.baijiayun.videoplayer.render.AspectRatio;

/**
 * Works out a render view's measured size from the video size, its sample aspect ratio and the
 * chosen AspectRatio, within the size its parent offers.
 */
public class VideoSizeHelper {

  private int videoWidth;
  private int videoHeight;
  /**
   * Sample aspect ratio numerator and denominator; they take effect only when both are positive.
   */
  private int videoSarNum;
  private int videoSarDen;
  private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
  private int measuredWidth;
  private int measuredHeight;

  public void setVideoSize(int videoWidth, int videoHeight) {
    this.videoWidth = videoWidth;
    this.videoHeight = videoHeight;
  }

  public void setSampleAspectRatio(int videoSarNum, int videoSarDen) {
    this.videoSarNum = videoSarNum;
    this.videoSarDen = videoSarDen;
  }

  public void setAspectRatio(AspectRatio aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public int getWidth() {
    return measuredWidth;
  }

  public int getHeight() {
    return measuredHeight;
  }

  public void measure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    measuredWidth = width;
    measuredHeight = height;
    // MATCH_PARENT keeps the full offered size, and a zero side is returned as is because the area
    // ratio below would divide by it.
    if (aspectRatio == AspectRatio.AspectRatio_MATCH_PARENT || width == 0 || height == 0) {
      return;
    }
    float videoRatio;
    switch (aspectRatio) {
      case AspectRatio_16_9:
        videoRatio = 16f / 9f;
        break;
      case AspectRatio_4_3:
        videoRatio = 4f / 3f;
        break;
      default:
        // FIT_PARENT, FILL_PARENT and ORIGIN take the ratio from the video; while no video size is
        // known, the offered size stands.
        if (videoWidth <= 0 || videoHeight <= 0) {
          return;
        }
        videoRatio = (float) videoWidth / videoHeight;
        if (videoSarNum > 0 && videoSarDen > 0) {
          // Non-square pixels stretch the ratio: a 720x576 video with SAR 16/15 gives 1.25 * 16/15
          // ≈ 1.333.
          videoRatio = videoRatio * videoSarNum / videoSarDen;
        }
        break;
    }
    // ORIGIN shows the video at its own pixel size when it fits the area. A larger video falls
    // through and is fitted the same way as FIT_PARENT.
    if (aspectRatio == AspectRatio.AspectRatio_ORIGIN && videoWidth <= width && videoHeight <= height) {
      measuredWidth = videoWidth;
      measuredHeight = videoHeight;
      return;
    }
    // Example: a 1920x1080 video (ratio 1.778) in a 1000x1000 area is wider, so fitting sets
    // height to 1000/1.778 = 562, while FILL_PARENT sets width to 1000*1.778 = 1777.
    boolean wider = videoRatio > (float) width / height;
    // FILL_PARENT covers the whole area and lets the video overflow; the others fit inside it.
    if (wider ^ aspectRatio == AspectRatio.AspectRatio_FILL_PARENT) {
      measuredHeight = (int) (width / videoRatio);
    } else {
      measuredWidth = (int) (height * videoRatio);
    }
  }
}

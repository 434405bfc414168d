/*
 * Loads the watermark image with Glide and places itself, as a FrameLayout child, at one corner of
 * the video picture. The caller sets the container size, video size, sample aspect ratio and
 * aspect-ratio mode, then calls applyLayout. applyLayout measures the picture with VideoSizeHelper
 * and uses half the gap between the picture and the container as margins, so the corner gravity
 * lands on the picture's corner instead of the container's. Nothing is placed until applyLayout
 * runs.
 */
package app.player.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.bumptech.glide.Glide;

import app.player.render.VideoSizeHelper;

/**
 * The partner's watermark image, laid over a corner of the shown video picture: pos 0 top left,
 * 1 bottom left, 2 top right, 3 bottom right.
 */
public class WaterMarkView extends AppCompatImageView {

  private final VideoSizeHelper sizer = new VideoSizeHelper();
  private int containerWidth;
  private int containerHeight;
  /**
   * Any value other than "1", "2" or "3" falls to the default top-left placement.
   */
  private String pos = "0";

  public WaterMarkView(Context context) {
    super(context);
  }

  public void setWaterMark(VideoItem.WaterMark waterMark) {
    pos = waterMark.pos;
    Glide.with(getContext()).load(waterMark.url).into(this);
  }

  public void setContainerSize(int width, int height) {
    containerWidth = width;
    containerHeight = height;
  }

  public void setVideoSize(int width, int height) {
    sizer.setVideoSize(width, height);
  }

  public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
    sizer.setSampleAspectRatio(sarNum, sarDen);
  }

  public void setAspectRatio(AspectRatio aspectRatio) {
    sizer.setAspectRatio(aspectRatio);
  }

  /** Places the view in its corner of the picture, which is centred in the container. */
  public void applyLayout() {
    sizer.measure(MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY));
    // A 1920x1080 container showing a 1440x1080 picture gives marginX 240 and marginY 0. A picture
    // larger than the container gives 0, not a negative margin.
    int marginX = Math.max(0, (containerWidth - sizer.getWidth()) / 2);
    int marginY = Math.max(0, (containerHeight - sizer.getHeight()) / 2);
    int gravity;
    switch (pos) {
      case "1":
        gravity = Gravity.START | Gravity.BOTTOM;
        break;
      case "2":
        gravity = Gravity.END | Gravity.TOP;
        break;
      case "3":
        gravity = Gravity.END | Gravity.BOTTOM;
        break;
      default:
        gravity = Gravity.START | Gravity.TOP;
        break;
    }
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
    // All four sides are set, so whichever corner the gravity picks is pushed in by the same
    // amount.
    params.setMargins(marginX, marginY, marginX, marginY);
    setLayoutParams(params);
  }
}

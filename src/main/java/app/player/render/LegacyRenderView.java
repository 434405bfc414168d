/*
 * Renders player video onto a TextureView and relays surface events to a registered render
 * callback. Binding a player hands it this view both as its display and as its display callback,
 * so the player calls textureCreated, textureChanged and textureDestoryed back here. Video size,
 * sample aspect ratio and aspect mode are fed into a shared VideoSizeHelper, and each change
 * requests a layout. onMeasure then takes the view's size from that helper.
 */
package app.player.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import app.player.LegacyPlayer;

import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.render.IRender;

public class LegacyRenderView extends TextureView
    implements IRender, IRender.IRenderHolder, IDisplayCallback {

  public IRenderCallback renderCallback;

  public VideoSizeHelper sizer = new VideoSizeHelper();

  public LegacyRenderView(Context context) {
    super(context);
  }

  /**
   * A non-null player must be a LegacyPlayer or the cast throws ClassCastException; a null player
   * is ignored.
   */
  @Override public void bindPlayer(IPlayer player) {
    if(player != null){
      player.setDisplayForBJYMediaPlayer(this);
      ((LegacyPlayer)player).setDisplayCallback(this);
    }

  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    sizer.measure(widthMeasureSpec, heightMeasureSpec);
    // Replaces the size from super.onMeasure with the one the helper computes from the measure
    // specs and the values set by the update methods.
    setMeasuredDimension(sizer.getWidth(), sizer.getHeight());
  }

  /**
   * Only drops the callback; the player binding and the size settings are kept.
   */
  @Override public void release() {
    if (renderCallback != null) {
      renderCallback = null;
    }
  }

  @Override public View getRenderView() {
    return this;
  }

  @Override public void setRenderCallback(IRenderCallback callback) {
    renderCallback = callback;
  }

  @Override public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
    // A zero or negative numerator or denominator is ignored, so a ratio like 0/1 keeps the
    // previous value and triggers no relayout.
    if (videoSarNum > 0 && videoSarDen > 0) {
      sizer.setSampleAspectRatio(videoSarNum, videoSarDen);
      requestLayout();
    }
  }

  @Override public void textureChanged(SurfaceTexture surface, int width, int height) {
    BJLog.d("BJYRenderTextureView",
        "onSurfaceTextureSizeChanged : width = " + width + " height = " + height);
    if (renderCallback != null) {
      // The format argument is always passed as 0.
      renderCallback.onSurfaceChanged(this, 0, width, height);
    }
  }

  @Override public void textureDestoryed(SurfaceTexture surface) {
    if (renderCallback != null) {
      renderCallback.onSurfaceDestroy(this);
    }

  }

  @Override public void textureCreated(SurfaceTexture surface) {

  }

  @Override public void updateAspectRatio(AspectRatio aspectRatio) {
    sizer.setAspectRatio(aspectRatio);
    requestLayout();
  }

  @Override public void updateVideoSize(int width, int height) {
    sizer.setVideoSize(width, height);
    requestLayout();
  }

  @Override public void surfaceCreated(SurfaceHolder holder) {

  }

  @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override public void surfaceDestoryed(SurfaceHolder holder) {

  }
}

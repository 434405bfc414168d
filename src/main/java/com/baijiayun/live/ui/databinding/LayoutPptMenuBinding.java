/*
 * Holds the view handles and the bound view-model slot for the PPT menu layout, plus static
 * factories that inflate or bind that layout. A subclass supplies every view through the
 * constructor and implements setPptviewmodel. getPptviewmodel only reads back the protected field
 * that the subclass writes.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.live.ui.viewsupport.CountdownCircleView;

public abstract class LayoutPptMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHandsUpImg;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final LinearLayout llAVideo;

  @NonNull
  public final LinearLayout llPenMenu;

  @NonNull
  public final RelativeLayout rlSpeakWrapper;

  @NonNull
  public final CheckedTextView tvAudio;

  @NonNull
  public final CountdownCircleView tvCountDown;

  @NonNull
  public final TextView tvHandsUpCount;

  @NonNull
  public final TextView tvPPTFiles;

  @NonNull
  public final CheckedTextView tvPen;

  @NonNull
  public final TextView tvPenClear;

  @NonNull
  public final TextView tvQaTip;

  @NonNull
  public final CheckedTextView tvSpeakApply;

  @NonNull
  public final TextView tvTimerEntrance;

  @NonNull
  public final CheckedTextView tvVideo;

  @Bindable
  protected PPTViewModel mPptviewmodel;

  /**
   * The views arrive already cast and in a fixed order. _localFieldCount is the number of observed
   * slots the subclass will register, and it is passed straight to ViewDataBinding.
   */
  protected LayoutPptMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHandsUpImg, ImageView ivNotice, ImageView ivQa, LinearLayout llAVideo,
      LinearLayout llPenMenu, RelativeLayout rlSpeakWrapper, CheckedTextView tvAudio,
      CountdownCircleView tvCountDown, TextView tvHandsUpCount, TextView tvPPTFiles,
      CheckedTextView tvPen, TextView tvPenClear, TextView tvQaTip, CheckedTextView tvSpeakApply,
      TextView tvTimerEntrance, CheckedTextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHandsUpImg = ivHandsUpImg;
    this.ivNotice = ivNotice;
    this.ivQa = ivQa;
    this.llAVideo = llAVideo;
    this.llPenMenu = llPenMenu;
    this.rlSpeakWrapper = rlSpeakWrapper;
    this.tvAudio = tvAudio;
    this.tvCountDown = tvCountDown;
    this.tvHandsUpCount = tvHandsUpCount;
    this.tvPPTFiles = tvPPTFiles;
    this.tvPen = tvPen;
    this.tvPenClear = tvPenClear;
    this.tvQaTip = tvQaTip;
    this.tvSpeakApply = tvSpeakApply;
    this.tvTimerEntrance = tvTimerEntrance;
    this.tvVideo = tvVideo;
  }

  /**
   * Abstract so that the implementation can tie the assignment to its own dirty bits and rebind
   * request.
   */
  public abstract void setPptviewmodel(@Nullable PPTViewModel pptviewmodel);

  @Nullable
  public PPTViewModel getPptviewmodel() {
    return mPptviewmodel;
  }

  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_ppt_menu into root and attaches it only when attachToRoot is
    // true. The returned binding is typed by this layout id.
    return ViewDataBinding.<LayoutPptMenuBinding>inflateInternal(inflater, R.layout.layout_ppt_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached, so it takes no layout params from a
    // parent.
    return ViewDataBinding.<LayoutPptMenuBinding>inflateInternal(inflater, R.layout.layout_ppt_menu, null, false, component);
  }

  public static LayoutPptMenuBinding bind(@NonNull View view) {
    // For a view that is already inflated, found through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPptMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_ppt_menu.
    return (LayoutPptMenuBinding)bind(component, view, R.layout.layout_ppt_menu);
  }
}

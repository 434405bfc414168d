/*
 * Binds the fragment_loading_pad layout. It exposes the layout's back image, progress bar and
 * tech-support container as fields, and holds one bindable LoadingPadFragment variable. The static
 * inflate and bind methods create an instance. The setter is abstract, so a subclass decides how
 * the fragment is applied to the views. Callers inflate or bind first and then set the fragment,
 * which the subclass uses to refresh the views.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.loading.LoadingPadFragment;

public abstract class FragmentLoadingPadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentLoadingBack;

  @NonNull
  public final ProgressBar fragmentLoadingPb;

  @NonNull
  public final LinearLayout tvFragmentLoadingTechSupport;

  /**
   * Holds the fragment whose showTechSupport() result controls the tech-support container's
   * visibility. Only setLoadingFragment writes it, which keeps the subclass's dirty flags in step
   * with the value.
   */
  @Bindable
  protected LoadingPadFragment mLoadingFragment;

  /**
   * Receives views the subclass has already found in the inflated layout. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected FragmentLoadingPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentLoadingBack, ProgressBar fragmentLoadingPb,
      LinearLayout tvFragmentLoadingTechSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoadingBack = fragmentLoadingBack;
    this.fragmentLoadingPb = fragmentLoadingPb;
    this.tvFragmentLoadingTechSupport = tvFragmentLoadingTechSupport;
  }

  /**
   * The implementation stores the fragment and requests a rebind. Null is accepted, and the
   * binding pass then treats showTechSupport() as false, so the tech-support container becomes
   * INVISIBLE.
   */
  public abstract void setLoadingFragment(@Nullable LoadingPadFragment loadingFragment);

  @Nullable
  public LoadingPadFragment getLoadingFragment() {
    return mLoadingFragment;
  }

  @NonNull
  public static FragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentLoadingPadBinding>inflateInternal(inflater, R.layout.fragment_loading_pad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout parameters and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentLoadingPadBinding>inflateInternal(inflater, R.layout.fragment_loading_pad, null, false, component);
  }

  public static FragmentLoadingPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoadingPadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast assumes the view came from
    // fragment_loading_pad.
    return (FragmentLoadingPadBinding)bind(component, view, R.layout.fragment_loading_pad);
  }
}

/*
 * Holds the hands-up list screen's views, a RecyclerView for raised hands and a text shown when
 * the list is empty, plus the PPTViewModel they read. inflate builds it from its layout, returning
 * an instance of a subclass. That subclass implements setHandsupViewModel to store the model and
 * keep the empty text in step with the model's hands-up list.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;

/**
 * Binding for fragment_handsup_list.
 */
public abstract class FragmentHandsupListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView handsupListRv;

  @NonNull
  public final android.widget.TextView handsupListEmpty;


  protected FragmentHandsupListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView handsupListRv, android.widget.TextView handsupListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handsupListRv = handsupListRv;
    this.handsupListEmpty = handsupListEmpty;
  }

  /**
   * Read back by getHandsupViewModel. The subclass watches this model's hands-up LiveData, so
   * swapping the model moves the watch to the new model's list.
   */
  @Bindable
  protected com.baijiayun.live.ui.pptpanel.PPTViewModel mHandsupViewModel;

  public abstract void setHandsupViewModel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel handsupViewModel);

  @Nullable
  public com.baijiayun.live.ui.pptpanel.PPTViewModel getHandsupViewModel() {
    return mHandsupViewModel;
  }

  @NonNull
  public static FragmentHandsupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHandsupListBinding>inflateInternal(inflater, R.layout.fragment_handsup_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

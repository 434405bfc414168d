/*
 * Declares the binding for one raised-hand row: four views plus two bindable variables, the user
 * and the handling PPTViewModel. The concrete subclass fills in the setters and the view updates.
 * inflate builds the row from bjy_pad_item_handsup through the default binding component.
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
 * Binding for bjy_pad_item_handsup.
 */
public abstract class BjyPadItemHandsupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView handsupAvatar;

  @NonNull
  public final android.widget.TextView handsupName;

  @NonNull
  public final android.widget.TextView handsupAgree;

  @NonNull
  public final android.widget.TextView handsupDisagree;


  /**
   * The four views are passed in already found by the subclass and are kept as final fields.
   */
  protected BjyPadItemHandsupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView handsupAvatar, android.widget.TextView handsupName, android.widget.TextView handsupAgree, android.widget.TextView handsupDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handsupAvatar = handsupAvatar;
    this.handsupName = handsupName;
    this.handsupAgree = handsupAgree;
    this.handsupDisagree = handsupDisagree;
  }

  /**
   * The user whose raised hand the row shows; the subclass sets it and marks it dirty.
   */
  @Bindable
  protected com.baijiayun.livecore.models.imodels.IUserModel mUser;

  public abstract void setUser(@Nullable com.baijiayun.livecore.models.imodels.IUserModel user);

  @Nullable
  public com.baijiayun.livecore.models.imodels.IUserModel getUser() {
    return mUser;
  }

  /**
   * The view model that receives agree and disagree answers.
   */
  @Bindable
  protected com.baijiayun.live.ui.pptpanel.PPTViewModel mHandsupViewModel;

  public abstract void setHandsupViewModel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel handsupViewModel);

  @Nullable
  public com.baijiayun.live.ui.pptpanel.PPTViewModel getHandsupViewModel() {
    return mHandsupViewModel;
  }

  @NonNull
  public static BjyPadItemHandsupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the row is added
    // to root straight away.
    return ViewDataBinding.<BjyPadItemHandsupBinding>inflateInternal(inflater, R.layout.bjy_pad_item_handsup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

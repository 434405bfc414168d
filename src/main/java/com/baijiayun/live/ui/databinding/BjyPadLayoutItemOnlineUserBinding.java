/*
 * Holds the views of one online-user row, an avatar image and a name label, together with the user
 * model they show. inflate builds the row from its layout and, since this class is abstract,
 * returns an instance of a subclass. That subclass implements setUser to store the model and
 * schedule a rebind that fills both views.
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
 * Binding for bjy_pad_layout_item_online_user.
 */
public abstract class BjyPadLayoutItemOnlineUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView onlineUserAvatar;

  @NonNull
  public final android.widget.TextView onlineUserName;


  protected BjyPadLayoutItemOnlineUserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView onlineUserAvatar, android.widget.TextView onlineUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineUserAvatar = onlineUserAvatar;
    this.onlineUserName = onlineUserName;
  }

  /**
   * Written by the subclass's setUser and read by getUser. It is null until a user is given, and a
   * null user passes null to both the name and the avatar setters.
   */
  @Bindable
  protected com.baijiayun.livecore.models.imodels.IUserModel mUser;

  public abstract void setUser(@Nullable com.baijiayun.livecore.models.imodels.IUserModel user);

  @Nullable
  public com.baijiayun.livecore.models.imodels.IUserModel getUser() {
    return mUser;
  }

  @NonNull
  public static BjyPadLayoutItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The row is attached to root only when attachToRoot is true. Root may be null, in which case
    // the row gets no parent layout params.
    return ViewDataBinding.<BjyPadLayoutItemOnlineUserBinding>inflateInternal(inflater, R.layout.bjy_pad_layout_item_online_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

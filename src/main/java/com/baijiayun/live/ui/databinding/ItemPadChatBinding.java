/*
 * Binds the item_pad_chat layout. It exposes the client icon, container, time text, avatar and
 * user name views, and holds two bindable inputs: an IMessageModel and a ChatPadFragment. The
 * static inflate and bind methods produce instances. The setters are abstract and left to a
 * subclass, while the getters return the last value set or null.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.chat.ChatPadFragment;
import com.baijiayun.livecore.models.imodels.IMessageModel;

public abstract class ItemPadChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatClientIv;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final ImageView chatUserAvatar;

  @NonNull
  public final TextView chatUserName;

  /**
   * The message bound to this item, null until setMessage supplies one.
   */
  @Bindable
  protected IMessageModel mMessage;

  /**
   * The chat fragment made available to the layout's expressions, which may be null.
   */
  @Bindable
  protected ChatPadFragment mChatFragment;

  /**
   * Views arrive already resolved from the inflated layout. The constructor stores them and passes
   * the remaining arguments to ViewDataBinding.
   */
  protected ItemPadChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatClientIv, FrameLayout chatContainer, TextView chatTimeTv,
      ImageView chatUserAvatar, TextView chatUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClientIv = chatClientIv;
    this.chatContainer = chatContainer;
    this.chatTimeTv = chatTimeTv;
    this.chatUserAvatar = chatUserAvatar;
    this.chatUserName = chatUserName;
  }

  /**
   * Abstract, so how the message reaches the views depends on the subclass.
   */
  public abstract void setMessage(@Nullable IMessageModel message);

  @Nullable
  public IMessageModel getMessage() {
    return mMessage;
  }

  public abstract void setChatFragment(@Nullable ChatPadFragment chatFragment);

  @Nullable
  public ChatPadFragment getChatFragment() {
    return mChatFragment;
  }

  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the binding is returned in
    // either case.
    return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the view and supply its layout parameters.
    return ViewDataBinding.<ItemPadChatBinding>inflateInternal(inflater, R.layout.item_pad_chat, null, false, component);
  }

  public static ItemPadChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPadChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view. The cast assumes the view was inflated from item_pad_chat.
    return (ItemPadChatBinding)bind(component, view, R.layout.item_pad_chat);
  }
}

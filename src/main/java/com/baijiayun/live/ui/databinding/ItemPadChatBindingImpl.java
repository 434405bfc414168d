/*
 * Binds one chat row to two variables, a message model and a chat fragment, and fills in its
 * avatar, nickname, time and client-type icon from them. Each setter sets a dirty bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * those bits in one step and rewrites only the views whose inputs changed. Nothing is observed, so
 * the views change only when a variable is set again or everything is invalidated.
 */
package com.baijiayun.live.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class ItemPadChatBindingImpl extends ItemPadChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only chat_container is found by resource id, and it lands at index 5 of the bindings array.
     * The other bound views, at indices 0 to 4, are reached through layout tags while the layout
     * is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_container, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPadChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the RelativeLayout kept as mboundView0, indices 1 to 4 are the
        // bound views, and index 5 is chat_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPadChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle. The array slots are passed to the base constructor by position, so reordering
        // either side swaps views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that the mapping step read, so the views carry no leftover tag values.
        this.chatClientIv.setTag(null);
        this.chatTimeTv.setTag(null);
        this.chatUserAvatar.setTag(null);
        this.chatUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones value is replaced by the single
        // invalidate bit 0x4. That bit falls inside both the 0x7 and 0x5 masks, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies every check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        if (BR.message == variableId) {
            setMessage((com.baijiayun.livecore.models.imodels.IMessageModel) variable);
        }
        else if (BR.chatFragment == variableId) {
            setChatFragment((com.baijiayun.live.ui.chat.ChatPadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.baijiayun.livecore.models.imodels.IMessageModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the avatar as well as the three fragment-derived
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setChatFragment(@Nullable com.baijiayun.live.ui.chat.ChatPadFragment ChatFragment) {
        this.mChatFragment = ChatFragment;
        synchronized(this) {
            // Bit 0x2 alone skips the avatar block, since the avatar depends only on the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chatFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means that bits set by a setter after this point wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFromUserAvatar = null;
        com.baijiayun.livecore.models.imodels.IMessageModel message = mMessage;
        java.lang.String messageMessageTime = null;
        com.baijiayun.live.ui.chat.ChatPadFragment chatFragment = mChatFragment;
        java.lang.String messageMessageNickName = null;
        com.baijiayun.livecore.models.imodels.IUserModel messageFrom = null;
        android.graphics.drawable.Drawable chatFragmentGetClientTypeRes = null;

        // Any of message, fragment or invalidate recomputes time, nickname and icon, because the
        // fragment computes each one from the message.
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 leaves out the fragment bit, so the avatar is neither read nor written when
            // only the fragment changed. Example: flags 0x2 give 0x2 & 0x5 = 0, so loadImg below
            // is skipped too.
            if ((dirtyFlags & 0x5L) != 0) {

                if (message != null) {
                    // read message.from
                    messageFrom = message.getFrom();
                }


                if (messageFrom != null) {
                    // read message.from.avatar
                    messageFromUserAvatar = messageFrom.getAvatar();
                }
            }
            // A null fragment leaves time, nickname and icon null, and those nulls are still
            // written to the views below. A null message is still passed to the fragment's
            // methods.
            if (chatFragment != null) {
                // read chatFragment.getMessageTime(message)
                messageMessageTime = chatFragment.getMessageTime(message);
                // read chatFragment.getMessageFromText(message)
                messageMessageNickName = chatFragment.getMessageFromText(message);
            }
            if (chatFragment != null) {
                // read chatFragment.getClientTypeRes(message)
                chatFragmentGetClientTypeRes = chatFragment.getClientTypeRes(message);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatClientIv, chatFragmentGetClientTypeRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTimeTv, messageMessageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatUserName, messageMessageNickName);
        }
        // Gated on the same 0x5 mask as the read above, so the avatar variable's initial null is
        // never written when only the fragment changed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.baijiayun.live.ui.DatabindingUtils.loadImg(this.chatUserAvatar, messageFromUserAvatar);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): chatFragment
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Fills one online-user row from an IUserModel: the name goes to the text view and the avatar to
 * the image view. setUser or setVariable sets a dirty bit and asks for a rebind. executeBindings
 * then reads and clears the bits under a lock and writes both views. No observable fields are
 * watched, so a change inside the same user model shows only after another setUser or
 * invalidateAll.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;

/**
 * One online user: avatar and name.
 */
public class BjyPadLayoutItemOnlineUserBindingImpl extends BjyPadLayoutItemOnlineUserBinding {

    public BjyPadLayoutItemOnlineUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: the root at index 0, the avatar at index 1 and the name
        // at index 2. No include layouts and no id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BjyPadLayoutItemOnlineUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.onlineUserAvatar.setTag(null);
        this.onlineUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both views even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone means rebind all. executeBindings masks with 0x3, so either this bit
            // or the user bit triggers the update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the user variable is known here; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.user == variableId) {
            setUser((com.baijiayun.livecore.models.imodels.IUserModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable com.baijiayun.livecore.models.imodels.IUserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setUser arriving during the pass
            // therefore marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.livecore.models.imodels.IUserModel user = mUser;
        // 0x3 covers the user bit and the rebind-all bit. For example, after setUser the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the name and the avatar are both rewritten from the
        // same user.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineUserName, user == null ? null : user.getName());
            com.baijiayun.live.ui.DatabindingUtils.loadImg(this.onlineUserAvatar, user == null ? null : user.getAvatar());
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}

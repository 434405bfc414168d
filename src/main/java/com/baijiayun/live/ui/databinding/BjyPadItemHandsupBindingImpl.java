/*
 * Implements the raised-hand row binding. Setting user or handsupViewModel records a dirty bit and
 * asks for a rebind. executeBindings reads and resets the bits, then updates only the views those
 * bits affect. Clicks on agree and disagree go through two numbered callbacks into
 * _internalCallbackOnClick, which answers the hand through the view model.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;

/**
 * One raised hand: the user's avatar and name, with agree and disagree sent through the view model.
 */
public class BjyPadItemHandsupBindingImpl extends BjyPadItemHandsupBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    /**
     * Callback id 1, wired to the agree view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback id 2, wired to the disagree view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BjyPadItemHandsupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views from the row's layout: index 0 is the root and 1 to 4 are avatar, name,
        // agree and disagree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private BjyPadItemHandsupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.handsupAvatar.setTag(null);
        this.handsupName.setTag(null);
        this.handsupAgree.setTag(null);
        this.handsupDisagree.setTag(null);
        setRootTag(root);
        // The numbers given here are the ids that _internalCallbackOnClick later receives.
        mCallback1 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set here, so the first binding pass wires the click listeners. The
            // name and avatar are also set on that pass because mask 0x5 includes 0x4.
            mDirtyFlags = 0x4L;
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the variable was not applied.
        if (BR.user == variableId) {
            setUser((com.baijiayun.livecore.models.imodels.IUserModel) variable);
        } else if (BR.handsupViewModel == variableId) {
            setHandsupViewModel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUser(@Nullable com.baijiayun.livecore.models.imodels.IUserModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed, so the next pass refreshes the name and avatar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setHandsupViewModel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel HandsupViewModel) {
        this.mHandsupViewModel = HandsupViewModel;
        synchronized(this) {
            // Bit 0x2 triggers no view update, because the click handler reads the view model when
            // a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handsupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no observable fields, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.livecore.models.imodels.IUserModel user = mUser;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null user shows no name, and the avatar falls back to the placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handsupName, user == null ? null : user.getName());
            com.baijiayun.live.ui.DatabindingUtils.loadImg(this.handsupAvatar, user == null ? null : user.getAvatar());
        }
        // The click listeners are set only on a full pass, since the callbacks are created once
        // and never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.handsupAgree.setOnClickListener(mCallback1);
            this.handsupDisagree.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.baijiayun.live.ui.pptpanel.PPTViewModel handsupViewModel = mHandsupViewModel;
        if (handsupViewModel != null) {
            // Id 1 (agree) passes true and id 2 (disagree) passes false, together with the user
            // bound at click time. Nothing happens while no view model is set.
            handsupViewModel.answerHandsup(mUser, sourceId == 1);
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites the flags with
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handsupViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

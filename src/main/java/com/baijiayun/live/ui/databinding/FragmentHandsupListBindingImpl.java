/*
 * Binds the hands-up list screen: the empty tip is visible while the view model's hands-up list is
 * null or empty, and gone otherwise. setHandsupViewModel and a change of the watched LiveData each
 * set a dirty bit and ask for a rebind. executeBindings then reads the list, registers the watch
 * on it, and sets the tip's visibility. The RecyclerView is only looked up by id here; no value is
 * bound to it.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

/**
 * The hands-up list; its empty tip shows while nobody has a hand up.
 */
public class FragmentHandsupListBindingImpl extends FragmentHandsupListBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed at index 2
        // of the bindings array.
        sViewsWithIds.put(R.id.handsup_list_rv, 2);
    }

    public FragmentHandsupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHandsupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is kept for the observed hands-up LiveData. The
        // RecyclerView comes from index 2 and the empty text from index 1.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.handsupListEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the rebind-all bit. executeBindings masks with 0x7, which covers it along
            // with the list bit 0x1 and the view model bit 0x2.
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
        if (BR.handsupViewModel == variableId) {
            setHandsupViewModel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandsupViewModel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel HandsupViewModel) {
        this.mHandsupViewModel = HandsupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handsupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the hands-up LiveData registered in executeBindings. A new value sets bit 0x1,
        // and returning true asks for a rebind; no other slot exists.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.live.ui.pptpanel.PPTViewModel handsupViewModel = mHandsupViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> list = null;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> value = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (handsupViewModel != null) {
                // With no view model, list stays null, and the registration below then drops any
                // watch on an earlier list.
                list = handsupViewModel.getHandsupList();
            }
            // Registering in slot 0 makes a later setValue on this list reach onFieldChange.
            // Adding or removing a raised hand therefore updates the tip without a new
            // setHandsupViewModel.
            updateLiveDataRegistration(0, list);
            if (list != null) {
                value = list.getValue();
            }
            // For example, a list of two users hides the tip with GONE, while an empty list, a
            // null value or a null view model shows it.
            this.handsupListEmpty.setVisibility(value == null || value.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handsupViewModel.handsupList
        flag 1 (0x2L): handsupViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

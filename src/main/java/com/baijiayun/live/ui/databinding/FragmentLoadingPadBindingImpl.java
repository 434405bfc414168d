/*
 * Implements the loading-pad binding. It maps the inflated layout's views into fields and records
 * changed inputs in a dirty-flag bitmask. During executeBindings it sets the tech-support
 * container to VISIBLE or INVISIBLE from the bound fragment's showTechSupport(). The setter and
 * invalidateAll set bits and request a rebind. executeBindings takes a snapshot of the mask and
 * clears it under the object's lock, then touches the view only when a relevant bit is set.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class FragmentLoadingPadBindingImpl extends FragmentLoadingPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds views that have ids but no binding expression, keyed by id with their slot in the
        // bindings array: slot 2 is the back image and slot 3 the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_loading_back, 2);
        sViewsWithIds.put(R.id.fragment_loading_pb, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLoadingPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots. Slot 0 is the RelativeLayout root, slot 1 the tech-support
        // container, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoadingPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFragmentLoadingTechSupport.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the visibility even if no fragment
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for a full refresh. It lies inside mask 0x3, so the next
                // pass recomputes the visibility.
                mDirtyFlags = 0x2L;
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
        if (BR.loadingFragment == variableId) {
            setLoadingFragment((com.baijiayun.live.ui.loading.LoadingPadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingFragment(@Nullable com.baijiayun.live.ui.loading.LoadingPadFragment LoadingFragment) {
        this.mLoadingFragment = LoadingFragment;
        synchronized(this) {
            // Bit 0x1 records a fragment change. Every call sets it and rebinds, even when the
            // same fragment is passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // marks bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.baijiayun.live.ui.loading.LoadingPadFragment loadingFragment = mLoadingFragment;
        boolean loadingFragmentShowTechSupport = false;
        int loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x3 covers both the fragment bit and the full-refresh bit. For example, after
        // setLoadingFragment alone the mask is 0x1, 0x1 & 0x3 is nonzero, and showTechSupport() is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loadingFragment != null) {
                    // read loadingFragment.showTechSupport()
                    loadingFragmentShowTechSupport = loadingFragment.showTechSupport();
                }
            // Bits 0x8 and 0x4 record which branch of the conditional was taken. Nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingFragmentShowTechSupport) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read loadingFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
                loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE = ((loadingFragmentShowTechSupport) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFragmentLoadingTechSupport.setVisibility(loadingFragmentShowTechSupportViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFragment
        flag 1 (0x2L): null
        flag 2 (0x4L): loadingFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): loadingFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

/*
 * Implements the error-pad binding. It maps the layout's seven views and wires two click listeners
 * that forward to the bound ErrorPadFragment. In executeBindings it recomputes the title, reason,
 * retry text and logo visibility. The three setters and invalidateAll set bits in a dirty mask.
 * executeBindings takes a snapshot of the mask, clears it, derives intermediate branch bits, and
 * updates only views whose inputs changed. The texts come from string resources or from the
 * ErrorFragmentModel depending on checkUnique and showFinish(), while the logo depends only on the
 * fragment.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class FragmentPadErrorBindingImpl extends FragmentPadErrorBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the suggestion view has an id without a binding expression, and it lands in slot 6
        // of the bindings array.
        sViewsWithIds.put(R.id.fragment_error_suggestion, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener source ids select the branch in _internalCallbackOnClick: 1 is the back image and 2
     * is the retry text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPadErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 back image, 2 title, 3 reason, 4 retry, 5 logo and
        // 6 suggestion. The super call reorders them into constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPadErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.fragmentErrorBack.setTag(null);
        this.fragmentErrorReason.setTag(null);
        this.fragmentErrorRetry.setTag(null);
        this.fragmentErrorTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 2);
        // Each listener carries its source id so that one callback method serves both views. They
        // are created once here and attached during the binding pass in which bit 0x8 is set.
        mCallback1 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both mask 0xb and mask 0xc. One pass after this call therefore
                // recomputes every text and the logo visibility, and also attaches the click
                // listeners, which only this bit does.
                mDirtyFlags = 0x8L;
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
        if (BR.checkUnique == variableId) {
            setCheckUnique((java.lang.Boolean) variable);
        }
        else if (BR.errorModel == variableId) {
            setErrorModel((com.baijiayun.live.ui.error.ErrorFragmentModel) variable);
        }
        else if (BR.errorFragment == variableId) {
            setErrorFragment((com.baijiayun.live.ui.error.ErrorPadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckUnique(@Nullable java.lang.Boolean checkUnique) {
        this.mCheckUnique = checkUnique;
        synchronized(this) {
            // 0x1 marks checkUnique. It lies inside 0xb but not 0xc, so the texts are recomputed
            // and the logo is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkUnique);
        super.requestRebind();
    }
    @Override
    public void setErrorModel(@Nullable com.baijiayun.live.ui.error.ErrorFragmentModel errorModel) {
        this.mErrorModel = errorModel;
        synchronized(this) {
            // 0x2 marks errorModel and, like checkUnique, triggers only the text updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }
    @Override
    public void setErrorFragment(@Nullable com.baijiayun.live.ui.error.ErrorPadFragment errorFragment) {
        this.mErrorFragment = errorFragment;
        synchronized(this) {
            // 0x4 marks errorFragment and lies only in 0xc, so only the logo visibility is
            // refreshed. The click handlers need no rebind because they read the field at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the back image. The field is copied into a local so a concurrent
            // setErrorFragment cannot change it between the null check and the call.
            case 1: {
                // localize variables for thread safety
                com.baijiayun.live.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
                boolean errorFragmentJavaLangObjectNull = false;



                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {




                    errorFragment.onBack();
                }
                break;
            }
            // Id 2 is the retry text. Likewise, a null fragment ignores the click.
            case 2: {
                // localize variables for thread safety
                com.baijiayun.live.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
                boolean errorFragmentJavaLangObjectNull = false;



                errorFragmentJavaLangObjectNull = (errorFragment) != (null);
                if (errorFragmentJavaLangObjectNull) {




                    errorFragment.retry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so setters that run during this pass
            // mark bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkUnique = mCheckUnique;
        com.baijiayun.live.ui.error.ErrorFragmentModel errorModel = mErrorModel;
        com.baijiayun.live.ui.error.ErrorPadFragment errorFragment = mErrorFragment;
        boolean checkUniqueBoolean = false;
        boolean notCheckUnique = false;
        java.lang.String reasonText = null;
        java.lang.String errorModelTitle = null;
        java.lang.String titleText = null;
        boolean errorFragmentShowTechSupport = false;
        java.lang.String enterOrRetryText = null;
        java.lang.String retryText = null;
        int errorFragmentShowTechSupportViewVISIBLEViewINVISIBLE = 0;
        boolean errorModelShowFinish = false;
        java.lang.String errorModelContent = null;

        // Runs when checkUnique, errorModel or a full refresh is dirty. For example, with
        // checkUnique still null, safeUnbox gives false and notCheckUnique becomes true.
        if ((dirtyFlags & 0xbL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(checkUnique)
                checkUniqueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checkUnique);
                if (errorModel != null) {
                    // read errorModel.showFinish()
                    errorModelShowFinish = errorModel.showFinish();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(errorModelShowFinish) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                notCheckUnique = !checkUniqueBoolean;
            // The nested choice is tagged only when showFinish() is false: 0x20 for !checkUnique,
            // 0x10 otherwise. Neither bit is read later.
            if((dirtyFlags & 0x400L) != 0) {
                if(notCheckUnique) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x100 and 0x1000 mean the title and content must come from the model because
            // checkUnique is true. 0x200 and 0x2000 mark the string-resource branch, in which the
            // model getters are skipped.
            if((dirtyFlags & 0xbL) != 0) {
                if(notCheckUnique) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0xc fires for a fragment change or a full refresh, and only this block reads
        // showTechSupport().
        if ((dirtyFlags & 0xcL) != 0) {

                if (errorFragment != null) {
                    // read errorFragment.showTechSupport()
                    errorFragmentShowTechSupport = errorFragment.showTechSupport();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(errorFragmentShowTechSupport) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read errorFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
                errorFragmentShowTechSupportViewVISIBLEViewINVISIBLE = ((errorFragmentShowTechSupport) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only when showFinish() is false. A false checkUnique gives live_enter_room, and a true
        // one gives live_retry.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !checkUnique ? @string/live_enter_room : @string/live_retry
                enterOrRetryText = ((notCheckUnique) ? (fragmentErrorRetry.getResources().getString(R.string.live_enter_room)) : (fragmentErrorRetry.getResources().getString(R.string.live_retry)));
        }
        // Only when checkUnique is true. A null model leaves the title null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (errorModel != null) {
                    // read errorModel.title
                    errorModelTitle = errorModel.getTitle();
                }
        }
        // Same condition as the title: content is read from the model only on the checkUnique-true
        // branch.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (errorModel != null) {
                    // read errorModel.content
                    errorModelContent = errorModel.getContent();
                }
        }

        // Final choices. For example, with checkUnique true, showFinish() false and model title
        // "T", titleText is "T", retryText is the live_retry string and reasonText is the model's
        // content.
        if ((dirtyFlags & 0xbL) != 0) {

                titleText = ((notCheckUnique) ? (fragmentErrorTitle.getResources().getString(R.string.live_teacher_in)) : (errorModelTitle));
                retryText = ((errorModelShowFinish) ? (fragmentErrorRetry.getResources().getString(R.string.live_i_know)) : (enterOrRetryText));
                reasonText = ((notCheckUnique) ? (fragmentErrorReason.getResources().getString(R.string.live_login_conflict_tip)) : (errorModelContent));
        }

        // Only bit 0x8 attaches the listeners, so this happens on the pass after invalidateAll and
        // not after each setter.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fragmentErrorBack.setOnClickListener(mCallback1);
            this.fragmentErrorRetry.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one.
            TextViewBindingAdapter.setText(this.fragmentErrorReason, reasonText);
            TextViewBindingAdapter.setText(this.fragmentErrorRetry, retryText);
            TextViewBindingAdapter.setText(this.fragmentErrorTitle, titleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // INVISIBLE keeps the logo's space in the layout when it is hidden.
            this.tvLogo.setVisibility(errorFragmentShowTechSupportViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkUnique
        flag 1 (0x2L): errorModel
        flag 2 (0x4L): errorFragment
        flag 3 (0x8L): null
        flag 4 (0x10L): !checkUnique ? @string/live_enter_room : @string/live_retry
        flag 5 (0x20L): !checkUnique ? @string/live_enter_room : @string/live_retry
        flag 6 (0x40L): errorFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): errorFragment.showTechSupport() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): !checkUnique ? @string/live_teacher_in : errorModel.title
        flag 9 (0x200L): !checkUnique ? @string/live_teacher_in : errorModel.title
        flag 10 (0x400L): errorModel.showFinish() ? @string/live_i_know : (!checkUnique ? @string/live_enter_room : @string/live_retry)
        flag 11 (0x800L): errorModel.showFinish() ? @string/live_i_know : (!checkUnique ? @string/live_enter_room : @string/live_retry)
        flag 12 (0x1000L): !checkUnique ? @string/live_login_conflict_tip : errorModel.content
        flag 13 (0x2000L): !checkUnique ? @string/live_login_conflict_tip : errorModel.content
    flag mapping end*/
}

/*
 * Drives the PPT panel menu from a PPTViewModel: a hands-up icon and count, and a start-class
 * button, are recomputed from three LiveData values the model exposes. setPptviewmodel and the
 * LiveData observers only set input bits in mDirtyFlags. executeBindings takes those bits,
 * re-reads each chain that depends on them, and re-registers the LiveData it finds in slots 0 to
 * 2. It then writes only the views whose inputs changed. A click on the button goes through
 * mCallback7 to _internalCallbackOnClick, which asks the current model to start the class.
 */
package com.baijiayun.live.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

public class LayoutPptMenuBindingImpl extends LayoutPptMenuBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id, mapped to their index in the bindings array. Indices 0 to 3
     * (root, hands-up icon, hands-up count, start button) have no entry and are reached through
     * layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlSpeakWrapper, 4);
        sViewsWithIds.put(R.id.tvCountDown, 5);
        sViewsWithIds.put(R.id.tvSpeakApply, 6);
        sViewsWithIds.put(R.id.llAVideo, 7);
        sViewsWithIds.put(R.id.tvAudio, 8);
        sViewsWithIds.put(R.id.tvVideo, 9);
        sViewsWithIds.put(R.id.ivNotice, 10);
        sViewsWithIds.put(R.id.ivQa, 11);
        sViewsWithIds.put(R.id.tvQaTip, 12);
        sViewsWithIds.put(R.id.llPenMenu, 13);
        sViewsWithIds.put(R.id.tvPen, 14);
        sViewsWithIds.put(R.id.tvPenClear, 15);
        sViewsWithIds.put(R.id.tvPPTFiles, 16);
        sViewsWithIds.put(R.id.tvTimerEntrance, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Created once with source id 1, and set on the start button only on an invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public LayoutPptMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutPptMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is hasRead, 1 is handsupList and 2 is isClassStarted. These
        // match the cases in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.CheckedTextView) bindings[8]
            , (com.baijiayun.live.ui.viewsupport.CountdownCircleView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckedTextView) bindings[9]
            );
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it exists when the invalidate pass sets it on the
        // button.
        mCallback7 = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone lies inside every mask in executeBindings (0x1f, 0x1b, 0x1a, 0x1c),
                // and it is the only bit that sets the click listener. This forces a full rebind.
                mDirtyFlags = 0x10L;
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
        // Only the pptviewmodel variable exists here; any other id returns false.
        if (BR.pptviewmodel == variableId) {
            setPptviewmodel((com.baijiayun.live.ui.pptpanel.PPTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptviewmodel(@Nullable com.baijiayun.live.ui.pptpanel.PPTViewModel Pptviewmodel) {
        this.mPptviewmodel = Pptviewmodel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so a new model re-reads the list, the read flag and
            // the class state, and re-registers their LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets its own
        // input bit. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePptviewmodelHasRead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePptviewmodelHandsupList((androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>>) object, fieldId);
            case 2 :
                return onChangePptviewmodelRouterViewModelIsClassStarted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePptviewmodelHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelHasRead, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies only in 0x1b, so a change to the read state also re-reads the list
                    // size, since the count's visibility depends on both.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> PptviewmodelHandsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies in 0x1a and 0x1b, so a list change updates the icon, the count text
                    // and the count visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelRouterViewModelIsClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies only in 0x1c, so it affects only the start button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits above 0x10 that are set later are per-pass branch markers on this local
            // copy; they never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> pptviewmodelHandsupListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> pptviewmodelHandsupList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelHasRead = null;
        int ivHandsUpImgVisibility = 0;
        boolean pptviewmodelHandsupListGetValueSizeEqual0 = false;
        com.baijiayun.live.ui.base.RouterViewModel pptviewmodelRouterViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pptviewmodelRouterViewModelIsClassStarted = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue = false;
        java.lang.Boolean pptviewmodelHasReadValue = null;
        int tvHandsUpCountVisibility = 0;
        java.lang.Boolean pptviewmodelRouterViewModelIsClassStartedValue = null;
        boolean tvHandsUpCountGone = false;
        int pptviewmodelHandsupListGetValueSize = 0;
        java.lang.String pptviewmodelHandsupListGetValueSizeText = null;
        java.lang.String strHandsupListTxt = null;
        boolean handsupTxt = false;
        boolean mboundView3Gone = false;
        int mboundView3Visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers hasRead, handsupList, the model and invalidate. A missing model,
            // LiveData or list value leaves the size at 0, which counts as empty.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (pptviewmodel != null) {
                        // read pptviewmodel.handsupList
                        pptviewmodelHandsupList = pptviewmodel.getHandsupList();
                    }
                    // Keeps slot 1 tied to whichever LiveData the current model returned in this
                    // pass.
                    updateLiveDataRegistration(1, pptviewmodelHandsupList);


                    if (pptviewmodelHandsupList != null) {
                        // read pptviewmodel.handsupList.getValue()
                        pptviewmodelHandsupListGetValue = pptviewmodelHandsupList.getValue();
                    }


                    if (pptviewmodelHandsupListGetValue != null) {
                        // read pptviewmodel.handsupList.getValue().size()
                        pptviewmodelHandsupListGetValueSize = pptviewmodelHandsupListGetValue.size();
                    }


                    // read pptviewmodel.handsupList.getValue().size() == 0
                    pptviewmodelHandsupListGetValueSizeEqual0 = (pptviewmodelHandsupListGetValueSize) == (0);
                // Branch bits: 0x40 marks an empty list and 0x20 a non-empty one. Only 0x20 leads
                // to reading hasRead below.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (pptviewmodelHandsupListGetValueSizeEqual0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (pptviewmodelHandsupListGetValueSizeEqual0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // the hands-up icon is hidden while nobody raises a hand
                    if ((dirtyFlags & 0x1aL) != 0 && pptviewmodelHandsupListGetValueSizeEqual0) {
                        ivHandsUpImgVisibility = android.view.View.GONE;
                    }
                // Example: 120 raised hands gives handsupTxt true and bit 0x400, so the count
                // shows the fixed literal. 7 hands gives bit 0x200 and the text "7".
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read pptviewmodelHandsupListGetValueSize > 99
                    handsupTxt = ((pptviewmodelHandsupListGetValueSize) > (99));
                    if (handsupTxt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x1c covers isClassStarted, the model and invalidate. A missing router model or
            // LiveData leaves the value null, which safeUnbox turns into false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pptviewmodel != null) {
                        // read pptviewmodel.routerViewModel
                        pptviewmodelRouterViewModel = pptviewmodel.getRouterViewModel();
                    }


                    if (pptviewmodelRouterViewModel != null) {
                        // read pptviewmodel.routerViewModel.isClassStarted()
                        pptviewmodelRouterViewModelIsClassStarted = pptviewmodelRouterViewModel.isClassStarted();
                    }
                    // Keeps slot 2 tied to the class-state LiveData found in this pass.
                    updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted);


                    if (pptviewmodelRouterViewModelIsClassStarted != null) {
                        // read pptviewmodel.routerViewModel.isClassStarted().getValue()
                        pptviewmodelRouterViewModelIsClassStartedValue = pptviewmodelRouterViewModelIsClassStarted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.routerViewModel.isClassStarted().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue = ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStartedValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Only a size of 99 or less becomes text; above that, the literal takes its place.
        if ((dirtyFlags & 0x200L) != 0) {
            // read "" + pptviewmodelHandsupListGetValueSize
            pptviewmodelHandsupListGetValueSizeText = "" + pptviewmodelHandsupListGetValueSize;
        }
        // Reached only while the class has not started (bit 0x2000). A started class is forced
        // hidden in the 0x1c block further down.
        if ((dirtyFlags & 0x2000L) != 0) {
            // the start button is only shown to the teacher or an assistant
            mboundView3Gone = pptviewmodel == null || !pptviewmodel.isTeacherOrAssistant();
        }
        // Reached only for a non-empty list (bit 0x20), so slot 0 is registered only then. A
        // missing LiveData or value unboxes to false, which leaves the count visible.
        if ((dirtyFlags & 0x20L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.hasRead
                    pptviewmodelHasRead = pptviewmodel.getHasRead();
                }
                updateLiveDataRegistration(0, pptviewmodelHasRead);


                if (pptviewmodelHasRead != null) {
                    // read pptviewmodel.hasRead.getValue()
                    pptviewmodelHasReadValue = pptviewmodelHasRead.getValue();
                }
                tvHandsUpCountGone = ViewDataBinding.safeUnbox(pptviewmodelHasReadValue);
        }
        // Example: 3 hands with hasRead true hides the count, and 3 hands with hasRead false or
        // null shows it. 0 hands hides it whatever hasRead holds.
        if ((dirtyFlags & 0x1bL) != 0) {
            // the count is hidden when the list is empty or already read
            if (pptviewmodelHandsupListGetValueSizeEqual0) {
                tvHandsUpCountGone = true;
            }
            if (tvHandsUpCountGone) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            tvHandsUpCountVisibility = ((tvHandsUpCountGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Done only under mask 0x1a, because the text does not depend on hasRead.
            strHandsupListTxt = ((handsupTxt) ? ("\u00b7\u00b7\u00b7") : (pptviewmodelHandsupListGetValueSizeText));
        }
        // Example: before the class starts, a model that reports teacher or assistant gives a
        // visible button. A student, a null model or a started class hides it.
        if ((dirtyFlags & 0x1cL) != 0) {
            // the start button is hidden once the class has started
            if (androidxDatabindingViewDataBindingSafeUnboxPptviewmodelRouterViewModelIsClassStartedGetValue) {
                mboundView3Gone = true;
            }
            if (mboundView3Gone) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            mboundView3Visibility = ((mboundView3Gone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a non-empty list, the icon keeps the default 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ivHandsUpImg.setVisibility(ivHandsUpImgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandsUpCount, strHandsupListTxt);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on an invalidate pass; the listener itself reads the current model at click
            // time.
            this.mboundView3.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.tvHandsUpCount.setVisibility(tvHandsUpCountVisibility);
        }
    }

    /**
     * sourceId is not checked because this layout has a single callback. The field is read once
     * into a local, so the null check and the call use the same reference. A null model makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        boolean pptviewmodelJavaLangObjectNull = false;
        // pptviewmodel != null
        pptviewmodelJavaLangObjectNull = (pptviewmodel) != (null);
        if (pptviewmodelJavaLangObjectNull) {


            pptviewmodel.startClass();
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x10. Only bits 0
     * to 4 are ever stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pptviewmodel.hasRead
        flag 1 (0x2L): pptviewmodel.handsupList
        flag 2 (0x4L): pptviewmodel.routerViewModel.isClassStarted()
        flag 3 (0x8L): pptviewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 6 (0x40L): pptviewmodel.handsupList.getValue().size() == 0 false / true
        flag 7 (0x80L), flag 8 (0x100L): start button hidden false / true
        flag 9 (0x200L), flag 10 (0x400L): pptviewmodel.handsupList.getValue().size() > 99 false / true
        flag 11 (0x800L), flag 12 (0x1000L): pptviewmodel.handsupList.getValue().size() == 0 false / true
        flag 13 (0x2000L), flag 14 (0x4000L): pptviewmodel.routerViewModel.isClassStarted() false / true
        flag 15 (0x8000L), flag 16 (0x10000L): hands-up count hidden false / true
    flag mapping end*/
}

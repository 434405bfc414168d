/*
 * Binds a menu layout's views to a PPTViewModel and drives a hands-up badge and a start-class
 * button from three LiveData values: handsupList, hasRead and routerViewModel.isClassStarted. The
 * constructor finds every view once through mapBindings. After that, setPptviewmodel and the
 * LiveData callbacks in onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, recomputes only the
 * expressions whose inputs changed, and pushes visibility and text to the views. A click on the
 * bound button calls startClass on whichever view model is set at the moment of the click.
 */
package com.baijiayun.live.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.live.ui.BR;
import com.baijiayun.live.ui.R;

/**
 * Implements the click Listener so that the single mCallback instance routes button clicks back
 * into _internalCallbackOnClick on this object.
 */
public class LayoutPptMenuBindingSw480dpImpl extends LayoutPptMenuBinding implements com.baijiayun.live.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist here, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to fixed slots 4 to 17 of the bindings array that mapBindings fills. Slots
        // 0 to 3 hold the root, ivHandsUpImg, tvHandsUpCount and the button, which the private
        // constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only button with bindings: its listener is mCallback, and its visibility follows
     * hideStartClass in executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Created once in the constructor with source id 1 and attached to the button only when bit
     * 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public LayoutPptMenuBindingSw480dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one slot for each index 0 to 17 used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutPptMenuBindingSw480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots, matching local ids 0, 1 and 2 in
        // onFieldChange. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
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
        // The tags of the bound views are cleared once they have been looked up by slot.
        this.ivHandsUpImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHandsUpCount.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback = new com.baijiayun.live.ui.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback is assigned, because the first rebind attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pptviewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Marks bit 0x1 only for the BR._all field id; any other id changes nothing and returns false.
     */
    private boolean onChangePptviewmodelHasRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelHasRead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, for bit 0x2.
     */
    private boolean onChangePptviewmodelHandsupList(androidx.lifecycle.MutableLiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> PptviewmodelHandsupList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, for bit 0x4.
     */
    private boolean onChangePptviewmodelRouterViewModelIsClassStarted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PptviewmodelRouterViewModelIsClassStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pptviewmodelHandsupListSize = 0;
        boolean pptviewmodelHandsupListSizeInt0 = false;
        boolean pptviewmodelHandsupListSizeInt99 = false;
        boolean pptviewmodelRouterViewModelIsClassStarted = false;
        boolean pptviewmodelIsTeacherOrAssistant = false;
        boolean pptviewmodelIsTeacherOrAssistantNot = false;
        boolean pptviewmodelHasReadBoolean = false;
        boolean hideHandsUpCount = false;
        boolean hideStartClass = false;
        int ivHandsUpImgVi = 0;
        int tvHandsUpCountVi = 0;
        int mboundView3Vi = 0;
        java.lang.String stringValueOfPptviewmodelHandsupListSize = null;
        java.lang.String tvHandsUpCountText = null;
        androidx.lifecycle.LiveData<java.util.List<com.baijiayun.livecore.models.imodels.IUserModel>> pptviewmodelHandsupList = null;
        java.util.List<com.baijiayun.livecore.models.imodels.IUserModel> pptviewmodelHandsupListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> pptviewmodelHasRead = null;
        java.lang.Boolean pptviewmodelHasReadGetValue = null;
        com.baijiayun.live.ui.base.RouterViewModel pptviewmodelRouterViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> pptviewmodelRouterViewModelIsClassStarted1 = null;
        java.lang.Boolean pptviewmodelRouterViewModelIsClassStartedGetValue = null;
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;


        // 0x1f covers every input bit; when none is set, no LiveData is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is hasRead, handsupList, the model or a full invalidate. It includes hasRead
            // because the count's visibility depends on the list size and hasRead together.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (pptviewmodel != null) {
                        // read pptviewmodel.handsupList
                        pptviewmodelHandsupList = pptviewmodel.getHandsupList();
                    }


                    // Moves the observer in slot 1 to the current list LiveData, so later changes
                    // to it reach onFieldChange case 1.
                    updateLiveDataRegistration(1, pptviewmodelHandsupList);


                    if (pptviewmodelHandsupList != null) {
                        // read pptviewmodel.handsupList.getValue()
                        pptviewmodelHandsupListGetValue = pptviewmodelHandsupList.getValue();
                    }
                    // A null model, LiveData or list leaves the size at 0, so the badge treats it
                    // as an empty list.
                    if (pptviewmodelHandsupListGetValue != null) {
                        // read pptviewmodel.handsupList.getValue().size()
                        pptviewmodelHandsupListSize = pptviewmodelHandsupListGetValue.size();
                    }


                    // read pptviewmodel.handsupList.getValue().size() == 0
                    pptviewmodelHandsupListSizeInt0 = (pptviewmodelHandsupListSize) == (0);
                // Records the branch of size == 0. Only the non-empty branch, 0x20, later causes
                // hasRead to be registered and read.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(pptviewmodelHandsupListSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // 0x1a leaves out hasRead, because the image visibility and the count text depend
                // on the list alone.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(pptviewmodelHandsupListSizeInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: for size 150 the image is VISIBLE and the > 99 test sets 0x400, so no
                // decimal string is built.
                if((dirtyFlags & 0x1aL) != 0) {

                    // read pptviewmodel.handsupList.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    ivHandsUpImgVi = ((pptviewmodelHandsupListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read pptviewmodel.handsupList.getValue().size() > 99
                    pptviewmodelHandsupListSizeInt99 = (pptviewmodelHandsupListSize) > (99);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(pptviewmodelHandsupListSizeInt99) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
            }

            // 0x1c is isClassStarted, the model or a full invalidate; only the button depends on
            // it.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pptviewmodel != null) {
                        // read pptviewmodel.routerViewModel
                        pptviewmodelRouterViewModel = pptviewmodel.getRouterViewModel();
                    }


                    if (pptviewmodelRouterViewModel != null) {
                        // read pptviewmodel.routerViewModel.isClassStarted
                        pptviewmodelRouterViewModelIsClassStarted1 = pptviewmodelRouterViewModel.isClassStarted();
                    }


                    // Moves the observer in slot 2 to the current isClassStarted LiveData.
                    updateLiveDataRegistration(2, pptviewmodelRouterViewModelIsClassStarted1);


                    if (pptviewmodelRouterViewModelIsClassStarted1 != null) {
                        // read pptviewmodel.routerViewModel.isClassStarted.getValue()
                        pptviewmodelRouterViewModelIsClassStartedGetValue = pptviewmodelRouterViewModelIsClassStarted1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodel.routerViewModel.isClassStarted.getValue())
                    pptviewmodelRouterViewModelIsClassStarted = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelRouterViewModelIsClassStartedGetValue);
                // Only the false branch, 0x2000, leads to calling isTeacherOrAssistant; once the
                // class has started, that call is skipped.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(pptviewmodelRouterViewModelIsClassStarted) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Built only when the count is 99 or less. For example, size 42 gives "42", and size 0
        // gives "0", although the count view is hidden in that case.
        if ((dirtyFlags & 0x200L) != 0) {
                // read pptviewmodel.handsupList.getValue().size() + ""
                stringValueOfPptviewmodelHandsupListSize = "" + pptviewmodelHandsupListSize;
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.isTeacherOrAssistant()
                    pptviewmodelIsTeacherOrAssistant = pptviewmodel.isTeacherOrAssistant();
                }
                // a missing view model counts as neither teacher nor assistant
                pptviewmodelIsTeacherOrAssistantNot = !pptviewmodelIsTeacherOrAssistant;
        }
        // Runs only for a non-empty list, so hasRead is registered and read in that case alone.
        if ((dirtyFlags & 0x20L) != 0) {

                if (pptviewmodel != null) {
                    // read pptviewmodel.hasRead
                    pptviewmodelHasRead = pptviewmodel.getHasRead();
                }


                // Moves the observer in slot 0 to the current hasRead LiveData.
                updateLiveDataRegistration(0, pptviewmodelHasRead);


                if (pptviewmodelHasRead != null) {
                    // read pptviewmodel.hasRead.getValue()
                    pptviewmodelHasReadGetValue = pptviewmodelHasRead.getValue();
                }


                // A null value unboxes to false, which keeps the count visible.
                pptviewmodelHasReadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pptviewmodelHasReadGetValue);
        }
        // Worked cases: an empty list gives true (GONE); 3 entries with hasRead true give GONE; 3
        // entries with hasRead false or null give VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read pptviewmodel.handsupList.getValue().size() == 0 ? true : pptviewmodel.hasRead.getValue()
                hideHandsUpCount = ((pptviewmodelHandsupListSizeInt0) ? (true) : (pptviewmodelHasReadBoolean));
            if((dirtyFlags & 0x1bL) != 0) {
                if(hideHandsUpCount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                tvHandsUpCountVi = ((hideHandsUpCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // counts above 99 are shown as an ellipsis
                tvHandsUpCountText = ((pptviewmodelHandsupListSizeInt99) ? ("\u00b7\u00b7\u00b7") : (stringValueOfPptviewmodelHandsupListSize));
        }
        // The button is VISIBLE only when the class has not started and the model reports teacher
        // or assistant; a null model gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read pptviewmodel.routerViewModel.isClassStarted.getValue() ? true : !pptviewmodel.isTeacherOrAssistant()
                hideStartClass = ((pptviewmodelRouterViewModelIsClassStarted) ? (true) : (pptviewmodelIsTeacherOrAssistantNot));
            if((dirtyFlags & 0x1cL) != 0) {
                if(hideStartClass) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                mboundView3Vi = ((hideStartClass) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The image visibility and the count text share mask 0x1a, so a change to hasRead alone
        // does not reset them.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ivHandsUpImg.setVisibility(ivHandsUpImgVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandsUpCount, tvHandsUpCountText);
        }
        // Attached only on a full invalidate, not on a model change, because mCallback reads
        // mPptviewmodel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(mboundView3Vi);
        }
        // The count's visibility uses 0x1b because hideHandsUpCount also depends on hasRead.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.tvHandsUpCount.setVisibility(tvHandsUpCountVi);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only one callback, with id 1, exists. Reading the field at
        // click time uses the current model, and without one the click is dropped.
        com.baijiayun.live.ui.pptpanel.PPTViewModel pptviewmodel = mPptviewmodel;
        if (pptviewmodel != null) {
            pptviewmodel.startClass();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pptviewmodel.hasRead
        flag 1 (0x2L): pptviewmodel.handsupList
        flag 2 (0x4L): pptviewmodel.routerViewModel.isClassStarted
        flag 3 (0x8L): pptviewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): handsupList size == 0 ? true : hasRead, false branch
        flag 6 (0x40L): handsupList size == 0 ? true : hasRead, true branch
        flag 7 (0x80L): isClassStarted ? true : !isTeacherOrAssistant, false result
        flag 8 (0x100L): isClassStarted ? true : !isTeacherOrAssistant, true result
        flag 9 (0x200L): handsupList size > 99 ? ellipsis : size, false branch
        flag 10 (0x400L): handsupList size > 99 ? ellipsis : size, true branch
        flag 11 (0x800L): handsupList size == 0 ? View.GONE : View.VISIBLE, false branch
        flag 12 (0x1000L): handsupList size == 0 ? View.GONE : View.VISIBLE, true branch
        flag 13 (0x2000L): isClassStarted ? true : !isTeacherOrAssistant, false branch
        flag 14 (0x4000L): isClassStarted ? true : !isTeacherOrAssistant, true branch
        flag 15 (0x8000L): tvHandsUpCount hidden, false result
        flag 16 (0x10000L): tvHandsUpCount hidden, true result
    flag mapping end*/
}

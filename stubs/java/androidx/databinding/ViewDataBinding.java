// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding runtime is not
// served): the base of the generated bindings, with the calls they and their screens make.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A binding holds a layout's bound views; setting a variable or a change of an observed LiveData
 * marks it dirty and a rebind runs executeBindings on the main thread (or at once through
 * executePendingBindings). LiveData is observed while the lifecycle owner is set.
 */
public abstract class ViewDataBinding {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final LiveData<?>[] liveData;
    private final Observer<?>[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Runnable rebind = () -> {
        pendingRebind = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.liveData = new LiveData<?>[localFieldCount];
        this.observers = new Observer<?>[localFieldCount];
    }

    /** The layouts a binding layout includes; the app's layouts include none. */
    protected static class IncludedLayouts {
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Announces a changed bindable property; nothing in the app listens for them. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Runs the pending rebind now. */
    public void executePendingBindings() {
        // Unlike the library, which reschedules a call made while bindings are executing, a call
        // from inside executeBindings runs them again here at once.
        MAIN.removeCallbacks(rebind);
        pendingRebind = false;
        if (hasPendingBindings()) executeBindings();
    }

    /** Schedules a rebind on the main thread, or when the lifecycle owner starts. */
    protected void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (pendingRebind) return;
        pendingRebind = true;
        // Runs on the next main-looper message, where the library waits for the next frame through
        // Choreographer.
        MAIN.post(rebind);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLifecycleOwner(LifecycleOwner owner) {
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) liveData[i].removeObserver((Observer) observer(i));
        }
        lifecycleOwner = owner;
        if (owner == null) return;
        // Unlike the library, a listener added for an earlier owner is never removed, and setting
        // the same owner again adds another.
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START && hasPendingBindings()) requestRebind();
        });
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) liveData[i].observe(owner, (Observer) observer(i));
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Observes the LiveData for the field in place of the one before; false when it is the same. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (liveData[localFieldId] == observable) return false;
        if (liveData[localFieldId] != null) liveData[localFieldId].removeObserver((Observer) observer(localFieldId));
        liveData[localFieldId] = observable;
        if (observable != null && lifecycleOwner != null) observable.observe(lifecycleOwner, (Observer) observer(localFieldId));
        return true;
    }

    private Observer<?> observer(int localFieldId) {
        if (observers[localFieldId] == null) {
            observers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, liveData[localFieldId], 0)) requestRebind();
            };
        }
        return observers[localFieldId];
    }

    /** Marks the root as bound; the app never looks a binding up from its views, so nothing is kept. */
    protected void setRootTag(View view) {
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of a binding layout by their slot: the root ("layout/..._0" tag), views tagged
     * "binding_N", and views whose id viewsWithIds maps to a slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String name = (String) tag;
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}

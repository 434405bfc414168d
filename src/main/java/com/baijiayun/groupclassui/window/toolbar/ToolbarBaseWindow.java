/*
 * Base for the toolbar pop-up windows. It holds the inflated view and its QueryPlus, and takes the
 * router, context and lifecycle from a GroupClassActivity. It registers itself as a lifecycle
 * observer and drops those references when the activity is destroyed.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.utils.ToastCompat;

import java.util.HashMap;

public class ToolbarBaseWindow implements LifecycleObserver {

    protected QueryPlus plus;
    protected View view;

    public int lastImageId = -1;
    public HashMap<Integer,Integer> imageIds;

    public IRouter iRouter;
    public Context context;
    public Lifecycle lifecycle;

    public ToolbarBaseWindow(Context context) {
        // For any other kind of context the constructor returns early, leaving iRouter, context
        // and lifecycle null and never registering for lifecycle events.
        if (!(context instanceof GroupClassActivity)) {
            return;
        }
        GroupClassActivity groupClassActivity = (GroupClassActivity) context;
        iRouter = groupClassActivity.getRouter();
        this.context = context;
        lifecycle = groupClassActivity.getLifecycle();
        lifecycle.addObserver(this);
    }

    public View getView() {
        return view;
    }

    /**
     * Unregisters before clearing lifecycle, since removeObserver needs the lifecycle reference.
     * Afterwards context and iRouter are null for any later callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        lifecycle.removeObserver(this);
        lifecycle = null;
        context = null;
        iRouter = null;
    }


    public void showToast(String msg) {
        ToastCompat.showToast(context, msg, Toast.LENGTH_SHORT);
    }


}

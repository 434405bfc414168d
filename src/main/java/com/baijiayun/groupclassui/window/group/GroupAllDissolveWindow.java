/*
 * Shows a confirmation window for dissolving every group; its two buttons only publish a flag on
 * the router's GroupDissolveAllEnable subject, false for cancel and true for confirm, and whatever
 * subscribes to that subject decides what happens.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;

public class GroupAllDissolveWindow extends BaseWindow {
    public GroupAllDissolveWindow(Context context) {
        super(context);
        // Clears the root view's touch listener, so no listener consumes taps on the window.
        view.setOnTouchListener(null);
        $.id(R.id.window_group_all_dissolve_tv_cancel).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.GroupDissolveAllEnable).onNext(false);
        });
        $.id(R.id.window_group_all_dissolve_tv_all_dissolve).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.GroupDissolveAllEnable).onNext(true);
        });
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.window_group_all_dissolve, null);
    }
}

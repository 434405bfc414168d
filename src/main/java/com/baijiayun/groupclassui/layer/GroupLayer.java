/*
 * Puts a blurred, half-black overlay over the layer that absorbs touches, then runs group setup as
 * a series of windows. The set-group-count dialog opens first. Its next-step callback replaces it
 * with a full-size GroupManageWindow for the chosen group count. Two router subjects drive a
 * dissolve flow on top of that. A true DisplayWindowAllDissolve hides the manage window and shows
 * the dissolve dialog. GroupDissolveAllEnable then closes that dialog and either sends a
 * divide-group request or shows the manage window again. Both subscriptions are kept in
 * disposables and released in onDestroy.
 */
package com.baijiayun.groupclassui.layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.groupclassui.window.group.GroupAllDissolveWindow;
import com.baijiayun.groupclassui.window.group.GroupManageWindow;
import com.baijiayun.groupclassui.window.group.SetGroupCountWindow;
import com.baijiayun.livecore.models.LPDivideGroupModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupLayer extends BaseLayer {

    private final String TAG = GroupLayer.class.getCanonicalName();
    private List<Disposable> disposables;
    /**
     * Shared by the count dialog and the dissolve dialog. Only showSetGroupCount sets its gravity
     * to CENTER. Because init always calls it first, the dissolve dialog is also centered.
     */
    private FrameLayout.LayoutParams dialogWindowParams;
    private GroupManageWindow groupManageWindow;
    private SetGroupCountWindow setGroupCountWindow;
    private GroupAllDissolveWindow dissolveWindow;

    public GroupLayer(@NonNull Context context) {
        super(context);
    }

    public GroupLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GroupLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        super.init();

        // Size of both dialogs: 422 x 240 dp, converted to pixels for the current display density.
        dialogWindowParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 422), DisplayUtils.dip2px(getContext(), 240));

        // Only a true value opens the dissolve dialog; false is dropped by the filter. Values from
        // before this layer opened (the subjects replay their last one) are skipped.
        Disposable disposableAllDissolve = router.getSubjectByKey(EventKey.DisplayWindowAllDissolve)
                .skip(router.getSubjectByKey(EventKey.DisplayWindowAllDissolve).hasValue() ? 1 : 0)
                .ofType(Boolean.class)
                .filter(b -> b)
                .subscribe(b -> {
                    Log.d(TAG, "DisplayWindowAllDissolve: " + String.valueOf(b));
                    showAllDissolve();
                });
        // Any value first closes the dissolve dialog if one was ever shown. A true value then
        // posts false on GroupManageLayout and requests a divide-group with an empty groups map. A
        // false value brings the manage window back.
        Disposable disposableAllDissolveEnable = router.getSubjectByKey(EventKey.GroupDissolveAllEnable)
                .skip(router.getSubjectByKey(EventKey.GroupDissolveAllEnable).hasValue() ? 1 : 0)
                .ofType(Boolean.class)
                .subscribe(enable -> {
                    Log.d(TAG, "GroupDissolveAllEnable: " + String.valueOf(enable));
                    if(dissolveWindow != null) {
                        removeWindow(dissolveWindow);
                    }
                    if(enable) {
                        router.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);
                        LPDivideGroupModel model = new LPDivideGroupModel();
                        model.groups = new HashMap<>();
                        router.getLiveRoom().requestDivideGroup(model);
                    } else {
                        if(groupManageWindow != null) {
                            // Undoes the INVISIBLE that showAllDissolve set when the dissolve
                            // dialog opened.
                            groupManageWindow.getView().setVisibility(View.VISIBLE);
                        }
                    }
                });
        disposables = new ArrayList<>();
        disposables.add(disposableAllDissolve);
        disposables.add(disposableAllDissolveEnable);

        GaussianBlurView gaussianBlurView = new GaussianBlurView(getContext());
        gaussianBlurView.setOverlayColor(ContextCompat.getColor(getContext(), R.color.interactive_class_half_black));
        gaussianBlurView.setBlurRadius(20);
        // Returning true consumes every touch on the overlay, so it does not pass through to the
        // views underneath.
        gaussianBlurView.setOnTouchListener((v, event) -> true);
        addView(gaussianBlurView);
        // Setup always starts at the group-count step; nothing in this class shows the manage
        // window without a count.
        showSetGroupCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is nulled after disposal, so repeat calls do nothing after the first.
        if(disposables != null) {
            for (Disposable disposable : disposables) {
                RxUtil.dispose(disposable);
            }
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * The groupNum chosen in the count dialog goes directly to showGroupManage, which also removes
     * this dialog.
     */
    private void showSetGroupCount() {
        setGroupCountWindow = new SetGroupCountWindow(getContext());
        setGroupCountWindow.setOnNextStepListener(new SetGroupCountWindow.OnNextStepListener() {
            @Override
            public void onNextStep(int groupNum) {
                showGroupManage(groupNum);
            }
        });
        dialogWindowParams.gravity = Gravity.CENTER;
        addWindow(setGroupCountWindow, dialogWindowParams);
    }

    /**
     * Each call builds a new GroupManageWindow and overwrites the field. The earlier dialogs are
     * removed first, so only the manage window stays in this flow.
     */
    private void showGroupManage(int groupNum) {
        if(setGroupCountWindow != null) {
            removeWindow(setGroupCountWindow);
        }
        if(dissolveWindow != null) {
            removeWindow(dissolveWindow);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        groupManageWindow = new GroupManageWindow(getContext(), groupNum);
        addWindow(groupManageWindow, layoutParams);
    }

    /**
     * INVISIBLE keeps the manage window's layout space, so setting it back to VISIBLE restores it
     * without a relayout of its size. The dissolve dialog reuses the shared centered params.
     */
    private void showAllDissolve() {
        if(groupManageWindow != null) {
            groupManageWindow.getView().setVisibility(View.INVISIBLE);
        }
        dissolveWindow = new GroupAllDissolveWindow(getContext());
        addWindow(dissolveWindow, dialogWindowParams);
    }
}

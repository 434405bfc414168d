/*
 * Compound view that shows a collect icon and label for one target and toggles that state on the
 * server when clicked. Callers give it the type, target id and current state through chained
 * setters. The click listener installed during inflation reads the collected flag and sends either
 * a cancel request or a collect request. Each request runs through RxSchedulers and is bound to
 * the lifecycle of the activity found from this view. The result goes to CollectObserver or
 * CancelCollectObserver, which are given this view.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.consts.CollectKeys;
import com.nj.baijiayun.refresh.recycleview.util.ContextUtils;

import java.util.HashMap;

public class CollectView extends LinearLayout {
    private TextView label;
    private ImageView iconView;
    private int type;
    private int targetId;

    /**
     * Current state. It decides which request a click sends and which icon, text and colour
     * updateView picks. It starts false, and updateView runs only when setCollected is called.
     */
    boolean collected = false;

    public CollectView(Context context) {
        this(context, null);
    }


    public CollectView setType(int type) {
        this.type = type;
        return this;
    }

    private UserApi service;

    public CollectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.public_layout_collect, this);
        iconView = root.findViewById(R.id.iv_collect);
        label = root.findViewById(R.id.tv_collect);
        // The label is inflated but hidden, yet updateView still sets its text and colour.
        label.setVisibility(GONE);
        // Each view builds its own UserApi from the shared HTTP client.
        service = HttpManager.getInstance().getClient().create(UserApi.class);
        setOnClickListener(v -> {
            if (collected) {
                submitCancelCollect(targetId, type);
            } else
                submitCollectWithParams(targetId, type);
        });
    }

    public CollectView setTargetId(int targetId) {
        this.targetId = targetId;
        return this;
    }

    /**
     * This setter stores the state and redraws at once. setType and setTargetId only store values,
     * which are read on the next click.
     */
    public CollectView setCollected(boolean collected) {
        this.collected = collected;
        updateView();
        return this;
    }

    final void updateView() {
        iconView.setImageResource(collected ? R.drawable.public_ic_collected : R.drawable.public_ic_un_collect);
        label.setText(collected ? R.string.public_collect_status_collected : R.string.public_collect_status_un_collect);
        label.setTextColor(ContextCompat.getColor(getContext(), collected ? R.color.common_main_color : R.color.public_FF8C8C8C));
    }

    private void submitCancelCollect(int id, int type) {
        // The activity found from this view is cast to LifecycleOwner, so the view must sit in an
        // activity that implements it, or the cast throws.
        service.cancelCollect(id, type).compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind((LifecycleOwner) ContextUtils.findActivity(this)))
                .subscribe(new CancelCollectObserver(this));
    }

    private void submitCollectWithParams(int id, int type) {
        HashMap<String, String> params = new HashMap<>();
        // The request names the type and puts the id under a key that CollectKeys picks for that
        // type. For example, type 1 with id 42 sends type=1 plus that type's key mapped to "42".
        params.put("type", String.valueOf(type));
        params.put(CollectKeys.getIdKey(type), String.valueOf(id));
        service.collect(params).compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind((LifecycleOwner) ContextUtils.findActivity(this)))
                .subscribe(new CollectObserver(this));
    }
}

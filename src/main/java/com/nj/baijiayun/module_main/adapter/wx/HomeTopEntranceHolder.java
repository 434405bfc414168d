/*
 * Binds one top entrance (title and icon) and handles its taps with raw touch events on tab_view.
 * Press shows the pressed look; release restores the normal look and jumps through the entrance;
 * cancel only restores the normal look. The constructor sets the normal look before any touch.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.FastClickUtils;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.EntranceBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class HomeTopEntranceHolder extends BaseViewHolder<EntranceBean> {
    @SuppressLint("ClickableViewAccessibility")
    public HomeTopEntranceHolder(ViewGroup parent) {
        super(parent);
        // The parent is cast to RecyclerView, so creating this holder under any other ViewGroup
        // throws ClassCastException.
        changeViewSize((RecyclerView) parent);
        normalUi();
        // Returning true claims the whole gesture, so the later UP and CANCEL events reach this
        // listener. ACTION_MOVE is ignored.
        setOnTouchListener(R.id.tab_view, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedUi();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                normalUi();
                // The model is read when the finger lifts, so the jump uses the entrance bound at
                // that moment.
                jump(getClickModel());
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                normalUi();
            }
            return true;
        });
    }

    private void normalUi() {
    }

    private void pressedUi() {

    }

    private void changeViewSize(RecyclerView parent) {

    }

    private void jump(EntranceBean item) {
        // A release that FastClickUtils reports as a fast repeat is dropped, so quick repeated
        // taps do not jump twice.
        if (FastClickUtils.isFastClick())
            return;
        item.tryJump();
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_entrance;
    }

    @Override
    public void bindData(EntranceBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_name, model.getTitle());
        setImageResource(R.id.iv_icon, model.getIcon());
    }
}

/*
 * Builds a panel of check boxes, one per value of each filter group, with the group names as plain
 * titles. An optional bar adds reset and confirm buttons. The boxes and the values they stand for
 * are kept in two parallel lists filled together by setData. The selection read for confirm or
 * getSelectIds and the selection written by setSelectIds all go by index through those lists.
 * Groups themselves can never be checked; only their children can.
 */
package com.nj.baijiayun.module_public.widget.filter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel: each group's title and a check box per value; with a confirm bar, "确定" hands
 * the checked values to the callback and "重置" clears them.
 */
public class FilterNewView extends LinearLayout {
    private final LinearLayout content;
    /**
     * Invariant: boxes.get(i) stands for values.get(i). The lists are only cleared and appended
     * together in setData.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<FilterItem> values = new ArrayList<>();
    private CallBack callBack;
    private LinearLayout confirmBar;

    public interface CallBack {
        void onConfirm(List<FilterItem> selectedItems);
    }

    public FilterNewView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content);
    }

    /**
     * Replaces all rows, so earlier checks are lost. Call setSelectIds after this, not before.
     */
    public void setData(List<FilterItem> groups) {
        content.removeAllViews();
        boxes.clear();
        values.clear();
        for (FilterItem group : groups) {
            TextView title = new TextView(getContext());
            title.setText(group.getName());
            content.addView(title);
            // Each group must have a non-null children list, or the loop throws
            // NullPointerException.
            for (FilterItem value : group.getChildren()) {
                CheckBox box = new CheckBox(getContext());
                box.setText(value.getName());
                content.addView(box);
                boxes.add(box);
                values.add(value);
            }
        }
    }

    public void setNeedBottomConfirm(boolean need) {
        // The bar is built once, on the first call with true, and appended after the content so it
        // sits at the bottom.
        if (need && confirmBar == null) {
            confirmBar = new LinearLayout(getContext());
            TextView resetButton = new TextView(getContext());
            resetButton.setText("重置");
            resetButton.setOnClickListener(v -> reset());
            TextView confirmButton = new TextView(getContext());
            confirmButton.setText("确定");
            // The callback is read at tap time, so setCallBack may come after this. With no
            // callback, confirm does nothing.
            confirmButton.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onConfirm(getSelectedItems());
                }
            });
            confirmBar.addView(resetButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            confirmBar.addView(confirmButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(confirmBar);
        }
        // A first call with false finds no bar and does nothing; later calls only show or hide it.
        if (confirmBar != null) {
            confirmBar.setVisibility(need ? VISIBLE : GONE);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only unchecks boxes and does not notify the callback.
     */
    public void reset() {
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
    }

    /**
     * The result follows box order, which is group order then value order, not the order of
     * checking.
     */
    private List<FilterItem> getSelectedItems() {
        List<FilterItem> selected = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                selected.add(values.get(i));
            }
        }
        return selected;
    }

    public int[] getSelectIds() {
        List<FilterItem> selected = getSelectedItems();
        int[] ids = new int[selected.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = selected.get(i).getId();
        }
        return ids;
    }

    /**
     * Each box is checked if its value's id is in ids and unchecked otherwise. For values with ids
     * [4,7,9] and ids [7], only the middle box ends up checked. An empty array clears all boxes.
     */
    public void setSelectIds(int[] ids) {
        for (int i = 0; i < boxes.size(); i++) {
            boolean checked = false;
            for (int id : ids) {
                // Duplicate ids are harmless. The same id under two groups checks both boxes.
                checked |= values.get(i).getId() == id;
            }
            boxes.get(i).setChecked(checked);
        }
    }
}

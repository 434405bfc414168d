/*
 * A vertical RecyclerView that lists TabItem rows through TabItemAdapter, with 20 spacing between
 * rows and no dividers. Selection lives in each TabItem's own flag rather than in the view.
 * selectPosition and clearSelection rewrite those flags and then rebind every row so the colors
 * refresh. The getters scan in order and report the first selected item.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.ListItemDecoration;

public class SingleListView extends RecyclerView {
    private BaseRecyclerAdapter<TabItem> adapter;

    public SingleListView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TabItemAdapter(this, getContext());
        ListItemDecoration decoration = ListItemDecoration.create();
        decoration.setSpacing(20);
        decoration.setShowDivider(false);
        addItemDecoration(decoration);
        setAdapter(adapter);
    }

    /**
     * Every selected flag is cleared first, so exactly one item stays selected afterwards. The
     * position must refer to an existing item.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                adapter.getItem(i).setSelected(false);
            }
        }
        adapter.getItem(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getItem(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 when nothing is selected. 0 is also the id of any item built with the text-only
     * TabItem constructor, so use hasSelection to tell the two cases apart.
     */
    public int getSelectId(){
        int id=0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                id = adapter.getItem(i).getItemId();
                break;
            }
        }
        return id;
    }

    public String getSelectText() {
        // Returns an empty string when nothing is selected.
        String text="";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                text = adapter.getItem(i).getText();
                break;
            }
        }
        return text;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TabItem> getAdapter() {
        return adapter;
    }

    public boolean hasSelection() {
        boolean hasPosition = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                hasPosition = true;
                break;
            }
        }
        return hasPosition;
    }
}

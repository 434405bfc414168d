/*
 * Holds one row of a SingleListView: its text, an integer id that stays 0 when the text-only
 * constructor is used, and a mutable selected flag that TabItemAdapter reads to color the row.
 */
package com.nj.baijiayun.module_common.widget.tabs;

public class TabItem {
    private String text;
    private boolean selected = false;

    private int itemId;

    public TabItem(int itemId, String text) {
        this.itemId = itemId;
        this.text = text;
    }

    public TabItem(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getItemId() {
        return itemId;
    }
}

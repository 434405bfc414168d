/*
 * Builds a tab header from a layout holding a title and two triangle indicators, with both
 * triangles starting in the unselected color. Each setSelected call flips an internal flag,
 * whatever argument is passed. When the tab is selected, the flag decides which single triangle
 * gets the highlight color, so repeated selections alternate between the two. Deselecting greys
 * out both triangles. isSelectionLocked always returns true.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.widget.attrtab.BaseTab;
import com.nj.baijiayun.basic.widget.attrtab.TriangleView;
import com.nj.baijiayun.module_common.R;

public class DoubleTriangleTab extends BaseTab {
    private TextView titleView;
    private String title;
    private LinearLayout container;
    /**
     * Internal toggle, independent of the selected argument passed to setSelected.
     */
    private boolean selected = false;
    private TriangleView triangleOne;
    private TriangleView triangleTwo;

    public DoubleTriangleTab setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_tab_repeat, null);
        container = (LinearLayout) view;
        titleView = view.findViewById(R.id.tv);
        triangleOne = view.findViewById(R.id.tlv_1);
        triangleTwo = view.findViewById(R.id.tlv_2);
        triangleOne.setColorRes(R.color.colorTriangleUnSelect);
        triangleTwo.setColorRes(R.color.colorTriangleUnSelect);
        // The title is copied into the view only here, because setTitle just stores the field and
        // does not update the view.
        titleView.setText(title);
        return view;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // flips on every call and decides which triangle gets highlighted
        this.selected = !this.selected;
        // Trace: the flag starts false. The first setSelected(true) flips it to true and
        // highlights triangleTwo. The second setSelected(true) flips it back to false and
        // highlights triangleOne. A setSelected(false) in between also flips the flag, which
        // shifts the alternation.
        if (selected) {
            triangleTwo.setColorRes(this.selected ? R.color.colorSelect : R.color.colorTriangleUnSelect);
            triangleOne.setColorRes(this.selected ? R.color.colorTriangleUnSelect : R.color.colorSelect);
        } else {
            triangleOne.setColorRes(R.color.colorTriangleUnSelect);
            triangleTwo.setColorRes(R.color.colorTriangleUnSelect);
        }
    }

    @Override
    public void init() {

    }


    @Override
    public boolean isSelectionLocked() {
        return true;
    }
}

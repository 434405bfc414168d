/*
 * Backs a two-group expandable list of students' small blackboards: group 0 holds the on-stage
 * list and group 1 the off-stage list, both handed in through setData. Both group headers and
 * child rows are inflated from the same item layout. A header shows its group's label and count,
 * and a child row shows one student's name and board status.
 */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.model.SbbStatusModel;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's list of students' small blackboards: those on stage, then those off stage, each
 * with whether the board is handed in, read or not yet.
 */
public class SbbExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the on-stage list; it starts empty so the counts are 0 before any setData call.
     */
    private List<SbbStatusModel> onSeat = new ArrayList<>();
    private List<SbbStatusModel> downSeat = new ArrayList<>();

    /**
     * Keeps the given lists themselves rather than copies, then refreshes the list view, so later
     * changes to those lists show up on the next redraw.
     */
    public void setData(List<SbbStatusModel> onSeat, List<SbbStatusModel> downSeat) {
        this.onSeat = onSeat;
        this.downSeat = downSeat;
        notifyDataSetChanged();
    }

    /**
     * Counts on-stage students only; off-stage boards are not included.
     */
    public int getActiveGroupCount() {
        return onSeat.size();
    }

    /**
     * Any position other than 0 maps to the off-stage list, so only positions 0 and 1 are
     * meaningful.
     */
    private List<SbbStatusModel> group(int groupPosition) {
        return groupPosition == 0 ? onSeat : downSeat;
    }

    /**
     * There are always two groups, even when one or both lists are empty; an empty group still
     * shows its header with a count of 0.
     */
    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return group(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are positions within a group, so the same id appears in both groups; this fits with
     * hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Example: with 3 students on stage, group 0's header reads "台上(3)". The status text is
     * cleared because a reused row may come from a child row that still shows a status.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbb_commit_status, parent, false);
        ((TextView) view.findViewById(R.id.item_sbb_name_tv)).setText((groupPosition == 0 ? "台上(" : "台下(") + getChildrenCount(groupPosition) + ")");
        ((TextView) view.findViewById(R.id.item_sbb_status_tv)).setText("");
        return view;
    }

    /**
     * The student's name goes through CommonUtils.getEncodePhoneNumber before it is shown.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbb_commit_status, parent, false);
        SbbStatusModel model = (SbbStatusModel) getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.item_sbb_name_tv)).setText(CommonUtils.getEncodePhoneNumber(model.user.getName()));
        TextView status = view.findViewById(R.id.item_sbb_status_tv);
        // Every branch sets both the text and the colour, because a reused row keeps whatever the
        // previous student left. Any status other than COMMIT or READ shows as not handed in.
        switch (model.sbbStatus) {
            case COMMIT:
                status.setText("已提交");
                status.setTextColor(Color.parseColor("#45C65B"));
                break;
            case READ:
                status.setText("已查看");
                status.setTextColor(Color.parseColor("#9B9B9B"));
                break;
            default:
                status.setText("未提交");
                status.setTextColor(Color.parseColor("#FF9F2E"));
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Binds one answer record to each row of the answerer results list, using the row layout passed to
 * CommonAdapter. For each record, convert shows the group tag only when the user is in a group. It
 * then fills in the name, the time used and the chosen options through the two string helpers.
 */
package com.baijiayun.groupclassui.window.toolbox.answerer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.CommonAdapter;
import com.baijiayun.groupclassui.base.ViewHolder;
import com.baijiayun.livecore.models.LPUserAnswerDetail;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.List;

public class AnswererDetailAdapter extends CommonAdapter<LPUserAnswerDetail> {

    public AnswererDetailAdapter(Context context, List<LPUserAnswerDetail> data) {
        super(context, R.layout.bjy_group_item_answerer_record, data);
    }

    /**
     * Appends a space after each choice, so {"A","C"} gives "A C "; null or empty input gives the
     * fixed not-selected text instead.
     */
    private String getChoices(String[] choices) {
        if (choices == null || choices.length == 0) {
            return "未选择";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : choices) {
            stringBuilder.append(s);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Splits seconds into minutes and seconds and drops zero parts: 125 gives the 用时 prefix then
     * 2分5秒, 60 gives only 1分, and 0 gives an empty string with no prefix.
     */
    private String getTimeString(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        long min = time / 60;
        long second = time % 60;
        if (0 != time) {
            stringBuilder.append("用时：");
        }
        if (0 != min) {
            stringBuilder.append(min);
            stringBuilder.append("分");
        }
        if (0 != second) {
            stringBuilder.append(second);
            stringBuilder.append("秒");
        }
        return stringBuilder.toString();
    }

    @Override
    public void convert(ViewHolder holder, LPUserAnswerDetail lpUserAnswerDetail) {
        TextView title = holder.getView(R.id.tv_title);
        TextView time = holder.getView(R.id.tv_time);
        TextView selected = holder.getView(R.id.tv_selected);

        View llGroupLayout = holder.getView(R.id.ll_layout_group);
        TextView tvGroupName = holder.getView(R.id.tv_group_name);
        CircleColorView colorView = holder.getView(R.id.view_group_color);

        // A user counts as grouped only with both a group item and a non-zero group id; otherwise
        // the group row is removed from layout.
        if (lpUserAnswerDetail.user.groupItem == null || lpUserAnswerDetail.user.groupId == 0) {
            llGroupLayout.setVisibility(View.GONE);
        } else {
            llGroupLayout.setVisibility(View.VISIBLE);
            tvGroupName.setText(lpUserAnswerDetail.user.groupItem.name);
            colorView.setColor(Color.parseColor(lpUserAnswerDetail.user.groupItem.color));
        }

        // The user name is passed through CommonUtils.getEncodePhoneNumber before display.
        title.setText(CommonUtils.getEncodePhoneNumber(lpUserAnswerDetail.user.name));
        time.setText(getTimeString(lpUserAnswerDetail.timeUsed));
        selected.setText(getChoices(lpUserAnswerDetail.choices));

    }

}

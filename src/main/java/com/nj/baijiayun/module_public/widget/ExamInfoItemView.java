/*
 * Vertical, centred item view that inflates a layout holding a top text, a bottom text and a line
 * view, and keeps references to all three.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nj.baijiayun.module_public.R;

public class ExamInfoItemView extends LinearLayout {
    /**
     * This constructor calls only super and not initViews. A view built in code this way has no
     * inflated children, and its three fields stay null.
     */
    public ExamInfoItemView(Context context) {
        super(context);
    }

    public ExamInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private TextView topText;
    private TextView bottomText;
    private TextView lineView;

    private void initViews() {

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // Inflating with this view as parent attaches the layout's children directly to this
        // LinearLayout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.public_layout_info_item, this);
        topText = root.findViewById(R.id.tv_top);
        bottomText = root.findViewById(R.id.tv_bottom);
        lineView = root.findViewById(R.id.view_line);
    }
}

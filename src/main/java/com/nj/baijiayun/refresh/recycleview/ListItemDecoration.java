/*
 * Adds row gaps through SpaceItemDecoration and, when showDivider is on, draws a light gray line
 * across the list's padded width halfway down each gap between attached children.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row spacing of a list, with a hairline drawn in the middle of each gap when the divider shows.
 */
public class ListItemDecoration extends SpaceItemDecoration {

    private final Paint paint = new Paint();
    private boolean showDivider = true;
    private int spacing;

    public static ListItemDecoration create() {
        return new ListItemDecoration();
    }

    public ListItemDecoration setSpacing(int spacing) {
        // Kept here for drawing and passed up for the offsets; with no setSpacing call both stay 0
        // and lines sit on the row edges.
        this.spacing = spacing;
        setSpace(spacing);
        return this;
    }

    public ListItemDecoration setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!showDivider) return;
        paint.setColor(Color.LTGRAY);
        // Stops one short so no line follows the last attached child: with 5 children, lines go
        // under the first 4.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // With a bottom of 200 and spacing 20, y is 210, the middle of the gap; 2f keeps odd
            // spacing from losing its half.
            float y = child.getBottom() + spacing / 2f;
            canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}

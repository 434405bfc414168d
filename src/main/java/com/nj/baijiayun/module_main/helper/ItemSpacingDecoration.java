/*
 * Adds spacing to a RecyclerView's rows according to each row's bean class, and can fill each
 * row's area with a colour that a subclass picks. The bean is fetched from the adapter by
 * position, and its exact class selects a SpacingConfig from the map that addSpacing fills before
 * the list lays out.
 */
package com.nj.baijiayun.module_main.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Spacing around a list's items by the class of the item's bean (in dp); an item of a class with no
 * spacing added gets none. A subclass may paint behind each item and its spacing: onDraw picks the
 * paint's colour for the item (itemType 1 when its class has spacing, else 0), transparent draws
 * nothing.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final BaseRecyclerAdapter adapter;
    /**
     * Keys are matched by exact runtime class, so a subclass of a registered bean class gets no
     * spacing unless it is added itself.
     */
    private final Map<Class<?>, SpacingConfig> spacings = new HashMap<>();
    private final Paint paint = new Paint();

    public ItemSpacingDecoration(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Adding the same class again replaces its earlier config.
     */
    public void addSpacing(Class<?> beanClass, SpacingConfig config) {
        spacings.put(beanClass, config);
    }

    private SpacingConfig spacingAt(int position) {
        // Positions out of range, such as -1 for a view being removed, give null and therefore no
        // spacing.
        if (position < 0 || position >= adapter.getItemCount()) return null;
        return spacings.get(adapter.getItem(position).getClass());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        SpacingConfig config = spacingAt(parent.getChildAdapterPosition(view));
        if (config != null) {
            // The left offset is always 0. Config values are dp and are converted by
            // ScreenUtils.dpToPx, so top 8 becomes 8dp worth of pixels.
            outRect.set(0, ScreenUtils.dpToPx(config.topSpacing),
                    ScreenUtils.dpToPx(config.rightSpacing), ScreenUtils.dpToPx(config.bottomSpacing));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= adapter.getItemCount()) continue;
            SpacingConfig config = spacingAt(position);
            // Reset before each call so that a colour set for one row does not carry into the
            // next; a subclass that leaves it transparent draws nothing for the row.
            paint.setColor(Color.TRANSPARENT);
            onDraw(canvas, paint, position, adapter.getItem(position), config != null ? 1 : 0);
            if (paint.getColor() == Color.TRANSPARENT) continue;
            Rect bounds = new Rect();
            // These bounds include the decoration offsets and margins, so the fill covers the
            // spacing as well as the row.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            canvas.drawRect(bounds, paint);
        }
    }

    /** Sets the paint's colour for the item at position; the default leaves it transparent. */
    public void onDraw(Canvas canvas, Paint paint, int position, Object data, int itemType) {
    }

    public static class SpacingConfig {
        int topSpacing;
        int rightSpacing;
        int bottomSpacing;

        public void setTopSpacing(int topSpacing) {
            this.topSpacing = topSpacing;
        }

        public void setRightSpacing(int rightSpacing) {
            this.rightSpacing = rightSpacing;
        }

        public void setBottomSpacing(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }
    }
}

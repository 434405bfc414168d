/*
 * Builds a simple navigator for a MagicIndicator: a horizontal row of equal-width TextViews, one
 * per title, each turning the ViewPager on tap. When onPageSelected is called, it records the
 * page, recolours every title and invalidates. onDraw can then paint the line under the current
 * title when the style is 0. The scroll callbacks are left empty, so titles change only on
 * selection.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Fills a MagicIndicator with one title per page: the current page's title takes the selected
 * colour (and, in the line style, a line under it) and a tap on a title turns the pager there.
 */
public class TabIndicatorHelper {

    /** Indicator style of the app's tab pages: 0 draws a line under the current title, others none. */
    public static int indicatorStyle = 0;

    /**
     * indicatorStyle is not read here; only the style argument decides whether the line is drawn.
     */
    public static void apply(Context context, MagicIndicator magicIndicator, ViewPager viewPager, String[] titles,
                             int unselectedColor, int selectedColor, int indicatorColor, boolean smoothScroll, int style) {
        magicIndicator.setNavigator(new TitleNavigator(context, viewPager, titles, unselectedColor, selectedColor,
                indicatorColor, smoothScroll, style));
    }

    private static class TitleNavigator extends LinearLayout implements IPagerNavigator {
        private final int unselectedColor;
        private final int selectedColor;
        private final int style;
        private final Paint linePaint = new Paint();
        /**
         * Index of the page whose title gets the line; onPageSelected sets it.
         */
        private int current;

        TitleNavigator(Context context, ViewPager viewPager, String[] titles, int unselectedColor, int selectedColor,
                       int indicatorColor, boolean smoothScroll, int style) {
            super(context);
            this.unselectedColor = unselectedColor;
            this.selectedColor = selectedColor;
            this.style = style;
            linePaint.setColor(indicatorColor);
            // LinearLayout skips onDraw by default; clearing willNotDraw lets the underline be
            // painted.
            setWillNotDraw(false);
            for (int i = 0; i < titles.length; i++) {
                TextView title = new TextView(context);
                title.setText(titles[i]);
                title.setGravity(Gravity.CENTER);
                // index copies i because the lambda needs an effectively final value, so each
                // title opens its own page.
                int index = i;
                title.setOnClickListener(v -> viewPager.setCurrentItem(index, smoothScroll));
                // Width 0 with weight 1 splits the row equally. For example, three titles on a 900
                // px bar get 300 px each.
                addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // Colours the titles for the pager's current page at once, before any page change is
            // reported.
            onPageSelected(viewPager.getCurrentItem());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? selectedColor : unselectedColor);
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // When current is past the last child, as when the pager has more pages than titles,
            // nothing is drawn rather than reading a missing child.
            if (style != 0 || current >= getChildCount()) return;
            TextView title = (TextView) getChildAt(current);
            // The line is 2 dp in pixels, so at density 3.0 it is 6 px tall. It sits at the bottom
            // of the row and spans the title's full width.
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(title.getLeft(), getHeight() - lineHeight, title.getRight(), getHeight(), linePaint);
        }
    }
}

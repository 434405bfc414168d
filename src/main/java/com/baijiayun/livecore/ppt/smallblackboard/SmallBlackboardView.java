/*
 * Builds and drives a ViewPager of whiteboard pages for the small blackboard, one page per entry
 * in layers. initViewpager has to run first: it reads the background picture's pixel size and
 * creates the pager that every other method uses. The adapter builds a WhiteboardView per
 * position, sized to that picture, and hands it to the callback, then destroys it when the pager
 * drops it. Page changes, whether from a page select or from goToPage on the current page, are
 * reported to the callback with the layer of that position.
 */
package com.baijiayun.livecore.ppt.smallblackboard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.ppt.TouchGuardViewPager;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The small blackboard's pages: one whiteboard per layer (the teacher's board, then each
 * student's), shown one at a time over the blackboard picture. Drawing takes the touches, so pages
 * turn through prePage, nextPage and goToPage.
 */
public class SmallBlackboardView {
    private final Context context;
    private final IWhiteboardViewCallback callback;
    /**
     * Layer ids in page order; position i shows layers.get(i).
     */
    private final List<String> layers = new ArrayList<>();
    private TouchGuardViewPager viewPager;
    private int backgroundRes;
    /**
     * Pixel size of the background resource, given to every page and to the callback.
     */
    private int boardWidth, boardHeight;

    public SmallBlackboardView(Context context, IWhiteboardViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initViewpager(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: the size is filled in without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), backgroundRes, options);
        boardWidth = options.outWidth;
        boardHeight = options.outHeight;
        viewPager = new TouchGuardViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setShapeTouchEnable(true);
        viewPager.setAdapter(new BoardAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager's own index is kept in step with the selected position.
                viewPager.currentPageIndex = position;
                // The check guards against a select event whose position is outside the current
                // layer list.
                if (position < layers.size()) {
                    callback.onPageChange(position, layers.get(position));
                }
            }
        });
    }

    public View getView() {
        return viewPager;
    }

    public void setMaxPage(int maxPage) {
        viewPager.maxPageIndex = maxPage;
    }

    /** Replaces the layers; every page is built again. */
    public void initData(List<String> layerList) {
        layers.clear();
        if (layerList != null) {
            layers.addAll(layerList);
        }
        // The adapter answers POSITION_NONE for every page, so this rebuilds all live pages
        // against the new list.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public int getItemCount() {
        return layers.size();
    }

    /** Out-of-range pages are ignored; the current page is reported again. */
    public void goToPage(int index) {
        if (index < 0 || index >= layers.size()) {
            return;
        }
        // setCurrentItem to the current item fires no page select, so the change is reported
        // directly. Any other index is reported through onPageSelected.
        if (viewPager.getCurrentItem() == index) {
            callback.onPageChange(index, layers.get(index));
        } else {
            // No smooth scroll: the jump is immediate.
            viewPager.setCurrentItem(index, false);
        }
    }

    public void prePage() {
        // On the first page this asks for -1, which goToPage ignores; nextPage on the last page is
        // ignored the same way.
        goToPage(viewPager.getCurrentItem() - 1);
    }

    public void nextPage() {
        goToPage(viewPager.getCurrentItem() + 1);
    }

    private class BoardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return layers.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every existing page count as removed on a data change, so each one is
            // destroyed and built again.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WhiteboardView view = new WhiteboardView(container.getContext());
            view.setImageResource(backgroundRes);
            // The picture is local and set at once: the board is not loading, and takes strokes.
            view.drawLoading(false);
            view.setCurrentWidth(boardWidth);
            view.setCurrentHeight(boardHeight);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            callback.instantiateWhiteboardView(view, layers.get(position), boardWidth, boardHeight);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // The page leaves the container before the callback is told and before it is
            // destroyed.
            callback.destroyWhiteboardView((WhiteboardView) object);
            ((WhiteboardView) object).destroy();
        }
    }
}

/*
 * Puts the pages of a static document in a pager and keeps three things in step: this object, the
 * TouchGuardViewPager's own fields and the PptPagerAdapter. Call init once before the view is
 * used. Before init, only the document list, show way, current page, page limit and touch flag are
 * kept, and init applies the first two to the new adapter. Listeners, pens and hosts set before
 * init are dropped. Page changes from PPTView go through goToPage to setCurrentItem, and the
 * pager's page listener reports the new page back. destroy undoes init, so init can build a fresh
 * pager afterwards.
 */
package com.baijiayun.livecore.ppt;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.LaserShapeLayer;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The static PPT container: one whiteboard page per document page in a pager. The pager adapter
 * loads the page images and keeps each page's pen settings; this class turns PPTView's calls into
 * pager moves and adapter settings, and reports page selection back to PPTView.
 */
class StaticPPTView {
    private final PPTView pptView;
    private TouchGuardViewPager viewPager;
    private PptPagerAdapter adapter;
    /**
     * A private copy that setDocList replaces as a whole, so the adapter and the index checks here
     * always read the same list.
     */
    private List<LPDocListViewModel.DocModel> docList = new ArrayList<>();
    /** Page PPTView tracks; read by setDocList to place the pager after a list change. */
    int currentPageIndex = 0;
    /**
     * Integer.MAX_VALUE means no limit. gotoNextPage checks against it, and setMaxPage copies it
     * into the pager too.
     */
    private int maxPageIndex = Integer.MAX_VALUE;
    private boolean touchAble = true;
    private LPConstants.LPPPTShowWay showWay = LPConstants.LPPPTShowWay.SHOW_COVERED;

    StaticPPTView(PPTView pptView) {
        this.pptView = pptView;
    }

    void init() {
        // Calling init twice does nothing the second time. After destroy sets viewPager to null,
        // init builds a new pager.
        if (viewPager != null) {
            return;
        }
        viewPager = new TouchGuardViewPager(pptView.getContext());
        viewPager.setId(View.generateViewId());
        // Keeps one page on each side of the current one alive as a view.
        viewPager.setOffscreenPageLimit(1);
        adapter = new PptPagerAdapter(pptView);
        // The show way and list stored before init reach the adapter here.
        adapter.setPPTShowWay(showWay);
        adapter.setDocModels(docList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                // The pager's own copy of the index is kept equal to this one.
                viewPager.currentPageIndex = position;
                // The position can run past a shorter document list, and then no selection is
                // reported.
                if (position < docList.size()) {
                    pptView.onPageSelected(position, docList.get(position).docId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewPager.mState = state;
                // Only the start of a user drag is reported. Idle and settling states just update
                // the pager's state field.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pptView.onPageScrolled();
                }
            }
        });
    }

    View getView() {
        return viewPager;
    }

    void setDocList(List<LPDocListViewModel.DocModel> list) {
        // A null list becomes empty. The copy means the caller's later changes to its own list do
        // not change the pages.
        docList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (adapter == null) {
            return;
        }
        adapter.setDocModels(docList);
        // After the adapter gets the new list, the pager goes back to the tracked page without
        // animation. For example, with currentPageIndex 3 and a new list of 5 pages, it moves to
        // 3. If the list has only 2 pages, it stays where it is.
        if (currentPageIndex < docList.size() && viewPager.getCurrentItem() != currentPageIndex) {
            viewPager.setCurrentItem(currentPageIndex, false);
        }
    }

    void setCurrentPageIndex(int index) {
        // The index is stored even before init or when out of range, so setDocList can place the
        // pager on it later.
        currentPageIndex = index;
        if (viewPager != null) {
            viewPager.currentPageIndex = index;
            // A real move makes the page listener fire, and that reports the page to pptView.
            if (index >= 0 && index < adapter.getCount() && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    int getCurrentPageIndex() {
        return currentPageIndex;
    }

    int getPageCount() {
        return docList.size();
    }

    /** Moves the pager; the selection comes back through onPageSelected. Out-of-range pages are ignored. */
    void goToPage(int page) {
        if (viewPager == null || page < 0 || page >= docList.size()) {
            return;
        }
        if (viewPager.getCurrentItem() == page) {
            // No page change event follows, so the selection is reported here.
            currentPageIndex = page;
            pptView.onPageSelected(page, docList.get(page).docId);
            return;
        }
        viewPager.setCurrentItem(page, false);
    }

    void gotoNextPage() {
        // For example, with maxPageIndex 4 and current page 4, next would be 5, so nothing
        // happens.
        if (currentPageIndex + 1 <= maxPageIndex) {
            goToPage(currentPageIndex + 1);
        }
    }

    void gotoPrevPage() {
        // From page 0 this asks for -1, which goToPage ignores.
        goToPage(currentPageIndex - 1);
    }

    void setMaxPage(int maxPage) {
        maxPageIndex = maxPage;
        if (viewPager != null) {
            viewPager.maxPageIndex = maxPage;
        }
    }

    /** Applies PPTView's edit flag: editing gives the page the touches and stops pager swipes. */
    void refreshState() {
        if (adapter == null) {
            return;
        }
        if (pptView.isEditable) {
            adapter.setPPTEditMode(LPConstants.PPTEditMode.ShapeMode);
        } else {
            adapter.setPPTEditMode(LPConstants.PPTEditMode.Normal);
        }
        // Shape touches reach the pager only when both the edit flag and touchAble are set.
        viewPager.setShapeTouchEnable(pptView.isEditable && touchAble);
    }

    void changePPTCanvasMode() {
        // This flips the flag that PPTView owns, then applies the new value here.
        pptView.isEditable = !pptView.isEditable;
        refreshState();
    }

    void changeTouchAble(boolean touchAble) {
        // Kept even without an adapter, so a later refreshState still combines it with the edit
        // flag.
        this.touchAble = touchAble;
        if (adapter != null) {
            adapter.setTouchAble(touchAble);
            viewPager.setShapeTouchEnable(pptView.isEditable && touchAble);
        }
    }

    void forceTouchEnd() {
        if (adapter != null) {
            adapter.forceTouchEnd();
        }
    }

    void invalidateCurrentPage() {
        if (adapter != null) {
            adapter.invalidateCurrentPage();
        }
    }

    /**
     * Without an adapter the listener is dropped and is not applied at init.
     */
    void setOnViewTapListener(OnViewTapListener listener) {
        if (adapter != null) {
            adapter.setOnViewTapListener(listener);
        }
    }

    void setOnDoubleTapListener(OnDoubleTapListener listener) {
        if (adapter != null) {
            adapter.setOnDoubleTapListener(listener);
        }
    }

    void setFlipEnable(boolean enable) {
        if (adapter != null) {
            adapter.setPptFlipEnable(enable);
        }
    }

    void setDoubleTapScaleEnable(boolean enable) {
        if (adapter != null) {
            adapter.setDoubleTapScaleEnable(enable);
        }
    }

    void setZoomable(boolean zoomable) {
        if (adapter != null) {
            adapter.setZoomable(zoomable);
        }
    }

    void setPicHosts(String defaultPicHost, List<String> backupPicHosts) {
        if (adapter != null) {
            adapter.setDefaultPicHost(defaultPicHost);
            adapter.setBackupPicHosts(backupPicHosts);
        }
    }

    LPConstants.LPPPTShowWay getShowWay() {
        return showWay;
    }

    void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        // Stored so that init can give it to an adapter built later.
        this.showWay = showWay;
        if (adapter != null) {
            adapter.setPPTShowWay(showWay);
        }
    }

    /** While page changes are locked, a swipe turns no page. */
    void setPPTCanState(boolean locked) {
        if (viewPager != null) {
            viewPager.touchLocked = locked;
        }
    }

    void setPPTAuth(boolean pptAuth) {
        if (adapter != null) {
            adapter.setPPTAuth(pptAuth);
        }
    }

    void setPPTEditMode(LPConstants.PPTEditMode mode) {
        if (adapter != null) {
            adapter.setPPTEditMode(mode);
        }
    }

    void setPaintColor(int color) {
        if (adapter != null) {
            adapter.setPaintColor(color);
        }
    }

    void setPaintTextSize(int size) {
        if (adapter != null) {
            adapter.setPaintTextSize(size);
        }
    }

    void setShapeStrokeWidth(float width) {
        if (adapter != null) {
            adapter.setShapeStrokeWidth(width);
        }
    }

    void setCustomShapeStrokeWidth(float width) {
        if (adapter != null) {
            adapter.setCustomShapeStrokeWidth(width);
        }
    }

    void setCustomShapeType(LPConstants.ShapeType type) {
        if (adapter != null) {
            adapter.setCustomShapeType(type);
        }
    }

    void sendDrawTextConfirmed(String args, String text) {
        if (adapter != null) {
            adapter.sendDrawTextConfirmed(args, text);
        }
    }

    /** Erases the selected shapes of the current page and tells the room. */
    void eraseShapes() {
        LPDocListViewModel.DocModel model = currentModel();
        if (model != null) {
            // adapter is not null here, because currentModel returns null when there is no
            // adapter. A whiteboard ("0") is addressed by page id, and any other document by page
            // index.
            adapter.eraseShapesOnPage(model.docId, "0".equals(model.docId) ? model.pageId : model.index);
        }
    }

    /** Asks the room to clear the current page; whiteboards ("0") are addressed by page id. */
    void eraseAllShapes() {
        LPDocListViewModel.DocModel model = currentModel();
        ShapeVM shapeVM = adapter == null ? null : adapter.getShapeVM();
        if (model == null || shapeVM == null) {
            return;
        }
        if ("0".equals(model.docId)) {
            shapeVM.eraseAllShape(model.docId, model.pageId);
        } else {
            shapeVM.eraseAllShape(model.docId, model.index);
        }
    }

    void fillPositionInfo(LaserShapeLayer.PositionInfo positionInfo) {
        if (viewPager == null || positionInfo == null) {
            return;
        }
        // Each page view is looked up by a tag equal to its position. If no WhiteboardView has the
        // current tag, positionInfo is left unchanged.
        View page = viewPager.findViewWithTag(Integer.valueOf(currentPageIndex));
        if (page instanceof WhiteboardView) {
            WhiteboardView board = (WhiteboardView) page;
            positionInfo.width = board.getCurrentWidth();
            positionInfo.height = board.getCurrentHeight();
            positionInfo.offsetWidth = board.getOffsetWidth();
            positionInfo.offsetHeight = board.getOffsetHeight();
        }
    }

    private LPDocListViewModel.DocModel currentModel() {
        // Returns null when there is no adapter or the tracked index is outside the list, so
        // callers can skip the page.
        if (adapter == null || currentPageIndex < 0 || currentPageIndex >= docList.size()) {
            return null;
        }
        return docList.get(currentPageIndex);
    }

    void destroy() {
        if (viewPager != null) {
            // Listeners are cleared and the adapter detached before it is destroyed, so the pager
            // keeps nothing that calls back into pptView or the old adapter.
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(null);
        }
        if (adapter != null) {
            adapter.destroy();
        }
        // With both fields null, the setters do nothing and init can build again.
        adapter = null;
        viewPager = null;
    }
}

/*
 * An Android layout that shows a room's document pages either as a static whiteboard view or as an
 * animated PPT view, and swaps between the two. attachRoom works out whether the room is a live
 * online one and creates and starts the view model, which then calls back with the doc list, page
 * changes and display mode. attachPPT chooses the mode with isAnimPPT. If the mode changed it
 * destroys the old child and builds the new one; otherwise it only pushes the fresh doc list. In
 * animated mode, a page change that arrives during another change or before loading ends is parked
 * and replayed later. Non-step page changes and size changes clear the shapes and request every
 * shape for the page at the new size.
 */
package com.baijiayun.playback.ppt;

import app.playback.log.LogReporter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.doclist.DocumentInfo.DocPage;
import app.ppt.AnimPPT;
import app.ppt.PPTViewType;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.ppt.animppt.LPAnimPPTRouterCallbackListener;
import com.baijiayun.playback.ppt.photoview.OnViewTapListener;
import com.baijiayun.playback.util.DisplayUtils;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PPTView extends RelativeLayout implements PPTVM.LPPPTFragmentInterface, LPAnimPPTRouterCallbackListener {
    public static final String TAG = PPTView.class.getSimpleName();

    public Context context;
    public WhiteboardView staticPPT;
    public AnimPPT animPPT;
    public PPTVM pptvm;
    public PBRoom pbRoom;
    public OnPPTErrorListener onPPTErrorListener;
    public OnViewTapListener onViewTapListener;
    public GestureDetector.OnDoubleTapListener onDoubleTapListener;
    public List<DocPage> mDocList = new ArrayList<>();
    /**
     * Set from onAnimPageChangeStart until onAnimPageChangeFinish; start() also resets it.
     */
    public AtomicBoolean isAnimPPTPageChange = new AtomicBoolean(false);
    /**
     * The state of the last finished animated page, with its width and height in dp;
     * onAnimPageSize updates the size in place.
     */
    public LPAnimChangeModel lpAnimChangeModel = new LPAnimChangeModel();
    /**
     * Only the newest skipped change is kept: if two changes arrive during one animation, only the
     * second is replayed.
     */
    public LPAnimChangeModel skippedChangeModel;

    public boolean isDoubleTapScaleEnable = true;

    /**
     * True only for a PBRoomImpl with a non-empty room token. When false, isAnimPPT is always
     * false and setAnimPPTEnable does nothing.
     */
    public boolean isLiveOnline;
    /**
     * A doc list cache for the pptUrl and H5 checks, loaded on first use when empty and kept apart
     * from mDocList.
     */
    public List<DocPage> docList = new ArrayList<>();
    public boolean isAnimPPTEnable = true;
    /**
     * Starts as NOT_INIT, so the first attachPPT always differs from it and builds a child view.
     */
    public PPTViewType pptViewType = PPTViewType.NOT_INIT;
    public boolean isLoadFinish;

    public PPTView(Context context) {
        this(context, null);
    }

    public PPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void attachRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
        isLiveOnline = (pbRoom instanceof PBRoomImpl && !TextUtils.isEmpty(pbRoom.getRoomToken()));
        // The view model gets this view as its callback interface, so pbRoom must be non-null
        // here.
        pptvm = pbRoom.newPPTVM(this);
        pptvm.start();
    }

    /**
     * Clears the error listener and child views; pbRoom and the tap listeners stay set.
     */
    public void destroy() {
        if (pptvm != null) {
            pptvm.destroy();
            pptvm = null;
        }
        onPPTErrorListener = null;
        destroyView();
    }

    @Override
    public void start() {
        isAnimPPTPageChange.set(false);
    }


    @Override
    public void updatePage(LPAnimChangeModel pageChangeModel, boolean onlyH5PPT) {
        if (isAnimPPT()) {
            // A change that cannot be shown now is parked and replayed by onAnimPageChangeFinish
            // or onLoadFinish.
            if (isAnimPPTPageChange.get() || !isLoadFinish) {
                skippedChangeModel = pageChangeModel;
                return;
            }
            animPPT.updatePage(pageChangeModel);
        } else {
            int index = pageChangeModel.absoluteIndex;
            // An empty mDocList means the docs are not loaded yet, so the change is dropped
            // without an error log; a non-empty list that is too short is logged.
            if (index >= mDocList.size()) {
                if (mDocList.size() != 0) {
                    LogReporter.getInstance().logError("PPTView updatePage 下标越界 index=" + index + ", mDocList.size()=" + mDocList.size());
                }
                return;
            }
            staticPPT.updatePage(index, onlyH5PPT);
        }
    }

    @Override
    public void onPageCountChange(String docId, int pageCount) {

    }

    @Override
    public void setMaxPage(int maxPage) {

    }

    public void sizeChange() {
        if (isAnimPPT()) {
            animPPT.onSizeChange();
        }
    }


    @Override
    public void initDocList(List<DocPage> list) {
        LogReporter.getInstance().logInfo("initDocList " + list.size());
        mDocList = list;
        // Builds or refreshes the child view for the current mode.
        attachPPT();
    }

    public void setAnimPPTEnable(boolean enable) {
        // Rooms with H5 docs always use the animated view and offline rooms never do, so the
        // toggle is ignored for both.
        if (didRoomContainsH5PPT() || !isLiveOnline) {
            return;
        }
        isAnimPPTEnable = enable;
        attachPPT();
    }

    private void attachPPT() {
        PPTViewType pptViewType = isAnimPPT() ? PPTViewType.ANIM : PPTViewType.STATIC;
        mDocList = pbRoom.getDocListVM().getDocList();
        // When the mode is unchanged, only the doc list is pushed to the existing child.
        if (pptViewType != this.pptViewType) {
            destroyView();
            this.pptViewType = pptViewType;
            if (this.pptViewType == PPTViewType.STATIC) {
                initStaticPPTView(pbRoom);
            } else {
                initAnimPPTView(pbRoom);
            }
        } else {
            if (this.pptViewType == PPTViewType.STATIC) {
                staticPPT.setDocList(mDocList);
            } else {
                animPPT.setDocList(mDocList);
            }
        }
        // Clears the page-change flag after every attach, so a rebuilt view is not left blocking
        // updatePage.
        start();
    }

    private void initStaticPPTView(PBRoom pbRoom) {
        staticPPT = new WhiteboardView(context);
        staticPPT.attachPBRoom(pbRoom);
        // Only the static view is added here; AnimPPT is given this layout in its constructor
        // instead.
        addView(staticPPT, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        staticPPT.setOnViewTapListener(onViewTapListener);
        staticPPT.setOnDoubleTapListener(onDoubleTapListener);
        staticPPT.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
        staticPPT.setDocList(mDocList);
    }

    private void initAnimPPTView(PBRoom pbRoom) {
        animPPT = new AnimPPT(this);
        animPPT.attachRoom(pbRoom);
        animPPT.setOnViewTapListener(onViewTapListener);
        animPPT.setOnDoubleTapListener(onDoubleTapListener);
        animPPT.setDocList(mDocList);
    }

    /**
     * Destroys whichever child views exist; the field references are left in place.
     */
    private void destroyView() {
        if (staticPPT != null) {
            staticPPT.destroy();
        }
        if (animPPT != null) {
            animPPT.destroy();
        }
        //保证切换动态,静态，需要remove之前添加的view
        removeAllViews();
    }

    public void setDoubleTapScaleEnable(boolean doubleTapScaleEnable) {
        isDoubleTapScaleEnable = doubleTapScaleEnable;
        if (staticPPT != null) {
            staticPPT.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
        }
    }

    public void setPPTErrorListener(OnPPTErrorListener onPPTErrorListener) {
        this.onPPTErrorListener = onPPTErrorListener;
    }

    @Override
    public void onAnimPageChangeStart(boolean stepChange) {
        // A repeated start while a change is in progress is ignored. A non-step change clears the
        // shapes because a new page is coming.
        if (isAnimPPTPageChange.get()) {
            return;
        }
        isAnimPPTPageChange.set(true);
        if (!stepChange) {
            clearShape();
        }
    }

    @Override
    public void onAnimPageChangeFinish(LPAnimChangeModel lpAnimChangeModel) {
        // Clearing the flag first lets later updatePage calls reach animPPT directly.
        isAnimPPTPageChange.set(false);
        this.lpAnimChangeModel = lpAnimChangeModel;

        // Step changes stay on the same page, so their shapes are kept.
        if (!lpAnimChangeModel.isStepChange) {
            //请求全量的画笔
            requestAllShapes(this.lpAnimChangeModel);
        }
        recoverSkippedPageChange();

        if (onPPTErrorListener != null) {
            onPPTErrorListener.onAnimPPTLoadFinish();
        }
    }

    @Override
    public void onAnimMaxPageChanged(int max, boolean isFirst, boolean isLast) {
    }


    @Override
    public void onAnimPageSize(int width, int height) {
        // Size reports during a page change, or with a zero or negative side, are ignored.
        if (isAnimPPTPageChange.get()) {
            return;
        }
        if (width > 0 && height > 0) {
            lpAnimChangeModel.width = width;
            lpAnimChangeModel.height = height;
            clearShape();
            requestAllShapes(lpAnimChangeModel);
        }
    }

    @Override
    public void onLoadFinish() {
        isLoadFinish = true;
        // Replays a change that was parked because loading had not finished.
        recoverSkippedPageChange();
    }

    @Override
    public void onAnimPageLoadError(int errorType, String errorMessage) {
        if (onPPTErrorListener != null) {
            onPPTErrorListener.onAnimPPTLoadError(errorType, errorMessage);
        }
        BJLog.w(TAG, "onError:" + errorMessage + "   errorCode:" + errorType);
    }

    private void requestAllShapes(LPAnimChangeModel lpAnimChangeModel) {
        // The model's dp size is converted to pixels before the whiteboard size and display rect
        // are set.
        int currentWidth = DisplayUtils.dip2px(context, lpAnimChangeModel.width);
        int currentHeight = DisplayUtils.dip2px(context, lpAnimChangeModel.height);
        animPPT.getWhiteboard().setCurrentWidth(currentWidth);
        animPPT.getWhiteboard().setCurrentHeight(currentHeight);
        animPPT.getWhiteboard().setIdentity(lpAnimChangeModel);

        animPPT.getWhiteboard().requestPageAllShapes(lpAnimChangeModel);
        animPPT.getWhiteboard().resetDisplayRec(currentWidth, currentHeight);
    }

    /**
     * Checks run in order. An offline room is static, and a room with H5 docs is animated
     * regardless of the later checks. Otherwise animation needs static mode off, API 21 or higher,
     * the toggle on, and at least one page with a pptUrl.
     */
    private boolean isAnimPPT() {
        if (!isLiveOnline) {
            return false;
        }
        if (didRoomContainsH5PPT()) {
            return true;
        }
        if (PBConstants.IS_STATIC_PPT_MODE) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        if (!isAnimPPTEnable) {
            return false;
        }
        return didRoomContainsAnimPPT();
    }

    private boolean didRoomContainsAnimPPT() {
        // Loads the doc list only when the cache is null or empty, so later calls reuse it.
        if (docList == null || docList.isEmpty()) {
            docList = pbRoom.getDocListVM().getDocList();
        }
        if (docList != null && !docList.isEmpty()) {
            for (DocPage item : docList) {
                if (!TextUtils.isEmpty(item.pptUrl)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private boolean didRoomContainsH5PPT() {
        if (docList == null || docList.isEmpty()) {
            docList = pbRoom.getDocListVM().getDocList();
        }
        if (docList != null && !docList.isEmpty()) {
            // Jumps by pageStep to test the first page of each doc: steps of 3 and 2 visit indexes
            // 0, 3 and 5. Math.max(1, ...) keeps a zero or negative step from looping forever.
            for (int i = 0; i < docList.size(); i += Math.max(1, docList.get(i).pageStep)) {
                DocPage item = docList.get(i);
                if (item.isH5Doc) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void clearShape() {
        animPPT.getWhiteboard().onShapeClear();
    }

    private void recoverSkippedPageChange() {
        if (this.skippedChangeModel != null) {
            animPPT.updatePage(skippedChangeModel);
            // Cleared after replay, so each parked change runs once.
            skippedChangeModel = null;
        }
    }

    @Override
    public void setPPTShowWay(PBConstants.LPPPTShowWay showWay) {
        // The child for the current mode must already exist here.
        if (isAnimPPT()) {
            animPPT.getWhiteboard().setPPTShowWay(showWay);
        } else {
            staticPPT.setPPTShowWay(showWay);
        }
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        // The listener is stored so a later-built child gets it; only the current mode's child, if
        // any, is updated now.
        if (isAnimPPT()) {
            if (animPPT != null) {
                animPPT.setOnViewTapListener(this.onViewTapListener);
            }
        } else {
            if (staticPPT != null) {
                staticPPT.setOnViewTapListener(this.onViewTapListener);
            }
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        if (isAnimPPT()) {
            if (animPPT != null) {
                animPPT.setOnDoubleTapListener(onDoubleTapListener);
            }
        } else {
            if (staticPPT != null) {
                staticPPT.setOnDoubleTapListener(onDoubleTapListener);
            }
        }
    }

    public interface OnPPTErrorListener {
        void onAnimPPTLoadFinish();

        void onAnimPPTLoadError(int errorCode, String errorMessage);
    }

}

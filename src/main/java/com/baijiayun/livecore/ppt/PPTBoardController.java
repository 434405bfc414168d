/*
 * Builds and wires the animated document layer: an LPAnimPPTView web page loaded with room and
 * user query parameters, covered by a WhiteboardView that draws shapes, both added full size to
 * the host PPTView. attachLiveRoom must run before most other calls, since it creates the two
 * views, makes this whiteboard the ShapeDispatcher's only registered whiteboard, fetches the
 * ShapeVM and adds the page arrows. Page changes arrive through onPageChangeFinish, which stores
 * the end model and the absolute page index. The erase and identity methods then use these to
 * address shapes, either by the model's docId and page or by the matching docList entry.
 * flipEnable and touchAble are cached so views created later still receive them, and destroy
 * releases the views and the dispatcher.
 */
package com.baijiayun.livecore.ppt;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.LaserShapeLayer;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTReceivePresenter;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTView;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class PPTBoardController implements WhiteboardView.OnBoardTouchListener {
    private LiveRoom liveRoom;
    private PPTView pptView;
    private LPAnimPPTView animPPTView;
    private WhiteboardView whiteboardView;
    private LPAnimPPTReceivePresenter pptReceivePresenter;
    /**
     * Pages indexed by absolute page index; when an end model's useRelativePage is false, its page
     * field is used as an index into this list.
     */
    private List<LPDocListViewModel.DocModel> docList = new ArrayList<>();

    /**
     * currentPageIndex is an absolute index into docList, set by onPageChangeFinish, showPage and
     * setCurrentPageIndex; maxPageIndex only mirrors setMaxPage.
     */
    private int currentPageIndex = 0, maxPageIndex;
    /**
     * Cached so the whiteboard built in createAnimPPTViews starts with the last value set, even if
     * the setter ran before attachLiveRoom.
     */
    private boolean flipEnable = true;
    private boolean touchAble = true;
    private OnDoubleTapListener onDoubleTapListener;
    private OnViewTapListener onViewTapListener;
    //两个箭头
    private ImageView previousArrow;
    private ImageView nextArrow;

    private ShapeDispatcher shapeDispatcher;
    /**
     * Null until the first onPageChangeFinish; eraseAllShapes and eraseShapes do nothing while it
     * is null.
     */
    private LPAnimPPTPageChangeEndModel pageChangeEndModel;
    private ShapeVM shapeVM;

    /**
     * Only stores the host; the web view and whiteboard are created later, in attachLiveRoom.
     */
    PPTBoardController(PPTView pptView){
        this.pptView = pptView;
    }

    //新白板初始化PPT View
    private void createAnimPPTViews(LiveRoom liveRoom) {
        // Creation happens only while both views are null, so a second attachLiveRoom reuses them;
        // after destroy both are null again and fresh views are built.
        if(animPPTView == null && whiteboardView == null){
            animPPTView = new LPAnimPPTView(pptView.getContext(), liveRoom);
            whiteboardView = new WhiteboardView(pptView.getContext());
            whiteboardView.setShouldUserH5TouchEvent(false);
            // The two views are registered as each other's router listener, so events can pass in
            // both directions between the page and the board.
            animPPTView.setRouterListener(whiteboardView);
            whiteboardView.setAnimPPT(true);
            whiteboardView.setLPAnimRouterListener(animPPTView);
            // Must follow the creation of animPPTView, because loadAnimPPTUrl calls loadUrl on it.
            loadAnimPPTUrl(liveRoom);
            // The presenter is bound only if setPptReceivePresenter ran before attachLiveRoom;
            // otherwise the view receives a null presenter here.
            if (pptReceivePresenter != null){
                pptReceivePresenter.setView(animPPTView);
            }
            animPPTView.setPPTPresenter(pptReceivePresenter);
            whiteboardView.setTouchAble(touchAble);
            whiteboardView.setLpAnimPPTRequestListener(pptView);
            whiteboardView.setOnBoardTouchListener(this);
            whiteboardView.setShapeSendListener(pptView);
            whiteboardView.setOnPageSelectedListener(pptView);
            whiteboardView.setFlipEnable(flipEnable);
            whiteboardView.setOnWindowSizeListener(pptView);
            whiteboardView.setBackgroundColor(ContextCompat.getColor(pptView.getContext(), R.color.lp_ppt_transparent));
        }
    }
    /**
     * Builds the page URL as BASE_ANIM_PPT_URL plus room id, token, avatar, name, number, user
     * type and group id, URL-encoding the user text fields as UTF-8. Any exception, such as a
     * failed cast to LiveRoomImpl or a null name passed to URLEncoder, is caught and printed, and
     * the page is then not loaded.
     */
    public void loadAnimPPTUrl(final LiveRoom liveRoom){
        try {
            String avatar = liveRoom.getCurrentUser().getAvatar();
            // A null avatar is replaced with an empty string because URLEncoder.encode throws on
            // null.
            if(TextUtils.isEmpty(avatar)){
                avatar = "";
            }

            String pptUrl = LPConstants.BASE_ANIM_PPT_URL
                    .concat("?class_id=")
                    .concat(String.valueOf(liveRoom.getRoomId()))
                    .concat("&token=")
                    .concat(((LiveRoomImpl)liveRoom).getRoomToken())
                    .concat("&user_avatar=")
                    .concat(URLEncoder.encode(avatar, "UTF-8"))
                    .concat("&user_name=")
                    .concat(URLEncoder.encode(liveRoom.getCurrentUser().getName(), "UTF-8"))
                    .concat("&user_number=")
                    .concat(URLEncoder.encode(liveRoom.getCurrentUser().getNumber(), "UTF-8"))
                    .concat("&user_type=")
                    .concat(String.valueOf(liveRoom.getCurrentUser().getType().getType()))
                    .concat("&user_group=")
                    .concat(String.valueOf(liveRoom.getGroupId()));

            // The two extra flags are appended only when the host reports a non-empty PC doc id.
            if(!TextUtils.isEmpty(pptView.getPCDocId())){
                pptUrl = pptUrl.concat("&has_whiteboard=0").concat("&can_page=1");
            }

            animPPTView.loadUrl(pptUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the views must exist before refreshPPTViews adds them, and the dispatcher is
     * cleared before this whiteboard is added, with anim mode on. The arrows are added after the
     * boards so they lie above them. updateEditMode then applies the host's current editable flag.
     */
    void attachLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        createAnimPPTViews(liveRoom);
        shapeDispatcher = pptView.getShapeDispatcher();
        refreshPPTViews();
        shapeDispatcher.clearWhiteboardList();
        shapeDispatcher.setAnimPPTEnabled(true);
        shapeDispatcher.addWhiteboard(whiteboardView);
        shapeVM = pptView.getShapeVM();
        addPageArrows();
        updateEditMode();
    }

    /**
     * Both arrows start fully transparent; onBoardTouch raises their alpha and onTouchEnd returns
     * it to 0. They are centred vertically at the left and right edges with a 10dp margin.
     */
    private void addPageArrows() {
        previousArrow = new ImageView(pptView.getContext());
        previousArrow.setImageResource(R.drawable.lp_ic_previous_action);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = DisplayUtils.dip2px(pptView.getContext(), 10);
        previousArrow.setAlpha(0);
        previousArrow.setLayoutParams(params);

        nextArrow = new ImageView(pptView.getContext());
        nextArrow.setImageResource(R.drawable.lp_ic_next_action);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = DisplayUtils.dip2px(pptView.getContext(), 10);
        nextArrow.setAlpha(0);
        nextArrow.setLayoutParams(params);
        pptView.addView(previousArrow);
        pptView.addView(nextArrow);
    }

    /**
     * Flips the host's editable flag, then pushes the new mode to the whiteboard.
     */
    void changePPTCanvasMode() {
        pptView.isEditable = !pptView.isEditable;
        updateEditMode();
    }

    /**
     * Chooses the shape address. For a relative-page model it uses the model's docId and page;
     * otherwise it uses the docList entry at currentPageIndex, keyed by pageId when docId is "0"
     * and by index for any other doc. Example: currentPageIndex 3 with docList[3].docId "0" sends
     * eraseAllShape("0", docList[3].pageId).
     */
    void eraseAllShapes() {
        if (pageChangeEndModel == null) {
            return;
        }
        if (pageChangeEndModel.useRelativePage){
            shapeVM.eraseAllShape(pageChangeEndModel.docId,pageChangeEndModel.page);
        }else {
            // An index past the end of docList sends no request.
            if (currentPageIndex < docList.size()){
                LPDocListViewModel.DocModel docModel = docList.get(currentPageIndex);
                if (docModel != null){
                    if("0".equals(docList.get(currentPageIndex).docId)){
                        shapeVM.eraseAllShape(docList.get(currentPageIndex).docId,docList.get(currentPageIndex).pageId);
                    }else {
                        shapeVM.eraseAllShape(docList.get(currentPageIndex).docId,docList.get(currentPageIndex).index);
                    }
                }
            }
        }
    }

    /**
     * Asks the whiteboard for the string of shapes it marks for deletion and sends it with the
     * same address rules as eraseAllShapes. An empty string means there is nothing to erase, so no
     * request goes out.
     */
    void eraseShapes() {
        if (whiteboardView != null){
            if (pageChangeEndModel == null) {
                return;
            }
            if (pageChangeEndModel.useRelativePage){
                String waitToDeleteShapes = whiteboardView.eraseShapes();
                if (TextUtils.isEmpty(waitToDeleteShapes)){
                    return;
                }
                shapeVM.eraseShapes(pageChangeEndModel.docId,pageChangeEndModel.page,waitToDeleteShapes);
            }else {
                if (currentPageIndex < docList.size()){
                    LPDocListViewModel.DocModel docModel = docList.get(currentPageIndex);
                    if (docModel != null){
                        String waitToDeleteShapes = whiteboardView.eraseShapes();
                        if (TextUtils.isEmpty(waitToDeleteShapes)){
                            return;
                        }
                        if("0".equals(docModel.docId)){
                            shapeVM.eraseShapes(docModel.docId,docModel.pageId,waitToDeleteShapes);
                        }else {
                            shapeVM.eraseShapes(docModel.docId,docModel.index,waitToDeleteShapes);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing null ends any touch the whiteboard still considers in progress.
     */
    void forceTouchEnd() {
        if(whiteboardView != null){
            whiteboardView.touchEnd(null);
        }
    }

    int getCurrentPageIndex() {
        return currentPageIndex;
    }

    int getDocListSize() {
        return docList == null ? 0 : docList.size();
    }

    boolean isFlipEnabled() {
        return flipEnable;
    }

    int getMaxPageIndex() {
        return maxPageIndex;
    }

    OnDoubleTapListener getOnDoubleTapListener() {
        return onDoubleTapListener;
    }

    OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    /**
     * No null check, so this is valid only between attachLiveRoom and destroy; the same holds for
     * gotoPrevPage.
     */
    void gotoNextPage() {
        whiteboardView.gotoNextPage();
    }

    void gotoPrevPage() {
        whiteboardView.gotoPrevPage();
    }

    void invalidateCurrentPage() {
        if (whiteboardView != null) {
            whiteboardView.invalidateTextBoundary();
        }
    }

    /**
     * The whiteboard supplies the alpha. The previous arrow is shown only past the first page, and
     * the next arrow only while below the host's max page. Example: at currentPageIndex 0, a
     * left-side touch leaves the previous arrow transparent.
     */
    @Override
    public void onBoardTouch(boolean isLeft, int alpha, boolean canAuto) {
        if (isLeft) {
            if (currentPageIndex > 0) {
                previousArrow.setAlpha(alpha);
            }
        } else {
            if (currentPageIndex < pptView.getMaxPage()) {
                nextArrow.setAlpha(alpha);
            }
        }
    }

    /**
     * Converts the model's docId and relative page into an absolute index through the doc list
     * view model, and keeps the model for later erase calls.
     */
    void onPageChangeFinish(LPAnimPPTPageChangeEndModel endModel) {
        currentPageIndex = liveRoom.getDocListVM().getAbsolutePageIndex(endModel.docId,endModel.page);
        pageChangeEndModel = endModel;
    }

    void onPause() {
        if(animPPTView != null){
            animPPTView.onPause();
        }
    }

    void onSizeChange() {
        if (animPPTView != null){
            animPPTView.sizeChange();
        }
    }

    @Override
    public void onTouchEnd() {
        previousArrow.setAlpha(0);
        nextArrow.setAlpha(0);
    }

    /**
     * For a non-relative model, page is treated as an absolute docList index and looked up with
     * the same "0" docId rule as the erase methods; indexes at or past the list size are ignored.
     * A relative model is requested directly by its docId and page.
     */
    void requestPageAllShapes(LPAnimPPTPageChangeEndModel endModel) {
        if (!endModel.useRelativePage){
            if (endModel.page >= docList.size()){
                return;
            }
            if (shapeVM != null){
                LPDocListViewModel.DocModel docModel = docList.get(endModel.page);
                if (docModel != null){
                    if("0".equals(docList.get(endModel.page).docId)){
                        shapeVM.requestPageAllShape(docList.get(endModel.page).docId,docList.get(endModel.page).pageId);
                    }else {
                        shapeVM.requestPageAllShape(docList.get(endModel.page).docId,docList.get(endModel.page).index);
                    }
                }
            }
        }else {
            shapeVM.requestPageAllShape(endModel.docId,endModel.page);
        }
    }

    //确认绘制文字
    void sendDrawTextConfirmed(String string, String url) {
        if (whiteboardView != null) {
            whiteboardView.sendDrawTextConfirmed(string, url);
        }
    }

    void setCurrentPageIndex(int index) {
        currentPageIndex = index;
    }

    //设置当前白板页标识
    void setCurrentWhiteboard(LPAnimPPTPageChangeEndModel endModel) {
        if (endModel.useRelativePage){
            whiteboardView.setIdentity(endModel.docId,endModel.page,endModel.page);
        }else {
            if (endModel.page >= docList.size()){
                return;
            }
            LPDocListViewModel.DocModel docModel = docList.get(endModel.page);
            if (docModel != null){
                whiteboardView.setIdentity(docList.get(endModel.page).docId,docList.get(endModel.page).index,docList.get(endModel.page).pageId);
            }
        }
    }

    //设置自定义图形宽度
    void setCustomShapeStrokeWidth(float width) {
        if (whiteboardView != null) {
            whiteboardView.setCustomShapeStrokeWidth(width);
        }
    }

    //设置自定义的图形类型
    void setCustomShapeType(LPConstants.ShapeType type) {
        if (whiteboardView != null) {
            whiteboardView.setCustomShapeType(type);
        }
    }

    //设置PPT双击
    void setDoubleTapScaleEnable(boolean isDoubleTapScaleEnable) {
        if (whiteboardView != null) {
            whiteboardView.isDoubleTapScaleEnable(isDoubleTapScaleEnable);
        }
    }

    //设置翻页
    void setFlipEnable(boolean isFlipEnable) {
        // Cached before forwarding, so a whiteboard created later in createAnimPPTViews also gets
        // it.
        this.flipEnable = isFlipEnable;
        if (whiteboardView != null) {
            whiteboardView.setFlipEnable(isFlipEnable);
        }
    }

    //设置最大页数
    void setMaxPage(int maxPage) {
        this.maxPageIndex = maxPage;
        if (whiteboardView != null) {
            whiteboardView.setMaxPage(maxPage);
        }
    }

    /**
     * Stored for the getter and forwarded only if the whiteboard already exists; view creation
     * does not reapply stored listeners, and the same holds for setOnViewTapListener.
     */
    void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        if (whiteboardView != null) {
            whiteboardView.setOnDoubleTapListener(onDoubleTapListener);
        }
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        if (whiteboardView != null) {
            whiteboardView.setOnViewTapListener(onViewTapListener);
        }
    }

    void setPPTAuth(boolean isPPTAuth) {
        if (whiteboardView != null) {
            whiteboardView.setPPTAuth(isPPTAuth);
        }
    }

    public void setPPTCanState(boolean isPPTCanState) {
        if (animPPTView != null){
            animPPTView.setPPTCanState(isPPTCanState);
        }
    }

    //设置PPT编辑模式
    void setPPTEditMode(LPConstants.PPTEditMode type) {
        if (whiteboardView != null) {
            whiteboardView.setPPTEditMode(type);
        }
    }

    //设置画笔颜色
    void setPaintColor(int color) {
        if (whiteboardView != null) {
            whiteboardView.setShapeColor(color);
        }
    }

    //设置文字大小
    void setPaintTextSize(int size) {
        if (whiteboardView != null) {
            whiteboardView.setPaintTextSize(size);
        }
    }

    void setShapeStrokeWidth(float width) {
        if (whiteboardView != null) {
            whiteboardView.setShapeStrokeWidth(width);
        }
    }

    //新白板，设置控制类
    void setPptReceivePresenter(LPAnimPPTReceivePresenter presenter){
        this.pptReceivePresenter = presenter;
    }

    void setDocList(List<LPDocListViewModel.DocModel> list) {
        // Copied, so later changes to the caller's list do not change the page list.
        this.docList = new ArrayList<>(list);
    }

    /**
     * Indexes outside docList are ignored. Without animation, the call also stops when the
     * whiteboard or the entry is missing, or when the page is already current. With animation,
     * those checks are skipped, so the same page is navigated again. Example: showPage(false, 2)
     * at page 2 returns, but showPage(true, 2) still calls gotoPage.
     */
    void showPage(boolean isGotoAnimation, int pageIndex) {
        if (pageIndex >= docList.size() || pageIndex < 0) {
            return;
        }
        if (!isGotoAnimation) {
            if (whiteboardView == null || docList.get(pageIndex) == null || pageIndex == currentPageIndex) {
                return;
            }
        }
        LPDocListViewModel.DocModel docModel = docList.get(pageIndex);
        whiteboardView.setIdentity(docModel.docId, docModel.index,docModel.pageId);
        currentPageIndex = pageIndex;
        if (isGotoAnimation) {
            animPPTView.gotoPage(docModel.docId, docModel.index);
        }
    }

    void setTouchAble(boolean isTouchAble) {
        touchAble = isTouchAble;
        if (whiteboardView != null) {
            whiteboardView.setTouchAble(isTouchAble);
        }
    }

    /**
     * Editable mode means shape drawing with doodle preselected; otherwise the whiteboard goes
     * back to normal mode.
     */
    void updateEditMode() {
        if (pptView.isEditable) {
            if (whiteboardView != null) {
                whiteboardView.setPPTEditMode(LPConstants.PPTEditMode.ShapeMode);
                whiteboardView.setCustomShapeType(LPConstants.ShapeType.Doodle);
            }
        } else {
            if (whiteboardView != null) {
                whiteboardView.setPPTEditMode(LPConstants.PPTEditMode.Normal);
            }
        }
    }

    /**
     * Removes both views from the host if either has a parent, then adds the web view before the
     * whiteboard, so the board is drawn on top and receives touches first.
     */
    private void refreshPPTViews() {
        if (pptView == null || whiteboardView == null || animPPTView == null) {
            return;
        }
        if (whiteboardView.getParent() != null) {
            pptView.removeView(whiteboardView);
        }
        if (animPPTView.getParent() != null) {
            pptView.removeView(animPPTView);
        }
        pptView.setBackgroundColor(pptView.getPPTBgColor());
        pptView.addView(animPPTView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lpBoardLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pptView.addView(whiteboardView, lpBoardLayout);
    }

    /**
     * Copies the whiteboard's current size and offsets into the caller's object; the object is
     * left untouched if either it or the whiteboard is null.
     */
    public void fillPositionInfo(LaserShapeLayer.PositionInfo positionInfo) {
        if (whiteboardView != null && positionInfo != null) {
            positionInfo.width = whiteboardView.getCurrentWidth();
            positionInfo.height = whiteboardView.getCurrentHeight();
            positionInfo.offsetWidth = whiteboardView.getOffsetWidth();
            positionInfo.offsetHeight = whiteboardView.getOffsetHeight();
        }
    }

    /*
     * 设置页面箭头的可视性*/
    void setArrowsVisible(boolean visible) {
        // Visibility changes only when both arrows exist, which means after attachLiveRoom and
        // before destroy.
        if (visible) {
            if (previousArrow != null && nextArrow != null) {
                previousArrow.setVisibility(View.VISIBLE);
                nextArrow.setVisibility(View.VISIBLE);
            }
        } else {
            if (previousArrow != null && nextArrow != null) {
                previousArrow.setVisibility(View.GONE);
                nextArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // After the fields are nulled, the creation guard lets a later attachLiveRoom build fresh
        // views; the presenter field is kept but unbound from its view.
        if (animPPTView != null) {
            animPPTView.destroy();
        }
        animPPTView = null;
        if (whiteboardView != null) {
            whiteboardView.destroy();
        }
        whiteboardView = null;
        nextArrow = null;
        previousArrow = null;
        if (shapeDispatcher != null) {
            shapeDispatcher.onDestroy();
        }
        shapeDispatcher = null;
        shapeVM = null;
        if (pptReceivePresenter != null){
            pptReceivePresenter.setView(null);
        }
    }
}

/*
 * Hosts a PPTView inside a draggable titled window and keeps it in step with the room and with the
 * shared ShapePaint settings. onCreateView inflates the window frame, builds the PPTView into the
 * content area and inflates the footer with the page label, prev/next, auth and remarks controls.
 * The constructor then configures the document and remarks on those views. Paint changes arrive
 * through the ShapePaint listener and go to the PPTView. Page changes from the PPTView update the
 * page label and remarks and are republished on the router's courseware-preview subject, and load
 * errors open a retry dialog.
 */
package com.baijiayun.groupclassui.window.ppt;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.DragScaleRelativeLayout;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

public class PPTWindowForSecondTemplate extends BaseWindow implements ShapePaint.IShapePaintListener {

    private ImageView ivNextPage, ivPPTAuth, ivPrevPage;
    private FrameLayout rlContentContainer, rlFooterContainer;
    private String docId;
    private TextView pptPage;
    private ShapePaint shapePaint;
    private ImageView mWindowPptRemarks;
    private TextView mWindowRemarksInfo;
    private LPConstants.LPUserType mUserType;
    /**
     * Whether the user's remarks toggle is on; starts true and flips on each click of the remarks
     * button.
     */
    private boolean mRemarksEnable = true;
    private DragScaleRelativeLayout dragScaleRelativeLayout;
    private Context mContext;
    PPTView pptView;
    /**
     * Set once the PPTView reports an H5 page count; until then, a page change on an H5 document
     * hides page navigation.
     */
    private boolean hasPageCountChangeCallback;
    /**
     * Once true, setPPTAuthView keeps prev/next hidden even with PPT auth; nothing here resets it.
     */
    private boolean shouldHidePageView;

    public PPTWindowForSecondTemplate(Context context, String docId, ShapePaint shapePaint, LPConstants.LPUserType userType) {
        super(context);
        this.docId = docId;
        this.shapePaint = shapePaint;
        this.mUserType = userType;
        this.mContext = context;
        shapePaint.registerShapePaintListener(this);
        // initPPTDoc and initRemarks dereference pptView and the footer views, which onCreateView
        // creates, so those must exist by this point.
        initPPTDoc();
        initRemarks();
    }

    private void hideTitleFooter() {
        // Only teachers and assistants ever have the footer hidden; a student's footer stays as
        // initPPTDoc left it.
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
            rlFooterContainer.setVisibility(View.GONE);
        }
    }

    private void initPPTDoc() {
        pptView.initPCParams(docId);
        pptView.initDocList(iRouter.getLiveRoom().getDocListVM().getDocList());
        // Students always see the footer; other users see it only while the edit mode is Normal.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            rlFooterContainer.setVisibility(View.VISIBLE);
        } else {
            if (shapePaint.getPPtEditMode() == LPConstants.PPTEditMode.Normal) {
                showTitleFooter();
            } else {
                hideTitleFooter();
            }
        }
        pptPage.setVisibility(View.VISIBLE);
        ivNextPage.setOnClickListener(v -> {
            pptView.gotoNextPage();
            // Manual paging publishes false on the courseware-preview subject after requesting the
            // page move.
            iRouter.getSubjectByKey(EventKey.CoursewarePreview).onNext(false);
        });
        ivPrevPage.setOnClickListener(v -> {
            pptView.gotoPrevPage();
            iRouter.getSubjectByKey(EventKey.CoursewarePreview).onNext(false);
        });
    }

    private void initRemarks() {
        // Remarks are shown in this window's own TextView, so the PPTView's built-in remarks stay
        // off.
        pptView.setRemarksEnable(false);
        if (mUserType == LPConstants.LPUserType.Teacher || mUserType == LPConstants.LPUserType.Assistant) {
            mWindowPptRemarks.setVisibility(View.VISIBLE);
        } else {
            mWindowPptRemarks.setVisibility(View.INVISIBLE);
            mWindowRemarksInfo.setVisibility(View.INVISIBLE);
        }
        // When remarks are on, this switches to the normal icon and hides the text. When they are
        // off, it switches to the selected icon and shows the text only if some is loaded. The
        // flag flips after the branch, so the branch reads the old state.
        mWindowPptRemarks.setOnClickListener(v -> {
            if (mRemarksEnable) {
                mWindowPptRemarks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_remarks_nor));
                mWindowRemarksInfo.setVisibility(View.INVISIBLE);
            } else {
                mWindowPptRemarks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.iv_remarks_select));
                if (mWindowRemarksInfo.getText() != null && !TextUtils.isEmpty(mWindowRemarksInfo.getText().toString())) {
                    mWindowRemarksInfo.setVisibility(View.VISIBLE);
                } else {
                    mWindowRemarksInfo.setVisibility(View.INVISIBLE);
                }
            }
            mRemarksEnable = !mRemarksEnable;
        });
    }

    private void initViews() {
        dragScaleRelativeLayout.findViewById(R.id.window_titled_scale_icon).setVisibility(View.GONE);
        rlFooterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_footer_container);
        rlContentContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content);
    }

    /**
     * Must run after initViews, because the view is added to rlContentContainer.
     */
    private View onCreateContentView(Context context) {
        pptView = new PPTView(context);
        pptView.attachLiveRoom(iRouter.getLiveRoom());
        // The PPTView's own page indicator is hidden because the footer shows the page label
        // instead.
        pptView.hidePageView();
        pptView.setShowPaintOwnerEnable(true);
        pptView.setOnViewTapListener((view, x, y) -> iRouter.getSubjectByKey(EventKey.BgSingleTapConfirmed).onNext(true));
        pptView.setPPTStatusListener(new PPTView.PPTStatusListener() {
            @Override
            public void onH5PageCountChange(String docId, int pageCount) {
                hasPageCountChangeCallback = true;
            }

            @Override
            public void onPPTViewAttached() {
                // Copies the current ShapePaint settings once the view is attached, so drawing
                // starts with the paint panel's tool state. Students also lose fling and touch
                // input.
                pptView.setCustomShapeStrokeWidth(shapePaint.getCustomStrokeWidth());
                pptView.setShapeStrokeWidth(shapePaint.getDoodleStrokeWidth());
                pptView.setPaintColor(shapePaint.getShapeColor());
                pptView.setPaintTextSize(shapePaint.getTextSize());
                pptView.setShapeType(shapePaint.getShapeType());
                pptView.setPPTEditMode(shapePaint.getPPtEditMode());
                if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                    pptView.setFlingEnable(false);
                    pptView.changeTouchAble(false);
                }
                setPPTAuthView(iRouter.getLiveRoom().getDocListVM().hasPPTAuth());
            }

            @Override
            public void onPageChange(LPAnimPPTPageChangeEndModel model, String msg) {
                // If the absolute index is past the end of the doc list, there is no DocModel to
                // read totalPage from, so only the footer and preview event are updated.
                int index = iRouter.getLiveRoom().getDocListVM().getAbsolutePageIndex(model.docId, model.page);
                if (index >= iRouter.getLiveRoom().getDocListVM().getDocList().size()) {
                    updateBlackBoard(model);
                    return;
                }
                LPDocListViewModel.DocModel docModel = iRouter.getLiveRoom().getDocListVM().getDocList().get(index);
                // Pages are zero-based: page 2 of a 10-page document shows "3/10".
                String pageNumStr = model.page + 1 + "/" + docModel.totalPage;
                pptPage.setText(pageNumStr);
                updateRemarkInfo(msg);
                // For an H5 document whose page count has not arrived yet, page navigation is
                // hidden and shouldHidePageView is latched, which setPPTAuthView also honors.
                if (iRouter.getLiveRoom().getDocListVM().isContainH5PPTDoc(model.docId)) {
                    if (!hasPageCountChangeCallback) {
                        shouldHidePageView = true;
                        updatePageInfoVisibility(false);
                    }

                }
                updateBlackBoard(model);
            }
        });
        pptView.setOnDoubleTapListener(new com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener() {
            @Override
            public void onDoubleTapConfirmed() {

            }

            @Override
            public void onDoubleTapOnShape(Shape shape) {
                // A double tap on a shape publishes its text for editing; the shape is cast to
                // TextShape.
                iRouter.getSubjectByKey(EventKey.EditTextShape).onNext(((TextShape) shape).getText());
            }
        });
        // Each load error opens a new dialog showing the code and message. Its negative button is
        // labeled retry, and PPTErrorDialogListener reloads on cancel and turns animated PPT off
        // on confirm.
        pptView.setPPTErrorListener((code, message) -> {
            new CommonDialog(context, String.format(getString(R.string.anim_ppt_load_error), code, message),
                    -1, new PPTErrorDialogListener(PPTWindowForSecondTemplate.this))
                    .setNegativeRes(context.getResources().getString(R.string.anim_ppt_retry))
                    .show();
        });
        rlContentContainer.addView(pptView);
        return pptView;
    }


    private View onCreateFooterView(Context context) {
        // Inflated straight into rlFooterContainer, so initViews must run first; with a non-null
        // root the returned view is that container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_footer, rlFooterContainer);
        pptPage = view.findViewById(R.id.window_center_pageNumber);
        ivPrevPage = view.findViewById(R.id.window_titled_prev_page);
        ivNextPage = view.findViewById(R.id.window_titled_next_page);
        ivPPTAuth = view.findViewById(R.id.window_titled_ppt_auth);
        mWindowPptRemarks = view.findViewById(R.id.window_ppt_remarks);
        mWindowRemarksInfo = view.findViewById(R.id.window_remarks_info);
        // Lets long remarks scroll inside the TextView.
        mWindowRemarksInfo.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    private void showTitleFooter() {
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {
            rlFooterContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateBlackBoard(LPAnimPPTPageChangeEndModel model) {
        // Doc id "0" hides the footer for teachers and assistants, and any other doc shows it.
        // Either way, the page is republished as a DocModel holding only docId and page.
        if ("0".equals(model.docId)) {
            hideTitleFooter();
        } else {
            showTitleFooter();
        }
        LPDocListViewModel.DocModel docModel = new LPDocListViewModel.DocModel();
        docModel.docId = model.docId;
        docModel.page = model.page;
        iRouter.getSubjectByKey(EventKey.CoursewarePreviewPageChangeRes).onNext(docModel);
    }

    private void updatePageInfoVisibility(boolean show) {
        pptPage.setVisibility(show ? View.VISIBLE : View.GONE);
        ivPrevPage.setVisibility(show ? View.VISIBLE : View.GONE);
        ivNextPage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateRemarkInfo(String info) {
        mWindowRemarksInfo.setText(info);
        // New text starts scrolled to the top rather than keeping the previous page's offset.
        mWindowRemarksInfo.scrollTo(0, 0);

        int visibility = mWindowRemarksInfo.getVisibility();
        // Acts only while the toggle is on: empty text hides the box, and non-empty text shows it
        // for teachers and assistants. While the toggle is off, visibility is left alone.
        if (TextUtils.isEmpty(info) && mRemarksEnable) {
            if (visibility == View.VISIBLE) {
                mWindowRemarksInfo.setVisibility(View.INVISIBLE);
            }
        } else if (!TextUtils.isEmpty(info) && mRemarksEnable) {
            if ((mUserType == LPConstants.LPUserType.Teacher || mUserType == LPConstants.LPUserType.Assistant) && visibility != View.VISIBLE) {
                mWindowRemarksInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getDocId() {
        return docId;
    }

    @Override
    public String getId() {
        return docId;
    }

    public PPTView getPPTView() {
        return pptView;
    }

    @Override
    protected View onCreateView(Context context) {
        dragScaleRelativeLayout = (DragScaleRelativeLayout) LayoutInflater.from(context).inflate(R.layout.bjy_group_window_titled, null);
        initViews();
        onCreateContentView(context);
        onCreateFooterView(context);
        return dragScaleRelativeLayout;
    }

    @Override
    public void onDestroy() {
        // Unregisters first so that paint changes stop reaching this window before the PPTView is
        // destroyed and cleared.
        if (shapePaint != null) {
            shapePaint.unregisterShapePaintListener(this);
        }
        if (pptView != null) {
            pptView.destroy();
        }
        pptView = null;
        super.onDestroy();
    }

    @Override
    public void onSendDrawTextConfirmed(String content, String videoid) {
        pptView.sendDrawTextConfirmed(content, videoid);
    }

    @Override
    public void onShapeColorChange(int color) {
        pptView.setPaintColor(color);
    }

    @Override
    public void onShapeCustomStrokeWidthChange(float strokeWidth) {
        pptView.setCustomShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeDoodleStrokeWidthChange(float strokeWidth) {
        pptView.setShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeEditModeChange(LPConstants.PPTEditMode mode) {
        pptView.setPPTEditMode(mode);
    }

    @Override
    public void onShapeTextSizeChange(int textSize) {
        pptView.setPaintTextSize(textSize);
    }

    @Override
    public void onShapeTypeChange(LPConstants.ShapeType shapeType) {
        pptView.setShapeType(shapeType);
    }

    public void setPPTAuthView(boolean enable) {
        // Prev/next show only with auth and while the H5 latch is unset; the auth icon also needs
        // animated PPT to be enabled. The auth flag reaches the PPTView in every case.
        if (enable && !shouldHidePageView) {
            ivPPTAuth.setVisibility(pptView.isAnimPPTEnable() ? View.VISIBLE : View.GONE);
            ivPrevPage.setVisibility(View.VISIBLE);
            ivNextPage.setVisibility(View.VISIBLE);
        } else {
            ivPPTAuth.setVisibility(View.GONE);
            ivPrevPage.setVisibility(View.GONE);
            ivNextPage.setVisibility(View.GONE);
        }
        pptView.setAnimPPTAuth(enable);
    }
}

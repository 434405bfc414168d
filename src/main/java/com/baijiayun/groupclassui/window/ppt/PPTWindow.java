/*
 * Wraps a live-room PPTView in a titled, fixed-ratio window and keeps it in step with a shared
 * ShapePaint. The window registers as the ShapePaint listener, copies the current settings into
 * the view once the view is attached, and then passes each later change straight to the view. The
 * create hooks build the view and the footer, after which the constructor binds the document, the
 * title and the buttons. Taps, closes, moves and scales go out as router events, with a Tuple
 * carrying the document id. Page changes come back through the status listener to refresh the
 * footer's page label. onDestroy unregisters from ShapePaint and destroys the view.
 */
package com.baijiayun.groupclassui.window.ppt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.layer.FullScreenLayer;
import com.baijiayun.groupclassui.window.BaseFixedRatioTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

/**
 * A document in the synced area: a titled window around a PPTView that follows the shared drawing
 * settings. Teachers and assistants move, scale, maximize and close it for the whole room; the
 * footer pages the document.
 */
public class PPTWindow extends BaseFixedRatioTitledWindow implements ShapePaint.IShapePaintListener {

    /**
     * Identifies the document both in the room's doc list and in every Tuple or event this window
     * publishes; getId returns it as the window's id.
     */
    private final String docId;
    /**
     * Drawing settings shared with other windows; this window stays registered on it from
     * construction until onDestroy.
     */
    private final ShapePaint shapePaint;
    /**
     * Created in onCreateContentView; destroyed and set to null in onDestroy.
     */
    private PPTView pptView;
    private TextView pptPage;
    /**
     * Bound from the footer layout in onCreateFooterView; the paging arrows and the auth indicator
     * are shown or hidden by setPPTAuthView.
     */
    private ImageView ivPrevPage, ivNextPage, ivPPTAuth;

    /**
     * Everything after super(context) uses pptView and the footer views, so the create hooks must
     * already have built them at this point.
     */
    public PPTWindow(Context context, String docId, ShapePaint shapePaint, LPConstants.LPUserType userType) {
        super(context);
        this.docId = docId;
        this.shapePaint = shapePaint;
        shapePaint.registerShapePaintListener(this);
        // Binds the view to this document and to the room's current doc list before the title is
        // read from that same list.
        pptView.initPCParams(docId);
        pptView.initDocList(iRouter.getLiveRoom().getDocListVM().getDocList());
        title(getDocName());
        ivPrevPage.setOnClickListener(v -> pptView.gotoPrevPage());
        ivNextPage.setOnClickListener(v -> pptView.gotoNextPage());
        // Students get neither close nor maximize buttons, so the close listener is set only for
        // other roles.
        if (userType == LPConstants.LPUserType.Student) {
            ivClose.setVisibility(View.GONE);
            ivMaxFull.setVisibility(View.GONE);
            ivMaxSync.setVisibility(View.GONE);
        } else {
            // The window does not remove itself here; a Tuple holding only docId is published on
            // ClosePPTWindow.
            ivClose.setOnClickListener(v -> iRouter.getSubjectByKey(EventKey.ClosePPTWindow).onNext(new Tuple(docId)));
        }
        // A tap puts the window on top; for teachers and assistants the room's screens follow.
        setOnSingleTapListener(e -> iRouter.getSubjectByKey(EventKey.PPTWindowBringToFront).onNext(docId));
        // Moves and scales are shared with the room only by a teacher or assistant, and only while
        // the window is not inside FullScreenLayer. A student's drag, or a drag of a full-screen
        // copy, therefore publishes nothing.
        setOnWindowRepositionListener(new OnWindowRepositionListener() {
            @Override
            public void onWindowMove(int x, int y) {
                if (!(getParentViewGroup() instanceof FullScreenLayer) && iRouter.getLiveRoom().isTeacherOrAssistant()) {
                    // Example: a teacher dragging the window to (120, 80) publishes Tuple("move",
                    // docId, 120, 80).
                    iRouter.getSubjectByKey(EventKey.RepositionPPTWindow).onNext(new Tuple("move", docId, x, y));
                }
            }

            @Override
            public void OnWindowScale(int width, int height) {
                if (!(getParentViewGroup() instanceof FullScreenLayer) && iRouter.getLiveRoom().isTeacherOrAssistant()) {
                    // Here width and height are the new size, e.g. Tuple("scale", docId, 640,
                    // 360).
                    iRouter.getSubjectByKey(EventKey.RepositionPPTWindow).onNext(new Tuple("scale", docId, width, height));
                }
            }
        });
    }

    /**
     * Scans the doc list and returns the name of the first entry with this docId and a non-empty
     * name.
     */
    private String getDocName() {
        for (LPDocListViewModel.DocModel docModel : iRouter.getLiveRoom().getDocListVM().getDocList()) {
            if (docId.equals(docModel.docId) && !TextUtils.isEmpty(docModel.name)) {
                return docModel.name;
            }
        }
        // With no match, docId "0" gets a fixed label and any other id gets an empty title.
        return "0".equals(docId) ? "白板" : "";
    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_top, rlTitleContainer);
    }

    @Override
    protected void onCreateContentView(Context context) {
        // The view's own page indicator is hidden because the footer shows the page label and
        // arrows. Remarks are turned off, and the footer's remarks button is hidden to match.
        pptView = new PPTView(context);
        pptView.attachLiveRoom(iRouter.getLiveRoom());
        pptView.hidePageView();
        pptView.setRemarksEnable(false);
        pptView.setShowPaintOwnerEnable(true);
        // A tap on the slide area publishes BgSingleTapConfirmed with true.
        pptView.setOnViewTapListener((v, x, y) -> iRouter.getSubjectByKey(EventKey.BgSingleTapConfirmed).onNext(true));
        pptView.setPPTStatusListener(new PPTView.PPTStatusListener() {
            @Override
            public void onH5PageCountChange(String docId, int pageCount) {
            }

            // The change callbacks below carry only later changes, so the six current ShapePaint
            // values are pushed here once the view is attached. Students also lose fling and touch
            // on the view. Finally the footer controls are set from the room's courseware right.
            @Override
            public void onPPTViewAttached() {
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
                // The model's page counts within its own document; getAbsolutePageIndex turns
                // (docId, page) into an index into the doc list, which is bounds-checked before
                // use.
                int index = iRouter.getLiveRoom().getDocListVM().getAbsolutePageIndex(model.docId, model.page);
                if (index >= 0 && index < iRouter.getLiveRoom().getDocListVM().getDocList().size()) {
                    LPDocListViewModel.DocModel docModel = iRouter.getLiveRoom().getDocListVM().getDocList().get(index);
                    // The label shows the page counting from 1, over that entry's totalPage; e.g.
                    // page 2 with totalPage 10 shows "3/10".
                    pptPage.setText((model.page + 1) + "/" + docModel.totalPage);
                }
            }
        });
        pptView.setOnDoubleTapListener(new com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener() {
            @Override
            public void onDoubleTapConfirmed() {
            }

            @Override
            public void onDoubleTapOnShape(Shape shape) {
                if (shape instanceof TextShape) {
                    iRouter.getSubjectByKey(EventKey.EditTextShape).onNext(((TextShape) shape).getText());
                }
            }
        });
        // A load error opens a CommonDialog with the code and message formatted into the
        // anim_ppt_load_error string.
        pptView.setPPTErrorListener((code, message) -> new CommonDialog(context,
                String.format(getString(R.string.anim_ppt_load_error), code, message), -1, null).show());
        rlContentContainer.addView(pptView);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_footer, rlFooterContainer);
        pptPage = footer.findViewById(R.id.window_center_pageNumber);
        ivPrevPage = footer.findViewById(R.id.window_titled_prev_page);
        ivNextPage = footer.findViewById(R.id.window_titled_next_page);
        ivPPTAuth = footer.findViewById(R.id.window_titled_ppt_auth);
        // The remarks button is hidden, matching setRemarksEnable(false) on the view.
        footer.findViewById(R.id.window_ppt_remarks).setVisibility(View.GONE);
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

    public void hideTitleFooter() {
        // These toggle only the footer container; the page label keeps updating while it is
        // hidden.
        rlFooterContainer.setVisibility(View.GONE);
    }

    public void showTitleFooter() {
        rlFooterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * isResume is true when the room asked for the change, false when this user made it.
     */
    public void maxInFull(boolean isResume) {
        // The flag goes to setReceiveOrder before the base maximize or reset runs, so that call
        // sees it; the same order holds in the three methods below.
        setReceiveOrder(isResume);
        super.maxInFull();
    }

    public void maxInSync(boolean isResume) {
        setReceiveOrder(isResume);
        super.maxInSync();
    }

    public void resetInFull(boolean isResume) {
        setReceiveOrder(isResume);
        super.resetInFull();
    }

    public void resetInSync(boolean isResume) {
        setReceiveOrder(isResume);
        super.resetInSync();
    }

    /**
     * Students with courseware rights page the document themselves; teachers always may.
     */
    public void setPPTAuthView(boolean enable) {
        // Example: a student without the right loses both arrows, while a teacher keeps them even
        // when enable is false.
        boolean canPage = enable || iRouter.getLiveRoom().isTeacherOrAssistant();
        ivPrevPage.setVisibility(canPage ? View.VISIBLE : View.GONE);
        ivNextPage.setVisibility(canPage ? View.VISIBLE : View.GONE);
        // The auth indicator needs both the right and an animated PPT. The flag itself is passed
        // on to the view either way.
        ivPPTAuth.setVisibility(enable && pptView.isAnimPPTEnable() ? View.VISIBLE : View.GONE);
        pptView.setAnimPPTAuth(enable);
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first, so that no ShapePaint callback reaches the view after it has
        // been destroyed.
        if (shapePaint != null) {
            shapePaint.unregisterShapePaintListener(this);
        }
        if (pptView != null) {
            pptView.destroy();
            // Cleared so that a second onDestroy skips destroy().
            pptView = null;
        }
        super.onDestroy();
    }

    /**
     * Each ShapePaint callback hands the new value straight to pptView; they rely on pptView being
     * set, which holds until onDestroy unregisters this listener.
     */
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

    /**
     * A window change sent to the room: a close (docId only), or a "move" / "scale" whose width and
     * height carry the new left and top or the new size in pixels. isH5PPT marks H5 courseware.
     */
    public static class Tuple {
        public String action;
        public String docId;
        public int width;
        public int height;
        /**
         * Set only by the two-argument constructor; this window itself publishes only the
         * one-argument and four-argument forms.
         */
        public boolean isH5PPT;

        /**
         * Close form: action stays null and the numbers stay 0.
         */
        public Tuple(String docId) {
            this.docId = docId;
        }

        public Tuple(String docId, boolean isH5PPT) {
            this.docId = docId;
            this.isH5PPT = isH5PPT;
        }

        public Tuple(String action, String docId, int width, int height) {
            this.action = action;
            this.docId = docId;
            this.width = width;
            this.height = height;
        }
    }
}

/*
 * Displays a page image with zoom and pan through the PhotoView base, and draws whiteboard shapes
 * over it. Touch input is turned into shapes: freehand and marker strokes, straight lines and
 * figures, a text box, a laser pointer, and single or rubber-band selection with drag and scale.
 * These are reported through LPShapeSendListener, and shapes from the other side arrive through
 * the onShape* callbacks into shapeList. For animated pages, page and step navigation goes through
 * LPAnimPPTRouterListener, and the onAnim* callbacks set page offsets and request the page's
 * shapes. Touch points are mapped to page coordinates by inverting the image matrix, and every
 * draw pass uses the same matrix.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.photoview.PhotoView;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRequestListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRouterCallbackListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPAnimPPTRouterListener;
import com.baijiayun.livecore.ppt.whiteboard.animppt.LPVibratorUtil;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.OvalShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectBoundaryShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.ShapeRegionInfo;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whiteboard supplies the shape and edit-mode API. LPAnimPPTRouterCallbackListener supplies the
 * onAnim* and onPageCountChange callbacks that report animated-page state back into this view.
 */
public class WhiteboardView extends PhotoView implements Whiteboard, LPAnimPPTRouterCallbackListener {
    private PPTView.OnBitmapShapeListener onBitmapShapeListener;
    private GestureDetector mGestureDetector;
    private OnDoubleTapListener onDoubleTapListener;
    private OnViewTapListener onViewTapListener;
    private OnBoardTouchListener onBoardTouchListener;
    private LPShapeSendListener lpShapeSendListener;
    private LPAnimPPTRouterListener lpAnimPPTRouterListener;
    private LPAnimPPTRequestListener lpAnimPPTRequestListener;
    private Whiteboard.OnPageSelectedListener onPageSelectedListener;
    private OnWindowSizeListener onWindowSizeListener;

    /**
     * Paint for freehand, marker, text and bitmap shapes and the laser. Its alpha is lowered for
     * the marker type.
     */
    private Paint mShapePaint;
    /**
     * Paint for the figure types listed in isCustomShape. customShapeDrawing copies it for each
     * new figure, so later color, width or dash changes do not alter figures already drawn.
     */
    private Paint mCustomShapePaint;
    /**
     * Gray dashed paint (5 px dash, 5 px gap) used for selection boxes and per-shape selection
     * rectangles.
     */
    private Paint mSelectedUPRectPaint;
    private static final int PAINT_DEFAULT_COLOR = Color.RED;

    /**
     * Committed shapes in draw order, so a higher index is painted on top. Hit tests walk it from
     * the end, and switchBitmapLayer reorders it. During a rubber-band drag it also holds
     * mDrawingRectShape.
     */
    private ArrayList<Shape> shapeList = new ArrayList<>();
    /**
     * Shape models waiting for resetDisplayRec, which converts them once the page size is known. A
     * concurrent queue lets them be added from other threads while it is iterated.
     */
    private ConcurrentLinkedQueue<LPShapeModel> shapeModelList = new ConcurrentLinkedQueue<>();
    /**
     * Append fragments of strokes still in progress, waiting for resetDisplayRec to convert and
     * merge them.
     */
    private ArrayList<LPShapeModel> appendedShapeModelList = new ArrayList<>();
    /**
     * One selection rectangle per entry of selectedShapes, at the same index. drawSelectRect adds
     * and removes them in pairs, and scaleMultiShapes looks them up by the shared index.
     */
    private List<Shape> boundaryShapeList = new ArrayList<>();

    /**
     * Local freehand stroke being drawn. It is drawn on its own until touchEnd adds it to
     * shapeList.
     */
    private Shape mDrawingShape;
    /**
     * Carrier for batches of new stroke points. doSendShapeAppend sends it with the stroke's
     * number and a sequence index.
     */
    private DoodleShape mDrawingShapeForAppend;
    private Shape mCustomShape;
    /**
     * Single shape currently selected for drag or scale. It is set by drawBoundaryRect and cleared
     * on delete, clear or a new touch-down in select mode.
     */
    private Shape mMoveShape;
    /**
     * Rubber-band rectangle shown while dragging out a selection. It is removed from shapeList on
     * touch-up.
     */
    private RectShape mDrawingRectShape;
    /**
     * Time of the last network send. Stroke appends and move/scale updates are sent at most about
     * every 200 ms.
     */
    private long timestamp;
    private RectBoundaryShape mSelectRectBoundaryShape;
    private Target target;
    private boolean isAnimPPT = false;
    private boolean isPPTAuth = false;
    /**
     * Navigation flags refreshed by the animated-page callbacks. gotoNextPage, gotoPrevPage and
     * the swipe handling read them to choose between a step and a page move.
     */
    public boolean hasNextPage;
    public boolean hasNextStep;
    public boolean hasPrevPage;
    public boolean hasPrevStep;
    private int maxPage;
    /**
     * Page index in the document list; it stays -1 until a page is set.
     */
    private int mPageIndex = -1;
    private int page;
    private int pageId;
    private String docId;
    private String lastDocId;
    private boolean mTouchEnable = true;
    private boolean mFlipEnable = true;
    private float rawX;
    private boolean isVibrated = false;
    public boolean isLoadLargePic = false;
    private boolean isPCBlackboard = false;
    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;
    private int mPaintTextSize = 12;
    private float PAINT_DEFAULT_SIZE = 4.0f;
    private float CUSTOM_PAINT_DEFAULT_SIZE = 2.0f;
    private boolean isLoading = true;
    private Shape textShape;
    private Shape mLaserShape;
    private LPConstants.ShapeType shapeType = LPConstants.ShapeType.Doodle;
    private LPConstants.ShapeType customShapeType = LPConstants.ShapeType.StraightLine;
    private Bitmap loadingImage;
    private boolean shouldUserH5TouchEvent = true;
    /**
     * Margins that center an animated page of currentWidth by currentHeight inside the view. They
     * are recomputed on page change and on page size reports.
     */
    private int offsetHeight = 0;
    private int offsetWidth = 0;
    /**
     * 1 when figures are drawn dashed, 0 when solid. It is set by setCustomShapeStrokeWidth and
     * sent as the shape's dash type.
     */
    private int mDashType = 0;
    private int currentWidth;
    private int currentHeight;
    private int viewWidth;
    private int viewHeight;
    private LPConstants.LPPPTShowWay pptShowWay;
    private Shape mTextEditBoundary;
    private PointF mTextEditSourcePoint;
    private PointF mDrawingRectSourcePoint;
    /**
     * Remote strokes still being received, keyed by shape number. Each entry holds all fragment
     * points merged so far. Insertion order sets their draw order.
     */
    private LinkedHashMap<String, DoodleShape> appendingShapeMap = new LinkedHashMap<>();
    /**
     * Fragments received for each remote stroke number, kept sorted by fragment index so the
     * points merge in sequence.
     */
    private HashMap<String, ArrayList<DoodleShape>> appendedShapeMap = new HashMap<>();

    private ArrayList<String> ownerOfShapeList = new ArrayList<>();
    private boolean isShowPaintOwnerEnable = false;

    private boolean useRelativePage = false;

    /**
     * True between onAnimPageChangeStart and onAnimPageChangeFinish. While it is true, touch is
     * swallowed and shape requests from onAnimPageSize are held back.
     */
    public AtomicBoolean isAnimPPTPageChange = new AtomicBoolean(false);
    private int left;
    private int top;

    public int backupPicHostIndex = -1;

    private final String TAG = WhiteboardView.class.getCanonicalName();

    private final int INVALID_ID = -1;
    /**
     * Pointer that owns the current freehand stroke. INVALID_ID means no stroke is in progress, so
     * touchMove ignores the event.
     */
    private int mActivePointerId = INVALID_ID;
    /**
     * Stroke points buffered since the last append send.
     */
    private ArrayList<PointF> pointList = new ArrayList<>();
    /**
     * Sequence number of the next append fragment for the current stroke. It is reset to 0 when
     * the stroke ends.
     */
    private int index;

    /**
     * Selection box around all rubber-band-selected shapes. multiSelectedRectBoundary is the union
     * of their boundaries and sets its size.
     */
    private RectBoundaryShape multiSelectedBoundaryShape;
    private RectF multiSelectedRectBoundary;
    /**
     * True while a touch that began inside the current group selection is dragging it. It is reset
     * on touch-up.
     */
    private boolean isGroupSelected = false;
    private List<Shape> selectedShapes = new ArrayList<>();

    private static final int MOVE_MODE_NONE = -1;
    private static final int MOVE_MODE_SINGLE_SHAPE_SELECT = 1;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_SELECT = 2;
    private static final int MOVE_MODE_SINGLE_SHAPE_SCALE = 3;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_SCALE = 4;
    private static final int MOVE_MODE_SINGLE_SHAPE_DRAG = 5;
    private static final int MOVE_MODE_MULTIPLE_SHAPE_DRAG = 6;
    private static final int MOVE_MODE_SELECT = 7;

    private int previousX;
    private int previousY;
    private int shapeMoveMode = MOVE_MODE_NONE;
    /**
     * Counts laser moves in one gesture so that only every fifth move is sent.
     */
    int laserMoveNumber = 0;


    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhiteboardView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParameters();
    }

    /**
     * Sets up the three paints, the loading placeholder bitmap and a gesture detector used only
     * for tap and double-tap handling.
     */
    private void initParameters() {
        mShapePaint = new Paint();
        mShapePaint.setDither(true);
        mShapePaint.setColor(PAINT_DEFAULT_COLOR);
        setShapeStrokeWidth(PAINT_DEFAULT_SIZE);
        mShapePaint.setStyle(Paint.Style.STROKE);
        mShapePaint.setAntiAlias(true);
        mShapePaint.setAlpha(255);

        mCustomShapePaint = new Paint();
        mCustomShapePaint.setDither(true);
        mCustomShapePaint.setAntiAlias(true);
        mCustomShapePaint.setColor(PAINT_DEFAULT_COLOR);
        mCustomShapePaint.setStrokeWidth(CUSTOM_PAINT_DEFAULT_SIZE);
        mCustomShapePaint.setStyle(Paint.Style.STROKE);
        mCustomShapePaint.setAlpha(255);

        mSelectedUPRectPaint = new Paint();
        mSelectedUPRectPaint.setDither(true);
        mSelectedUPRectPaint.setColor(Color.GRAY);
        mSelectedUPRectPaint.setStrokeWidth(1);
        // Dash pattern of 5 px drawn and 5 px skipped, starting at phase 0.
        mSelectedUPRectPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        mSelectedUPRectPaint.setStyle(Paint.Style.STROKE);
        mSelectedUPRectPaint.setAlpha(255);

        loadingImage = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.live_bg_ppt_place_holder);

        // The empty listener keeps default behavior for other gestures; only the double-tap
        // listener below adds logic.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        });
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(getRootView(), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // In select mode a double tap opens the topmost text shape under the finger for
                // editing. The list is walked from the end so the shape painted on top wins. Both
                // the bounding-box test and the exact hit test must pass.
                if (pptEditMode == LPConstants.PPTEditMode.SelectMode) {
                    for (int i = shapeList.size() - 1; i >= 0; i--) {
                        Shape shape = shapeList.get(i);
                        if (shape instanceof TextShape
                                && shape.isInBoundary(e.getX(), e.getY())
                                && shape.isTouchShape(e.getX(), e.getY())) {
                            textShape = shape;
                            mTextEditSourcePoint = textShape.getSourcePoint();
                            // Builds the edit box from the text's source point. The text width and
                            // the pixel text size are passed through transferToScaledPoint and
                            // added to that point to give the opposite corner.
                            mTextEditBoundary = ShapeUtils.createShape(LPConstants.ShapeType.Rect, ShapeUtils.getTextEditPaint(), 0);
                            mTextEditBoundary.setSourcePoint(mTextEditSourcePoint);
                            PointF sizeOffset = transferToScaledPoint(((TextShape) textShape).getTextWidth(), DisplayUtils.dip2px(getContext(),
                                    mPaintTextSize));
                            PointF pf = new PointF(mTextEditBoundary.getSourcePoint().x + sizeOffset.x,
                                    mTextEditBoundary.getSourcePoint().y + sizeOffset.y);
                            mTextEditBoundary.appendPoint(pf);
                            // The single-selection box is dropped so only the text edit box is
                            // shown.
                            mSelectRectBoundaryShape = null;
                            if (onDoubleTapListener != null) {
                                onDoubleTapListener.onDoubleTapOnShape(shape);
                            }
                            return true;
                        }
                    }
                } else {
                    if (onDoubleTapListener != null) {
                        onDoubleTapListener.onDoubleTapConfirmed();
                    }
                }
                // Reached when no text shape is hit in select mode. The double tap is then not
                // consumed, and the listener is not notified in this mode.
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Consuming every event of a double tap makes onTouchEvent return early, so those
                // events never reach shape drawing.
                return true;
            }

        });
    }

    @Override
    public void destroy() {
        if (target != null) {
            Glide.with(getContext().getApplicationContext()).clear(target);
        }
        target = null;
        setImageResource(android.R.color.transparent);
        shapeList.clear();
        shapeModelList.clear();
        ownerOfShapeList.clear();
        lpAnimPPTRouterListener = null;
        lpAnimPPTRequestListener = null;
        lpShapeSendListener = null;
        onBoardTouchListener = null;
        onPageSelectedListener = null;
        mGestureDetector = null;
        onDoubleTapListener = null;
        onViewTapListener = null;
        onWindowSizeListener = null;
        backupPicHostIndex = -1;
    }

    public void drawLoading(boolean isLoad) {
        if (isLoad) {
            isLoading = true;
        } else {
            isLoading = false;
        }
        invalidate();
    }

    @Override
    public String eraseShapes() {
        String shapes = "";
        if (mMoveShape != null) {
            shapes = mMoveShape.id;
            mSelectRectBoundaryShape = null;
        } else if (!selectedShapes.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Shape shape : selectedShapes) {
                stringBuilder.append(shape.id);
                stringBuilder.append(",");
            }
            shapes = stringBuilder.toString();

            selectedShapes.clear();
            multiSelectedRectBoundary = null;
            multiSelectedBoundaryShape = null;
            boundaryShapeList.clear();
        }
        return shapes;
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
    }

    public int getCurrentIndex() {
        return mPageIndex;
    }

    @Override
    public int getCurrentWidth() {
        return currentWidth;
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public Matrix getImageMatrix() {
        // For the PC blackboard, the view's own transform (View.getMatrix) is used instead of the
        // image matrix. Every coordinate conversion and draw call in this class goes through this
        // override.
        return !isPCBlackboard ? super.getImageMatrix() : getMatrix();
    }

    @Override
    public int getOffsetHeight() {
        // Only animated pages are centered with margins; other pages report no offset.
        if (!isAnimPPT) return 0;
        else return offsetHeight;
    }

    @Override
    public int getOffsetWidth() {
        if (!isAnimPPT) return 0;
        else return offsetWidth;
    }

    @Override
    public int getPage() {
        // When docId is "0", pageId is reported instead of page. getWhiteboardViewInfo sends this
        // value as the page of the current document.
        return "0".equals(docId) ? pageId : page;
    }

    public Target getTarget() {
        return target;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * For animated pages, moves one animation step forward and only moves a page when no step is
     * left. It does nothing for other pages and relies on the router listener being set.
     */
    public void gotoNextPage() {
        if (isAnimPPT) {
            if (hasNextStep) {
                lpAnimPPTRouterListener.nextStep();
            } else if (hasNextPage) {
                lpAnimPPTRouterListener.nextPage();
            }
        }
    }

    /**
     * Mirror of gotoNextPage: goes back a step first, then a page.
     */
    public void gotoPrevPage() {
        if (isAnimPPT) {
            if (hasPrevStep) {
                lpAnimPPTRouterListener.prevStep();
            } else if (hasPrevPage) {
                lpAnimPPTRouterListener.prevPage();
            }
        }
    }

    /**
     * Drops any selection and any open text edit box. It redraws only when a text edit box was
     * open, so clearing just a selection does not trigger a redraw here.
     */
    public void invalidateTextBoundary() {
        if (!boundaryShapeList.isEmpty()) {
            boundaryShapeList.clear();
        }
        if (!selectedShapes.isEmpty()) {
            selectedShapes.clear();
        }
        mSelectRectBoundaryShape = null;

        if(mTextEditBoundary != null || mTextEditSourcePoint != null) {
            mTextEditBoundary = null;
            mTextEditSourcePoint = null;
            textShape = null;
            invalidate();
        }
    }

    @Override
    public boolean isShapeListEmpty() {
        return shapeList.isEmpty();
    }

    public boolean isTouchEnable() {
        return mTouchEnable;
    }

    @Override
    public void onAnimMaxPageChanged(int maxPage, boolean hasPrevPage, boolean hasNextPage) {
        this.maxPage = maxPage;
        this.hasPrevPage = hasPrevPage;
        this.hasNextPage = hasNextPage;
    }

    @Override
    public void onAnimPageChangeFinish(LPAnimPPTPageChangeEndModel model) {
        // Ends the page-change window so touch and onAnimPageSize shape requests work again.
        isAnimPPTPageChange.set(false);
        mPageIndex = model.page;
        docId = model.docId;
        useRelativePage = model.useRelativePage;
        hasPrevStep = model.hasPrevStep;
        hasPrevPage = model.hasPrevPage;
        hasNextStep = model.hasNextStep;
        hasNextPage = model.hasNextPage;
        boolean isLoadJson = false;
        // A step change keeps the page geometry and shapes. Only a real page change recomputes
        // size and offsets and reloads the page's shapes.
        if (!model.isStepChange) {
            currentWidth = DisplayUtils.dip2px(getContext(), model.width);
            currentHeight = DisplayUtils.dip2px(getContext(), model.height);
            // Centers the page in the view. For example, a view 1080 px wide and a page 360 dp
            // wide at density 2 (720 px) give an offset of (1080 - 720) / 2 = 180 px.
            offsetWidth = (viewWidth - currentWidth) / 2;
            offsetHeight = (viewHeight - currentHeight) / 2;
            //加载json
            if (lpAnimPPTRequestListener != null) {
                lpAnimPPTRequestListener.setCurrentWhiteboard(model);
                lpAnimPPTRequestListener.requestPageAllShapes(model);
                // The H5 check runs only when the document differs from the last one, so moving
                // between pages of the same document keeps the current touch setting.
                if (!docId.equals(lastDocId)) {
                    isLoadJson = lpAnimPPTRequestListener.isH5PPT(docId);
                }
            }
            if (onPageSelectedListener != null) {
                onPageSelectedListener.onH5PageChangeFinish(model);
            }
        }
        if (isLoadJson){
            setShouldUserH5TouchEvent(true);
        }
        // Remembered so the next page change can tell whether the document changed.
        lastDocId = docId;
    }

    @Override
    public void onAnimPageChangeStart(boolean remainShapes) {
        // A repeated start during a change is ignored, so shapes are cleared at most once per
        // change.
        if (isAnimPPTPageChange.get()){
            return;
        }
        isAnimPPTPageChange.set(true);
        if (!remainShapes){
            onShapeClear();
        }
    }

    @Override
    public void onAnimPageLoadError(int errorCode, String error) {
        if (lpAnimPPTRequestListener != null) {
            lpAnimPPTRequestListener.animPPTErrorFeedBack(errorCode, error);
        }
    }

    @Override
    public void onAnimPageSize(int width, int height, boolean useRelativePage) {
        // Sizes of zero or less are ignored. Shapes are requested here only outside a page change
        // and with a known document, because onAnimPageChangeFinish requests them during a change.
        if (width > 0 && height > 0) {
            currentHeight = DisplayUtils.dip2px(getContext(), height);
            currentWidth = DisplayUtils.dip2px(getContext(), width);
            offsetWidth = (viewWidth - currentWidth) / 2;
            offsetHeight = (viewHeight - currentHeight) / 2;
            if (!isAnimPPTPageChange.get() && lpAnimPPTRequestListener != null && !TextUtils.isEmpty(docId)) {
                //加载白板
                LPAnimPPTPageChangeEndModel item = new LPAnimPPTPageChangeEndModel();
                item.useRelativePage = useRelativePage;
                item.page = mPageIndex;
                item.docId = docId;
                lpAnimPPTRequestListener.requestPageAllShapes(item);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers from bottom to top: the page image, committed and incoming shapes, the local
        // stroke, the figure and laser in progress, selection boxes, the text edit box, and
        // finally the centered loading placeholder.
        super.onDraw(canvas);
        drawAllShapes(canvas);
        drawingShape(canvas);
        drawCustomShape(canvas);
        drawingBoundaryShape(canvas);
        drawEditTextBoundary(canvas);
        if (isLoading) {
            canvas.drawBitmap(loadingImage, (canvas.getWidth() - loadingImage.getWidth()) / 2, (canvas.getHeight() - loadingImage.getHeight()) / 2, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int tmpWidth = right - left;
        int tmpHeight = bottom - top;
        // Zero-size layout passes are ignored so the last real view size and position are kept for
        // offset math.
        if (tmpWidth > 0 && tmpHeight > 0) {
            viewHeight = tmpHeight;
            viewWidth = tmpWidth;
            this.left = left;
            this.top = top;
        }
    }

    @Override
    public void onPageCountChange(String docID, int pageCount) {
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onH5PageCountChange(docID, pageCount);
        }
    }

    @Override
    public void onShapeAdd(Shape shape) {
        if (shape == null) {
            return;
        }
        String shapeNumber = shape.number;
        // Shapes without a number are dropped because every lookup below goes by number.
        if (shapeNumber == null) {
            return;
        }
        appendedShapeMap.remove(shapeNumber);
        appendingShapeMap.remove(shape.number);
        //绘制时删除正在绘制的图形
        if (mDrawingShape != null && shape.number.equals(mDrawingShape.number)) {
            mDrawingShape = null;
        }
        //绘制时删除正在绘制的图形
        if (mCustomShape != null && shape.number.equals(mCustomShape.number)) {
            mCustomShape = null;
        }
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Shape sh = shapeList.get(i);
            if (shape.number.equals(sh.number) && android.text.TextUtils.isEmpty(sh.id)) {
                sh.id = shape.id;
                shapeList.set(i, shape);
                invalidate();
                return;
            }
        }
        shapeList.add(shape);
        invalidate();
    }

    @Override
    public void onShapeAll(List<Shape> shapes) {
        mCustomShape = null;
        shapeList.clear();
        shapeList.addAll(shapes);
        invalidate();
    }

    @Override
    public void onShapeAppend(DoodleShape shape, boolean isSmooth) {
        if (handleShapeAppend(shape, isSmooth)) {
            invalidate();
        }
    }

    @Override
    public void onShapeClear() {
        shapeList.clear();
        mMoveShape = null;
        mCustomShape = null;
        selectedShapes.clear();
        isLoading = false;
        appendingShapeMap.clear();
        appendedShapeMap.clear();
        clearBoard();
    }

    @Override
    public void onShapeDelete(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        mCustomShape = null;
        mMoveShape = null;
        String number = "";
        for (Shape shape : shapeList) {
            // Shapes without an id yet are skipped; the scan goes on to the matching shape.
            if (shape.id == null) {
                continue;
            }
            if (shape.id.equals(id)) {
                shapeList.remove(shape);
                //清除选中框
                if (shape instanceof BitmapShape) {
                    mSelectRectBoundaryShape = null;
                }
                break;
            }
        }
        String shapeNumber = "";
        // Fragment lists are matched on the id of their first fragment; the map key is the stroke
        // number.
        for (Map.Entry<String, ArrayList<DoodleShape>> entry : appendedShapeMap.entrySet()) {
            List<DoodleShape> shapes = entry.getValue();
            if (shapes == null || shapes.isEmpty()) continue;
            if (shapes.get(0).id.equals(id)) {
                shapeNumber = shapes.get(0).number;
                break;
            }
        }
        if (!TextUtils.isEmpty(shapeNumber)) {
            appendedShapeMap.remove(shapeNumber);
        }
        for (Map.Entry<String, DoodleShape> entry : appendingShapeMap.entrySet()) {
            DoodleShape shape = entry.getValue();
            if (id.equals(shape.id)) {
                number = shape.number;
                break;
            }
        }
        if (!TextUtils.isEmpty(number)) {
            appendingShapeMap.remove(number);
        }
        invalidate();
    }

    @Override
    public void onShapeModelAdd(LPShapeModel model) {
        // Queues a model to be converted by resetDisplayRec.
        if (shapeModelList == null) {
            return;
        }
        shapeModelList.add(model);
    }

    @Override
    public void onShapeModelAppend(LPShapeModel model) {
        appendedShapeModelList.add(model);
    }

    @Override
    public void onShapeModelAppend(List<LPShapeModel> list) {
        if (list != null) {
            appendedShapeModelList.addAll(list);
        }
    }

    @Override
    public void onShapeUpdate(Shape shape) {
        Shape shapeInList = null;
        for (Shape sh : shapeList) {
            if (shape.id.equals(sh.id)) {
                shapeInList = sh;
                break;
            }
        }
        if (shapeInList != null) {
            shapeInList.copy(shape);
            invalidate();
        }
        mCustomShape = null;
    }

    @Override
    public void onShapesUpdate(List<Shape> shapes) {
        if (shapes.isEmpty()) {
            return;
        }
        Shape shapesInList = null;
        Map<String, Shape> mapShapes = new HashMap<>();
        for (Shape sh : shapeList) {
            mapShapes.put(sh.id, sh);
        }
        for (Shape shape : shapes) {
            if (mapShapes.containsKey(shape.id)) {
                shapesInList = mapShapes.get(shape.id);
                shapesInList.copy(shape);
            }
        }

        // No shape matched, and the update is a lone laser, so it is added as a new shape. This
        // lets a laser that has not been seen before appear.
        if (shapesInList == null && shapes.size() == 1 && shapes.get(0) instanceof LaserShape) {
            shapeList.add(shapes.get(0));
        }

        mCustomShape = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (isAnimPPT && lpAnimPPTRouterListener != null) {
            lpAnimPPTRouterListener.sizeChange();
        }
        if (oldW > w && oldH > h && !isAnimPPT) {
        } else if ((oldH <= h && oldW <= w)) {
            if (oldH > 0 && oldW > 0) {
                super.isDoubleTapScaleEnable(true);
                if (onWindowSizeListener != null) {
                    onWindowSizeListener.onDoubleTapEnableChange(true);
                }
            }
        }
        //移除之前的图形
        if (isAnimPPT && !shapeList.isEmpty()) {
            int diffWidth = Math.abs(w - oldW);
            int diffHeight = Math.abs(h - oldH);
            if (diffWidth > 0 || diffHeight > 0) {
                onShapeClear();
            }
        }
    }

    /**
     * Swipe navigation for animated pages. While moving, the horizontal distance from touch-down
     * drives feedback and a single vibration per crossing of 300 px. On release, a distance past
     * 300 px moves a step or page. Events are then passed to PhotoView unless H5 touch handling is
     * off.
     */
    private boolean onAnimTouchEvent(MotionEvent event) {
        if (mFlipEnable && !isAnimPPTPageChange.get()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rawX = event.getRawX();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float xOffset = event.getRawX() - rawX;
                float absOffset = Math.abs(xOffset);
                if (absOffset > 300) {
                    if (!isVibrated) {
                        isVibrated = true;
                        LPVibratorUtil.Vibrate(getContext(), 50);
                    }
                } else {
                    isVibrated = false;
                }
                if (onBoardTouchListener != null) {
                    // Feedback offset: over 300 px it is capped at 200. Between 100 and 300 px it
                    // is a quarter of the distance, so 200 px gives 50. Below that it is 0. isEdge
                    // is true when no step exists in the swipe direction.
                    if (absOffset > 300) {
                        onBoardTouchListener.onBoardTouch(xOffset > 0, 200,
                                xOffset < 0 ? !hasNextStep : !hasPrevStep);
                    } else if (absOffset > 100) {
                        onBoardTouchListener.onBoardTouch(xOffset > 0, (int) (absOffset / 4),
                                xOffset < 0 ? !hasNextStep : !hasPrevStep);
                    } else {
                        onBoardTouchListener.onBoardTouch(xOffset > 0, 0,
                                xOffset < 0 ? !hasNextStep : !hasPrevStep);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isVibrated = false;
                if (onBoardTouchListener != null) {
                    onBoardTouchListener.onTouchEnd();
                }
                float xOffset = event.getRawX() - rawX;
                // A swipe right of more than 300 px goes back and a swipe left goes forward, step
                // before page. A forward page move also requires the current index to be below
                // maxPage.
                if (xOffset > 300) {
                    if (hasPrevStep) {
                        lpAnimPPTRouterListener.prevStep();
                    } else if (hasPrevPage) {
                        lpAnimPPTRouterListener.prevPage();
                    }
                } else if (xOffset < -300) {
                    if (hasNextStep) {
                        lpAnimPPTRouterListener.nextStep();
                    } else if (hasNextPage) {
                        if (getCurrentIndex() < maxPage) {
                            lpAnimPPTRouterListener.nextPage();
                        }
                    }
                }
            }
            if (!shouldUserH5TouchEvent) {
                return true;
            }
            return super.onTouchEvent(event);
        }
        // Touch is consumed while flipping is disabled or a page change is running.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (!isTouchEnable()) {
            if (!isPPTAuth) {//如果没有操作PPT授权
                return true;
            }
            return onAnimTouchEvent(event);
        }
        if (isAnimPPT && isAnimPPTPageChange.get()) return true;
        if (!isAnimPPT) {
            if (isLoading) {
                return true;
            }
        }
        switch (pptEditMode) {
            case Normal:
                if (isAnimPPT) {
                    if (isPPTAuth) {
                        return onAnimTouchEvent(event);
                    }
                    return true;
                }
                if (isPPTAuth) {
                    return super.onTouchEvent(event);
                }
                return true;
            case SelectMode:
                return onTouchEventOnSelectMode(event);
            case ShapeMode:
                if (isCustomShape(shapeType)) {
                    //drawShape
                    return customShapeDrawing(event);
                } else {
                    if (shapeType == LPConstants.ShapeType.Text) {
                        return editText(event);
                    } else if (shapeType == LPConstants.ShapeType.Point) {
                        return editLaserShape(event);
                    }
                    if (shapeType == LPConstants.ShapeType.Doodle || shapeType == LPConstants.ShapeType.MarkerDoodle) {
                        // A second finger is ignored so that only the first pointer draws the
                        // stroke.
                        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                            return true;
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            touchStart(event);
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            touchMove(event);
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            touchEnd(event);
                        }
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void resetDisplayRec(int width, int height) {
        boolean isDraw = false;
        if (shapeModelList != null && !shapeModelList.isEmpty()) {
            List<Shape> list = new ArrayList<>();
            for (LPShapeModel model : shapeModelList) {
                Shape shape = LPShapeConverter.getShapeFromModel(model, width, height, offsetWidth, offsetHeight);
                if (shape != null) {
                    list.add(shape);
                }
            }
            shapeList.addAll(list);
            shapeModelList.clear();
            isDraw = true;
        }
        if (!appendedShapeModelList.isEmpty()) {
            for (LPShapeModel model : appendedShapeModelList) {
                DoodleShape shape = (DoodleShape) LPShapeConverter.getShapeFromModel(model, width, height, offsetWidth, offsetHeight);
                handleShapeAppend(shape, model.smooth);
            }
            appendedShapeModelList.clear();
            isDraw = true;
        }
        if (isDraw) {
            invalidate();
        }
    }

    /**
     * Scales a bitmap by deltaScale unless either side would fall below 24 px after dp conversion.
     * For example, at density 2 a 10 dp side scaled by 1.1 gives 11 dp, which is 22 px, so it is
     * rejected. A rejected scale returns without a redraw. An accepted one rebuilds the selection
     * box.
     */
    public void scaleBitmapShape(String id, float deltaScale) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (Shape shape : shapeList) {
            if (shape instanceof BitmapShape && id.equals(shape.id)) {
                BitmapShape bitmapShape = (BitmapShape) shape;
                float width = bitmapShape.getWidth() * deltaScale;
                float height = bitmapShape.getHeight() * deltaScale;
                if (DisplayUtils.dip2px(getContext(), width) >= 24 && DisplayUtils.dip2px(getContext(), height) >= 24) {
                    bitmapShape.scale(deltaScale);
                    drawBoundaryRect(shape);
                } else {
                    return;
                }
                break;
            }
        }
        invalidate();
    }

    public void sendBitmapShape(LPUploadDocModel docModel) {
        // Creates a bitmap shape at the page origin with the document's size and URL, and only
        // sends it; it is not added to shapeList here.
        if (docModel != null && !TextUtils.isEmpty(docModel.url)) {
            //drawShape
            Shape shape = ShapeUtils.createShape(LPConstants.ShapeType.Bitmap, mShapePaint, 0);
            shape.setSourcePoint(new PointF(0, 0));
            BitmapShape bitmapShape = (BitmapShape) shape;
            bitmapShape.setWidth(docModel.width);
            bitmapShape.setHeight(docModel.height);
            bitmapShape.setUrl(docModel.url);
            if (lpShapeSendListener != null) {
                LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
                whiteboardViewInfo.dashType = 0;
                lpShapeSendListener.sendShape(shape, whiteboardViewInfo);
            }
        }
    }

    public void sendDrawTextConfirmed(String beforeContent, String afterContent) {
        // Commits the text box after editing. A new or previously empty text is created at the
        // edit point, added locally and sent. Clearing existing text sends an erase. Changing
        // non-empty text updates the shape, extends the edit box to the new width and sends an
        // update. Empty before and after with an existing shape does nothing.
        if (mTextEditSourcePoint == null) return;

        if (lpShapeSendListener != null) {
            if(textShape == null || (TextUtils.isEmpty(beforeContent) && !TextUtils.isEmpty(afterContent))) {
                textShape = ShapeUtils.createShape(LPConstants.ShapeType.Text, mShapePaint, 0);
                textShape.setSourcePoint(mTextEditSourcePoint);
                ((TextShape) textShape).setTextSize(DisplayUtils.dip2px(getContext(), mPaintTextSize));
                ((TextShape) textShape).setText(afterContent);
                ((TextShape) textShape).setTextBold(ShapeUtils.isFontWeight);
                ((TextShape) textShape).setTextItalic(ShapeUtils.isFontItalic);
                shapeList.add(textShape);
                LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
                whiteboardViewInfo.dashType = 0;
                lpShapeSendListener.sendShape(textShape, whiteboardViewInfo);
            } else {
                if(!TextUtils.isEmpty(beforeContent) && TextUtils.isEmpty(afterContent)) {
                    lpShapeSendListener.eraseShape(textShape, docId, getPage());
                } else if (!TextUtils.isEmpty(beforeContent) && !TextUtils.isEmpty(afterContent)) {
                    ((TextShape) textShape).setText(afterContent);
                    PointF sizeOffset = transferToScaledPoint(((TextShape) textShape).getTextWidth(), DisplayUtils.dip2px(getContext(),
                            mPaintTextSize));
                    PointF pf = new PointF(mTextEditBoundary.getSourcePoint().x + sizeOffset.x,
                            mTextEditBoundary.getSourcePoint().y + sizeOffset.y);
                    mTextEditBoundary.appendPoint(pf);
                    lpShapeSendListener.shapeUpdate(Collections.singletonList(textShape), getWhiteboardViewInfo());
                }
            }
        }
    }

    public void setAnimPPT(boolean animPPT) {
        isAnimPPT = animPPT;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    public void setCurrentIndex(int index) {
        mPageIndex = index;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    /**
     * A width of 0 selects a dashed outline: 2 px strokes with 10 px dashes and 10 px gaps, and
     * mDashType set to 1. Any other width draws solid lines at that width.
     */
    public void setCustomShapeStrokeWidth(float strokeWidth) {
        if (strokeWidth == 0) {
            mDashType = 1;
            mCustomShapePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            mCustomShapePaint.setStrokeWidth(2f);
        } else {
            mDashType = 0;
            mCustomShapePaint.setPathEffect(null);
            mCustomShapePaint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public void setCustomShapeType(LPConstants.ShapeType customShapeType) {
        if (customShapeType == null) return;
        shapeType = customShapeType;
        if (isCustomShape(customShapeType)) {
            this.customShapeType = customShapeType;
        }
        pptEditMode = LPConstants.PPTEditMode.ShapeMode;
        if (customShapeType == LPConstants.ShapeType.MarkerDoodle) {
            mShapePaint.setAlpha(76);
        } else {
            mShapePaint.setAlpha(255);
        }
    }

    @Override
    public void setDoubleTapScaleEnable(boolean enable) {
        getAttacher().setDoubleTapScaleEnable(enable);
    }

    @Override
    public void setFlipEnable(boolean flipEnable) {
        mFlipEnable = flipEnable;
        getAttacher().setFlipEnable(flipEnable);
    }

    public void setIdentity(String docId, int page, int pageId) {
        this.docId = docId;
        this.page = page;
        this.pageId = pageId;
    }

    public void setLPAnimRouterListener(LPAnimPPTRouterListener listener) {
        lpAnimPPTRouterListener = listener;
    }

    public void setLpAnimPPTRequestListener(LPAnimPPTRequestListener lpAnimPPTRequestListener) {
        this.lpAnimPPTRequestListener = lpAnimPPTRequestListener;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setOnBitmapShapeListener(PPTView.OnBitmapShapeListener bitmapShapeListener) {
        this.onBitmapShapeListener = bitmapShapeListener;
    }

    public void setOnBoardTouchListener(OnBoardTouchListener onBoardTouchListener) {
        this.onBoardTouchListener = onBoardTouchListener;
    }

    @Override
    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
        getAttacher().setOnDoubleTapListener(listener);
    }

    public void setOnPageSelectedListener(Whiteboard.OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener onScaleChangeListener) {
        super.setOnScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setOnViewTapListener(OnViewTapListener listener) {
        super.setOnViewTapListener(listener);
        this.onViewTapListener = listener;
    }

    public void setOnWindowSizeListener(OnWindowSizeListener listener) {
        onWindowSizeListener = listener;
    }

    public void setPCBlackboard(boolean PCBlackboard) {
        isPCBlackboard = PCBlackboard;
    }

    @Override
    public void setPPTAuth(boolean PPTAuth) {
        isPPTAuth = PPTAuth;
        // PPT permission also controls page flipping, both here and in the PhotoView attacher.
        setFlipEnable(PPTAuth);
    }

    @Override
    public void setPPTEditMode(LPConstants.PPTEditMode pptEditMode) {
        if (pptEditMode == LPConstants.PPTEditMode.Normal) {
            getAttacher().setEditing(false);
        } else {
            getAttacher().setEditing(true);
        }
        if (pptEditMode != LPConstants.PPTEditMode.SelectMode) {
            clearBoard();
        }
        this.pptEditMode = pptEditMode;
    }

    @Override
    public void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        if (pptShowWay == null) return;
        if (this.pptShowWay == pptShowWay) return;
        this.pptShowWay = pptShowWay;
        if (this.pptShowWay == LPConstants.LPPPTShowWay.SHOW_COVERED) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (this.pptShowWay == LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void setPaintTextSize(int paintTextSize) {
        mPaintTextSize = paintTextSize;
    }

    public void setShapeColor(int color) {
        // Setting a color also resets the paint's alpha to the color's alpha, so the marker's 30%
        // is applied again afterwards. For example, 255 * 0.3 truncates to 76.
        mShapePaint.setColor(color);
        mCustomShapePaint.setColor(color);
        if (shapeType == LPConstants.ShapeType.MarkerDoodle) {
            mShapePaint.setAlpha((int) (mShapePaint.getAlpha() * 0.3));
        }
    }

    @Override
    public void setShapeModels(List<LPShapeModel> list) {
        if (shapeModelList != null) {
            shapeModelList.addAll(list);
        }
    }

    public void setShapeSendListener(LPShapeSendListener shapeSendListener) {
        lpShapeSendListener = shapeSendListener;
    }

    public void setShapeStrokeWidth(float strokeWidth) {
        mShapePaint.setStrokeWidth(strokeWidth);
    }

    public void setShouldUserH5TouchEvent(boolean shouldUserH5TouchEvent) {
        this.shouldUserH5TouchEvent = shouldUserH5TouchEvent;
    }

    @Override
    public void setShowPaintOwnerEnable(boolean showPaintOwnerEnable) {
        isShowPaintOwnerEnable = showPaintOwnerEnable;
        if (mSelectRectBoundaryShape != null) {
            mSelectRectBoundaryShape.setShowPaintOwnerEnable(showPaintOwnerEnable);
        }
        if (multiSelectedBoundaryShape != null) {
            multiSelectedBoundaryShape.setShowPaintOwnerEnable(showPaintOwnerEnable);
        }
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    @Override
    public void setTouchAble(boolean touchEnable) {
        mTouchEnable = touchEnable;
    }

    /**
     * Changes a bitmap's layer among the bitmap shapes. Position 0 swaps it with the next bitmap
     * above it, and 1 swaps it with the nearest bitmap below it. Position 2 moves it to the end of
     * shapeList, above everything. Position 3 moves it toward the bottom, as traced below. Any
     * other position returns without a redraw.
     */
    public void switchBitmapLayer(String id, int position) {
        if (TextUtils.isEmpty(id)) return;
        if (position == 0) {
            int currentIndex = -1, topIndex = -1;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape) {
                    if (shape.id.equals(id)) {
                        // topIndex 0 marks that the chosen bitmap was found, so the next bitmap
                        // seen becomes the swap target. For example, [B1(id), D, B2] gives indexes
                        // 0 and 2 and becomes [B2, D, B1].
                        topIndex = 0;
                        currentIndex = shapeList.indexOf(shape);
                    } else if (topIndex == 0) {
                        //the position index of bitmap shape is the fist one except selected one
                        topIndex = shapeList.indexOf(shape);
                        break;
                    }
                }
            }
            if (topIndex > 0 && topIndex != currentIndex) {
                Collections.swap(shapeList, topIndex, currentIndex);
            }
        } else if (position == 1) {
            int currentIndex = -1, topBitmapShapeIndex = -1;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape) {
                    if (shape.id.equals(id)) {
                        currentIndex = shapeList.indexOf(shape);
                        break;
                    } else {
                        // Keeps the last bitmap seen before the chosen one. For example, [B1, D,
                        // B2(id)] swaps indexes 0 and 2.
                        topBitmapShapeIndex = shapeList.indexOf(shape);
                    }
                }
            }
            if (currentIndex >= 0 && topBitmapShapeIndex >= 0 && topBitmapShapeIndex != currentIndex) {
                Collections.swap(shapeList, topBitmapShapeIndex, currentIndex);
            }
        } else if (position == 2) {
            Shape rmShape = null;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape && shape.id.equals(id)) {
                    shapeList.remove(shape);
                    rmShape = shape;
                    break;
                }
            }
            if (rmShape != null) {
                shapeList.add(rmShape);
            }
        } else if (position == 3) {
            Shape rmShape = null;
            int currentIndex = -1, topBitmapShapeIndex = -1;
            for (Shape shape : shapeList) {
                if (shape instanceof BitmapShape) {
                    // Records the first bitmap's index and then the chosen one. For example, [D,
                    // B1, B2(id)] gives first 1 and current 2. B2 is removed and inserted at index
                    // 0, which gives [B2, D, B1].
                    if (topBitmapShapeIndex == -1) {
                        topBitmapShapeIndex = shapeList.indexOf(shape);
                    }
                    if (shape.id.equals(id)) {
                        currentIndex = shapeList.indexOf(shape);
                        rmShape = shape;
                        break;
                    }
                }
            }
            if (rmShape != null && currentIndex != topBitmapShapeIndex) {
                shapeList.remove(rmShape);
                if (topBitmapShapeIndex > 0) {
                    shapeList.add(topBitmapShapeIndex - 1, rmShape);
                } else {
                    shapeList.add(0, rmShape);
                }
            }
        } else {
            return;
        }
        invalidate();
    }

    /**
     * Commits the local stroke once; hasAddedToPaintList stops a second commit when touchMove has
     * already ended it. Buffered points are flushed as a last append before the full shape is
     * sent. hasAppend is 1 when any fragment went out: after two flushes while moving plus this
     * one, index is 3.
     */
    public void touchEnd(MotionEvent event) {
        if (mDrawingShape != null && mDrawingShape.getSourcePoint() != null && !mDrawingShape.hasAddedToPaintList) {
            shapeList.add(mDrawingShape);
            mDrawingShape.hasAddedToPaintList = true;
            if (pointList.size() > 0) {
                doSendShapeAppend();
            }
            if (lpShapeSendListener != null) {
                LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
                whiteboardViewInfo.hasAppend = index <= 0 ? 0 : 1;
                //dash type
                whiteboardViewInfo.dashType = 0;
                lpShapeSendListener.sendShape(mDrawingShape, whiteboardViewInfo);
            }
            // Resetting the pointer id makes further move events of this gesture stop at the first
            // check in touchMove.
            mActivePointerId = INVALID_ID;
            index = 0;
        }
    }

    /**
     * Drops only the group selection box, its union rectangle and the per-shape rectangles;
     * selectedShapes itself is left to the caller.
     */
    private void clearBoard() {
        multiSelectedBoundaryShape = null;
        multiSelectedRectBoundary = null;
        boundaryShapeList.clear();
        invalidate();
    }

    /**
     * Draws a figure: down creates it with a copy of the current paint at the page point, move
     * appends points, and up appends the last point, commits and sends it. Move and up without a
     * prior down return false.
     */
    private boolean customShapeDrawing(MotionEvent event) {
        if (customShapeType == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resetDottedLine();
            Paint paint = new Paint(mCustomShapePaint);
            mCustomShape = ShapeUtils.createShape(customShapeType, paint, 0);
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.setSourcePoint(scaledPoint);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mCustomShape == null) return false;
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.appendPoint(scaledPoint);
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mCustomShape == null) return false;
            int dashType = mDashType;
            // Arrows and solid figures are always sent as solid, whatever the dash setting.
            if (shapeType == LPConstants.ShapeType.Arrow || shapeType ==
                    LPConstants.ShapeType.DoubleArrow ||
                    shapeType == LPConstants.ShapeType.RectSolid || shapeType ==
                    LPConstants.ShapeType.OvalSolid
                    || shapeType == LPConstants.ShapeType.TriangleSolid) {
                dashType = 0;
            }
            resetDottedLine();
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            mCustomShape.appendPoint(scaledPoint);
            mCustomShape.dashType = dashType;
            shapeList.add(mCustomShape);
            mCustomShape.hasAddedToPaintList = true;
            if (lpShapeSendListener != null) {
                LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
                whiteboardViewInfo.dashType = dashType;
                lpShapeSendListener.sendShape(mCustomShape, whiteboardViewInfo);
            }
        }
        return true;
    }

    /**
     * Keeps stroke points on the page. For animated pages it returns view coordinates, clamped to
     * the centered content rectangle when just one side is crossed. Otherwise it returns page
     * coordinates by inverting the image matrix. Points past a corner or out on two sides return
     * null, which ends the stroke in touchMove.
     */
    private PointF drawingInBound(float widthOrigin, float heightOrigin) {
        if (isAnimPPT) {
            if (widthOrigin > getOffsetWidth() &&
                    widthOrigin < viewWidth - getOffsetWidth() &&
                    heightOrigin > getOffsetHeight() &&
                    heightOrigin < viewHeight - getOffsetHeight()) {
                return new PointF(widthOrigin, heightOrigin);
            } else if (widthOrigin <= getOffsetWidth() &&
                    heightOrigin > getOffsetHeight() &&
                    heightOrigin < viewHeight - getOffsetHeight()) {
                return new PointF(getOffsetWidth(), heightOrigin);
            } else if (widthOrigin >= viewWidth - getOffsetWidth() &&
                    heightOrigin > getOffsetHeight() &&
                    heightOrigin < viewHeight - getOffsetHeight()) {
                return new PointF(viewWidth - getOffsetWidth(), heightOrigin);
            } else if (widthOrigin > getOffsetWidth() &&
                    widthOrigin < viewWidth - getOffsetWidth() &&
                    heightOrigin <= getOffsetHeight()) {
                return new PointF(widthOrigin, getOffsetHeight());
            } else if (widthOrigin > getOffsetWidth() &&
                    widthOrigin < viewWidth - getOffsetWidth() &&
                    heightOrigin > viewHeight - getOffsetHeight()) {
                return new PointF(widthOrigin, viewHeight - getOffsetHeight());
            }
        } else {
            Matrix m = getImageMatrix();
            float[] values = new float[10];
            m.getValues(values);
            float xImgScale = values[0];
            float yImgScale = values[4];
            float xTranslate = values[2];
            float yTranslate = values[5];
            // Translation is turned into page units, so w = x / scale - tx / scale. For example,
            // with scale 2, tx 100 and a view 1000 px wide, the width limit is 1000 / 2 - 2 * 50 =
            // 400. A touch at 300 gives w = 100. A touch at 50 gives -25, which clamps to 0.
            xTranslate = xTranslate / xImgScale;
            yTranslate = yTranslate / yImgScale;
            float w = widthOrigin / xImgScale - xTranslate;
            float h = heightOrigin / yImgScale - yTranslate;
            if (w > 0 && w < getWidth() / xImgScale - xTranslate * 2 &&
                    h > 0 && h < getHeight() / yImgScale - yTranslate * 2) {
                return new PointF(w, h);
            } else if (w <= 0 && h > yTranslate && h < getHeight() / yImgScale - yTranslate * 2) {
                return new PointF(0, h);
            } else if (w >= getWidth() / xImgScale - xTranslate * 2 && h > 0
                    && h < getHeight() / yImgScale - yTranslate * 2) {
                return new PointF(getWidth() / xImgScale - xTranslate * 2, h);
            } else if (w > 0 && w < getWidth() / xImgScale - xTranslate * 2 &&
                    h >= getHeight() / yImgScale - yTranslate * 2) {
                return new PointF(w, getHeight() / yImgScale - yTranslate * 2);
            } else if (w > 0 && w < getWidth() / xImgScale - xTranslate * 2 && heightOrigin <= 0) {
                return new PointF(w, 0);
            }
        }
        return null;
    }

    /**
     * Draws each valid committed shape with the region of the page it may use, then draws the
     * remote strokes still being received on top.
     */
    private void drawAllShapes(Canvas canvas) {
        if (shapeList == null) {
            return;
        }
        for (Shape shape : shapeList) {
            if (shape.isValid()) {
                shape.onDraw(canvas, getImageMatrix(), getRegionInfo(shape));
            }
        }
        drawAppendingShape(canvas);
    }

    private void drawAppendingShape(Canvas canvas) {
        if (appendingShapeMap == null || appendingShapeMap.isEmpty()) return;
        for (Map.Entry<String, DoodleShape> mapEntry : appendingShapeMap.entrySet()) {
            //当正在绘制中的图形与待绘图形相同时，调过
            if (mDrawingShape != null && mapEntry.getKey().equals(mDrawingShape.number)) {
                continue;
            }
            DoodleShape shape = mapEntry.getValue();
            if (shape.isValid()) {
                shape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    /**
     * Configures the single-selection box for a shape and makes that shape the move target. Text
     * cannot be scaled. Bitmaps can be rotated and scaled with a fixed ratio. The box spans the
     * shape's boundary, and a shape without a boundary gets no new box corners.
     */
    private void drawBoundaryRect(Shape shape) {
        if (mSelectRectBoundaryShape == null) {
            mSelectRectBoundaryShape = new RectBoundaryShape(mSelectedUPRectPaint, getContext());
        }
        mSelectRectBoundaryShape.setPaint(mSelectedUPRectPaint);
        mSelectRectBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
        mSelectRectBoundaryShape.setAngle(shape.rotateAngle);
        if (shape instanceof TextShape) {
            mSelectRectBoundaryShape.setScaleEnable(false);
        } else {
            mSelectRectBoundaryShape.setScaleEnable(true);
        }
        if (shape instanceof BitmapShape) {
            mSelectRectBoundaryShape.setAngle(shape.rotateAngle);
            mSelectRectBoundaryShape.setRotateEnable(true);
            mSelectRectBoundaryShape.setRatioScaleEnable(true);
        } else {
            mSelectRectBoundaryShape.setRotateEnable(false);
            mSelectRectBoundaryShape.setRatioScaleEnable(false);
        }
        mMoveShape = shape;
        RectF boundary = shape.getBoundary();
        if (boundary == null) return;
        PointF p1 = new PointF(boundary.left, boundary.top);
        mSelectRectBoundaryShape.setSourcePoint(p1);
        PointF p2 = new PointF(boundary.right, boundary.bottom);
        mSelectRectBoundaryShape.appendPoint(p2);
    }

    /**
     * The laser is drawn first. A figure in progress is drawn only until it is committed, after
     * which drawAllShapes draws it from shapeList.
     */
    private void drawCustomShape(Canvas canvas) {
        drawLaserShape(canvas);
        if (mCustomShape == null) return;
        if (mCustomShape.isValid() && !mCustomShape.hasAddedToPaintList) {
            mCustomShape.onDraw(canvas, getImageMatrix());
        }
    }

    private void drawEditTextBoundary(Canvas canvas) {
        if (mTextEditBoundary == null) return;
        if(mTextEditBoundary.isValid()) {
            mTextEditBoundary.onDraw(canvas, getImageMatrix());
        }
    }

    private void drawLaserShape(Canvas canvas) {
        if (mLaserShape == null) return;
        // The laser is shown only while its tool is active in shape mode.
        if (pptEditMode != LPConstants.PPTEditMode.ShapeMode || shapeType != LPConstants.ShapeType.Point) return;
        if (mLaserShape.isValid()) {
            mLaserShape.onDraw(canvas, getImageMatrix());
        }
    }

    private void drawMoveShape(Canvas canvas) {
        if (mMoveShape == null) return;
        if (mMoveShape.isValid()) {
            mMoveShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Rebuilds the owner list for the group box on each draw from the selected shapes' non-empty
     * names, through CommonUtils.getEncodePhoneNumber. ownerOfShapeList is shared with
     * drawRectBoundaryShape, and each clears and refills it.
     */
    private void drawMultiShapesRectBoundary(Canvas canvas) {
        if (multiSelectedBoundaryShape == null) return;
        if (multiSelectedBoundaryShape.isValid()) {
            ownerOfShapeList.clear();
            for (Shape shape : selectedShapes) {
                if (TextUtils.isEmpty(shape.name)) continue;
                boolean canAdd = true;
                for (String str : ownerOfShapeList) {
                    if (shape.name.equals(str)) {
                        canAdd = false;
                        break;
                    }
                }
                if (canAdd) {
                    ownerOfShapeList.add(CommonUtils.getEncodePhoneNumber(shape.name));
                }
            }
            multiSelectedBoundaryShape.setOwnerList(ownerOfShapeList);
            multiSelectedBoundaryShape.onDraw(canvas, getImageMatrix());
        }
    }

    private void drawRectBoundaryShape(Canvas canvas) {
        if (mSelectRectBoundaryShape == null) return;
        if (mSelectRectBoundaryShape.isValid()) {
            ownerOfShapeList.clear();
            if (mMoveShape != null) {
                ownerOfShapeList.add(CommonUtils.getEncodePhoneNumber(mMoveShape.name));
            }
            mSelectRectBoundaryShape.setOwnerList(ownerOfShapeList);
            mSelectRectBoundaryShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Extends the rubber band to the current touch and updates the selection. Shapes that start
     * overlapping the band are added, each with its own rectangle, and grow the union. Selected
     * shapes that stop overlapping are removed, and the union and scale permission are rebuilt
     * from the rest. Returns false when no rubber band is active.
     */
    private boolean drawSelectRect(MotionEvent event) {
        if (mDrawingRectShape != null) {
            //drawSelectRect
            PointF currentPointF = transferToScaledPoint(event.getX(), event.getY());
            mDrawingRectShape.setSelectedEndPoint(currentPointF.x, currentPointF.y);
            // The band is taken out of shapeList while shapes are tested, so it never selects
            // itself, and is put back after the loop.
            shapeList.remove(mDrawingRectShape);
            RectF newDrawingRect = new RectF();
            // The band is compared in raw view coordinates, from the touch-down point to the
            // current touch, ordered so that left is at most right and top is at most bottom.
            newDrawingRect.left = Math.min(mDrawingRectSourcePoint.x, event.getX());
            newDrawingRect.top = Math.min(mDrawingRectSourcePoint.y, event.getY());
            newDrawingRect.right = Math.max(mDrawingRectSourcePoint.x, event.getX());
            newDrawingRect.bottom = Math.max(mDrawingRectSourcePoint.y, event.getY());
            if (multiSelectedBoundaryShape == null) {
                multiSelectedBoundaryShape = new RectBoundaryShape(mSelectedUPRectPaint, getContext());
            }
            multiSelectedBoundaryShape.setShowPaintOwnerEnable(isShowPaintOwnerEnable);
            //when the selection rect overlays the shape` rect, we`ll update selectedShapes and boundaryShapeList
            for (Shape shape : shapeList) {
                if (!shape.isBoundaryOverlap(newDrawingRect) || selectedShapes.contains(shape)) {
                    int shapeIndex = selectedShapes.indexOf(shape);
                    // Skips shapes that are neither selected nor overlapping, and selected shapes
                    // that the band still fully contains.
                    if (shapeIndex < 0 || newDrawingRect.contains(shape.getBoundary())) {
                        continue;
                    }
                    if (!shape.isBoundaryOverlap(newDrawingRect)) {
                        //remove from shapes when they are out of rect;
                        selectedShapes.remove(shape);
                        // selectedShapes and boundaryShapeList share indexes, so the rectangle is
                        // removed at the shape's former index.
                        boundaryShapeList.remove(shapeIndex);
                        if (multiSelectedRectBoundary != null && !boundaryShapeList.isEmpty()) {
                            //delete the rect out of boundary
                            multiSelectedRectBoundary = boundaryShapeList.get(0).getBoundary();
                            for (Shape boundaryShape : boundaryShapeList) {
                                updateMultiSelectBoundary(boundaryShape.getBoundary());
                            }
                            boolean hasTextShape = false;
                            for (Shape s : selectedShapes) {
                                if (s instanceof TextShape) {
                                    hasTextShape = true;
                                    if (null != multiSelectedBoundaryShape) {
                                        multiSelectedBoundaryShape.setScaleEnable(false);
                                        break;
                                    }
                                }
                            }
                            if (!hasTextShape && null != multiSelectedBoundaryShape) {
                                multiSelectedBoundaryShape.setScaleEnable(true);
                            }
                        } else {
                            // No selected shapes remain, so the group box is dropped.
                            multiSelectedBoundaryShape = null;
                            multiSelectedRectBoundary = null;
                        }
                    }
                    continue;
                }
                selectedShapes.add(shape);

                if (shape instanceof TextShape && null != multiSelectedBoundaryShape) {
                    multiSelectedBoundaryShape.setScaleEnable(false);
                }

                RectShape rectShape = (RectShape) ShapeUtils.createShape(LPConstants.ShapeType.Rect,
                        mSelectedUPRectPaint, shape.rotateAngle);
                rectShape.setPaint(mSelectedUPRectPaint);
                RectF rect = shape.getBoundary();
                if (rect == null) break;
                rectShape.setBoundaryRect(rect);
                updateMultiSelectBoundary(rect);
                boundaryShapeList.add(rectShape);
            }
            shapeList.add(mDrawingRectShape);

            //draw selected rect
            if (multiSelectedRectBoundary != null && multiSelectedBoundaryShape != null) {
                // A single selected shape lends its angle to the box and can rotate only if it is
                // a bitmap. Several shapes give an unrotated box. Ratio scaling is on when any
                // bitmap is selected.
                if (selectedShapes.size() == 1) {
                    multiSelectedBoundaryShape.setAngle(boundaryShapeList.get(0).rotateAngle);
                    if (selectedShapes.get(0) instanceof BitmapShape) {
                        multiSelectedBoundaryShape.setRotateEnable(true);
                    } else {
                        multiSelectedBoundaryShape.setRotateEnable(false);
                    }
                } else {
                    multiSelectedBoundaryShape.setAngle(0);
                    multiSelectedBoundaryShape.setRotateEnable(false);
                }
                boolean hasBitmapShape = false;
                for (Shape selectedShape : selectedShapes) {
                    if(selectedShape instanceof BitmapShape){
                        hasBitmapShape = true;
                    }
                }
                multiSelectedBoundaryShape.setRatioScaleEnable(hasBitmapShape);
                multiSelectedBoundaryShape.setBoundaryRect(multiSelectedRectBoundary);
                invalidate();
            } else if (mDrawingRectShape != null) {
                invalidate();
            }
            return true;
        }
        return false;

    }

    /**
     * Selection layers: the single box, then the group box, then each selected shape's own
     * rectangle.
     */
    private void drawingBoundaryShape(Canvas canvas) {
        drawRectBoundaryShape(canvas);
        drawMultiShapesRectBoundary(canvas);
        if (boundaryShapeList == null || boundaryShapeList.isEmpty()) return;
        for (Shape shape : boundaryShapeList) {
            if (shape == null) continue;
            if (shape.isValid()) {
                shape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    private void drawingShape(Canvas canvas) {
        if (mDrawingShape == null) return;
        if (mDrawingShape.isValid() && !mDrawingShape.hasAddedToPaintList) {
            mDrawingShape.onDraw(canvas, getImageMatrix());
        }
    }

    /**
     * Moves a laser dot, kept 25 dp above the finger, reusing one shape across gestures. Every
     * fifth move sends an update, and release sends the final position and hides the dot. Move and
     * up before any down return false.
     */
    private boolean editLaserShape(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mLaserShape == null) {
                mLaserShape = ShapeUtils.createShape(LPConstants.ShapeType.Point, mShapePaint, 0);
            }
            LaserShape laserShape = (LaserShape) mLaserShape;
            float laserY = adjustLaserPosition(event.getY());
            laserShape.moveShapeTo(event.getX(), laserY);
            laserMoveNumber = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mLaserShape == null) return false;
            ((LaserShape) mLaserShape).moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));

            laserMoveNumber++;
            invalidate();
            if (laserMoveNumber % 5 == 0) {
                if (lpShapeSendListener != null) {
                    lpShapeSendListener.laserShapeUpdate(mLaserShape, getWhiteboardViewInfo());
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mLaserShape == null) return false;
            ((LaserShape) mLaserShape).moveShapeTo(event.getX(), adjustLaserPosition(event.getY()));
            if (lpShapeSendListener != null) {
                lpShapeSendListener.laserShapeUpdate(mLaserShape, getWhiteboardViewInfo());
            }
            laserMoveNumber = 0;
            ((LaserShape) mLaserShape).setValid(false);
            invalidate();
        }
        return true;
    }

    /**
     * On touch-down, places a text box around the touch at the page point. It spans twice the text
     * size left and right and half the text size up and down, in dp. With size 12 at density 2
     * that is 48 px sideways and 12 px vertically. The half uses integer division, so 13 also
     * gives 6.
     */
    private boolean editText(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            mTextEditSourcePoint = transferToScaledPoint(event.getX() -DisplayUtils.dip2px(getContext(), mPaintTextSize * 2),
                    event.getY() - DisplayUtils.dip2px(getContext(), mPaintTextSize / 2));
            mTextEditBoundary = ShapeUtils.createShape(LPConstants.ShapeType.Rect, ShapeUtils.getTextEditPaint(), 0);
            mTextEditBoundary.setSourcePoint(mTextEditSourcePoint);
            PointF pf = transferToScaledPoint(event.getX() + DisplayUtils.dip2px(getContext(), mPaintTextSize * 2),
                    event.getY() + DisplayUtils.dip2px(getContext(), mPaintTextSize / 2));
            mTextEditBoundary.appendPoint(pf);
            invalidate();
        }
        return true;
    }

    /**
     * Offsets by 25 dp, for example 75 px at density 3, so the dot shows above the fingertip.
     */
    private float adjustLaserPosition(float y) {
        return y - (DisplayUtils.dip2px(getContext(), 25f));
    }

    /**
     * Gives the area a shape may draw in. It is null for the PC blackboard. For animated pages it
     * is the centered content rectangle. Otherwise it is the scaled page size, with the
     * translation as origin only for ovals. Width rounds currentWidth * scale + 0.5, so 800 * 1.5
     * gives 1201.
     */
    private ShapeRegionInfo getRegionInfo(Shape shape) {
        if (shape == null || isPCBlackboard) return null;
        ShapeRegionInfo regionInfo = new ShapeRegionInfo();
        if (isAnimPPT) {
            regionInfo.left = getOffsetWidth();
            regionInfo.top = getOffsetHeight();
            regionInfo.right = regionInfo.left + getCurrentWidth();
            regionInfo.bottom = regionInfo.top + getCurrentHeight();
        } else {
            Matrix m = getImageMatrix();
            float[] values = new float[10];
            m.getValues(values);
            float xImgScale = values[0];
            float yImgScale = values[4];
            if (shape instanceof OvalShape) {
                regionInfo.left = values[2];
                regionInfo.top = values[5];
            }
            regionInfo.right = regionInfo.left + Math.round(getCurrentWidth() * xImgScale + 0.5);
            regionInfo.bottom = regionInfo.top + Math.round(getCurrentHeight() * yImgScale + 0.5);
        }
        return regionInfo;
    }

    /**
     * Gathers the size, offsets, document, page index, page number and relative-page flag sent
     * with each shape operation. A new object is made per call, so callers can change dashType or
     * hasAppend freely.
     */
    private LPWhiteboardViewInfo getWhiteboardViewInfo() {
        LPWhiteboardViewInfo whiteboardViewInfo = new LPWhiteboardViewInfo(getCurrentWidth(), getCurrentHeight(),
                getOffsetWidth(), getOffsetHeight());
        whiteboardViewInfo.docId = docId;
        whiteboardViewInfo.pageIndexOfDocList = getCurrentIndex();
        whiteboardViewInfo.pageOfCurrentDoc = getPage();
        whiteboardViewInfo.useRelativePage = useRelativePage;
        return whiteboardViewInfo;
    }

    /**
     * Merges one received stroke fragment and returns whether anything changed. Fragments of a
     * stroke already committed, or already stored, are ignored. The fragments are kept sorted by
     * index, so one that arrives late still lands in order: receiving 2 then 1 gives [1, 2]. All
     * their points then replace the points of the stroke being drawn.
     */
    private boolean handleShapeAppend(DoodleShape doodleShape, boolean isSmooth) {
        if(doodleShape == null) {
            return false;
        }
        for (Shape shape : shapeList) {
            if (android.text.TextUtils.equals(shape.id, doodleShape.id) &&
                    android.text.TextUtils.equals(shape.number, doodleShape.number)) {
                return false;
            }
        }
        List<DoodleShape> addedShapes = appendedShapeMap.get(doodleShape.number);
        if(addedShapes != null && addedShapes.contains(doodleShape)) {
            return false;
        }
        if(addedShapes == null) {
            addedShapes = new ArrayList<>();
        }
        addedShapes.add(doodleShape);
        Collections.sort(addedShapes, (o1, o2) -> o1.index - o2.index);
        appendedShapeMap.put(doodleShape.number, (ArrayList<DoodleShape>) addedShapes);

        ArrayList<PointF> points = new ArrayList<>();
        for (DoodleShape shape : addedShapes) {
            points.addAll(shape.getPoints());
        }
        DoodleShape appendShape = appendingShapeMap.get(doodleShape.number);
        if (appendShape == null) {
            // The first fragment of a stroke seeds the shape being drawn with its fields; later
            // fragments only replace its points and smoothing.
            appendShape = new DoodleShape(null, null, 0);
            appendShape.copy(doodleShape);
        }
        appendShape.setSmooth(isSmooth);
        appendShape.setPoints(points);
        appendingShapeMap.put(doodleShape.number, appendShape);
        return true;
    }

    /**
     * Starts a rubber band. Any leftover band is removed, the start is stored both as a page point
     * for the band shape and as a raw view point for overlap tests, and the union is reset.
     */
    private void initSelectRect(MotionEvent event) {
        if (mDrawingRectShape != null) {
            shapeList.remove(mDrawingRectShape);
        }
        mDrawingRectShape = (RectShape) ShapeUtils.
                createShape(LPConstants.ShapeType.Rect, ShapeUtils.getSelectedRectPaint(), 0);
        mDrawingRectShape.setPaint(ShapeUtils.getSelectedRectPaint());
        PointF currentPointF = transferToScaledPoint(event.getX(), event.getY());
        mDrawingRectShape.setSelectedStartPoint(currentPointF.x, currentPointF.y);
        multiSelectedRectBoundary = null;
        mDrawingRectSourcePoint = new PointF(event.getX(), event.getY());
    }

    private boolean isCustomShape(LPConstants.ShapeType type) {
        switch (type) {
            case StraightLine:
            case Arrow:
            case DoubleArrow:
            case Rect:
            case RectSolid:
            case Oval:
            case OvalSolid:
            case Triangle:
            case TriangleSolid:
                return true;
        }
        return false;
    }

    /**
     * Drags the whole group by the page-space distance since the last event, but only when no
     * scale handle is held. The selection always redraws. Updates are sent at most every 200 ms,
     * and the final state goes out on touch-up. Returns false when no group drag is active.
     */
    private boolean moveMultiShapes(MotionEvent event) {
        if (isGroupSelected && multiSelectedBoundaryShape != null && !selectedShapes.isEmpty()) {
            PointF pointF = transferToScaledPoint(event.getX(), event.getY());
            PointF previousPoint = transferToScaledPoint(previousX, previousY);
            previousX = (int) event.getX();
            previousY = (int) event.getY();
            if (multiSelectedBoundaryShape.getScaleOperatorDir() < 0) {
                for (Shape shape : selectedShapes) {
                    shape.moveShapeBy(pointF.x - previousPoint.x, pointF.y - previousPoint.y);
                }
                for (Shape shape : boundaryShapeList) {
                    shape.moveShapeBy(pointF.x - previousPoint.x, pointF.y - previousPoint.y);
                }
                multiSelectedBoundaryShape.moveShapeBy(pointF.x - previousPoint.x, pointF.y - previousPoint.y);
            }
            invalidate();
            if (System.currentTimeMillis() - timestamp > 200) {
                updateMultiShapes();
                timestamp = System.currentTimeMillis();
            }
            return true;
        }
        return false;
    }

    /**
     * Scales the selected shape when a handle of its box is held, or drags it otherwise. The box
     * is then rebuilt from the new boundary. A move with no change in page position returns at
     * once, without a redraw or a send. Updates are sent at most every 200 ms.
     */
    private void moveSingleShape(MotionEvent event) {
        if (mMoveShape == null) return;
        if (mSelectRectBoundaryShape != null && mSelectRectBoundaryShape.getScaleOperatorDir() >= 0) {
            //scale
            if (mSelectRectBoundaryShape != null) {
                //drawSelectRect
                PointF pointF = transferToScaledPoint(event.getX(), event.getY());
                float[] scaleParams = mSelectRectBoundaryShape.getScaleParams(pointF.x, pointF.y);
                if (scaleParams != null) {
                    mMoveShape.scaleShapeBy(mSelectRectBoundaryShape.getScaleOperatorDir(),
                            scaleParams[0], scaleParams[1], scaleParams[2], scaleParams[3], null, false);
                    mMoveShape.setAngle(mSelectRectBoundaryShape.rotateAngle);
                }
            }
        } else {
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            PointF previousPoint = transferToScaledPoint(previousX, previousY);
            //drag
            if(scaledPoint.y - previousPoint.y != 0 || scaledPoint.x - previousPoint.x != 0) {
                mMoveShape.moveShapeBy(scaledPoint.x - previousPoint.x, scaledPoint.y - previousPoint.y);
            } else {
                return;
            }
        }
        drawBoundaryRect(mMoveShape);
        previousX = Math.round(event.getX());
        previousY = Math.round(event.getY());
        invalidate();
        if (System.currentTimeMillis() - timestamp > 200) {
            updateSingleShape();
            timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Select-mode touch. On down, priority runs from scale handles, to the group, to the topmost
     * hit shape, to a new rubber band. Because decideMultiShapeSelect returns true whenever shapes
     * are selected, a tap outside the group only clears it. On move, the band comes first, then
     * group drag, then group scale, then single shape. Up ends the band or sends the final update.
     */
    private boolean onTouchEventOnSelectMode(MotionEvent event) {
        if (shapeList.isEmpty()) {
            return true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (decideMultiShapeScale(event)) {
                    shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_SCALE;
                    return true;
                } else if (decideSingleShapeScale(event)) {
                    shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_SCALE;
                    return true;
                }
                //drag or select condition
                mSelectRectBoundaryShape = null;
                mMoveShape = null;
                if (decideMultiShapeSelect(event)) {
                    shapeMoveMode = MOVE_MODE_MULTIPLE_SHAPE_DRAG;
                    return true;
                } else if (decideSingleShapeSelect(event)) {
                    shapeMoveMode = MOVE_MODE_SINGLE_SHAPE_DRAG;
                    return true;
                } else if (!boundaryShapeList.isEmpty()) {
                    boundaryShapeList.clear();
                }
                if (!selectedShapes.isEmpty()) {
                    selectedShapes.clear();
                }
                initSelectRect(event);
                shapeMoveMode = MOVE_MODE_SELECT;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //draw select rect
                if (drawSelectRect(event)) {
                    return true;
                }
                //drag shapes;
                if (moveMultiShapes(event)) {
                    return true;
                }
                //scale shapes
                if (scaleMultiShapes(event)) {
                    return true;
                }
                moveSingleShape(event);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Ending a rubber band keeps the selection it made; only the band itself is
                // removed.
                if (mDrawingRectShape != null) {
                    shapeList.remove(mDrawingRectShape);
                    mDrawingRectShape = null;
                    invalidate();
                    return true;
                }
                if (!selectedShapes.isEmpty()) {
                    isGroupSelected = false;
                    if (lpShapeSendListener != null) {
                        lpShapeSendListener.shapeUpdate(selectedShapes, getWhiteboardViewInfo());
                    }
                    return true;
                }
                if (mMoveShape != null) {
                    if (lpShapeSendListener != null) {
                        lpShapeSendListener.shapeUpdate(Collections.singletonList(mMoveShape), getWhiteboardViewInfo());
                    }
                    invalidate();
                }
            }
            return true;
        }
    }

    /**
     * Arrows and solid figures always draw solid. Other figures get the 10/10 dash back when
     * dashed mode is on. The dash is not removed here when solid mode is on, because
     * setCustomShapeStrokeWidth already did that.
     */
    private void resetDottedLine() {
        if (shapeType == LPConstants.ShapeType.Arrow || shapeType ==
                LPConstants.ShapeType.DoubleArrow ||
                shapeType == LPConstants.ShapeType.RectSolid ||
                shapeType == LPConstants.ShapeType.OvalSolid ||
                shapeType == LPConstants.ShapeType.TriangleSolid) {
            mCustomShapePaint.setPathEffect(null);
        } else {
            if (mDashType == 1) {
                mCustomShapePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            }
        }
    }

    /**
     * Scales every selected shape with the group box's handle parameters. The union is rebuilt
     * from the scaled boundaries, and each shape's rectangle, found at the same index, is moved to
     * match. A single shape also takes the box's rotation. Returns true whenever a scalable group
     * exists, even when no handle is held.
     */
    private boolean scaleMultiShapes(MotionEvent event) {
        if (multiSelectedBoundaryShape != null && !selectedShapes.isEmpty() &&
                multiSelectedBoundaryShape.isScaleEnable()) {
            PointF newPointF = transferToScaledPoint(Math.round(event.getX()),
                    Math.round(event.getY()));
            float[] scaleParams = multiSelectedBoundaryShape.getScaleParams(newPointF.x, newPointF.y);
            multiSelectedRectBoundary = null;
            if (scaleParams != null) {
                for (int index = 0; index < selectedShapes.size(); index ++) {
                    Shape shape = selectedShapes.get(index);
                    shape.scaleShapeBy(multiSelectedBoundaryShape.getScaleOperatorDir(),
                            scaleParams[0], scaleParams[1], scaleParams[2], scaleParams[3], multiSelectedBoundaryShape.getBoundary(),
                            selectedShapes.size() > 1);
                    RectF shapeBoundary = shape.getBoundary();
                    updateMultiSelectBoundary(shapeBoundary);
                    //update bound boundary(rect shape)
                    Shape boundaryShape = boundaryShapeList.get(index);
                    if (selectedShapes.size() == 1) {
                        boundaryShape.setAngle(multiSelectedBoundaryShape.rotateAngle);
                        shape.setAngle(multiSelectedBoundaryShape.rotateAngle);
                    }
                    boundaryShape.setSourcePoint(new PointF(shapeBoundary.left, shapeBoundary.top));
                    boundaryShape.appendPoint(new PointF(shapeBoundary.right, shapeBoundary.bottom));
                }
                //update multiSelectedRectBoundary
                multiSelectedBoundaryShape.setBoundaryRect(multiSelectedRectBoundary);
            }
            invalidate();
            if (System.currentTimeMillis() - timestamp > 200) {
                updateMultiShapes();
                timestamp = System.currentTimeMillis();
            }
            return true;
        }
        return false;
    }

    /**
     * Only the pointer that started the stroke adds points. Points within 200 ms of the last send
     * are buffered, and a later point flushes the buffer as an append fragment. A point off the
     * page ends the stroke through touchEnd.
     */
    private void touchMove(MotionEvent event) {
        if (mActivePointerId != event.getPointerId(event.getActionIndex())) return;
        int pointerIndex = event.findPointerIndex(mActivePointerId);
        if (mDrawingShape == null) {
            mDrawingShape = ShapeUtils.createShape(LPConstants.ShapeType.Doodle, mShapePaint, 0);
        }
        PointF pointFNew = drawingInBound(event.getX(pointerIndex), event.getY(pointerIndex));
        if (pointFNew != null) {
            mDrawingShape.appendPoint(pointFNew);
            if (System.currentTimeMillis() - timestamp < 200) {
                pointList.add(pointFNew);
            } else {
                doSendShapeAppend();
                timestamp = System.currentTimeMillis();
            }
        } else {
            touchEnd(event);
        }
    }

    /**
     * Maps a page point to view coordinates with the image matrix's scale and translation.
     */
    private PointF transferToRawPoint(float x, float y) {
        Matrix m = getImageMatrix();
        float[] values = new float[10];
        m.getValues(values);
        float xImgScale = values[0];
        float yImgScale = values[4];
        float dx = values[2];
        float dy = values[5];
        return new PointF(x * xImgScale + dx, y * yImgScale + dy);
    }

    /**
     * Inverse of the image matrix's scale and translation: x' = (x - dx) / sx. For example, sx 2
     * and dx 100 map 300 to 100. Skew and rotation entries are not used.
     */
    private PointF transferToScaledPoint(float x, float y) {
        Matrix m = getImageMatrix();
        float[] values = new float[10];
        m.getValues(values);
        float xImgScale = values[0];
        float yImgScale = values[4];
        float dx = values[2];
        float dy = values[5];
        return new PointF(x / xImgScale - dx / xImgScale, y / yImgScale - dy / yImgScale);
    }

    /**
     * Starts a stroke for the touching pointer. The source point is set only when the touch is on
     * the page. The send timer starts here, so the first 200 ms of points are buffered.
     */
    private void touchStart(MotionEvent event) {
        final int pointerIndex = event.getActionIndex();
        mActivePointerId = event.getPointerId(pointerIndex);
        mDrawingShape = ShapeUtils.createShape(LPConstants.ShapeType.Doodle, mShapePaint, 0);
        mDrawingShapeForAppend = (DoodleShape) ShapeUtils.createShape(LPConstants.ShapeType.Doodle, mShapePaint, 0);
        PointF pointF = drawingInBound(event.getX(pointerIndex), event.getY(pointerIndex));
        if (pointF != null) {
            mDrawingShape.setSourcePoint(pointF);
            mDrawingShapeForAppend.setSourcePoint(pointF);
        }
        timestamp = System.currentTimeMillis();
    }

    /**
     * Grows the union of selected boundaries. The first rectangle is stored by reference, and
     * later calls widen that same object.
     */
    private void updateMultiSelectBoundary(RectF shapeBoundary) {
        if (multiSelectedRectBoundary == null) {
            multiSelectedRectBoundary = shapeBoundary;
        } else {
            multiSelectedRectBoundary.left = Math.min(shapeBoundary.left, multiSelectedRectBoundary.left);
            multiSelectedRectBoundary.top = Math.min(shapeBoundary.top, multiSelectedRectBoundary.top);
            multiSelectedRectBoundary.right = Math.max(shapeBoundary.right, multiSelectedRectBoundary.right);
            multiSelectedRectBoundary.bottom = Math.max(shapeBoundary.bottom, multiSelectedRectBoundary.bottom);
        }
    }

    private void updateMultiShapes() {
        if (!selectedShapes.isEmpty() && lpShapeSendListener != null) {
            lpShapeSendListener.shapeUpdate(selectedShapes, getWhiteboardViewInfo());
        }
    }

    private void updateSingleShape() {
        if (mMoveShape != null && lpShapeSendListener != null) {
            List<Shape> list = new ArrayList<>();
            list.add(mMoveShape);
            lpShapeSendListener.shapeUpdate(list, getWhiteboardViewInfo());
        }
    }

    /**
     * Sends the buffered points as one fragment tagged with the stroke's number and sequence
     * index, then advances the index and empties the buffer. The index advances even without a
     * listener.
     */
    private void doSendShapeAppend() {
        mDrawingShapeForAppend.setPoints(pointList);
        mDrawingShapeForAppend.number = mDrawingShape.number;
        if (lpShapeSendListener != null) {
            LPWhiteboardViewInfo whiteboardViewInfo = getWhiteboardViewInfo();
            lpShapeSendListener.sendShapeAppend(mDrawingShapeForAppend, whiteboardViewInfo, index);
        }
        index++;
        pointList.clear();
    }

    /**
     * With shapes selected, decides whether this touch grabs the group. Without a group box each
     * shape is tested in view coordinates; with a box, the box is tested in page coordinates. A
     * miss clears the selection. Returns true in both cases, and records the start point for
     * dragging.
     */
    private boolean decideMultiShapeSelect(MotionEvent event) {
        if (!selectedShapes.isEmpty()) {
            if (null == multiSelectedBoundaryShape) {
                for (Shape shape : selectedShapes) {
                    if (shape.isInBoundary(event.getX(), event.getY())) {
                        isGroupSelected = true;
                        break;
                    }
                }
            } else {
                PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
                if (multiSelectedBoundaryShape.isInBoundary(scaledPoint.x, scaledPoint.y)) {
                    isGroupSelected = true;
                }
            }
            if (!isGroupSelected) {
                if (!selectedShapes.isEmpty()) {
                    selectedShapes.clear();
                }
                clearBoard();
            }
            previousX = (int) event.getX();
            previousY = (int) event.getY();
            return true;
        }
        return false;
    }

    /**
     * Selects the topmost shape that passes both the bounding-box and exact hit tests, builds its
     * selection box and records the start point for dragging. Bitmaps are also reported to the
     * bitmap listener.
     */
    private boolean decideSingleShapeSelect(MotionEvent event) {
        // layer of pen
        for (int index = shapeList.size() - 1; index >= 0; index --) {
            Shape shape = shapeList.get(index);
            if (shape.isInBoundary(event.getX(), event.getY()) && shape.isTouchShape(event.getX(), event.getY())) {
                drawBoundaryRect(shape);
                if (shape instanceof BitmapShape) {
                    if (onBitmapShapeListener != null) {
                        onBitmapShapeListener.onBitmapSelected(shape);
                    }
                }
                previousX = (int) event.getX();
                previousY = (int) event.getY();
                return true;
            }
        }
        return false;
    }

    /**
     * Records which handle of the group box, if any, is under the touch. A result of 0 or more
     * means a handle was hit.
     */
    private boolean decideMultiShapeScale(MotionEvent event) {
        if (multiSelectedBoundaryShape != null) {
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            //start scale drag
            int verticalScaleOperatorDir = multiSelectedBoundaryShape.isInScaleRect(scaledPoint.x, scaledPoint.y);
            multiSelectedBoundaryShape.setScaleOperatorDir(verticalScaleOperatorDir);
            return verticalScaleOperatorDir >= 0;
        }
        return false;
    }

    /**
     * A handle of the single box starts scaling. A touch inside the selected shape rebuilds its
     * box and starts dragging it. Anything else returns false, leaving the selection to be reset
     * by the caller.
     */
    private boolean decideSingleShapeScale(MotionEvent event) {
        if (mSelectRectBoundaryShape != null) {
            PointF scaledPoint = transferToScaledPoint(event.getX(), event.getY());
            int verticalScaleOperatorDir = mSelectRectBoundaryShape.isInScaleRect(scaledPoint.x, scaledPoint.y);
            mSelectRectBoundaryShape.setScaleOperatorDir(verticalScaleOperatorDir);
            if (verticalScaleOperatorDir >= 0) {
                return true;
            }
            if (mMoveShape != null && mMoveShape.isInBoundary(event.getX(), event.getY())) {
                mSelectRectBoundaryShape = null;
                drawBoundaryRect(mMoveShape);
                if (mMoveShape instanceof BitmapShape) {
                    if (onBitmapShapeListener != null) {
                        onBitmapShapeListener.onBitmapSelected(mMoveShape);
                    }
                }
                previousX = (int) event.getX();
                previousY = (int) event.getY();
                return true;
            }
        }
        return false;
    }

    public interface OnBoardTouchListener {
        /**
         * isRight is true when the finger moved right. offset is the visual feedback amount.
         * isEdge is true when no step exists in that direction.
         */
        void onBoardTouch(boolean isRight, int offset, boolean isEdge);

        void onTouchEnd();
    }

    public interface LPShapeSendListener {
        void sendShape(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo);

        /**
         * index is the fragment's sequence number within its stroke, counted from 0.
         */
        void sendShapeAppend(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo, int index);

        void shapeUpdate(List<Shape> list, LPWhiteboardViewInfo whiteboardViewInfo);

        void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo whiteboardViewInfo);

        void eraseShape(Shape shape, String docId, int page);
    }

    public interface OnWindowSizeListener {
        void onDoubleTapEnableChange(boolean enable);
    }

    /**
     * Gson maps the JSON keys "url" and "url_prefix" onto these fields.
     */
    public static class DocPageInfo {
        @SerializedName("url")
        public String url;
        @SerializedName("url_prefix")
        public String urlPrefix;
    }
}

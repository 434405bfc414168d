/*
 * Shows a shared blackboard: a WhiteboardView inside a BlackboardScrollView, with every shape kept
 * on document "0", page 0, and synced with the room through a ShapeVM. Local drawing leaves
 * through the view's send listener, which converts view coordinates to models and calls the
 * ShapeVM. Room updates return through the receiver built in initListener, which converts models
 * back to view coordinates and draws them. Image shapes are tracked in bitmapShapes and drawn once
 * Glide has loaded their thumbnails. initListener must run before any shape is sent or erased,
 * because shapeVM is created there; onDestroy releases the listeners and nulls the fields.
 */
package com.baijiayun.groupclassui.window.blackboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDocUpdateExtraModel;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Also a ShapePaint listener, so toolbar changes (color, stroke, mode, text size, shape type)
 * reach the whiteboard once setShapePaint has registered it.
 */
public class BlackImageWindow implements ShapePaint.IShapePaintListener {
    /**
     * Root view returned by getView; null after onDestroy, which the image-load callbacks in
     * drawAllShape check before drawing.
     */
    private BlackboardScrollView scrollView;

    private WhiteboardView whiteboardView;

    private IRouter iRouter;

    private ShapeVM shapeVM;

    /**
     * Non-null once initListener has run, which makes later initListener calls return at once.
     */
    private ShapeVM.LPShapeReceiverListener lpShapeReceiverListener;

    /**
     * Image shapes currently on the board. The constructor hands this same list instance to the
     * router, so subscribers see later additions and removals; updateShapeInfo republishes it
     * after each image loads.
     */
    private List<Shape> bitmapShapes = new ArrayList<>();

    /**
     * Set by setShapePaint; onDestroy unregisters this window from it.
     */
    private ShapePaint shapePaint;

    /**
     * Subscription to the student drawing-permission stream, created in initListener for
     * non-teacher roles and disposed in onDestroy.
     */
    private Disposable paintAuthDisposable;

    /**
     * iRouter is set only when the context is a GroupClassActivity; otherwise it stays null, which
     * the scroll-stop handler checks for but initListener does not.
     */
    public BlackImageWindow(Context context) {
        scrollView = onCreateView(context);
        if (context instanceof GroupClassActivity) {
            iRouter = ((GroupClassActivity) context).getRouter();
            iRouter.getSubjectByKey(EventKey.BitmapShapeList)
                    .onNext(bitmapShapes);
        }
    }

    /**
     * Builds the hierarchy scroll view, then LinearLayout, then WhiteboardView, all match-parent,
     * and wires the whiteboard's outgoing shape events.
     */
    private BlackboardScrollView onCreateView(Context context) {
        BlackboardScrollView scrollView = new BlackboardScrollView(context);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Fill viewport stretches the child to the full height even when the content is shorter
        // than the view.
        scrollView.setFillViewport(true);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        scrollView.setSmoothScrollingEnabled(true);

        whiteboardView = new WhiteboardView(context);
        whiteboardView.onShapeClear();
        whiteboardView.setZoomable(false);
        whiteboardView.setPCBlackboard(true);
        whiteboardView.setAdjustViewBounds(true);
        whiteboardView.setShowPaintOwnerEnable(true);
        // Selecting an image shape on the board forwards it to the router under
        // BitmapShapeSelected.
        whiteboardView.setOnBitmapShapeListener(shape -> iRouter.getSubjectByKey(EventKey.BitmapShapeSelected)
                .onNext(shape));

        whiteboardView.setOnDoubleTapListener(new OnDoubleTapListener() {
            @Override
            public void onDoubleTapOnShape(Shape shape) {
                // Sends the tapped shape's text under EditTextShape; the cast requires the shape
                // to be a TextShape.
                iRouter.getSubjectByKey(EventKey.EditTextShape)
                        .onNext(((TextShape) shape).getText());
            }

            @Override
            public void onDoubleTapConfirmed() {
            }

        });

        // Outgoing shape events. Each callback converts shapes with LPShapeConverter using the
        // view's measured size and the offsets in viewInfo, and pins them to doc "0", page 0, so
        // these calls need shapeVM to exist already.
        whiteboardView.setShapeSendListener(new WhiteboardView.LPShapeSendListener() {
            @Override
            public void eraseShape(Shape shape, String docId, int page) {
                LPResRoomShapeDelModel del = new LPResRoomShapeDelModel();
                // Doc id is forced to "0" whatever docId the view passes; only the page is taken
                // from the view.
                del.docId = "0";
                del.page = page;
                del.shapeId = shape.id;
                shapeVM.eraseShape(del, false);
            }

            @Override
            public void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo viewInfo) {
                if (shape == null) {
                    return;
                }
                LPResRoomShapeSingleModel put = new LPResRoomShapeSingleModel();
                put.shape = LPShapeConverter.getModelFromShape(shape, whiteboardView.getMeasuredWidth(), whiteboardView.getMeasuredHeight(),
                        viewInfo.offsetWidth, viewInfo.offsetHeight, 1);
                put.docId = "0";
                put.page = 0;
                // Laser shapes alone are sent here; other shape types reaching this callback are
                // converted and then dropped.
                if (shape instanceof LaserShape) {
                    shapeVM.requestShapeLaserUpdate(put);
                }

            }

            @Override
            public void sendShape(Shape shape, LPWhiteboardViewInfo viewInfo) {
                LPResRoomShapeSingleModel put = new LPResRoomShapeSingleModel();
                put.shape = LPShapeConverter.getModelFromShape(shape, whiteboardView.getMeasuredWidth(), whiteboardView.getMeasuredHeight(),
                        viewInfo.offsetWidth, viewInfo.offsetHeight, (shape instanceof DoodleShape) ? 0 : 1);
                put.docId = "0";
                put.page = 0;
                // Dash type is set on the model after conversion, from viewInfo rather than from
                // the shape.
                put.shape.dashType = viewInfo.dashType;
                shapeVM.requestShapeAdd(put, viewInfo.hasAppend);
            }

            // Sends one appended piece of a shape, always converted with final argument 0, with
            // the view-supplied index stored on the model.
            @Override
            public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo viewInfo, int index) {
                LPResRoomShapeSingleModel put = new LPResRoomShapeSingleModel();
                put.shape = LPShapeConverter.getModelFromShape(shape, whiteboardView.getMeasuredWidth(), whiteboardView.getMeasuredHeight(),
                        viewInfo.offsetWidth, viewInfo.offsetHeight, 0);
                put.docId = "0";
                put.page = 0;
                put.shape.index = index;
                shapeVM.requestShapeAppend(put);
            }

            @Override
            public void shapeUpdate(List<Shape> list, LPWhiteboardViewInfo viewInfo) {
                // A null or empty list sends nothing.
                if (list == null || list.size() == 0) return;
                LPResRoomShapeMultipleModel update = new LPResRoomShapeMultipleModel();
                List<LPShapeModel> shapes = new ArrayList<>();
                for (Shape shape : list) {
                    shapes.add(LPShapeConverter.getModelFromShape(shape, whiteboardView.getMeasuredWidth(), whiteboardView.getMeasuredHeight(),
                            viewInfo.offsetWidth, viewInfo.offsetHeight, 1));
                }
                update.shapeList = shapes;
                update.docId = "0";
                update.page = 0;
                shapeVM.requestShapeUpdate(update);
            }
        });

        LinearLayout linearLayout = new LinearLayout(context);
        // A LinearLayout sits between the ScrollView and the whiteboard because a ScrollView holds
        // a single direct child.
        scrollView.addView(linearLayout, ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT);

        linearLayout.addView(whiteboardView, ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT);

        scrollView.setScrollViewListener(new BlackboardScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

            }

            @Override
            public void onScrollStopped(float scrollFraction) {
                // Only a teacher broadcasts the resting scroll position; other roles never send it
                // and follow it through scrollTo instead.
                if (iRouter != null &&
                        iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                    LPResRoomDocUpdateModel docUpdate = new LPResRoomDocUpdateModel();
                    docUpdate.docId = "0";

                    LPDocUpdateExtraModel lpDocUpdateExtraModel = new LPDocUpdateExtraModel();
                    lpDocUpdateExtraModel.page = 0;
                    lpDocUpdateExtraModel.step = 0;
                    // The fraction goes out as text, for example 0.25f becomes "0.25".
                    lpDocUpdateExtraModel.scrollTop = String.valueOf(scrollFraction);
                    docUpdate.docUpdateExtraModel = lpDocUpdateExtraModel;
                    iRouter.getLiveRoom().getDocListVM().requestDocUpdate(docUpdate);
                }
            }
        });

        return scrollView;
    }

    /**
     * Removes a shape by id through the ShapeVM; an empty id, or a call made before initListener,
     * does nothing.
     */
    public void eraseBitmapShape(String shapeId) {
        if (!TextUtils.isEmpty(shapeId)) {
            if (shapeVM != null) {
                shapeVM.eraseShapes("0", 0, shapeId);
            }
        }
    }

    /**
     * 橡皮擦
     */
    public void eraseShapes() {
        // The view erases its current selection and returns the id to send; an empty result means
        // there is nothing to send.
        String erasedShapeId = whiteboardView.eraseShapes();
        if (TextUtils.isEmpty(erasedShapeId)){
            return;
        }
        // Unlike eraseBitmapShape, this does not check shapeVM, so initListener must already have
        // run.
        shapeVM.eraseShapes("0", 0, erasedShapeId);
    }

    public View getView() {
        return scrollView;
    }

    public WhiteboardView getWhiteboardView() {
        return whiteboardView;
    }

    /**
     * Creates the ShapeVM and its receiver, requests the page's shapes and sets touch rights by
     * role. Requires iRouter, so the window must have been built with a GroupClassActivity.
     */
    public void initListener() {
        if (lpShapeReceiverListener != null) {
            return;
        }
        if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
            // Non-teachers get a locked scroll view; their position changes only through scrollTo.
            scrollView.setForbidScroll();
        }
        // Incoming shapes. Every handler except the one for LPMockClearCacheModel ignores models
        // whose docId is not "0".
        lpShapeReceiverListener = new ShapeVM.LPShapeReceiverListener() {
            @Override
            public void appendShape(LPResRoomShapeSingleModel singleModel) {
                if ("0".equals(singleModel.docId)) {
                    Shape s = LPShapeConverter.getShapeFromModel(singleModel.shape,
                            whiteboardView.getMeasuredWidth(),
                            whiteboardView.getMeasuredHeight(),
                            0, 0);
                    if (s != null) {
                        // Appended pieces are cast to DoodleShape and drawn with the model's
                        // smooth flag.
                        whiteboardView.onShapeAppend((DoodleShape) s, singleModel.shape.smooth);
                    }

                }

            }

            @Override
            public void deleteAllShape(LPResRoomShapeDelModel delModel) {
                if ("0".equals(delModel.docId)) {
                    // Clearing the board also empties bitmapShapes; the list is not republished,
                    // but subscribers hold the same instance.
                    whiteboardView.onShapeClear();
                    bitmapShapes.clear();
                }
            }

            @Override
            public void deleteAllShape(LPMockClearCacheModel mockClearCacheModel) {
            }

            @Override
            public void deleteShape(LPResRoomShapeDelModel delModel) {
                if ("0".equals(delModel.docId)) {
                    deleteShape(whiteboardView, delModel.shapeId);
                }
            }

            // Full redraw of the page. Non-image shapes are collected in model order; an image
            // shape is stored, listed and then drawn only after its thumbnail arrives.
            @Override
            public void drawAllShape(LPResRoomShapeMultipleModel multipleModel) {
                if ("0".equals(multipleModel.docId)) {
                    List<Shape> shapes = new ArrayList<>();
                    List<LPShapeModel> smList = multipleModel.shapeList;
                    boolean hasBitmap = false;
                    if (smList == null) return;
                    for (LPShapeModel s : smList) {
                        Shape shape = LPShapeConverter.getShapeFromModel(s,
                                whiteboardView.getMeasuredWidth(),
                                whiteboardView.getMeasuredHeight(),
                                0,
                                0);
                        if (shape instanceof BitmapShape) {
                            bitmapShapes.add(shape);
                            shapes.add(shape);
                            hasBitmap = true;
                            // Requests a scaled thumbnail at the default bitmap width and height
                            // rather than the full image.
                            String thumbnailUrl = AliCloudImageUtil.getScaledUrl(
                                    s.url,
                                    "m_lfit",
                                    LPConstants.DEFAULT_BITMAP_WIDTH,
                                    LPConstants.DEFAULT_BITMAP_HEIGHT);
                            Glide.with(whiteboardView.getContext())
                                    .asBitmap()
                                    .load(thumbnailUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Logs the bitmap size in whole kilobytes, for example
                                            // 2,097,152 bytes gives "2048kb".
                                            AliYunLogHelper.getInstance().addDebugLog("bitmap shape size=" + resource.getAllocationByteCount() / 1024 + "kb");

                                            ((BitmapShape) shape).setBitmap(resource);

                                            // getView is null after onDestroy, so a load that
                                            // finishes late draws nothing.
                                            if (getView() != null) {
                                                getView().post(() -> {
                                                    // Draws only when every model became a shape. With
                                                    // three models and one image, shapes has 3 entries,
                                                    // 3 equals 3, and the board is drawn. If one model
                                                    // converts to null there are 2 against 3 and this
                                                    // callback never draws. With two images each
                                                    // finished load redraws the full list.
                                                    if (shapes.size() == multipleModel.shapeList.size()) {
                                                        whiteboardView.onShapeAll(shapes);
                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else if (shape != null) {
                            shapes.add(shape);
                        }
                    }
                    // Draws here only when this batch holds no images; otherwise the image loads
                    // draw it.
                    if (!hasBitmap) {
                        whiteboardView.onShapeAll(shapes);
                    }

                    // The append list is handled after the main list, each piece drawn as a doodle
                    // append.
                    List<LPShapeModel> smAppendList = multipleModel.shapeAppendList;
                    if (smAppendList == null) return;
                    for (LPShapeModel s : smAppendList) {
                        Shape shape = LPShapeConverter.getShapeFromModel(s,
                                whiteboardView.getMeasuredWidth(),
                                whiteboardView.getMeasuredHeight(),
                                0,
                                0);
                        if (shape != null) {
                            whiteboardView.onShapeAppend(((DoodleShape) shape), s.smooth);
                        }
                    }
                }
            }

            // Replaces existing shapes with their converted versions; models that convert to null
            // are dropped before onShapesUpdate.
            @Override
            public void updateShape(LPResRoomShapeMultipleModel multipleModel) {
                if ("0".equals(multipleModel.docId)) {
                    List<Shape> shapes = new ArrayList<>();
                    List<LPShapeModel> shapeModels = multipleModel.shapeList;
                    for (LPShapeModel shapeModel : shapeModels) {
                        Shape shape = LPShapeConverter.getShapeFromModel(shapeModel,
                                whiteboardView.getMeasuredWidth(),
                                whiteboardView.getMeasuredHeight(),
                                0,
                                0);
                        if (shape != null) {
                            shapes.add(shape);
                        }
                    }
                    whiteboardView.onShapesUpdate(shapes);
                }
            }


            @Override
            public void updateShapeInfo(LPResRoomShapeSingleModel singleModel) {
                // This runs before the docId check, so the current user's own shape on any
                // document sends ClearToolbarWindow.
                if (singleModel.userId.equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
                    iRouter.getSubjectByKey(EventKey.ClearToolbarWindow).onNext(true);
                }
                if ("0".equals(singleModel.docId)) {
                    Shape shape = LPShapeConverter.getShapeFromModel(singleModel.shape,
                            whiteboardView.getMeasuredWidth(),
                            whiteboardView.getMeasuredHeight(),
                            0, 0);
                    // A new image is added to bitmapShapes at once but drawn and republished only
                    // after its thumbnail loads, and not at all if iRouter has been nulled by
                    // onDestroy by then.
                    if (shape instanceof BitmapShape) {
                        bitmapShapes.add(shape);
                        String thumbnailUrl = AliCloudImageUtil.getScaledUrl(
                                singleModel.shape.url,
                                "m_lfit",
                                LPConstants.DEFAULT_BITMAP_WIDTH,
                                LPConstants.DEFAULT_BITMAP_HEIGHT);
                        Glide.with(whiteboardView.getContext())
                                .asBitmap()
                                .load(thumbnailUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        AliYunLogHelper.getInstance().addDebugLog("bitmap shape size=" + resource.getAllocationByteCount() / 1024 + "kb");
                                        if (iRouter != null) {
                                            ((BitmapShape) shape).setBitmap(resource);
                                            iRouter.getSubjectByKey(EventKey.BitmapShapeList).onNext(bitmapShapes);
                                            whiteboardView.onShapeAdd(shape);
                                        }
                                    }
                                });
                    } else {
                        whiteboardView.onShapeAdd(shape);
                    }
                }
            }

            // Removes the first image shape with this id; an empty list or empty id does nothing.
            // Returning right after remove avoids continuing the for-each over a modified list,
            // which would throw ConcurrentModificationException.
            private void deleteBitmapShape(String shapeId) {
                if (bitmapShapes.isEmpty()) {
                    return;
                }
                if (!TextUtils.isEmpty(shapeId)) {
                    for (Shape shape : bitmapShapes) {
                        if (shapeId.equals(shape.id)) {
                            bitmapShapes.remove(shape);
                            return;
                        }
                    }
                }
            }

            // The id may be a comma-separated list. For "a,,b" split gives "a", "" and "b", and
            // the empty piece is skipped; for a single id both the board and bitmapShapes drop it
            // directly.
            private void deleteShape(Whiteboard whiteboard, String delShapeId) {
                if (delShapeId.contains(",")) {
                    String[] ids = delShapeId.split(",");
                    for (String id : ids) {
                        if (!TextUtils.isEmpty(id)) {
                            whiteboard.onShapeDelete(id);
                            deleteBitmapShape(id);
                        }
                    }
                } else {
                    whiteboard.onShapeDelete(delShapeId);
                    deleteBitmapShape(delShapeId);
                }
            }
        };

        // The ShapeVM is bound to this receiver, and every send and erase in this window depends
        // on it.
        shapeVM = iRouter.getLiveRoom().newShapeVM(lpShapeReceiverListener);

        // Asks the room for the current shapes on doc "0", page 0.
        shapeVM.requestPageAllShape("0", 0);


        // Students start unable to draw. Each permission event toggles touch; losing permission
        // also ends any stroke in progress through touchEnd(null).
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            whiteboardView.setTouchAble(false);
            paintAuthDisposable = iRouter.getLiveRoom().getSpeakQueueVM().getPublishSubjectOfStudentDrawingAuth()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hasPaintAuth -> {
                        whiteboardView.setTouchAble(hasPaintAuth);
                        if (!hasPaintAuth) {
                            whiteboardView.touchEnd(null);
                        }
                    });
        }
    }

    /**
     * Tears down in order: paint listener, whiteboard view, shape receiver, image list, permission
     * subscription. Afterwards the fields are null, so no other method of this window may be
     * called.
     */
    public void onDestroy() {
        scrollView = null;
        iRouter = null;
        if (shapePaint != null) {
            shapePaint.unregisterShapePaintListener(this);
        }

        whiteboardView.destroy();
        whiteboardView = null;
        if (shapeVM != null) {
            ((LPShapeViewModel) shapeVM).removeShapeReceiver(lpShapeReceiverListener);
        }
        shapeVM = null;
        lpShapeReceiverListener = null;
        if (bitmapShapes != null) {
            bitmapShapes.clear();
        }
        bitmapShapes = null;
        LPRxUtils.dispose(paintAuthDisposable);

    }

    /**
     * This and the following ShapePaint callbacks pass toolbar settings to the whiteboard view
     * unchanged.
     */
    @Override
    public void onSendDrawTextConfirmed(String text, String color) {
        whiteboardView.sendDrawTextConfirmed(text, color);
    }

    @Override
    public void onShapeColorChange(int color) {
        whiteboardView.setShapeColor(color);
    }

    @Override
    public void onShapeCustomStrokeWidthChange(float strokeWidth) {
        whiteboardView.setCustomShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeDoodleStrokeWidthChange(float strokeWidth) {
        whiteboardView.setShapeStrokeWidth(strokeWidth);
    }

    @Override
    public void onShapeEditModeChange(LPConstants.PPTEditMode shapeEditMode) {
        whiteboardView.setPPTEditMode(shapeEditMode);
    }

    @Override
    public void onShapeTextSizeChange(int textStrokeWidth) {
        whiteboardView.setPaintTextSize(textStrokeWidth);
    }

    @Override
    public void onShapeTypeChange(LPConstants.ShapeType shapeType) {
        whiteboardView.setCustomShapeType(shapeType);
    }

    /**
     * Turns a fraction back into pixels: 0.5 of a 1200 px range scrolls smoothly to 600. This is
     * the inverse of the fraction reported when scrolling stops.
     */
    public void scrollTo(float scrollFraction) {
        scrollView.smoothScrollTo(0, Math.round(scrollFraction * scrollView.getScrollViewHeight()));
    }

    /**
     * Registers this window with the paint source; onDestroy unregisters it.
     */
    public void setShapePaint(ShapePaint shapePaint) {
        this.shapePaint = shapePaint;
        this.shapePaint.registerShapePaintListener(this);
    }
}

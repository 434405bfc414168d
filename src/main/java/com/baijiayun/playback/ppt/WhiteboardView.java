/*
 * Shows one document page as a zoomable background bitmap loaded with Glide and draws whiteboard
 * shapes over it. attachPBRoom must run first: it stores the room, document list and backup
 * picture hosts, and starts a shape view model built around a ShapeDispatcher2 that holds this
 * view. updatePage selects a page, and the Glide target's success callback sizes the page, asks
 * for its shapes and converts any buffered shape models. Finished shapes live in shapeList, while
 * pen-style strokes that arrive in fragments are grouped by stroke number and merged into one
 * drawable line per stroke. onDraw paints the bitmap, finished shapes, merged strokes and the
 * loading placeholder, in that order.
 */
package com.baijiayun.playback.ppt;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.doclist.DocumentInfo;
import app.playback.log.LogReporter;
import app.ppt.ShapeDispatcher2;
import app.ppt.shape.AppendingShape;
import app.ppt.shape.Shape2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.playback.ppt.photoview.PhotoView;
import com.baijiayun.playback.ppt.util.AliCloudImageUtil;
import com.baijiayun.playback.ppt.util.LPShapeConverter;
import com.baijiayun.playback.util.LPBJUrl;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WhiteboardView extends PhotoView implements Whiteboard {
    public static final String TAG = WhiteboardView.class.getName();
    public static final int DEFAULT_PPT_RECT_SIDE_LENGTH = PBConstants.STATIC_PPT_SIZE; //PPT图片像素
    /**
     * 1.5 times the default side length, capped at 4096 pixels.
     */
    public static final int LARGE_PPT_RECT_SIDE_LENGTH = (int) (DEFAULT_PPT_RECT_SIDE_LENGTH * 1.5) < 4096 ? (int) (DEFAULT_PPT_RECT_SIDE_LENGTH * 1.5) : 4096;
    public PBConstants.LPPPTShowWay pptShowWay;
    // 对白板画图具体分类的分发
    public ShapeDispatcher2 shapeDispatcher;
    public String docId;
    public int page;
    public int pageId;
    public PBRoom pbRoom;
    public Bitmap loadingImage;
    public ShapeVM shapeVM;
    public DocListVM docListVM;
    /**
     * Finished shapes drawn on every frame. ConcurrentLinkedQueue iterators are weakly consistent,
     * so removing an element while iterating, as onShapeDelete does, does not throw
     * ConcurrentModificationException.
     */
    public ConcurrentLinkedQueue<Shape2> shapeList = new ConcurrentLinkedQueue<>();
    /**
     * Raw shape models held until the page bitmap size is known; resetDisplayRec converts them to
     * shapes and then empties this queue.
     */
    public ConcurrentLinkedQueue<LPShapeModel> shapeModelList = new ConcurrentLinkedQueue<>();

    // 图形追加 --例如：画笔和荧光笔，需要和上一个画笔在进行渲染叠加：startShape -->追加AppendingShape -->endShape
    public LinkedHashMap<String, AppendingShape> appendingShapeMap = new LinkedHashMap<>();
    /**
     * Fragments received so far for each stroke number, kept sorted by fragment index, so each
     * stroke's point list can be rebuilt in order.
     */
    public HashMap<String, ArrayList<AppendingShape>> appendedShapeMap = new HashMap<>();
    /**
     * Append models held until resetDisplayRec replays them through handlerShapeAppend.
     */
    public ArrayList<LPShapeModel> appendedShapeModelList = new ArrayList<>();

    public int viewWidth, viewHeight;// view's width,height
    public int currentWidth, currentHeight;// ppt's width,height
    /**
     * Both are (view size - page size) / 2, the margin that centres the page in the view; only the
     * getters for animated PPT pages return them.
     */
    public int offsetHeight, offsetWidth;

    /**
     * 备用域名列表
     */
    public List<String> backupPicHost;
    /**
     * 备用域名索引，更换备用域名后重新加载index会改变，  -1为默认域名
     * 如果下发备用域名为空则不会进行域名替换
     */
    public int backupPicHostIndex = -1;
    public String defaultPicHost;
    /**
     * -1 means no page has been loaded yet, so the first updatePage call, even for index 0, goes
     * ahead.
     */
    public int mPageIndex = -1;
    /**
     * Starts as true, so the placeholder shows until a drawLoading(false) or onShapeClear call
     * turns it off.
     */
    public boolean isLoading = true;
    public List<DocumentInfo.DocPage> mDocList = new ArrayList<>();

    /**
     * The current page's Glide target; failed loads retry into the same target, and destroy clears
     * it.
     */
    public Target<Bitmap> target;
    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhiteboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParameters();
    }

    /**
     * Decodes the placeholder bitmap once; onDraw centres it on the canvas while loading.
     */
    private void initParameters() {
        loadingImage = BitmapFactory.decodeResource(getContext().getResources(),
                com.baijiayun.videoplayer.core.R.drawable.pb_bg_ppt_place_holder);
    }

    /**
     * A null room is ignored. The dispatcher has to exist before newShapeVM receives it.
     * loadCurrentPage and getBackgroundUrl read pbRoom, so this must run before any page is
     * loaded.
     */
    public void attachPBRoom(PBRoom room){
        if (room == null){
            return;
        }
        pbRoom = room;

        backupPicHost = pbRoom.getBackupPicHosts();
        defaultPicHost = pbRoom.getDefaultPicHost();
        docListVM = pbRoom.getDocListVM();
        mDocList = docListVM.getDocList();

        shapeDispatcher = new ShapeDispatcher2(this);
        shapeVM = pbRoom.newShapeVM(shapeDispatcher);
        shapeVM.start();
    }

    @Override
    public void destroy() {
        // Resets the host index to -1, so the next load starts from the default host. The room and
        // document list are kept.
        setImageResource(android.R.color.transparent);

        if (target != null){
            Glide.with(getContext().getApplicationContext()).clear(target);
        }

        docListVM = null;

        if (shapeVM != null) {
            shapeVM.destroy();
            shapeVM = null;
        }
        shapeList.clear();
        shapeModelList.clear();
        backupPicHostIndex = -1;
        appendedShapeModelList.clear();
        appendingShapeMap.clear();
        appendedShapeMap.clear();
    }

    /**
     * Sets the placeholder flag and redraws; onShapeClear also clears the flag when a page
     * finishes loading.
     */
    public void drawLoading(boolean isDraw) {
        if (isDraw)
            isLoading = true;
        else
            isLoading = false;
        invalidate();
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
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
    public int getOffsetHeight() {
        // Returns zero unless the page is an animated PPT. A negative margin, where the page is
        // larger than the view, is clamped to 0: a view 1000 px high with a 1200 px page gives
        // -100, which returns 0.
        if (!isAnimPPT) return 0;
        return offsetHeight < 0 ? 0 : offsetHeight;
    }

    @Override
    public int getOffsetWidth() {
        if (!isAnimPPT) return 0;
        return offsetWidth < 0 ? 0:offsetWidth;
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * super draws the page bitmap first. Shapes, then in-progress strokes, are painted over it,
     * and the placeholder is drawn last so it stays on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAllShapes(canvas);
        drawAppendingShape(canvas);
        if (isLoading) {
            canvas.drawBitmap(loadingImage, (canvas.getWidth() - loadingImage.getWidth()) / 2, (canvas.getHeight() - loadingImage.getHeight()) / 2, null);
        }
    }

    private void drawAllShapes(Canvas canvas) {
        if (shapeList == null)
            return;
        for (Shape2 shape : shapeList) {
            if (shape.isValid()) {
                // Passing the image matrix lets shapes follow the same zoom and pan as the bitmap.
                shape.draw(canvas, getImageMatrix());
            }
        }
    }

    private void drawAppendingShape(Canvas canvas) {
        if (appendingShapeMap == null || appendingShapeMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, AppendingShape>> entries = appendingShapeMap.entrySet();
        for (Map.Entry<String, AppendingShape> entry : entries) {
            AppendingShape value = entry.getValue();
            if (value.isValid()) {
                value.draw(canvas, getImageMatrix());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        // Layout passes with zero size are ignored, so the last real size stays available to
        // setCurrentWidth and setCurrentHeight for centring.
        if (layoutWidth > 0 && layoutHeight > 0) {
            viewHeight = layoutHeight;
            viewWidth = layoutWidth;
        }
    }

    @Override
    public void onShapeAdd(List<Shape2> shapes) {
        for (Shape2 shape : shapes) {
            // Duplicates are detected with equals. Once a complete shape arrives, its stroke
            // fragments and merged line are removed by stroke number, so the stroke is no longer
            // drawn twice.
            if (!shapeList.contains(shape)) {
                shapeList.add(shape);
                appendedShapeMap.remove(shape.number);
                appendingShapeMap.remove(shape.number);
            }
        }
        invalidate();
    }

    @Override
    public void onShapeAppend(List<Shape2> shapes) {
        // The list is cast without a check, so every element must be an AppendingShape or the loop
        // throws ClassCastException.
        for (AppendingShape shape : (List<AppendingShape>)(Object)shapes) {
            handlerShapeAppend(shape, shape.smooth);
        }
        invalidate();
    }

    @Override
    public void onShapeClear() {
        // Buffered models are not cleared here, so resetDisplayRec can still convert them after a
        // page loads. postInvalidate allows this to be called off the UI thread.
        shapeList.clear();
        appendingShapeMap.clear();
        appendedShapeMap.clear();
        isLoading = false;
        postInvalidate();
    }

    @Override
    public void onShapeDelete(List<String> shapeIds) {
        for (String shapeId : shapeIds) {
            // Null or empty ids are skipped.
            if (TextUtils.isEmpty(shapeId)) {
                continue;
            }
            Iterator<Shape2> iterator = shapeList.iterator();
            while (iterator.hasNext()) {
                Shape2 shape = iterator.next();
                if (shapeId.equals(shape.id)) {
                    // Removes the first finished shape with this id. The break is needed because
                    // each id is expected once.
                    shapeList.remove(shape);
                    break;
                }
            }

            // An empty lineId means no stroke matched, so nothing is removed.
            String lineId = "";
            // appendedShapeMap 和 appendingShapeMap都要移除相关图形线段，避免片段起点移除但终点无法移除的问题
            for (Map.Entry<String, ArrayList<AppendingShape>> entry : appendedShapeMap.entrySet()) {
                // This local shapeList shadows the field. A stroke is matched by the id of its
                // first sorted fragment and is then removed whole, by stroke number.
                List<AppendingShape> shapeList = entry.getValue();
                if (shapeList != null && !shapeList.isEmpty()) {
                    if (shapeList.get(0).id.equals(shapeId)) {
                        lineId = shapeList.get(0).number;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(lineId)) {
                appendedShapeMap.remove(lineId);
            }

            lineId = "";
            // The merged line copies its first fragment's fields, so it carries that fragment's id
            // and can be matched the same way.
            for (Map.Entry<String,AppendingShape> entry : appendingShapeMap.entrySet()) {
                if (shapeId.equals(entry.getValue().id)) {
                    lineId = entry.getValue().number;
                    break;
                }
            }
            if (!TextUtils.isEmpty(lineId)) {
                appendingShapeMap.remove(lineId);
            }
        }
        invalidate();
    }

    @Override
    public void onShapeUpdate(List<Shape2> shapes) {
        // Shapes are matched by number. A shape with no match is dropped, not added. The
        // replacement goes to the tail of the queue, so it is drawn above older shapes.
        for (Shape2 shape : shapes) {
            Shape2 tempShape = null;
            for (Shape2 shape2 : shapeList) {
                if (shape.number.equals(shape2.number)) {
                    tempShape = shape2;
                    break;
                }
            }
            if (tempShape != null) {
                shapeList.remove(tempShape);
                shapeList.add(shape);
            }
        }
        invalidate();
    }

    private String generateCDNUrl(String url, int index) {
        // The URL is returned unchanged when the index is -1, there are no backup hosts, the index
        // is out of range, or the URL's host is not the default host. For example, with backups
        // [a, b], index 1 and a URL on the default host, the first occurrence of that host becomes
        // b.
        if (index == -1) {
            return url;
        }
        if (backupPicHost == null || backupPicHost.size() == 0) {
            return url;
        }
        if (index >= backupPicHost.size()) {
            return url;
        }
        LPBJUrl bjUrl = LPBJUrl.parse(url);
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(bjUrl.getHost())) {
            return url.replaceFirst(bjUrl.getHost(), backupPicHost.get(index));
        }
        return url;
    }

    public void requestPageAllShapes(final int index) {
        // The bounds and null checks make out-of-range indexes and a missing view model a no-op.
        if (index < mDocList.size() && index >= 0 && mDocList.get(index) != null && shapeVM != null) {
            // Pages of document "0" are addressed by pageId; every other document is addressed by
            // page number.
            if ("0".equals(mDocList.get(index).docId)) {
                shapeVM.requestPageAllShape(mDocList.get(index).docId, mDocList.get(index).pageId);
            } else {
                shapeVM.requestPageAllShape(mDocList.get(index).docId, mDocList.get(index).page);
            }
        }
    }

    @Override
    public void resetDisplayRec(int pageWidth, int pageHeight) {
        // Converts buffered models using the page pixel size and the centring offsets. Conversions
        // that return null are dropped. Redraws only if something was converted.
        boolean isOk = false;
        if (shapeModelList != null && !shapeModelList.isEmpty()) {
            List<Shape2> shapes = new ArrayList<>();
            for (LPShapeModel model : shapeModelList) {
                Shape2 shape = LPShapeConverter.getShapeFromModel(model, pageWidth, pageHeight, getOffsetWidth(), getOffsetHeight());
                if (shape != null) {
                    shapes.add(shape);
                }
            }
            shapeList.addAll(shapes);
            shapeModelList.clear();
            isOk = true;
        }

        if (!appendedShapeModelList.isEmpty()) {
            for (LPShapeModel model : appendedShapeModelList) {
                // The converter's result is cast to AppendingShape. A null result reaches
                // handlerShapeAppend, which returns false.
                AppendingShape shape = (AppendingShape) LPShapeConverter.getShapeFromModel(model, pageWidth, pageHeight, getOffsetWidth(), getOffsetHeight());
                handlerShapeAppend(shape, model.smooth);
            }
            appendedShapeModelList.clear();
            isOk = true;
        }

        if (isOk) {
            invalidate();
        }
    }

    /**
     * @param shape 新添加的shape
     * @return false则说明shape已经存在
     */
    private boolean handlerShapeAppend(AppendingShape shape, boolean smooth) {
        // Merges one stroke fragment into its stroke. It returns false when the fragment is null,
        // the finished shape already exists, or the fragment is already stored.
        if (shape == null) {
            return false;
        }

        // A finished shape with the same id and number means the stroke is already complete, so
        // late fragments are ignored.
        for (Shape2 tempShape : shapeList) {
            if (tempShape.id.equals(shape.id) && tempShape.number.equals(shape.number)) {
                return false;
            }
        }

        ArrayList<AppendingShape> tempShapeList;
        ArrayList<AppendingShape> cacheShapeList = appendedShapeMap.get(shape.number);
        if (cacheShapeList != null && cacheShapeList.contains(shape)) {
            // 列表中包含该shape,说明该shape已添加，跳出该重复添加任务
            return false;
        }else {
            tempShapeList = cacheShapeList;
        }

        if (tempShapeList == null) {
            tempShapeList = new ArrayList<>();
        }
        tempShapeList.add(shape);
        // 重新排序
        Collections.sort(tempShapeList, (o1, o2) -> o1.index - o2.index);
        appendedShapeMap.put(shape.number, tempShapeList);

        // The full point list is rebuilt from all stored fragments on every append, not only from
        // the new fragment.
        ArrayList<PointF> points = new ArrayList<>();
        for (AppendingShape appendingShape : tempShapeList) {
            points.addAll(appendingShape.getPoints());
        }

        AppendingShape lineShape = appendingShapeMap.get(shape.number);
        // One merged line exists per stroke number. It takes the first fragment's properties, then
        // gets the latest smooth flag and the joined points.
        if (lineShape == null) {
            lineShape = new AppendingShape(null, null);
            lineShape.copyFrom(shape);
        }
        lineShape.setSmooth(smooth);
        lineShape.setPoints(points);
        appendingShapeMap.put(shape.number, lineShape);
        return true;
    }

    public void setAnimPPT(boolean animPPT) {
        // Decides whether the offset getters return centring margins or zero.
        isAnimPPT = animPPT;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
        // Depends on viewHeight from onLayout. A view 1000 px high with an 800 px page gives an
        // offset of 100.
        offsetHeight = (viewHeight - this.currentHeight) / 2;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
        offsetWidth = (viewWidth - this.currentWidth) / 2;
    }

    public void setDocList(List<DocumentInfo.DocPage> currentDocList) {
        // Replaces the page list without reloading; the next updatePage reads it.
        this.mDocList = currentDocList;
    }

    @Override
    public void setDoubleTapScaleEnable(boolean enable) {
        getAttacher().setDoubleTapScaleEnable(enable);
    }

    public void setIdentity(LPAnimChangeModel fileModel) {
        // Takes docId and page from the animated-PPT model, unlike loadCurrentPage, which reads
        // them from the document list.
        this.docId = fileModel.docId;
        this.page = fileModel.page;
    }

    public void setOnScaleChangedListener(final OnScaleChangedListener listener) {
        super.setOnScaleChangeListener(listener);
    }

    public void setPPTShowWay(PBConstants.LPPPTShowWay pptShowWay) {
        // Null or unchanged values are ignored. SHOW_COVERED stretches the page to fill the view,
        // SHOW_FULL_SCREEN fits it inside the view, and any other value leaves the scale type as
        // it was.
        if (pptShowWay == null || this.pptShowWay == pptShowWay) {
            return;
        }
        this.pptShowWay = pptShowWay;
        if (this.pptShowWay == PBConstants.LPPPTShowWay.SHOW_COVERED) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (this.pptShowWay == PBConstants.LPPPTShowWay.SHOW_FULL_SCREEN) {
            getAttacher().setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public void setShapeAppendModels(List<LPShapeModel> shapeAppendModels) {
        // Only buffers the models; nothing is drawn until resetDisplayRec runs.
        appendedShapeModelList.addAll(shapeAppendModels);
    }

    @Override
    public void setShapeModels(List<LPShapeModel> shapeModels) {
        if (shapeModelList != null){
            shapeModelList.addAll(shapeModels);
        }
    }

    public void updatePage(int index,boolean shouldResetData) {
        // Repeating the current index does nothing. Only the upper bound is checked here, while
        // loadCurrentPage also rejects negative indexes.
        if (mPageIndex == index) {
            return;
        }
        if (index < mDocList.size()) {
            LogReporter.getInstance().logInfo("whiteboardView updatePage index=" + index + ", docList.size()=" + mDocList.size());
            shapeList.clear();
            loadCurrentPage(index);
            mPageIndex = index;
            BJLog.e(TAG, "updatePage index=" + index);
            BJFileLog.d(WhiteboardView.class, "updatePage index=" + index);
        }
    }

    /**
     * Counts failed loads for the logs; it is not reset when the page changes.
     */
    public int retryCount = 0;

    private void loadCurrentPage(final int index) {
        if (index >= mDocList.size() || index < 0) return;

        docId = mDocList.get(index).docId;
        // Document "0" pages use pageId, with -1 mapped to page 0; other documents use their page
        // number.
        if ("0".equals(docId)) {
            page = mDocList.get(index).pageId == -1 ? 0 : mDocList.get(index).pageId;
        } else {
            page = mDocList.get(index).page;
        }

        // Requests an image scaled with the m_lfit mode to fit inside a square of the default side
        // length.
        final String url = AliCloudImageUtil.getScaledUrl(getBackgroundUrl(index), "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
        BJLog.d(TAG, "loadUrl " + url);

        target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The order matters: old shapes are cleared, the page size is stored so offsets
                // can be computed, shapes are requested, buffered models are converted with the
                // bitmap size, and only then is the bitmap shown.
                onShapeClear();
                setCurrentWidth(bitmap.getWidth());
                setCurrentHeight(bitmap.getHeight());
                requestPageAllShapes(index);
                resetDisplayRec(bitmap.getWidth(), bitmap.getHeight());
                setImageBitmap(bitmap);
                BJLog.d(TAG, "onResourceReady " + url);
                LogReporter.getInstance()
                        .logInfo("ppt load success,retry count:" + retryCount + ", url=" +
                                url);
                BJFileLog.d(WhiteboardView.class, "onResourceReady url=" + url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                BJLog.d(TAG, "onLoadCleared " + url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Posted to the UI thread. It stops if the activity is destroyed, and it assumes
                // the context is an Activity.
                post(()->{
                    BJLog.d(TAG, "onLoadFailed " + url);
                    if (PBUtils.isActivityDestroyed((Activity)getContext()))
                        return;
                    if (backupPicHost != null && backupPicHost.size() != 0) {
                        // Rotates through the backup hosts: with two backups the index goes -1, 0,
                        // 1, 0, and it does not return to -1 after the first failure.
                        backupPicHostIndex = ++backupPicHostIndex % backupPicHost.size();
                    }
                    final String retryUrl = generateCDNUrl(url, backupPicHostIndex);

                    if (PBUtils.isValidContextForGlide(getContext())){
                         // Reuses the same target, so every further failure schedules another
                         // attempt.
                         Glide.with(getContext()).asBitmap().load(retryUrl).into(target);
                    }
                    retryCount++;
                    BJFileLog.d(WhiteboardView.class, "onLoadFailed retryUrl=" + retryUrl);
                    LogReporter.getInstance().logError("ppt load fail. RetryUrl= " + retryUrl + "retry count:" + retryCount);
                });
            }
        };

        if (PBUtils.isValidContextForGlide(getContext())){
            // Uses the current host index, so a backup host picked after an earlier failure is
            // also used for later pages.
            Glide.with(getContext()).asBitmap().load(generateCDNUrl(url, backupPicHostIndex)).into(target);
            if (!pbRoom.isPlayBackOffline()){
                // 预加载一下前一页和下一页
                preload(index);
            }
        }
    }

    private void preload(int index){
        // Preloaded images are stored in the disk cache as RESOURCE, the transformed image, so
        // switching to a neighbouring page can be served from disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        String url;
        // An index outside the document list yields an empty URL, so nothing is preloaded at
        // either end of the list.
        if (!TextUtils.isEmpty(getBackgroundUrl(index+1))){
            url = AliCloudImageUtil.getScaledUrl(getBackgroundUrl(index+1), "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(url).apply(options).preload();
        }
        if (!TextUtils.isEmpty(getBackgroundUrl(index-1))){
            url = AliCloudImageUtil.getScaledUrl(getBackgroundUrl(index-1), "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(url).apply(options).preload();
        }
    }

    private String getBackgroundUrl(int index) {
        if (index < mDocList.size() && index >= 0) {
            // In offline playback the page URL is swapped for a local file when one exists.
            return pbRoom.isPlayBackOffline() ? convertUrlToLocal(mDocList.get(index)) : mDocList.get(index).url;
        }
        return "";
    }

    private String convertUrlToLocal(DocumentInfo.DocPage page) {
        String url = page.url;
        String id;
        // 片尾处理
        if (url.contains("@")) {
            id = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("@"));
        } else {
            id = url.substring(url.lastIndexOf("/") + 1);
        }
        if (pbRoom.tryLocalPPTFile().containsKey(id)) {
            return "file://" +pbRoom.tryLocalPPTFile().get(id);
        }
        return url;
    }

    /**
     * 播放流程
     */
    public void requestPageAllShapes(LPAnimChangeModel animChangeModel) {
        // Animated-PPT pages request shapes using the model's docId and page directly, without the
        // doc-list mapping.
        if (shapeVM == null)
            return;
        shapeVM.requestPageAllShape(animChangeModel.docId, animChangeModel.page);
    }

    // 动效PPT
    public boolean isAnimPPT = false;
}

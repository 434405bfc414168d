/*
 * Supplies the pages of a ViewPager that shows document slides: each slide becomes a
 * WhiteboardView whose picture Glide loads and whose drawn shapes are requested from ShapeVM, and
 * a placeholder image is shown when there are no slides. Drawing and touch settings are cached in
 * fields so newly built pages start with them, while each setter also forwards the value to the
 * ShapeDispatcher so pages already registered follow it. Pages are registered with the dispatcher
 * when built, then unregistered, destroyed and queued for reuse when the pager drops them. Failed
 * image loads retry by rewriting the URL host to the next backup host, and one shared listener
 * logs every load result.
 */
package com.baijiayun.livecore.ppt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPBJUrl;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class PptPagerAdapter extends PagerAdapter {

    private PPTView pptView;
    /**
     * Replaced as a whole by setDocModels; a pager position is an index into this list.
     */
    List<LPDocListViewModel.DocModel> docModels;
    /**
     * Whiteboard views released by destroyItem, reused first-in first-out by instantiateItem
     * before any new view is built.
     */
    private LinkedList<WhiteboardView> recycledViews;

    private ShapeDispatcher shapeDispatcher;
    private ShapeVM shapeVM;
    private LPConstants.LPPPTShowWay pptShowWay;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private boolean pptFlipEnable = true;
    private boolean touchEnabled = true;
    private boolean isDoubleTapScaleEnable = true;
    private boolean mZoomEnable = true;
    private float shapeStrokeWidth = 4;
    private float customShapeStrokeWidth = 2;
    private int paintColor = 0xFFFF0000;
    private LPConstants.PPTEditMode editMode = LPConstants.PPTEditMode.Normal;
    private LPConstants.ShapeType shapeType = null;
    private static final int pptSize = LPConstants.STATIC_PPT_SIZE;
    /**
     * One and a half times the normal slide size, capped at 4096; for example a size of 2048 gives
     * 3072, while 3000 would give 4500 and be capped to 4096.
     */
    final static int maxScaledSize = pptSize * 1.5 < 4096 ? (int) (pptSize * 1.5) : 4096;
    private String defaultPicHost;
    /**
     * Each page keeps its own backupPicHostIndex into this list; when the list is null or empty,
     * URLs are never rewritten.
     */
    List<String> backupPicHosts;

    PptPagerAdapter(PPTView pptView) {
        this.pptView = pptView;
        docModels = new ArrayList<>();
        shapeDispatcher = pptView.getShapeDispatcher();
        shapeDispatcher.setAnimPPTEnabled(false);
        shapeVM = pptView.getShapeVM();
        recycledViews = new LinkedList<>();
    }

    /**
     * Drops the dispatcher, view model, listeners and host view and empties the reuse queue;
     * methods that forward to shapeDispatcher must not be called afterwards because the field is
     * then null.
     */
    public void destroy() {
        shapeVM = null;
        shapeDispatcher = null;
        onViewTapListener = null;
        onDoubleTapListener = null;
        pptView = null;
        recycledViews.clear();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Only whiteboard pages are unregistered and recycled; the empty-state ImageView is just
        // removed from the container.
        if (object instanceof Whiteboard) {
            shapeDispatcher.removeWhiteboard((Whiteboard) object);
            ((Whiteboard) object).destroy();
            // instantiateItem returns only WhiteboardView or ImageView, so any Whiteboard reaching
            // this line is a WhiteboardView.
            recycledViews.add((WhiteboardView) object);
        }
    }

    void setPptFlipEnable(boolean pptFlipEnable) {
        this.pptFlipEnable = pptFlipEnable;
        shapeDispatcher.changePPTFlipEnable(pptFlipEnable);
    }

    void forceTouchEnd() {
        shapeDispatcher.forceTouchEnd();
    }

    @Override
    public int getCount() {
        // An empty list still reports one page so the pager shows the placeholder; instantiateItem
        // checks the same condition.
        return docModels.size() == 0 ? 1 : docModels.size();
    }

    ShapeVM getShapeVM() {
        return shapeVM;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes notifyDataSetChanged destroy and rebuild all live
        // pages, so setDocModels reloads every visible slide.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (docModels.size() == 0) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(R.drawable.live_bg_ppt_place_holder);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(pptView.getPPTBgColor());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        final WhiteboardView view;
        // Reused views carry state from their last page, so every setting below is applied again
        // whether the view is new or recycled.
        if (recycledViews.size() > 0) {
            view = recycledViews.removeFirst();
        } else {
            view = new WhiteboardView(container.getContext());
        }
        view.setTag(Integer.valueOf(position));
        view.setIdentity(docModels.get(position).docId, docModels.get(position).index, docModels.get(position).pageId);
        view.setShapeSendListener(pptView);
        view.setCurrentIndex(position);
        view.setPPTAuth(pptView.getPPTAuth());
        view.setOnPageSelectedListener(pptView);
        view.setFlipEnable(pptFlipEnable);
        view.setPPTShowWay(pptShowWay);
        view.setOnViewTapListener(onViewTapListener);
        view.setOnDoubleTapListener(onDoubleTapListener);
        view.setTouchAble(touchEnabled);
        view.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
        view.setOnWindowSizeListener(pptView);
        view.setBackgroundColor(pptView.getPPTBgColor());
        // The loading state is drawn before the bitmap is requested; a target's onResourceReady
        // later sets the picture.
        view.drawLoading(true);

        //设置画笔属性
        view.setShapeColor(paintColor);
        view.setZoomable(mZoomEnable);
        view.setShapeStrokeWidth(shapeStrokeWidth);
        view.setCustomShapeType(shapeType);
        view.setPPTEditMode(editMode);
        view.setCustomShapeStrokeWidth(customShapeStrokeWidth);
        // Normal-size URL bounded to pptSize on each side; large-picture failures also fall back
        // to this URL.
        final String scaledUrl = AliCloudImageUtil.getScaledUrl(docModels.get(position).url, "m_lfit", pptSize, pptSize);
        // The first scale change on a page starts a single load of a larger picture;
        // isLoadLargePic keeps later scale changes from repeating it.
        view.setOnScaleChangedListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                if (!view.isLoadLargePic) {
                    final String largeUrl = AliCloudImageUtil.getScaledUrl(docModels.get(position).url, "m_lfit", maxScaledSize, maxScaledSize);
                    SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Shapes are cleared and the page is resized to the larger bitmap
                            // before shapes are requested again, so they are redrawn for the new
                            // dimensions.
                            view.onShapeClear();
                            view.setCurrentWidth(resource.getWidth());
                            view.setCurrentHeight(resource.getHeight());
                            requestPageShapes(position);
                            view.resetDisplayRec(resource.getWidth(), resource.getHeight());
                            // The scale is read before the new bitmap is set and reapplied at the
                            // gesture focus so the user keeps the zoom level; an
                            // IllegalArgumentException from setScale is ignored.
                            float scale = view.getScale();
                            view.setImageBitmap(resource);
                            try {
                                view.setScale(scale, focusX, focusY, false);
                            } catch (IllegalArgumentException e) {
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            final Target<Bitmap> self = this;
                            // retry with the normal-size url on the next backup host
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The host index wraps around the list; with three backup
                                    // hosts an index of 2 becomes 0. Without hosts the index stays
                                    // and resolveHostUrl leaves the URL unchanged.
                                    if (backupPicHosts != null && backupPicHosts.size() != 0) {
                                        view.backupPicHostIndex = (++view.backupPicHostIndex) % backupPicHosts.size();
                                    }
                                    if (isContextAlive(container.getContext())) {
                                        Glide.with(container.getContext()).
                                                asBitmap().
                                                load(resolveHostUrl(scaledUrl, view.backupPicHostIndex)).
                                                listener(imageLoadListener).into(self);

                                    }
                                }
                            });
                        }
                    };

                    // The large-picture target replaces the normal one on the view.
                    view.setTarget(target);
                    if (isContextAlive(container.getContext())) {
                        Glide.with(container.getContext()).
                                asBitmap().
                                load(resolveHostUrl(largeUrl, view.backupPicHostIndex)).
                                listener(imageLoadListener).into(target);
                    }
                    // Set even when the context is not alive, so a skipped large load is not
                    // attempted again on this view.
                    view.isLoadLargePic = true;
                }
            }
        });
        // Target for the normal-size picture; on failure it reloads scaledUrl through retryLoad
        // into itself.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

            // Advances the page's host index the same way as the large-picture fallback, then
            // reloads only while the context is alive.
            private void retryLoad(WhiteboardView view, ViewGroup container, String scaledUrl, Target target) {
                if (backupPicHosts != null && backupPicHosts.size() != 0) {
                    view.backupPicHostIndex = (++view.backupPicHostIndex) % backupPicHosts.size();
                }
                if (isContextAlive(container.getContext())) {
                    Glide.with(container.getContext()).
                            asBitmap().
                            load(resolveHostUrl(scaledUrl, view.backupPicHostIndex)).
                            listener(imageLoadListener).into(target);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                view.onShapeClear();
                view.setCurrentWidth(resource.getWidth());
                view.setCurrentHeight(resource.getHeight());
                requestPageShapes(position);
                view.resetDisplayRec(resource.getWidth(), resource.getHeight());
                view.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                // Glide does not allow starting a load from inside a target callback, so the retry
                // is posted to the view's message queue.
                view.post(() -> {
                    retryLoad(view, container, scaledUrl, this);
                });
            }
        };
        view.setTarget(target);
        if (isContextAlive(container.getContext())) {
            Glide.with(container.getContext()).
                    asBitmap().
                    load(resolveHostUrl(scaledUrl, view.backupPicHostIndex)).
                    listener(imageLoadListener).into(target);
        }
        // Registering with the dispatcher lets later setter calls reach this page.
        shapeDispatcher.addWhiteboard(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    void invalidateCurrentPage() {
        shapeDispatcher.invalidateCurrentPage();
    }

    void setDefaultPicHost(String defaultPicHost) {
        this.defaultPicHost = defaultPicHost;
    }

    void sendDrawTextConfirmed(String text, String shapeId) {
        shapeDispatcher.sendDrawTextConfirmed(text, shapeId);
    }

    void setCustomShapeStrokeWidth(float customShapeStrokeWidth) {
        this.customShapeStrokeWidth = customShapeStrokeWidth;
        shapeDispatcher.setCustomShapeStrokeWidth(customShapeStrokeWidth);
    }

    void setCustomShapeType(LPConstants.ShapeType customShapeType) {
        this.shapeType = customShapeType;
        editMode = LPConstants.PPTEditMode.ShapeMode;
        shapeDispatcher.setCustomShapeType(customShapeType);
    }

    void setDoubleTapScaleEnable(boolean doubleTapScaleEnable) {
        isDoubleTapScaleEnable = doubleTapScaleEnable;
        shapeDispatcher.setDoubleTapScaleEnable(doubleTapScaleEnable);
    }

    void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        shapeDispatcher.setOnDoubleTapListener(onDoubleTapListener);
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        shapeDispatcher.setOnViewTapListener(onViewTapListener);
    }

    void setPPTAuth(boolean pptAuth) {
        shapeDispatcher.setPPTAuth(pptAuth);
    }

    void setPPTEditMode(LPConstants.PPTEditMode editMode) {
        this.editMode = editMode;
        shapeDispatcher.setPPTEditMode(editMode);
    }

    void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        shapeDispatcher.setPaintColor(paintColor);
    }

    void setPaintTextSize(int textSize) {
        shapeDispatcher.setPaintTextSize(textSize);
    }

    void setShapeStrokeWidth(float shapeStrokeWidth) {
        this.shapeStrokeWidth = shapeStrokeWidth;
        shapeDispatcher.setShapeStrokeWidth(shapeStrokeWidth);
    }

    void setTouchAble(boolean touchAble) {
        this.touchEnabled = touchAble;
        shapeDispatcher.setTouchAble(touchAble);
    }

    void setZoomable(boolean zoomable) {
        this.mZoomEnable = zoomable;
        shapeDispatcher.setZoomable(zoomable);
    }

    /**
     * Shared by every load; returning false from both methods lets Glide still deliver the result
     * to the target. Failures record the URL with the doc list view model, and successes record
     * it, prefixed with "pptView:", as the current CDN URL.
     */
    private RequestListener<Bitmap> imageLoadListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            if (e != null) {
                LPLogger.d("bjy", "glide onLoadFailed url=" + model.toString() + " exception=" + e.getMessage());
                e.printStackTrace();
            }
            // pptView is null once destroy has run, so the record is skipped then.
            if (pptView != null && pptView.getDocListVM() != null) {
                pptView.getDocListVM().addPPTLoadFailedRecord(model.toString());
            }
            AliYunLogHelper.getInstance().addErrorLog("glide onLoadFailed url=" + model.toString() + ", exception=" + (e == null ? "" : e.getMessage()));
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            LPLogger.d("bjy", "glide onResourceReady dataSource=" + dataSource.toString() + ", url=" + model.toString());
            AliYunLogHelper.getInstance().addDebugLog("glide onResourceReady dataSource=" + dataSource + " url=" + model.toString());
            if (pptView != null && pptView.getDocListVM() != null) {
                pptView.getDocListVM().setCurrentCNDUrl("pptView:" + model.toString());
            }
            return false;
        }
    };

    public void setDocModels(List<LPDocListViewModel.DocModel> docModels) {
        this.docModels = docModels;
        notifyDataSetChanged();
    }

    /**
     * Does nothing for an out-of-range position, a null model or after destroy. Pages of docId "0"
     * are requested by pageId, every other document by page index.
     */
    void requestPageShapes(int position) {
        if (position >= docModels.size() || position < 0)
            return;
        if (docModels.get(position) == null)
            return;
        if (shapeVM == null)
            return;

        if (TextUtils.equals("0", docModels.get(position).docId)) {
            shapeVM.requestPageAllShape(docModels.get(position).docId, docModels.get(position).pageId);
        } else {
            shapeVM.requestPageAllShape(docModels.get(position).docId, docModels.get(position).index);
        }
    }

    /**
     * Re-sends the cached edit mode to every registered page.
     */
    void refreshEditMode(boolean pptAuth) {
        shapeDispatcher.setPPTEditMode(editMode);
    }

    /**
     * Sends the text with an empty shape id.
     */
    void sendDrawTextConfirmed(String text) {
        shapeDispatcher.sendDrawTextConfirmed("", text);
    }

    void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        this.pptShowWay = pptShowWay;
        shapeDispatcher.setPPTShowWay(pptShowWay);
    }

    /**
     * An Activity context counts as alive only while it is neither finishing nor destroyed; any
     * other non-null context counts as alive. Glide rejects a destroyed Activity, so loads are
     * skipped when this returns false.
     */
    boolean isContextAlive(Context context) {
        if (context == null)
            return false;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        return true;
    }

    /**
     * Returns the URL unchanged when the index is -1, there are no backup hosts, the index is past
     * the list end, or the URL host differs from defaultPicHost. For example, with hosts [B0, B1],
     * index 1 and a URL on the default host, the first occurrence of that host is replaced with
     * B1.
     */
    final String resolveHostUrl(String url, int backupPicHostIndex) {
        if (backupPicHostIndex == -1) {
            return url;
        }
        if (backupPicHosts == null || backupPicHosts.size() == 0) {
            return url;
        }
        if (backupPicHostIndex >= backupPicHosts.size()) {
            return url;
        }

        LPBJUrl bjUrl = LPBJUrl.parse(url);
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(bjUrl.getHost())) {
            return url.replaceFirst(bjUrl.getHost(), backupPicHosts.get(backupPicHostIndex));
        }
        return url;
    }

    /**
     * The dispatcher erases the shapes locally and returns their id; only a non-empty id is passed
     * on to the view model.
     */
    void eraseShapesOnPage(String docId, int pageNumber) {
        String shapeId = shapeDispatcher.eraseShapes(docId, pageNumber);
        if (TextUtils.isEmpty(shapeId))
            return;
        shapeVM.eraseShapes(docId, pageNumber, shapeId);
    }

    void setBackupPicHosts(List<String> backupPicHosts) {
        this.backupPicHosts = backupPicHosts;
    }
}

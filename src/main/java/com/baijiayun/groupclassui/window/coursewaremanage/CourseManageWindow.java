/*
 * Shows the class's courseware in a window as grids of icons. Documents, H5 documents and
 * in-progress uploads go in one grid; image documents and whiteboard bitmap shapes go in a picture
 * grid; each row holds eight icons. initContentWindow rebuilds both grids from documentList,
 * h5DocumentList, uploadDocQueue and the router's BitmapShapeList value. subscribe must run first
 * because it loads those lists, and it rebuilds the grids whenever they change. A normal tap opens
 * a document through the presenter; in multi-choice mode taps collect ids that the delete button
 * publishes on router subjects. Presenter callbacks update each upload placeholder through views
 * stored by file path.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiahulian.common.networkv2.HttpException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class CourseManageWindow extends BaseWindow implements CourseManageContract.CourseManageView {

    /**
     * Icons per horizontal row; getRowContainer starts a new row whenever the running index is a
     * multiple of this value.
     */
    private final static int ROW_COUNT = 8;
    /**
     * Created at field initialisation with this window as its view; the constructor gives it the
     * router before any subscription can reach it.
     */
    private CourseManageContract.CourseManagePresenter presenter = new CourseManagePresenter(this);
    private LinearLayout courseWarePictureLayout;
    private LinearLayout courseWareDocLayout;
    /**
     * Running counts of icons placed in the document and picture grids during the current rebuild;
     * they pick the row for the next icon and are reset to zero by initContentWindow.
     */
    private int docIndex;
    private int pictureIndex;
    /**
     * Taken from the doc list view model in subscribe and replaced by a change event only when its
     * size differs.
     */
    private List<LPDocListViewModel.DocModel> documentList;
    private List<LPDocumentModel> h5DocumentList;
    /**
     * Ids chosen for deletion while in multi-choice mode; the delete and cancel buttons both empty
     * these lists.
     */
    private List<String> deleteDocuments = new ArrayList<>();
    private List<String> deleteH5Documents = new ArrayList<>();
    private List<String> deleteBitmapShapes = new ArrayList<>();
    /**
     * The router's BitmapShapeList value, read on each rebuild; deleteBitmapShape removes entries
     * from this same list object.
     */
    private List<Shape> bitmapList;
    /**
     * Every selection badge created for a tile, so that entering or leaving multi-choice mode can
     * show or hide them all at once.
     */
    private HashSet<ImageView> rightTopIcons = new HashSet<>();
    private List<Disposable> disposables;
    /**
     * Document tile highlighted by the last normal tap; its background is reset to transparent
     * when a different tile is tapped.
     */
    private RelativeLayout lastSelectPPT;
    /**
     * File paths of uploads in progress; each is drawn as a placeholder tile with a progress bar
     * on every rebuild until removeUploadDocument drops it.
     */
    private List<String> uploadDocQueue = new ArrayList<String>();
    //上传进度
    private Map<String, View> path2Progress = new HashMap<String, View>();
    /**
     * Maps an upload path to its label TextView so that startTranslate can change the label text
     * for that upload.
     */
    private Map<String, View> path2Name = new HashMap<String, View>();
    /**
     * Read by the tap handlers to choose between opening an item and toggling its selection.
     */
    private AtomicBoolean isMultiChoiceMode = new AtomicBoolean(false);
    /**
     * Paths whose upload failed; only a placeholder whose path is in this set is removed when
     * tapped in multi-choice mode.
     */
    private Set<String> failPaths = new HashSet<>();
    /**
     * Image URLs already placed during the current rebuild, so an image document and a bitmap
     * shape with the same URL yield one tile.
     */
    private Set<String> bitmapShapeSet = new HashSet<>();

    public CourseManageWindow(@NonNull Context context) {
        super(context);
        // The router must be set before subscribe runs below, because the upload subscriptions
        // call into the presenter.
        presenter.setRouter(iRouter);
        courseWarePictureLayout = $.id(R.id.window_coursware_picture_layout).view();
        courseWareDocLayout = $.id(R.id.window_courseware_document_layout).view();

        // The empty-state images open the system file picker: argument 1 for an animated PPT and 0
        // for static courseware, the same values the footer add buttons send.
        $.id(R.id.interactive_courseware_anim_image).view().setOnClickListener(view -> iRouter.getSubjectByKey(EventKey.OpenSystemFile).onNext(1));
        $.id(R.id.interactive_courseware_static_image).view().setOnClickListener(view -> iRouter.getSubjectByKey(EventKey.OpenSystemFile).onNext(0));
        //关闭课件管理
        $.id(R.id.window_courseware_close).clicked(view -> iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(false));
        //多选
        $.id(R.id.window_courseware_multi_choice).clicked(view -> {
            // Swaps the footer into delete and cancel mode and reveals every selection badge.
            isMultiChoiceMode.set(true);
            $.id(R.id.window_courseware_multi_choice).view().setVisibility(View.GONE);
            $.id(R.id.window_courseware_delete).view().setVisibility(View.VISIBLE);
            $.id(R.id.window_courseware_add_static_courseware).view().setVisibility(View.GONE);
            $.id(R.id.window_courseware_add_anim_courseware).view().setVisibility(View.GONE);
            $.id(R.id.window_courseware_cancel).view().setVisibility(View.VISIBLE);
            if (!rightTopIcons.isEmpty()) {
                for (ImageView icon : rightTopIcons) {
                    icon.setVisibility(View.VISIBLE);
                }
            }
        });
        //删除
        $.id(R.id.window_courseware_delete).clicked(view -> {
            // Bitmap shape ids are joined with commas, for example ids a and b become "a,b". Each
            // id is also removed from the local bitmapList before the joined string is published.
            isMultiChoiceMode.set(false);
            if (!deleteBitmapShapes.isEmpty()) {
                StringBuilder builder = new StringBuilder(deleteBitmapShapes.get(0));
                deleteBitmapShape(deleteBitmapShapes.get(0));
                for (int index = 1; index < deleteBitmapShapes.size(); index++) {
                    builder.append(",").append(deleteBitmapShapes.get(index));
                    deleteBitmapShape(deleteBitmapShapes.get(index));
                }
                iRouter.getSubjectByKey(EventKey.CouresewareBitmapShapeConfirm).onNext(builder.toString());
                deleteBitmapShapes.clear();
            }
            // The pending id lists are passed to the router as they are and then cleared at the
            // end of this handler.
            if (!deleteDocuments.isEmpty()) {
                iRouter.getSubjectByKey(EventKey.CoursewareDocumentDeleteConfirm).onNext(deleteDocuments);
            }
            if (!deleteH5Documents.isEmpty()) {
                iRouter.getSubjectByKey(EventKey.CoursewareH5DocumentDeleteConfirm).onNext(deleteH5Documents);
            }
            // The grid is rebuilt here only when no document or H5 deletion was requested;
            // otherwise it stays as it is until a list-change subscription calls
            // initContentWindow.
            if (deleteDocuments.isEmpty() && deleteH5Documents.isEmpty()) {
                initContentWindow();
            }
            deleteDocuments.clear();
            deleteH5Documents.clear();
        });
        //取消
        $.id(R.id.window_courseware_cancel).clicked(view -> {
            // Leaves multi-choice mode, hides the badges, drops every pending selection and
            // restores the normal footer. The selected images on tiles keep their state.
            isMultiChoiceMode.set(false);
            if (!rightTopIcons.isEmpty()) {
                for (ImageView icon : rightTopIcons) {
                    icon.setVisibility(View.GONE);
                }
            }
            deleteBitmapShapes.clear();
            deleteDocuments.clear();
            deleteH5Documents.clear();
            showFooterMultiChoiceBtn();
        });
        //静态课件
        $.id(R.id.window_courseware_add_static_courseware).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.OpenSystemFile).onNext(0);
        });
        //动态PPT
        $.id(R.id.window_courseware_add_anim_courseware).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.OpenSystemFile).onNext(1);
        });
        subscribe();
        initContentWindow();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {//no need to impl
    }

    /**
     * Makes the section visible, removes all of its children and adds a white title as child 0, so
     * every row added after it follows the header.
     */
    private void addHeader(ViewGroup viewGroup, String title) {
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.removeAllViews();
        TextView textView = new TextView(getView().getContext());
        LinearLayout.LayoutParams textLayParam = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        textView.setLayoutParams(textLayParam);
        textView.setText(title);
        textView.setTextSize(14);
        textView.setTextColor(getView().getContext().getResources().getColor(R.color.interactive_class_white));
        viewGroup.addView(textView);
    }

    /**
     * 检测PPT是否有效
     */
    private boolean checkAnimFilePathValid(String filePath) {//检测ppt文件格式
        // Matches only the case-sensitive suffix, so "a.PPTX" is rejected, and a path must contain
        // a dot.
        return !TextUtils.isEmpty(filePath) && filePath.contains(".") && (filePath.endsWith("ppt") || filePath.endsWith("pptx"));
    }

    private boolean checkStaticFilePathValid(String filePath) {
        // Accepts document, PPT and PDF suffixes plus the image suffixes, including webp, again
        // matched case-sensitively.
        return !TextUtils.isEmpty(filePath) && filePath.contains(".") && (filePath.endsWith("ppt") || filePath.endsWith("doc") || filePath.endsWith("pptx") || filePath.endsWith("pdf") || filePath.endsWith("docx") || filePath.endsWith("png") || filePath.endsWith("jpg") || filePath.endsWith("jpeg") || filePath.endsWith("webp") || filePath.endsWith("bmp"));
    }

    /**
     * Removes only the first shape with a matching id. The loop breaks right after the removal, so
     * the for-each iterator is never advanced again on the changed list.
     */
    private void deleteBitmapShape(String shapeId) {
        if (TextUtils.isEmpty(shapeId)) {
            return;
        }
        for (Shape shape : bitmapList) {
            if (shapeId.equals(shape.id)) {
                bitmapList.remove(shape);
                break;
            }
        }
    }

    /**
     * With ROW_COUNT 8, indexes 0 and 8 create a new horizontal row and index 9 reuses the last
     * child. The header from addHeader is child 0, so after a reset index 0 always creates the
     * first row and the last child is always a row.
     */
    private LinearLayout getRowContainer(ViewGroup container, int index) {
        LinearLayout layout;
        if (index % ROW_COUNT == 0) {
            layout = new LinearLayout(getView().getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils.dip2px(getView().getContext(), 4);
            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(layout);
        } else {
            layout = (LinearLayout) container.getChildAt(container.getChildCount() - 1);
        }
        return layout;
    }

    /**
     * 加载课件列表
     */
    private void initContentWindow() {
        // Starts from the empty state, which also empties both grid layouts, and then adds
        // sections only if there is content.
        showContent(true);
        showFooterMultiChoiceBtn();
        pictureIndex = 0;
        docIndex = 0;
        bitmapShapeSet.clear();
        // The document count must exceed 1 because the entry with docId "0", the default
        // whiteboard, is never drawn.
        if (documentList.size() > 1 || !uploadDocQueue.isEmpty() || h5DocumentList.size() > 0) {
            showContent(false);
            addHeader(courseWareDocLayout, "文档");
            addHeader(courseWarePictureLayout, "图片");
            ArrayList<String> docIdList = new ArrayList<>();
            for (LPDocListViewModel.DocModel docModel : documentList) {
                // Skips the whiteboard and any docId already seen in this pass.
                if ("0".equals(docModel.docId) || docIdList.contains(docModel.docId)) {//默认白板
                    continue;
                }
                docIdList.add(docModel.docId);
                // An image document becomes a BitmapShape tile in the picture grid, using the
                // docId as the shape id, and its URL is recorded for deduplication below.
                if (isImageFile(docModel.ext)) {
                    BitmapShape shape = new BitmapShape(null, 0);
                    shape.setUrl(docModel.url);
                    shape.id = docModel.docId;
                    getRowContainer(courseWarePictureLayout, pictureIndex).addView(newBitmapIcon(shape));
                    pictureIndex += 1;
                    bitmapShapeSet.add(shape.getUrl());
                    continue;
                }
                getRowContainer(courseWareDocLayout, docIndex).addView(newDocumentIcon(docModel));
                docIndex += 1;
            }
            for (LPDocumentModel documentModel : h5DocumentList) {
                getRowContainer(courseWareDocLayout, docIndex).addView(newDocumentIcon(documentModel));
                docIndex += 1;
            }
            for (String filePath : uploadDocQueue) {
                getRowContainer(courseWareDocLayout, docIndex).addView(newDocumentIcon(filePath));
                docIndex += 1;
            }
        }
        // Bitmap shapes come from the router subject's current value; each element is cast to
        // BitmapShape.
        if (iRouter.getSubjectByKey(EventKey.BitmapShapeList).getValue() != null && iRouter.getSubjectByKey(EventKey.BitmapShapeList).getValue() instanceof List) {
            bitmapList = (ArrayList<Shape>) iRouter.getSubjectByKey(EventKey.BitmapShapeList).getValue();
            if (!bitmapList.isEmpty()) {
                showContent(false);
                // Adds the picture header only if the document branch above has not already done
                // so; showContent(true) hid the section at the start of this method.
                if (courseWarePictureLayout.getVisibility() != View.VISIBLE) {
                    addHeader(courseWarePictureLayout, "图片");
                }
                for (Object o : bitmapList) {
                    BitmapShape shape = (BitmapShape) o;
                    // Skips a shape whose URL was already drawn as an image document or as an
                    // earlier shape.
                    if (bitmapShapeSet.contains(shape.getUrl())) {
                        continue;
                    }
                    bitmapShapeSet.add(shape.getUrl());
                    getRowContainer(courseWarePictureLayout, pictureIndex).addView(newBitmapIcon(shape));
                    pictureIndex += 1;
                }
            }
        }
    }

    /**
     * Suffix test used both on extensions such as ".png" and on full file paths. webp is not in
     * this list, so a .webp static upload goes to sendPPTDocument rather than sendImageShape.
     */
    private boolean isImageFile(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        return ext.endsWith("png") || ext.endsWith("jpg") || ext.endsWith("jpeg") || ext.endsWith("bmp");
    }

    /**
     * 后缀映射
     */
    private int mapImage(String ext) {
        if (TextUtils.isEmpty(ext) || !ext.contains(".")) {
            return R.drawable.courseware_type_error;
        }
        switch (ext) {
            case ".txt":
                return R.drawable.courseware_type_txt;
            case ".doc":
                return R.drawable.courseware_type_doc;
            case ".docx":
                return R.drawable.courseware_type_doc;
            case ".ppt":
                return R.drawable.courseware_type_ppt;
            case ".pptx":
                return R.drawable.courseware_type_ppt;
            case ".xls":
                return R.drawable.courseware_type_xls;
            case ".pdf":
                return R.drawable.courseware_type_pdf;
            case ".png":
                return R.drawable.courseware_type_img;
            case ".jpg":
                return R.drawable.courseware_type_img;
            case ".jpeg":
                return R.drawable.courseware_type_img;
            case ".webp":
                return R.drawable.courseware_type_img;
            case ".bmp":
                return R.drawable.courseware_type_img;
        }
        return R.drawable.courseware_type_error;
    }

    /**
     * Builds a 95 by 106 dp picture tile. Glide loads the bitmap asynchronously and then copies
     * the real pixel size onto the shape.
     */
    private RelativeLayout newBitmapIcon(final BitmapShape shape) {
        RelativeLayout container = new RelativeLayout(getView().getContext());
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(), 95), DisplayUtils.dip2px(getView().getContext(), 106));
        containerLayoutParams.leftMargin = DisplayUtils.dip2px(getView().getContext(), 4);
        containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.setLayoutParams(containerLayoutParams);

        final ImageView iconImage = new ImageView(getView().getContext());
        RelativeLayout.LayoutParams iconImageLayout = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        iconImageLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconImage.setLayoutParams(iconImageLayout);
        iconImage.setAdjustViewBounds(true);
        iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(getView().getContext()).asBitmap().load(shape.getUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iconImage.setImageBitmap(resource);
                shape.setWidth(resource.getWidth());
                shape.setHeight(resource.getHeight());
            }
        });

        //右上角选择图标
        final ImageView selectIcon = new ImageView(getView().getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(),
                24), DisplayUtils.dip2px(getView().getContext(), 24));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectIcon.setImageResource(R.drawable.courseware_icon_unselect);
        selectIcon.setLayoutParams(layoutParams);
        selectIcon.setVisibility(View.GONE);
        rightTopIcons.add(selectIcon);
        container.addView(iconImage);
        container.addView(selectIcon);
        // Selection state for this tile only. It is toggled on every tap, whether or not
        // multi-choice mode is active.
        final AtomicBoolean isSelectPicture = new AtomicBoolean(false);
        container.setOnClickListener(v -> {
            isSelectPicture.set(!isSelectPicture.get());
            if (isSelectPicture.get()) {
                selectIcon.setImageResource(R.drawable.courseware_icon_select);
            } else {
                selectIcon.setImageResource(R.drawable.courseware_icon_unselect);
            }
            // Toggles the shape id in the pending deletion list, so two taps leave the list as it
            // was.
            if (deleteBitmapShapes.contains(shape.id)) {
                deleteBitmapShapes.remove(shape.id);
            } else {
                deleteBitmapShapes.add(shape.id);
            }
            LPUploadDocModel model = new LPUploadDocModel();
            // A width of 0 means Glide has not yet delivered the bitmap, so a 100 dp square is
            // sent instead; otherwise the loaded pixel size is used.
            if (shape.getWidth() != 0) {
                model.width = (int) shape.getWidth();
                model.height = (int) shape.getHeight();
            } else {
                model.height = model.width = DisplayUtils.dip2px(getView().getContext(), 100);
            }
            model.url = shape.getUrl();
            iRouter.getSubjectByKey(EventKey.GraphBitmapEnable).onNext(model);
        });
        return container;
    }

    /**
     * 生成文档图标
     */
    @SuppressLint("ClickableViewAccessibility")
    private <T> RelativeLayout newDocumentIcon(final T docModel) {
        //文档图标容器
        RelativeLayout icon = new RelativeLayout(getView().getContext());
        icon.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(),
                96), DisplayUtils.dip2px(getView().getContext(), 106)));
        //PPT文档图片
        ImageView pptLogo = new ImageView(getView().getContext());
        // The logo needs an id so that the file name can be laid out below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            pptLogo.setId(View.generateViewId());
        }
        RelativeLayout.LayoutParams pptLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(),
                58), DisplayUtils.dip2px(getView().getContext(), 72));
        pptLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pptLogo.setLayoutParams(pptLayoutParams);

        //右上角选择图标
        final ImageView selectIcon = new ImageView(getView().getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(),
                24), DisplayUtils.dip2px(getView().getContext(), 24));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectIcon.setImageResource(R.drawable.courseware_icon_unselect);
        selectIcon.setLayoutParams(layoutParams);
        selectIcon.setVisibility(View.GONE);
        rightTopIcons.add(selectIcon);

        //检测手势代理
        final AtomicBoolean isIconSelected = new AtomicBoolean(false);
        // A single confirmed tap outside multi-choice mode highlights the tile and opens the
        // document; in multi-choice mode it toggles selection.
        final GestureDetector detector = new GestureDetector(getView().getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //不是选择模式
                if (!isMultiChoiceMode.get()) {
                    if (docModel instanceof LPDocListViewModel.DocModel) {
                        icon.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_group_item_press));
                        //如果上次点击不是空
                        if (lastSelectPPT != null && icon != lastSelectPPT) {
                            lastSelectPPT.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_transparent));
                        }
                        // Under the SECOND small-class template the tile is highlighted but the
                        // presenter is not asked to open the document.
                        if (iRouter.getLiveRoom().getSmallClassTemplateType() != LPConstants.SmallClassTemplateType.SECOND) {
                            presenter.requestDocViewUpdate(((LPDocListViewModel.DocModel) docModel));
                        }
                        lastSelectPPT = icon;
                    } else if (docModel instanceof LPDocumentModel) {
                        icon.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_group_item_press));
                        //如果上次点击不是空
                        if (lastSelectPPT != null && icon != lastSelectPPT) {
                            lastSelectPPT.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_transparent));
                        }
                        if (iRouter.getLiveRoom().getSmallClassTemplateType() != LPConstants.SmallClassTemplateType.SECOND) {
                            presenter.requestH5DocViewUpdate(((LPDocumentModel) docModel));
                        }
                        lastSelectPPT = icon;
                    }
                    return false;
                }
                // Toggles this tile's badge and adds or removes its id in the matching pending
                // deletion list; upload paths have no id and are handled separately.
                isIconSelected.set(!isIconSelected.get());
                if (isIconSelected.get()) {
                    selectIcon.setImageResource(R.drawable.courseware_icon_select);
                } else {
                    selectIcon.setImageResource(R.drawable.courseware_icon_unselect);
                }
                if (docModel instanceof LPDocListViewModel.DocModel) {
                    LPDocListViewModel.DocModel tempModelFileId = (LPDocListViewModel.DocModel) docModel;
                    if (!deleteDocuments.contains(tempModelFileId.docId)) {
                        deleteDocuments.add(tempModelFileId.docId);
                    } else {
                        deleteDocuments.remove(tempModelFileId.docId);
                    }
                } else if (docModel instanceof LPDocumentModel) {
                    LPDocumentModel tempModelFileId = (LPDocumentModel) docModel;
                    if (!deleteH5Documents.contains(tempModelFileId.id)) {
                        deleteH5Documents.add(tempModelFileId.id);
                    } else {
                        deleteH5Documents.remove(tempModelFileId.id);
                    }
                } else if (docModel instanceof String) {//上传失败的文件，点击后移除
                    String filePath = (String) docModel;
                    // Only failed uploads react. The tile is detached from its row and the path is
                    // dropped from failPaths; uploadDocQueue is left unchanged.
                    if (!TextUtils.isEmpty(filePath) && failPaths.contains(docModel)) {
                        if (icon.getParent() != null) {
                            ((ViewGroup) icon.getParent()).removeView(icon);
                        }
                        failPaths.remove(docModel);
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // Always consumes the touch so that the detector receives the whole gesture it needs to
        // confirm a single tap.
        icon.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return true;
        });

        TextView fileName = new TextView(getView().getContext());
        fileName.setId(View.generateViewId());
        fileName.setSingleLine();

        if (docModel instanceof LPDocListViewModel.DocModel) {
            LPDocListViewModel.DocModel model = (LPDocListViewModel.DocModel) docModel;
            // Strips the extension from the name, for example "lesson.pptx" with ext ".pptx" shows
            // "lesson"; replace removes every occurrence.
            fileName.setText(model.name.replace(model.ext, ""));
            fileName.setTextSize(14);
        } else if (docModel instanceof LPDocumentModel) {
            LPDocumentModel model = (LPDocumentModel) docModel;
            fileName.setText(model.name.replace(model.ext, ""));
            fileName.setTextSize(14);
        } else if (docModel instanceof String) {
            // An upload placeholder shows an uploading label and a 0 to 100 progress bar under it.
            // Both views are stored by path so that the upload callbacks can find them.
            fileName.setText("上传中...");
            fileName.setTextSize(12);
            ProgressBar progress = new ProgressBar(getView().getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            RelativeLayout.LayoutParams progressLayout = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(), 58), DisplayUtils.dip2px(getView().getContext(), 2));
            progressLayout.addRule(RelativeLayout.BELOW, fileName.getId());
            progressLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progressLayout.topMargin = 2;
            progress.setLayoutParams(progressLayout);
            icon.addView(progress);
            progress.setProgressDrawable(getView().getContext().getResources().getDrawable(R.drawable.ic_upload_document_progress));
            path2Progress.put((String) docModel, progress);
            path2Name.put((String) docModel, fileName);
        }
        fileName.setTextColor(getView().getContext().getResources().getColor(R.color.interactive_class_white));
        fileName.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams fileNameLayoutParam = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        fileNameLayoutParam.addRule(RelativeLayout.BELOW, pptLogo.getId());
        fileNameLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fileName.setLayoutParams(fileNameLayoutParam);
        // The badge is added first, so the logo and file name are drawn on top of it where they
        // overlap.
        icon.addView(selectIcon);
        icon.addView(pptLogo);
        icon.addView(fileName);

        if (docModel instanceof LPDocListViewModel.DocModel) {
            LPDocListViewModel.DocModel model = (LPDocListViewModel.DocModel) docModel;
            // A non-empty pptUrl marks an animated PPT, which gets its own icon; otherwise the
            // icon follows the extension.
            if (TextUtils.isEmpty(model.pptUrl)) {
                pptLogo.setImageResource(mapImage(model.ext));
            } else {
                pptLogo.setImageResource(R.drawable.icon_anim_ppt);
            }
        } else if (docModel instanceof LPDocumentModel) {
            pptLogo.setImageResource(R.drawable.courseware_type_h5);
        } else if (docModel instanceof String) {
            String filePath = (String) docModel;
            if (!filePath.contains(".")) {
                pptLogo.setImageResource(R.drawable.courseware_type_error);
            } else {
                // Takes the text after the first dot and lowercases it: "/sdcard/a.PDF" gives
                // ".pdf", while "/sdcard/v1.2/a.pdf" gives ".2/a" and so shows the error icon.
                String[] splitArr = filePath.split("\\.");
                pptLogo.setImageResource(mapImage(("." + splitArr[1]).toLowerCase()));
            }
        }
        return icon;
    }

    /**
     * 无长度内容显示
     * 显示时自动隐藏其他内容
     */
    private void showContent(boolean isEmpty) {
        // The empty state hides both sections and removes all their tiles. The non-empty branch
        // shows only the list container; each section becomes visible through addHeader.
        if (isEmpty) {
            $.id(R.id.window_courseware_empty_content).view().setVisibility(View.VISIBLE);
            $.id(R.id.window_courseware_document_layout).view().setVisibility(View.GONE);
            $.id(R.id.window_coursware_picture_layout).view().setVisibility(View.GONE);
            $.id(R.id.window_courseware_content_list).view().setVisibility(View.GONE);
            ((LinearLayout) $.id(R.id.window_courseware_document_layout).view()).removeAllViews();
            ((LinearLayout) $.id(R.id.window_coursware_picture_layout).view()).removeAllViews();
        } else {
            $.id(R.id.window_courseware_empty_content).view().setVisibility(View.GONE);
            $.id(R.id.window_courseware_content_list).view().setVisibility(View.VISIBLE);
        }
    }

    private void showFooterMultiChoiceBtn() {
        // Restores the normal footer: multi-choice and both add buttons are shown, and delete and
        // cancel are hidden.
        $.id(R.id.window_courseware_multi_choice).view().setVisibility(View.VISIBLE);
        $.id(R.id.window_courseware_delete).view().setVisibility(View.GONE);
        $.id(R.id.window_courseware_add_static_courseware).view().setVisibility(View.VISIBLE);
        $.id(R.id.window_courseware_add_anim_courseware).view().setVisibility(View.VISIBLE);
        $.id(R.id.window_courseware_cancel).view().setVisibility(View.GONE);
    }

    /**
     * 监听
     */
    private void subscribe() {
        // Loads the starting lists before anything else, because initContentWindow reads them and
        // the constructor calls it right after this method.
        disposables = new ArrayList<>();
        documentList = iRouter.getLiveRoom().getDocListVM().getDocList();
        h5DocumentList = iRouter.getLiveRoom().getH5CoursewareVM().getAllH5Documents();
        //文档列表变化
        Disposable disposable1 = iRouter.getLiveRoom().getDocListVM().getObservableOfDocListChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LPDocListViewModel.DocModel>>() {
            @Override
            public void accept(List<LPDocListViewModel.DocModel> docModelList) throws Exception {
                // Rebuilds only when the count changes, so an update that keeps the same number of
                // documents is not redrawn.
                if (documentList.size() != docModelList.size()) {
                    documentList = docModelList;
                    initContentWindow();
                }
            }
        });

        Disposable h5DocDispose = iRouter.getLiveRoom().getH5CoursewareVM().getObservableOfCoursewareChange().observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            // Each H5 change event fetches the full list again and rebuilds the grids.
            h5DocumentList = iRouter.getLiveRoom().getH5CoursewareVM().getAllH5Documents();
            initContentWindow();
        });
        //上传静态ppt事件
        Disposable disposable2 = iRouter.getSubjectByKey(EventKey.UploadStaticPPTPath).ofType(String.class).subscribe(path -> {
            if (checkStaticFilePathValid(path)) {
                if (isImageFile(path)) {
                    presenter.sendImageShape(path);
                } else {
                    presenter.sendPPTDocument(path, false);
                }
            } else {
                showToast("上传文件格式不支持");
            }
        });
        //上传动态ppt
        Disposable disposable3 = iRouter.getSubjectByKey(EventKey.UploadAnimPPTPath).ofType(String.class).subscribe(path -> {
            if (checkAnimFilePathValid(path)) {
                presenter.sendPPTDocument(path, true);
            } else {
                showToast("请上传ppt、pptx文件");
            }
        });
        // Only a non-empty shape list triggers a rebuild.
        Disposable disposable4 = iRouter.getSubjectByKey(EventKey.BitmapShapeList).ofType(List.class).filter(list -> list.size() > 0).subscribe(list -> initContentWindow());
        disposables.add(disposable1);
        disposables.add(disposable2);
        disposables.add(disposable3);
        disposables.add(disposable4);
        disposables.add(h5DocDispose);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed first, so no event can trigger a rebuild while the lists are
        // being cleared.
        for (Disposable disposable : disposables) {
            LPRxUtils.dispose(disposable);
        }
        super.onDestroy();
        documentList.clear();
        h5DocumentList.clear();
        deleteBitmapShapes.clear();
        deleteDocuments.clear();
        rightTopIcons.clear();
        path2Progress.clear();
        path2Name.clear();
    }

    @Override
    public void removeUploadDocument(String filePath) {
        // Stops tracking the upload without rebuilding, so its placeholder stays until the next
        // initContentWindow.
        uploadDocQueue.remove(filePath);
        path2Progress.remove(filePath);
        path2Name.remove(filePath);
    }

    @Override
    public void showToast(String message) {
        showToastMessage(message);
    }

    @Override
    public void startTranslate(final String filePath) {
        // Posted to the view's thread; it switches the label to the transcoding text and resets
        // the bar to 0 for the transcoding phase.
        getView().post(() -> {
            if (!path2Name.isEmpty() && path2Name.containsKey(filePath)) {
                ((TextView) path2Name.get(filePath)).setText("转码中..");
                if (path2Progress.containsKey(filePath)) {
                    ((ProgressBar) path2Progress.get(filePath)).setProgress(0);
                }
            }
        });
    }

    @Override
    public void translateProgress(String docId, int percent) {
        // Progress views are keyed by upload path, so the lookup succeeds only when the docId
        // passed equals that path; otherwise nothing changes.
        if (path2Progress.containsKey(docId)) {
            ((ProgressBar) path2Progress.get(docId)).setProgress(percent);
        }
    }

    @Override
    public void uploadFailure(HttpException e, String docId) {
        if (failPaths == null) {
            failPaths = new HashSet<>();
        }
        // Recording the path lets a tap on its placeholder in multi-choice mode remove it.
        failPaths.add(docId);
        showToast(e.getMessage());
    }

    @Override
    public void uploadProgress(String docId, int percent) {
        // Same path-keyed lookup as translateProgress; unlike startTranslate, it is not posted to
        // the view thread.
        if (path2Progress.containsKey(docId)) {
            ((ProgressBar) path2Progress.get(docId)).setProgress(percent);
        }
    }


    @Override
    protected View onCreateView(Context context) {
        // Inflates the layout whose view ids the constructor looks up.
        return LayoutInflater.from(context).inflate(R.layout.window_courseware_manage, null);
    }

    @Override
    public void addUploadDocument(String filePath) {
        // Queues the path and rebuilds, so a placeholder tile with a progress bar appears at the
        // end of the document grid.
        uploadDocQueue.add(filePath);
        initContentWindow();
    }

    @Override
    public void notifyExceedH5PPT() {
        // Shows a toast saying that only one web document can be open in the classroom at a time.
        showToast("教室内同时只能打开一个网页文档");
    }
}

/*
 * Shows a column of icons, one for each document currently placed on the shared layout, and a tap
 * on an icon switches the courseware shown in full-screen or maximized mode. On construction it
 * matches the router's AllDocViewList entries to the room's document list. It then follows the
 * room's add and remove layout updates and rebuilds the column after each one. A tapped icon is
 * highlighted, the earlier one is cleared, and the document is emitted on
 * SwitchFullScreenCourseware or, after isMaximumWindow, on SwitchMaximumCourseware.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc   : 课件界面
 */
public class CourseSwitchWindow extends BaseWindow {
    /**
     * The room's full document list, used to turn layout doc ids into DocModels; replaced by each
     * doc-list change.
     */
    private List<LPDocListViewModel.DocModel> documentList;
    /**
     * Documents on the layout in the order their updates arrived; it may hold duplicates, which
     * initView shows once.
     */
    private List<LPDocListViewModel.DocModel> docViewElementModels;
    private Disposable disposableOfDocumentChange;
    private Disposable disposableOfDocViewChange;
    /**
     * The icon highlighted by the most recent tap.
     */
    private LinearLayout lastSelectPPT;
    /**
     * Chooses the subject a tap emits on; it is read when the tap happens, so isMaximumWindow
     * affects later taps only.
     */
    private boolean isFullScreenWindow = true;
    /**
     * Doc ids that already got an icon in the current initView pass.
     */
    private List<String> docIds;
    public static final String OPEN_TAG = "open";
    public static final String CLOSE_TAG = "close";

    public CourseSwitchWindow(Context context) {
        super(context);
        // subscribe must come first because it creates docIds and docViewElementModels, which
        // initView reads.
        subscribe();
        initView();
    }

    /**
     * Rebuilds the icon column from docViewElementModels. An empty list leaves the column empty.
     */
    private void initView() {
        // Ids are cleared along with the views so each rebuild starts with nothing seen.
        docIds.clear();
        ((LinearLayout) $.id(R.id.window_courseware_document_layout).view()).removeAllViews();
        if (docViewElementModels.isEmpty()) {
            return;
        }
        for (LPDocListViewModel.DocModel model : docViewElementModels) {
            if ("0".equals(model.docId)) {
                continue;
            }
            // A repeated docId keeps only the icon at its first position.
            if (!docIds.contains(model.docId)) {
                docIds.add(model.docId);
                ((LinearLayout) $.id(R.id.window_courseware_document_layout).view()).addView(newDocumentIcon(model));
            }
        }
    }

    /**
     * Builds a 100x106 dp vertical tile holding a 60x72 dp type image and a name label, with the
     * DocModel stored as the tile's tag. The first tile in the column gets a 13 dp top margin and
     * the others 1 dp, based on the child count before this tile is added.
     */
    private LinearLayout newDocumentIcon(LPDocListViewModel.DocModel docModel) {
        LinearLayout linearLayout = new LinearLayout(getView().getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(), 100), DisplayUtils.dip2px(getView().getContext(), 106));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackground(getView().getContext().getResources().getDrawable(R.drawable.icon_window_switch_courseware_bg));
        if (lastSelectPPT != null) {
            lastSelectPPT.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_group_item_press));
        }
        linearLayout.setTag(docModel);
        if (((LinearLayout) $.id(R.id.window_courseware_document_layout).view()).getChildCount() == 0) {
            params.topMargin = DisplayUtils.dip2px(getView().getContext(), 13);
        } else {
            params.topMargin = DisplayUtils.dip2px(getView().getContext(), 1);
        }
        linearLayout.setLayoutParams(params);

        ImageView typeImg = new ImageView(getView().getContext());
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(), 60), DisplayUtils.dip2px(getView().getContext(), 72));
        imgParam.gravity = Gravity.CENTER_HORIZONTAL;
        typeImg.setLayoutParams(imgParam);

        TextView tv = new TextView(getView().getContext());
        // Removes the extension, and if more than four characters remain, keeps the first three
        // characters of the full name plus "...略" and adds the extension back; "lecture.pptx"
        // becomes "lec...略.pptx", while "abcd.pdf" stays "abcd.pdf".
        String fileNameWithoutExt = docModel.name.replace(docModel.ext, "");
        if (fileNameWithoutExt.length() > 4) {
            fileNameWithoutExt = docModel.name.substring(0, 3) + "...略";
        }
        tv.setText(fileNameWithoutExt + docModel.ext);
        tv.setTextColor(getView().getContext().getResources().getColor(R.color.interactive_class_white));
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        // On tap, the tile is highlighted, the previous tile is made transparent unless it is this
        // one, and the tag's document is emitted on the subject chosen by isFullScreenWindow.
        linearLayout.setOnClickListener(v -> {
            linearLayout.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_group_item_press));
            if (lastSelectPPT != null && linearLayout != lastSelectPPT) {
                lastSelectPPT.setBackgroundColor(getView().getContext().getResources().getColor(R.color.interactive_class_transparent));
            }
            LPDocListViewModel.DocModel model = (LPDocListViewModel.DocModel) linearLayout.getTag();
            if (model != null) {
                if (isFullScreenWindow) {
                    iRouter.getSubjectByKey(EventKey.SwitchFullScreenCourseware).onNext(model);
                } else {
                    iRouter.getSubjectByKey(EventKey.SwitchMaximumCourseware).onNext(model);
                }
            }
            lastSelectPPT = linearLayout;
        });
        // The extension match is exact and case-sensitive; any extension not listed gets the error
        // icon.
        switch (docModel.ext) {
            case ".ppt":
            case ".pptx":
                typeImg.setImageResource(R.drawable.courseware_type_ppt);
                break;
            case ".txt":
                typeImg.setImageResource(R.drawable.courseware_type_txt);
                break;
            case ".xls":
                typeImg.setImageResource(R.drawable.courseware_type_xls);
                break;
            case ".doc":
                typeImg.setImageResource(R.drawable.courseware_type_doc);
                break;
            case ".pdf":
                typeImg.setImageResource(R.drawable.courseware_type_pdf);
                break;
            case ".png":
                typeImg.setImageResource(R.drawable.courseware_type_img);
                break;
            case ".jpg":
                typeImg.setImageResource(R.drawable.courseware_type_img);
                break;
            case ".jpeg":
                typeImg.setImageResource(R.drawable.courseware_type_img);
                break;
            case ".webp":
                typeImg.setImageResource(R.drawable.courseware_type_img);
                break;
            case ".bmp":
                typeImg.setImageResource(R.drawable.courseware_type_img);
                break;
            default:
                typeImg.setImageResource(R.drawable.courseware_type_error);
        }

        linearLayout.addView(typeImg);
        linearLayout.addView(tv);
        return linearLayout;
    }

    /**
     * Builds docViewElementModels by taking each AllDocViewList entry in order and adding the
     * first document with the same docId; entries with no matching document are skipped. It then
     * subscribes to doc-list changes and layout updates.
     */
    private void subscribe() {
        docIds = new ArrayList<>();
        documentList = iRouter.getLiveRoom().getDocListVM().getDocList();
        docViewElementModels = new ArrayList<>();
        List<LPDocViewElementModel> lpDocViewElementModels = (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.AllDocViewList);
        if (lpDocViewElementModels != null && !lpDocViewElementModels.isEmpty()) {
            for (LPDocViewElementModel item : lpDocViewElementModels) {
                for (LPDocListViewModel.DocModel docModel : documentList) {
                    if (item.docId.equals(docModel.docId)) {
                        docViewElementModels.add(docModel);
                        break;
                    }
                }
            }
        }
        disposableOfDocumentChange = iRouter.getLiveRoom().getDocListVM().getObservableOfDocListChanged()
                .subscribe(new Consumer<List<LPDocListViewModel.DocModel>>() {
                    @Override
                    public void accept(List<LPDocListViewModel.DocModel> docModels) throws Exception {
                        // Each change replaces the cached list, even one that keeps its size.
                        documentList = docModels;
                    }
                });
        // Layout updates are handled on the main thread because initView changes views.
        disposableOfDocViewChange = iRouter.getLiveRoom().getObservableOfDocViewUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPDocViewUpdateModel>() {
                    @Override
                    public void accept(LPDocViewUpdateModel lpDocViewUpdateModel) throws Exception {
                        // Only "add" and "remove" change the list; any other action is ignored
                        // without a rebuild.
                        if (!"remove".equals(lpDocViewUpdateModel.action) && !"add".equals(lpDocViewUpdateModel.action)) {
                            return;
                        }
                        for (LPDocListViewModel.DocModel docModel : documentList) {
                            if (docModel.docId.equals(lpDocViewUpdateModel.docId)) {
                                // The replayed updates can list a document twice, so remove
                                // drops every matching entry.
                                if ("remove".equals(lpDocViewUpdateModel.action))
                                    docViewElementModels.removeAll(Collections.singleton(docModel));
                                else
                                    docViewElementModels.add(docModel);
                                break;
                            }
                        }
                        // The column is rebuilt even when the update's docId matched no known
                        // document.
                        initView();
                    }
                });
    }

    /**
     * Makes later taps emit on the maximized-courseware subject instead of the full-screen one.
     */
    public void isMaximumWindow() {
        isFullScreenWindow = false;
    }

    @Override
    protected View onCreateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_switch_courseware, null);
        GaussianBlurView gaussianBlurView = new GaussianBlurView(context);
        ((LinearLayout) view).addView(gaussianBlurView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onDestroy() {
        LPRxUtils.dispose(disposableOfDocumentChange);
        LPRxUtils.dispose(disposableOfDocViewChange);
        documentList.clear();
        super.onDestroy();
    }

}

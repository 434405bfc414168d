/*
 * Shows the classroom's courseware as a vertical list next to a blackboard button, and lets the
 * user open one document to see its pages. A single RecyclerView switches between two adapters:
 * one for the document list, and one for the pages of the document held in currentDocId. Both
 * adapters read their data from the presenter each time they bind. The presenter's change, delete
 * and page-change callbacks therefore only update currentDocId, selectedPage and isDetailMode,
 * then refresh whichever adapter is attached. Page choices are sent out through the router's
 * CoursewarePreviewPageChangeReq subject, and H5 documents are opened by sending a doc view update
 * to the live room.
 */
package com.baijiayun.groupclassui.window.coursewaremanage.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseVerticalPreviewWindow extends BaseWindow implements CoursewarePreviewContract.CoursePreviewView {

    private CoursewarePreviewPresenter presenter;
    private Context context;
    private RecyclerView coursewareRv;
    private CoursewareAdapter courseAdapter;
    private CoursewareDetailAdapter coursewareDetailAdapter;
    /**
     * Document whose pages the detail adapter lists and whose row in the document list is marked;
     * set to the empty string when the blackboard is chosen, so no row matches it.
     */
    private String currentDocId = "";
    /**
     * Key of the highlighted page, built as the docId string followed by the page number. For
     * example, docId "12" and page 3 give "123". It is set to "0" when the blackboard is chosen.
     */
    private String selectedPage = "";
    /**
     * True while the page adapter is attached; notifyDocListChange uses it to decide which adapter
     * to refresh.
     */
    private boolean isDetailMode = false;
    private List<LPDocViewElementModel> allH5DocList;

    public CourseVerticalPreviewWindow(Context context) {
        super(context);
        this.context = context;
        this.presenter = new CoursewarePreviewPresenter(this);
        // Registers the presenter with BaseWindow; setPresenter from the view contract does
        // nothing in this class.
        setBasePresenter(presenter);
        initView();
    }

    private void initView() {
        coursewareRv = $.id(R.id.course_vertical_recyclerView).view();
        $.id(R.id.add_courseware_btn).view().setOnClickListener(v -> presenter.openCoursewareManagerWindow());
        $.id(R.id.black_board_iv).view().setOnClickListener(v -> {
            showBlackboard();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseAdapter = new CoursewareAdapter();
        // Both adapters are created once and swapped on the same RecyclerView; they hold no data
        // of their own and bind from the window fields and the presenter.
        coursewareDetailAdapter = new CoursewareDetailAdapter();
        coursewareRv.setAdapter(courseAdapter);
        coursewareRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Selects the blackboard: highlights its button, clears the document selection, returns to the
     * document list and asks for a switch to docId "0", page 0.
     */
    private void showBlackboard() {
        $.id(R.id.black_board_iv).view().setBackground(context.getResources().getDrawable(R.drawable.courseware_preview_item_rect));
        selectedPage = "0";
        currentDocId = "";
        // DocId "0" is the blackboard, the same id the presenter skips when it groups documents.
        LPDocListViewModel.DocModel docModel = new LPDocListViewModel.DocModel();
        docModel.docId = "0";
        docModel.page = 0;
        showCoursewarePreview();
        iRouter.getSubjectByKey(EventKey.CoursewarePreviewPageChangeReq).onNext(docModel);
    }

    /**
     * Opens the page list of one document. The docId must have pages in the presenter's grouping,
     * because the title comes from the first page and get(0) throws on an empty list.
     */
    private void showCoursewareDetailPreview(String docId) {
        // Set before the adapter swap, because CoursewareDetailAdapter reads currentDocId on every
        // count and every bind.
        currentDocId = docId;
        $.id(R.id.course_name_tv).visible().text(presenter.getDocModelListByDocId(docId).get(0).name);
        $.id(R.id.course_detail_close_iv).visible().clicked(view -> {
            showCoursewarePreview();
        });
        coursewareRv.setAdapter(coursewareDetailAdapter);
        isDetailMode = true;
    }


    private void showCoursewarePreview() {
        isDetailMode = false;
        $.id(R.id.course_name_tv).gone();
        $.id(R.id.course_detail_close_iv).gone();
        coursewareRv.setAdapter(courseAdapter);
    }


    @Override
    public void notifyDocDelete(String docId) {
        showCoursewarePreview();
    }

    @Override
    public void notifyDocListChange() {
        if (isDetailMode) {
            coursewareDetailAdapter.notifyDataSetChanged();
        } else {
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyPageChange(String docId, int page) {
        currentDocId = docId;
        selectedPage = docId + page;
        if ("0".equals(docId)) {
            showCoursewarePreview();
        }
        notifyDocListChange();
    }


    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_course_vertical_window, null);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    /**
     * Opens an H5 document as a doc view. The open views are read from the router under H5DocView.
     * If this document is already open, nothing happens. If another view is open, a toast is shown
     * and nothing is sent. Only when no view is open is a new element added and the list sent
     * through requestDocViewUpdate with action "add".
     */
    public void openH5DocView(LPDocumentModel docModel) {
        LPDocViewUpdateModel viewUpdate = new LPDocViewUpdateModel();
        viewUpdate.docId = docModel.id;
        viewUpdate.action = "add";
        LPDocViewElementModel lpDocViewElementModel = new LPDocViewElementModel();
        lpDocViewElementModel.docId = docModel.id;
        // The new view is neither maximised nor full screen; it is a third of the width and half
        // the height, placed at the top-left, with sizes and positions given as string fractions.
        lpDocViewElementModel.max = 0;
        lpDocViewElementModel.full = 0;
        lpDocViewElementModel.width = "0.33";
        lpDocViewElementModel.height = "0.5";
        lpDocViewElementModel.x = "0";
        lpDocViewElementModel.y = "0";
        if (iRouter.getObjectByKey(EventKey.H5DocView) != null) {
            allH5DocList = (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.H5DocView);
        } else {
            allH5DocList = new ArrayList<>();
        }
        for (LPDocViewElementModel elementModel : allH5DocList) {
            if (docModel.id.equals(elementModel.docId)) {
                return;
            }
        }
        if (allH5DocList.size() > 0) {
            showToastMessage("教室内同时只能打开一个网页文档");
            return;
        }

        allH5DocList.add(lpDocViewElementModel);
        // The update carries the whole list of views, not only the new one.
        viewUpdate.all = allH5DocList;
        iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(viewUpdate);
    }




    class CouresewareViewHolder extends RecyclerView.ViewHolder {

        ImageView courewareIv;
        ImageView selectedIv;
        TextView titleTv;

        CouresewareViewHolder(View itemView) {
            super(itemView);
            courewareIv = itemView.findViewById(R.id.item_courseware_preview_iv);
            selectedIv = itemView.findViewById(R.id.item_courseware_preview_checked_iv);
            titleTv = itemView.findViewById(R.id.item_courseware_preview_tv);
        }
    }

    class CoursewareDetailViewHolder extends RecyclerView.ViewHolder {

        ImageView courseDetailIv;
        TextView pageTv;
        TextView pageTitleTv;

        public CoursewareDetailViewHolder(View itemView) {
            super(itemView);
            pageTv = itemView.findViewById(R.id.courseware_detail_page_tv);
            courseDetailIv = itemView.findViewById(R.id.courseware_detail_iv);
            pageTitleTv = itemView.findViewById(R.id.item_courseware_detail_tv);
        }
    }

    /**
     * Lists regular documents first and H5 documents after them. For example, with 3 documents and
     * 2 H5 documents the count is 5, and position 4 binds H5 document 4 - 3 = 1.
     */
    class CoursewareAdapter extends RecyclerView.Adapter<CouresewareViewHolder> {

        @Override
        public int getItemCount() {
            return presenter.getDocModelList().size() + presenter.getH5DocumentModelList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull CouresewareViewHolder holder, int position) {
            int docModelListCount = presenter.getDocModelList().size();
            if (position < docModelListCount) {
                LPDocListViewModel.DocModel docModel = presenter.getDocModelList().get(position);
                // Pages of H5 documents use a local cover drawable instead of loading a url.
                if (docModel.isH5Doc) {
                    Glide.with(context).load(context.getResources().getDrawable(R.drawable.lp_h5_ppt_cover)).into(holder.courewareIv);
                } else {
                    Glide.with(context).load(docModel.url).into(holder.courewareIv);
                }
                holder.titleTv.setText(docModel.name);
                // Tapping a row clears the blackboard highlight and opens that document's page
                // list.
                holder.itemView.setOnClickListener(view -> {
                    $.id(R.id.black_board_iv).view().setBackground(null);
                    showCoursewareDetailPreview(docModel.docId);
                });
                // Both branches set the mark and the border, because recycled holders keep the
                // state of their last row.
                if (docModel.docId.equals(currentDocId)) {
                    holder.selectedIv.setVisibility(View.VISIBLE);
                    holder.courewareIv.setBackground(context.getResources().getDrawable(R.drawable.courseware_preview_item_rect));
                } else {
                    holder.selectedIv.setVisibility(View.GONE);
                    holder.courewareIv.setBackground(null);
                }
            } else {
                LPDocumentModel docModel = presenter.getH5DocumentModelList().get(position - docModelListCount);
                Glide.with(context).load(docModel.coverUrl).into(holder.courewareIv);
                holder.titleTv.setText(docModel.name);
                // H5 rows never show a selection, and tapping one opens a doc view rather than a
                // page list.
                holder.selectedIv.setVisibility(View.GONE);
                holder.courewareIv.setBackground(null);
                holder.itemView.setOnClickListener(view -> openH5DocView(docModel));
            }
        }

        @NonNull
        @Override
        public CouresewareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.bjy_group_item_courseware_preview, parent, false);
            return new CouresewareViewHolder(inflate);
        }
    }

    /**
     * Lists the pages of currentDocId. It takes a fresh copy from the presenter on every call, so
     * it follows both regrouping and changes to currentDocId.
     */
    class CoursewareDetailAdapter extends RecyclerView.Adapter<CoursewareDetailViewHolder> {

        /**
         * Sets the highlight colour and border, or resets both, since holders are recycled between
         * selected and unselected pages.
         */
        private void updateView(boolean isSelected, CoursewareDetailViewHolder holder) {
            if (isSelected) {
                holder.pageTv.setTextColor(context.getResources().getColor(R.color.online_user_tab_selected_color));
                holder.courseDetailIv.setBackground(context.getResources().getDrawable(R.drawable.courseware_preview_item_rect));
            } else {
                holder.pageTv.setTextColor(Color.WHITE);
                holder.courseDetailIv.setBackground(null);
            }
        }


        @Override
        public int getItemCount() {
            List<LPDocListViewModel.DocModel> modelList = presenter.getDocModelListByDocId(currentDocId);
            return modelList == null ? 0 : modelList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull CoursewareDetailViewHolder holder, int position) {
            List<LPDocListViewModel.DocModel> modelList = presenter.getDocModelListByDocId(currentDocId);
            // Skips binding if the list has shrunk below this position since the count was taken.
            if (null == modelList || position >= modelList.size()) {
                return;
            }
            // Numbers pages from 1 within the document. If its pages have page values 5, 6 and 7,
            // the rows show 1, 2 and 3.
            int page = modelList.get(position).page - modelList.get(0).page + 1;
            holder.pageTv.setText(String.valueOf(page));
            holder.pageTitleTv.setText(String.format(Locale.getDefault(), "课件第%1$d页", page));
            if (modelList.get(position).isH5Doc) {
                Glide.with(context).load(context.getResources().getDrawable(R.drawable.lp_h5_ppt_cover)).into(holder.courseDetailIv);
            } else {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lp_h5_ppt_cover);
                Glide.with(context).asDrawable().apply(requestOptions).load(modelList.get(position).url).into(holder.courseDetailIv);
            }
            LPDocListViewModel.DocModel model = modelList.get(position);
            // Here the key is docId plus the page field, matching notifyPageChange.
            updateView(selectedPage.equals(model.docId + model.page), holder);
            // Asks the room to switch to this page and marks it at once, without waiting for
            // notifyPageChange. notifyDataSetChanged then removes the highlight from the page
            // selected before.
            holder.courseDetailIv.setOnClickListener(view -> {
                iRouter.getSubjectByKey(EventKey.CoursewarePreviewPageChangeReq).onNext(model);
                selectedPage = model.docId + model.page;
                updateView(true, holder);
                notifyDataSetChanged();
                $.id(R.id.black_board_iv).view().setBackground(null);
            });
        }

        @NonNull
        @Override
        public CoursewareDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_courseware_detail_preview, parent, false);
            return new CoursewareDetailViewHolder(inflate);
        }

    }


}

/*
 * Keeps three caller-supplied LPKVOSubjects consistent: the flat page list, the position of the
 * shown page in it, and the shown entry itself. Adds and removals copy the current list, change
 * the copy and publish it, which also sets each entry's index. Removals and page inserts then call
 * showPage again, because later positions shift. handleDocUpdate and updateH5DocPageCount instead
 * change entries in place and publish nothing.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.utils.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the room's documents into the flat list of pages the board shows, one entry per page:
 * every page of a converted document, one entry for a picture, and one per page of the whiteboard
 * (document "0", whose pages are known by page id). It keeps that list, the index of the page
 * shown and that page's entry up to date as documents and pages come and go.
 */
class LPDocHandler {

    private static final String WHITEBOARD_DOC_ID = "0";

    /**
     * The subjects are read with getParameter and replaced with setParameter; the list published
     * is always a new ArrayList.
     */
    private final LPKVOSubject<List<LPDocListViewModel.DocModel>> docListSubject;
    private final LPKVOSubject<Integer> docPageIndexSubject;
    private final LPKVOSubject<LPDocListViewModel.DocModel> currentDocSubject;

    LPDocHandler(LPSDKContext sdkContext, LPKVOSubject<List<LPDocListViewModel.DocModel>> docListSubject,
                 LPKVOSubject<Integer> docPageIndexSubject, LPKVOSubject<LPDocListViewModel.DocModel> currentDocSubject) {
        this.docListSubject = docListSubject;
        this.docPageIndexSubject = docPageIndexSubject;
        this.currentDocSubject = currentDocSubject;
    }

    /**
     * Rebuilds the list from scratch in the order of model.docList, and a null docList gives an
     * empty list. It then selects the page the model names; if no entry matches, the previous
     * current entry and index stay as they were.
     */
    void handleDocAll(LPResRoomDocAllModel model) {
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>();
        if (model.docList != null) {
            for (LPDocumentModel doc : model.docList) {
                pages.addAll(buildPages(doc));
            }
        }
        publish(pages);
        showPage(model.docId, model.page, model.pageId);
    }

    void handleDocAdd(LPResRoomDocAddModel model) {
        // Copying leaves the list already published untouched. New pages go at the end, so
        // existing positions and the current index stay valid and showPage is not needed.
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>(docListSubject.getParameter());
        pages.addAll(buildPages(model.doc));
        publish(pages);
    }

    /** Removing the document shown goes back to the first whiteboard page. */
    void handleDocDelete(LPResRoomDocDelModel model) {
        // Removing entries shifts the ones after them, so the shown entry's position is looked up
        // again afterwards.
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>(docListSubject.getParameter());
        LPDocListViewModel.DocModel current = currentDocSubject.getParameter();
        for (Iterator<LPDocListViewModel.DocModel> it = pages.iterator(); it.hasNext(); ) {
            if (it.next().docId.equals(model.docId)) it.remove();
        }
        publish(pages);
        // Falls back to the whiteboard entry whose page id is 0. If there is none, the current
        // entry and index do not change.
        if (current != null && model.docId.equals(current.docId)) {
            showPage(WHITEBOARD_DOC_ID, 0, 0);
        } else if (current != null) {
            showPage(current.docId, current.page, current.pageId);
        }
    }

    void handleDocUpdate(LPResRoomDocUpdateModel model) {
        // Entries change in place and nothing is published, so list subscribers are not told.
        // Entries built by buildPages share the document's extra model object, so the loop writes
        // the same object once per page.
        if (model.docUpdateExtraModel == null) return;
        for (LPDocListViewModel.DocModel page : docListSubject.getParameter()) {
            if (page.docId.equals(model.docId) && page.docExtraModel != null) {
                page.docExtraModel.page = model.docUpdateExtraModel.page;
                page.docExtraModel.step = model.docUpdateExtraModel.step;
                page.docExtraModel.scrollTop = model.docUpdateExtraModel.scrollTop;
            }
        }
    }

    void handlePageChange(LPResRoomPageChangeModel model) {
        showPage(model.docId, model.page, model.pageId);
    }

    /** A whiteboard page is added after the whiteboard's last page. */
    void handlePageAdd(LPRoomDocPageModel model) {
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>(docListSubject.getParameter());
        // Finds the document's last entry and ignores the page if the document has none. Example:
        // whiteboard entries at positions 3 and 4 with pages 0 and 1 give a new entry at position
        // 5 with page 2.
        int last = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (model.docId.equals(pages.get(i).docId)) last = i;
        }
        if (last < 0) return;
        // The clone carries every field of the last entry; only the page id and page number are
        // set anew.
        LPDocListViewModel.DocModel page = copy(pages.get(last));
        page.pageId = model.pageId;
        page.page = pages.get(last).page + 1;
        pages.add(last + 1, page);
        publish(pages);
        // Inserting shifts every later entry by one, so the shown entry's position is recomputed.
        LPDocListViewModel.DocModel current = currentDocSubject.getParameter();
        if (current != null) {
            showPage(current.docId, current.page, current.pageId);
        }
    }

    void handlePageDelete(LPRoomDocPageModel model) {
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>(docListSubject.getParameter());
        LPDocListViewModel.DocModel current = currentDocSubject.getParameter();
        for (Iterator<LPDocListViewModel.DocModel> it = pages.iterator(); it.hasNext(); ) {
            LPDocListViewModel.DocModel page = it.next();
            // Both document id and page id must match. The remaining pages keep their page
            // numbers, so numbers can have gaps afterwards, for example 0 and 2.
            if (page.docId.equals(model.docId) && page.pageId == model.pageId) it.remove();
        }
        publish(pages);
        if (current != null && model.docId.equals(current.docId) && current.pageId == model.pageId) {
            showPage(WHITEBOARD_DOC_ID, 0, 0);
        } else if (current != null) {
            showPage(current.docId, current.page, current.pageId);
        }
    }

    /** An animated (H5) document tells how many pages it has once loaded. */
    void updateH5DocPageCount(String docId, int totalPage) {
        // Sets totalPage in place without adding entries or publishing, so the entry count stays
        // as built from the page count the document had when it was added.
        for (LPDocListViewModel.DocModel page : docListSubject.getParameter()) {
            if (page.docId.equals(docId)) page.totalPage = totalPage;
        }
    }

    void destroy() {
    }

    private List<LPDocListViewModel.DocModel> buildPages(LPDocumentModel doc) {
        List<LPDocListViewModel.DocModel> pages = new ArrayList<>();
        LPDocumentModel.LPDocPageInfoModel info = doc.pageInfoModel;
        if (info == null) return pages;
        // Either flag makes the document a converted one, with one entry per page.
        boolean isDoc = Boolean.TRUE.equals(info.isDoc) || Boolean.TRUE.equals(info.isH5Doc);
        if (isDoc) {
            // At least one entry is made, even when totalPages is 0 or negative.
            int total = Math.max(1, info.totalPages);
            for (int i = 0; i < total; i++) {
                LPDocListViewModel.DocModel page = entry(doc);
                page.page = i;
                // Page i gets the URL urlPrefix_(i+1).png, so page 0 of prefix p becomes p_1.png.
                // This replaces the url that entry() copied.
                page.url = info.urlPrefix + "_" + (i + 1) + ".png";
                pages.add(page);
            }
        } else if (WHITEBOARD_DOC_ID.equals(doc.id) && info.pageIds != null && info.pageIds.length > 0) {
            for (int i = 0; i < info.pageIds.length; i++) {
                LPDocListViewModel.DocModel page = entry(doc);
                page.page = i;
                page.pageId = info.pageIds[i];
                pages.add(page);
            }
        } else {
            pages.add(entry(doc));
        }
        return pages;
    }

    /**
     * Only called after buildPages has checked pageInfoModel for null, which the field reads here
     * rely on. page and pageId are left for the caller to set.
     */
    private static LPDocListViewModel.DocModel entry(LPDocumentModel doc) {
        LPDocListViewModel.DocModel page = new LPDocListViewModel.DocModel();
        page.docId = doc.id;
        page.number = doc.number;
        page.name = doc.name;
        page.ext = doc.ext;
        page.pptUrl = doc.pptUrl;
        page.url = doc.pageInfoModel.url;
        page.width = doc.pageInfoModel.width;
        page.height = doc.pageInfoModel.height;
        page.totalPage = doc.pageInfoModel.totalPages;
        page.isH5Doc = Boolean.TRUE.equals(doc.pageInfoModel.isH5Doc);
        page.docExtraModel = doc.extraModel;
        return page;
    }

    private static LPDocListViewModel.DocModel copy(LPDocListViewModel.DocModel model) {
        try {
            // clone's checked exception is rethrown as an unchecked one, so handlePageAdd needs no
            // throws clause.
            return (LPDocListViewModel.DocModel) model.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page's index is its page within its document, as getAbsolutePageIndex, page changes and shapes read it. */
    private void publish(List<LPDocListViewModel.DocModel> pages) {
        for (LPDocListViewModel.DocModel page : pages) {
            // Every publish resets index from page, including for entries cloned or carried over
            // from earlier lists.
            page.index = page.page;
        }
        docListSubject.setParameter(pages);
    }

    /** Whiteboard pages are matched by page id, other documents by page number. */
    private void showPage(String docId, int page, int pageId) {
        // Takes the first matching entry and sets the current entry before the index. With no
        // match, neither subject changes.
        List<LPDocListViewModel.DocModel> pages = docListSubject.getParameter();
        for (int i = 0; i < pages.size(); i++) {
            LPDocListViewModel.DocModel entry = pages.get(i);
            if (!entry.docId.equals(docId)) continue;
            if (WHITEBOARD_DOC_ID.equals(docId) ? entry.pageId == pageId : entry.page == page) {
                currentDocSubject.setParameter(entry);
                docPageIndexSubject.setParameter(i);
                return;
            }
        }
    }
}

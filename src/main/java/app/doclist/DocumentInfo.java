/*
 * Keeps the room's document page list and current page for playback and exposes them through
 * DocListVM. Each list of document messages from the room server is reduced to one batch of
 * document entries and at most one page change. Both are queued on the DocListManager worker,
 * which fills docListSubject and animChangeSubject for the getters and observables to read.
 * destroy stops the worker and drops the room server subscription.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentInfo extends ContextHolder implements DocListVM {
    /**
     * Seeded with an empty list, which DocListManager copies as the base of its first batch.
     */
    public LPKVOSubject<List<DocPage>> docListSubject = new LPKVOSubject<>(new ArrayList<DocPage>());
    public LPKVOSubject<LPAnimChangeModel> animChangeSubject = new LPKVOSubject<>();
    public List<LPResRoomDocListModel> listModels = new ArrayList<>();
    public Disposable subscription;
    public DocListManager docWorker;

    public DocumentInfo(LPSDKContext context) {
        super(context);
        // The manager writes into these two subjects, so both are passed to it directly.
        docWorker = new DocListManager(context, docListSubject,animChangeSubject);
        subscribeDocList();
    }

    public final void subscribeDocList() {
        subscription = getContext().getRoomServer().getObservableOfDocList().subscribe(((Consumer<List<LPResRoomDocListModel>>) list -> {
            List<LPResRoomDocListModel> syncList = Collections.synchronizedList(new ArrayList<LPResRoomDocListModel>());
            LPResRoomDocListModel pageChange = null;
            for (LPResRoomDocListModel model: list) {
                switch (model.messageType) {
                    case "doc_add":
                    case "page_add":
                        syncList.add(model);
                        break;
                    case "doc_del":
                        // Drops the first earlier entry in this batch for the deleted doc. The
                        // break right after remove stops the for-each before it walks the changed
                        // list.
                        for (LPResRoomDocListModel pre: syncList) {
                            if (pre.doc.id.equals(model.docId)) {
                                syncList.remove(pre);
                                break;
                            }
                        }
                        break;
                    case "doc_all_res":
                        // A full list replaces everything gathered so far in this batch.
                        syncList.clear();
                        syncList.add(model);
                        break;
                    case "page_change":
                        BJLog.d("page_change", "page_change" + " docId=" + model.docId + ", page=" + model.page);
                        // Only the last page_change in a list is kept.
                        pageChange = model;
                        break;
                    default:
                        break;
                }
            }
            if(syncList.size() > 0) {
                listModels = syncList;
                // Docs are queued before the page change so the single worker builds pages before
                // looking one up.
                docWorker.enqueueDocs(syncList);
            }
            if(pageChange != null) {
                docWorker.enqueuePageChange(pageChange);
            }

        }));
    }

    @Override
    public List<LPResRoomDocListModel> getListModels() {
        return listModels;
    }

    @Override
    public void destroy() {
        docWorker.stopWorker();
        LPRxUtils.dispose(subscription);
    }

    @Override
    public List<DocPage> getDocList() {
        return docListSubject.getParameter();
    }

    @Override
    public Flowable<List<DocPage>> getObservableOfDocListChanged() {
        return docListSubject.newObservableOfParameterChanged();
    }

    @Override
    public boolean isContainH5PPTDoc() {
        // Scans a copy of the current list rather than the published one.
        List<DocPage> pages = new ArrayList<>(docListSubject.getParameter());
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isH5Doc) {
                return true;
            }
        }
        return false;
    }
    @Override
    public Flowable<LPAnimChangeModel> getObservableOfDocPageIndex() {
        // Consecutive models with the same docId, page and step count as one, so changes that
        // differ only in list index are dropped.
        return animChangeSubject.newObservableOfParameterChanged().distinctUntilChanged(((previous, current) -> previous.docId.equals(current.docId) && previous.page == current.page && previous.step == current.step));
    }

    public static class DocPage {
        public int index;
        public String url;
        public int width;
        public int height;
        public String pptUrl;
        public int page;
        public String docId;
        public String docName;
        public String docNumber;
        public int pageId;
        public int extra;
        public boolean isH5Doc;
        public int pageStep;
    }

}

/*
 * Keeps a local list of H5 courseware documents in step with the room server and exposes the H5
 * courseware broadcast channels. The constructor creates the change subject, subscribes to the
 * full-list, add and delete streams on the main thread, and then asks the server for the full
 * list. Each handler edits docList and then emits 0 on coursewareChangeSubject, so listeners
 * re-read the list. Broadcast and cache streams come from the global view model, filtered to the
 * h5_doc key. Deleting documents and sending view updates are limited to teachers and assistants.
 */
package com.baijiayun.livecore.viewmodels.impl;

import androidx.annotation.NonNull;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.H5CoursewareVM;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LPH5CoursewareViewModel extends LPBaseViewModel implements H5CoursewareVM {

    /**
     * Handles for the three room-server subscriptions made in subscribe; destroy disposes all
     * three.
     */
    private Disposable docAllSubscription;
    private Disposable docAddSubscription;
    private Disposable docDelSubscription;

    /**
     * Emits 0 after every change to docList; the value carries no data, so subscribers must read
     * getAllH5Documents again.
     */
    private PublishSubject<Integer> coursewareChangeSubject;
    /**
     * The stream handlers change this list only on the main thread, because each room-server
     * stream is observed on AndroidSchedulers.mainThread().
     */
    private List<LPDocumentModel> docList = new ArrayList<>();

    public LPH5CoursewareViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        subscribe();
    }

    /**
     * Keeps only entries whose key is h5_doc; the broadcast filter below applies the same test.
     */
    private static boolean isH5DocCacheEvent(LPKVModel lpKVModel) throws Exception {
        return lpKVModel.key.equals("h5_doc");
    }

    private static boolean isH5DocBroadcastEvent(LPKVModel lpKVModel) throws Exception {
        return lpKVModel.key.equals("h5_doc");
    }

    /**
     * Replaces the whole list with the server snapshot instead of merging, so any adds or deletes
     * applied earlier are overwritten.
     */
    private void updateDocList(LPResRoomDocAllModel resRoomDocAllModel) throws Exception {
        docList.clear();
        docList.addAll(resRoomDocAllModel.docList);
        coursewareChangeSubject.onNext(0);
    }

    /**
     * Drops null or empty snapshots, so an empty reply keeps the previous list and sends no change
     * event.
     */
    private static boolean isDocListNotEmpty(LPResRoomDocAllModel resRoomDocAllModel) throws Exception {
        return resRoomDocAllModel != null && resRoomDocAllModel.docList != null && resRoomDocAllModel.docList.size() > 0;
    }

    private void subscribe() {
        // Created before any subscription, because every handler calls onNext on it.
        coursewareChangeSubject = PublishSubject.create();
        docAllSubscription = getLPSDKContext().getRoomServer().getObservableOfH5DocAll()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(LPH5CoursewareViewModel::isDocListNotEmpty)
                .subscribe(this::updateDocList);

        docAddSubscription = getLPSDKContext().getRoomServer().getObservableOfH5DocAdd().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomDocAddModel>) this::onDocAdded);
        docDelSubscription = getLPSDKContext().getRoomServer().getObservableOfH5DocDel().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomDocDelModel>) this::onDocDeleted);

        // Issued only after all three subscriptions exist, so the handlers are already in place
        // when the reply arrives.
        getLPSDKContext().getRoomServer().requestH5DocAll();
    }

    @Override
    public void deleteCourseware(String docId) {
        // Callers who are neither teacher nor assistant are ignored silently: no request is sent
        // and nothing is reported.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return;
        }
        getLPSDKContext().getRoomServer().deleteH5Doc(docId);
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(docAllSubscription);
        LPRxUtils.dispose(docAddSubscription);
        LPRxUtils.dispose(docDelSubscription);
    }

    @Override
    public List<LPDocumentModel> getAllH5Documents() {
        // Returns the live list itself, so callers see later changes, and anything a caller
        // modifies changes this model's state.
        return docList;
    }

    @Override
    public LPDocumentModel getDocInfoByDocId(String docId) {
        // Linear search that returns the first document with a matching id, or null when none
        // matches, for example on an empty list.
        for (LPDocumentModel doc : docList) {
            if (doc.id.equals(docId)) {
                return doc;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Observable<LPKVModel> getObservableOfCoursewareBroadcastCacheReceive() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastCacheRev()
                .filter(LPH5CoursewareViewModel::isH5DocCacheEvent);
    }

    @NonNull
    @Override
    public Observable<LPKVModel> getObservableOfCoursewareBroadcastReceive() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(LPH5CoursewareViewModel::isH5DocBroadcastEvent);
    }

    @Override
    public Observable<Integer> getObservableOfCoursewareChange() {
        return coursewareChangeSubject;
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfH5DocViewUpdate() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfH5DocViewUpdate();
    }

    @Override
    public void requestCoursewareBroadcastCache() {
        getLPSDKContext().getGlobalVM().requestBroadcastCache("h5_doc");
    }

    @Override
    public void requestDocViewUpdate(LPDocViewUpdateModel lpDocViewUpdateModel) {
        // Only teachers and assistants broadcast view updates; for other users the call does
        // nothing.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestBroadcastSend(
                    "h5_doc_view_update", LPJsonUtils.toJsonObject(lpDocViewUpdateModel), true, true);
        }
    }

    @Override
    public void requestH5DocViewPosition() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("h5_doc_view_update");
    }

    @Override
    public LPError sendH5CoursewareBroadcast(String broadcastJson) {
        // A null payload returns error -26 and sends nothing.
        if (broadcastJson == null) {
            return LPError.getNewError(-26L);
        }
        return getLPSDKContext().getGlobalVM().sendBroadCast("h5_doc", broadcastJson, true);
    }

    /**
     * Appends without looking for an existing document with the same id, so a repeated add event
     * leaves two entries.
     */
    private void onDocAdded(LPResRoomDocAddModel lpResRoomDocAddModel) throws Exception {
        docList.add(lpResRoomDocAddModel.doc);
        coursewareChangeSubject.onNext(0);
    }

    private void onDocDeleted(LPResRoomDocDelModel lpResRoomDocDelModel) throws Exception {
        // Removes only the first document whose id matches. The break right after remove is
        // needed, because continuing a for-each over an ArrayList after a removal throws
        // ConcurrentModificationException. No event is sent when nothing matches.
        for (LPDocumentModel doc : docList) {
            if (lpResRoomDocDelModel.docId.equals(doc.id)) {
                docList.remove(doc);
                coursewareChangeSubject.onNext(0);
                break;
            }
        }
    }
}

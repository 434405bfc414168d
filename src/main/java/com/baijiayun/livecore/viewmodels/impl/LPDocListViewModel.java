/*
 * Keeps a live room's document list in step with room-server push events and exposes it, along
 * with student permission lists, to the UI. The constructor subscribes to document add, delete,
 * full-list, update, page add/delete/change and student-auth events, then asks the server for the
 * full list. Each document handler first updates the synchronized documentList, then passes the
 * event to LPDocHandler, which maintains docListSubject, the page index and the current document,
 * and finally re-emits it on a PublishSubject for outside observers. Teacher and assistant actions
 * are sent as room-server requests, and their effects arrive back as those same push events;
 * upload and document lookups go through the web server. destroy() must be called to dispose every
 * subscription and complete the subjects.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentImageModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWareHouseFileTransferModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds two views of the documents: documentList holds the raw server models, while docListSubject
 * holds DocModel entries that LPDocHandler fills and that getAbsolutePageIndex treats as one entry
 * per absolute page.
 */
public class LPDocListViewModel extends LPBaseViewModel implements DocListVM {
    /**
     * Starts empty; LPDocHandler receives this subject in the constructor and writes to it, while
     * this class only reads and copies it.
     */
    private LPKVOSubject<List<DocModel>> docListSubject = new LPKVOSubject<>(new ArrayList<DocModel>());
    private LPKVOSubject<Integer> docPageIndexSubject;
    private LPKVOSubject<DocModel> currentDocSubject;
    private LPDocHandler docHandler;
    private Disposable docAddSubscription;
    private Disposable docAllSubscription;
    private Disposable docUpdateSubscription;
    private Disposable pageChangeSubscription;
    private Disposable docDelSubscription;
    private Disposable studentPPTAuthSubscription;
    /**
     * The five PublishSubjects re-emit server events only after documentList and LPDocHandler have
     * been updated, so their subscribers already see the new state.
     */
    private PublishSubject<LPResRoomDocAddModel> docAddSubject;
    private PublishSubject<LPResRoomDocDelModel> docDelSubject;
    private PublishSubject<LPResRoomDocAllModel> docAllSubject;
    private PublishSubject<LPResRoomDocUpdateModel> docUpdateSubject;
    private PublishSubject<LPResRoomPageChangeModel> pageChangeSubject;
    /**
     * Replaced by a synchronized list in initSubscriptions, because the doc add/delete/all/update
     * subscriptions have no observeOn and mutate it on whatever thread the room server emits on.
     */
    private List<LPDocumentModel> documentList;
    /**
     * These two hold the pageId of the last added or deleted page; a pageId of -1 is stored here
     * too.
     */
    private LPKVOSubject<Integer> pptWhiteboardAddSubject;
    private LPKVOSubject<Integer> pptWhiteboardDeleteSubject;
    /**
     * Student member numbers that have each permission; onStudentPPTAuth replaces them wholesale,
     * and the request*Change methods edit them locally before sending the whole list.
     */
    private List<String> pptAuthList;
    private List<String> assistCameraList;
    /**
     * The auth ReplaySubjects are created lazily by their getters; onStudentPPTAuth emits only to
     * ones that already exist, so updates received before the first getter call are not replayed.
     */
    private ReplaySubject<List<String>> studentPPTAuthSubject;
    private ReplaySubject<List<String>> studentAssistCameraSubject;
    private List<String> screenShareList;
    /**
     * Set by setWhiteboardPageInfo and read only by convertPageInfo, so it takes effect at the
     * next full-list event.
     */
    private WhiteboardView.DocPageInfo docPageInfo;
    private ReplaySubject<List<String>> studentScreenShareSubject;
    /**
     * Built from the latest full-list snapshot; stays null until the first one arrives.
     */
    private LPResRoomPageChangeModel initPageModel;
    private Disposable pageAddSubscription;
    private Disposable pageDelSubscription;
    private Disposable documentImagesSubscription;

    /**
     * Order matters here: docHandler must exist before initSubscriptions, because every handler
     * calls it, and the full-list request comes last so that its reply reaches an
     * already-registered subscription.
     */
    public LPDocListViewModel(LPSDKContext lpSDKContext) {
        super(lpSDKContext);
        docPageIndexSubject = new LPKVOSubject<Integer>(0);
        currentDocSubject = new LPKVOSubject<DocModel>(new DocModel());
        pptWhiteboardAddSubject = new LPKVOSubject<>(0);
        pptWhiteboardDeleteSubject = new LPKVOSubject<>(0);
        // Temporary; initSubscriptions overwrites this with a synchronized list.
        documentList = new ArrayList<>();

        docHandler = new LPDocHandler(lpSDKContext, docListSubject, docPageIndexSubject, currentDocSubject);

        initSubscriptions();
        pageChangeSubscription = createPageChangeSubscription();

        pptAuthList = new ArrayList<>();
        assistCameraList = new ArrayList<>();
        screenShareList = new ArrayList<>();

        // Its reply arrives through getObservableOfDocAll and is handled by onDocAll.
        getLPSDKContext().getRoomServer().requestDocAll();
    }

    /**
     * Creates the outgoing subjects before subscribing, so a handler never calls onNext on a null
     * subject.
     */
    private void initSubscriptions() {
        docAddSubject = PublishSubject.create();
        docDelSubject = PublishSubject.create();
        docAllSubject = PublishSubject.create();
        docUpdateSubject = PublishSubject.create();
        pageChangeSubject = PublishSubject.create();

        documentList = Collections.synchronizedList(new ArrayList<LPDocumentModel>());

        // Document events are handled on the emitting thread, with no switch to the main thread.
        docAddSubscription = getLPSDKContext().getRoomServer().getObservableOfDocAdd()
                .subscribe((Consumer<LPResRoomDocAddModel>) lpResRoomDocAddModel -> onDocAdded(lpResRoomDocAddModel));

        docDelSubscription = getLPSDKContext().getRoomServer().getObservableOfDocDel()
                .subscribe((Consumer<LPResRoomDocDelModel>) lpResRoomDocDelModel -> onDocDeleted(lpResRoomDocDelModel));

        docAllSubscription = getLPSDKContext().getRoomServer().getObservableOfDocAll()
                .subscribe(lpResRoomDocAllModel -> onDocAll(lpResRoomDocAllModel));

        docUpdateSubscription = getLPSDKContext().getRoomServer().getObservableOfDocUpdate()
                .subscribe((Consumer<LPResRoomDocUpdateModel>) lpResRoomDocUpdateModel -> onDocUpdated(lpResRoomDocUpdateModel));

        // Unlike the document events, auth changes are handled on the main thread, where the
        // permission lists are rebuilt.
        studentPPTAuthSubscription = getLPSDKContext().getRoomServer().getObservableOfStudentPPTAuth().observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpResRoomStudentPPTAuthModel -> onStudentPPTAuth(lpResRoomStudentPPTAuthModel));

        pageAddSubscription = getLPSDKContext().getRoomServer().getObservableOfPageAdd()
                .subscribe((Consumer<LPRoomDocPageModel>) model -> onPageAdded(model));
        pageDelSubscription = getLPSDKContext().getRoomServer().getObservableOfPageDel()
                .subscribe((Consumer<LPRoomDocPageModel>) model -> onPageDeleted(model));
    }

    /**
     * Drops page changes whose userId is null, then handles the rest on the main thread.
     */
    private Disposable createPageChangeSubscription() {
        return getLPSDKContext().getRoomServer().getObservableOfPageChange()
                .filter((Predicate<LPResRoomPageChangeModel>) lpResRoomPageChangeModel -> isPageChangeValid(lpResRoomPageChangeModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomPageChangeModel>) model -> onPageChange(model));
    }

    /**
     * Outside subscribers of getObservableOfPCDocPageChange get the change before LPDocHandler
     * updates the page index and the current document.
     */
    private void onPageChange(LPResRoomPageChangeModel model) throws Exception {
        if (pageChangeSubject != null) {
            pageChangeSubject.onNext(model);
        }
        docHandler.handlePageChange(model);
    }

    /**
     * The KVO subject receives every pageId, including -1, but a -1 page is not passed to
     * LPDocHandler.
     */
    private void onPageAdded(LPRoomDocPageModel model) throws Exception {
        pptWhiteboardAddSubject.setParameter(model.pageId);
        if (model.pageId == -1) return;
        docHandler.handlePageAdd(model);
    }

    /**
     * Unlike page add, deletion is always forwarded, whatever the pageId.
     */
    private void onPageDeleted(LPRoomDocPageModel model) throws Exception {
        pptWhiteboardDeleteSubject.setParameter(model.pageId);
        docHandler.handlePageDelete(model);
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        docHandler.destroy();
        LPRxUtils.dispose(docAddSubscription);
        LPRxUtils.dispose(docDelSubscription);
        LPRxUtils.dispose(docAllSubscription);
        LPRxUtils.dispose(docUpdateSubscription);
        LPRxUtils.dispose(pageChangeSubscription);
        LPRxUtils.dispose(studentPPTAuthSubscription);
        LPRxUtils.dispose(pageAddSubscription);
        LPRxUtils.dispose(pageDelSubscription);
        LPRxUtils.dispose(documentImagesSubscription);

        docAddSubject.onComplete();
        docDelSubject.onComplete();
        docAllSubject.onComplete();
        docUpdateSubject.onComplete();
        pageChangeSubject.onComplete();

        if (studentPPTAuthSubject != null) {
            studentPPTAuthSubject.onComplete();
        }

        if (studentAssistCameraSubject != null) {
            studentAssistCameraSubject.onComplete();
        }

        if (studentScreenShareSubject != null) {
            studentScreenShareSubject.onComplete();
        }
    }

    @Override
    public List<DocModel> getDocList() {
        return docListSubject.getParameter();
    }

    /**
     * Clamps a negative index to zero; for example, -1 is reported as 0.
     */
    @Override
    public int getDocPageIndex() {
        return Math.max(0, docPageIndexSubject.getParameter());
    }

    @Override
    public List<LPDocumentModel> getDocumentList() {
        return documentList;
    }

    @Override
    public Flowable<List<DocModel>> getObservableOfDocListChanged() {
        return docListSubject.newObservableOfParameterChanged();
    }

    @Override
    public Observable<Integer> getObservableOfDocPageIndex() {
        return docPageIndexSubject.newObservableOfParameterChanged().toObservable();
    }

    /**
     * Emits only the LPDocumentModel carried by each add event; the BUFFER strategy keeps every
     * event for slow subscribers.
     */
    @Override
    public Flowable<LPDocumentModel> getObservableOfDocAdd() {
        return docAddSubject.toFlowable(BackpressureStrategy.BUFFER).map(lpResRoomDocAddModel -> extractAddedDoc(lpResRoomDocAddModel));
    }

    @Override
    public Flowable<String> getObservableOfDocDelete() {
        return docDelSubject.toFlowable(BackpressureStrategy.BUFFER).map(lpResRoomDocDelModel -> extractDeletedDocId(lpResRoomDocDelModel));
    }

    /**
     * Unlike the other document streams, the full-list event is delivered on the main thread.
     */
    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfDocAll() {
        return docAllSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate() {
        return docUpdateSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Iterates over a copy of the list and returns the position of the entry whose docId and index
     * match. For example, with entries [("0",0), ("a",0), ("a",1)], the call ("a",1) returns 2. If
     * nothing matches, the given page is returned unchanged.
     */
    @Override
    public int getAbsolutePageIndex(String docId, int page) {
        List<DocModel> docModelList = new ArrayList<>(docListSubject.getParameter());
        for (int i = 0; i < docModelList.size(); i++) {
            if (docModelList.get(i).docId.equals(docId) && page == docModelList.get(i).index) {
                return i;
            }
        }
        return page;
    }

    /**
     * Any non-student always has the permission; a student has it only if their member number is
     * in pptAuthList.
     */
    @Override
    public boolean hasPPTAuth() {
        if (getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Student)
            return true;
        // The list holds member numbers, so the check uses getNumber rather than a user id.
        return pptAuthList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    public boolean isAssistant() {
        return getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    /**
     * Returns error -28 for callers who are not teacher or assistant, and -29 when the request
     * changes nothing (granting an existing entry or revoking a missing one). On success it sends
     * the whole updated list, not a delta, and returns null.
     */
    @Override
    public LPError requestStudentPPTAuthChange(boolean isAuth, String studentNumber) {
        if (!getLPSDKContext().isTeacherOrAssistant())
            return LPError.getNewError(-28L);
        LPResRoomStudentPPTAuthModel authModel = new LPResRoomStudentPPTAuthModel();
        if (isAuth && !pptAuthList.contains(studentNumber)) {
            pptAuthList.add(studentNumber);
        } else if (!isAuth && pptAuthList.contains(studentNumber)) {
            pptAuthList.remove(studentNumber);
        } else {
            return LPError.getNewError(-29L);
        }
        authModel.lpResRoomAuthModel = new LPResRoomAuthModel();
        authModel.lpResRoomAuthModel.pptAuth = pptAuthList;
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, authModel);
        return null;
    }

    /**
     * Turns the model into a JsonElement through a Gson JSON round trip and broadcasts it under
     * the key "doc_view_update"; calls from other roles are silently ignored.
     */
    @Override
    public void requestDocViewUpdate(LPDocViewUpdateModel docViewUpdateModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Gson gson = new Gson();
            String json = gson.toJson(docViewUpdateModel);
            JsonElement jsonElement = gson.fromJson(json, JsonElement.class);
            getLPSDKContext().getRoomServer().requestBroadcastSend("doc_view_update", jsonElement, true, true);
        }
    }

    /**
     * Silently ignored unless the caller is teacher or assistant; local state changes only when
     * the server echoes an update event.
     */
    @Override
    public void requestDocUpdate(LPResRoomDocUpdateModel docUpdateModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestDocUpdate(docUpdateModel);
        }
    }

    /**
     * An assistant is refused with -13 only when admin auth is present and forbids document
     * upload; a null admin auth lets it through. Returns null before the lookup finishes, and
     * lookup errors are only printed.
     */
    @Override
    public LPError addDocument(@NonNull String number, @NonNull String name, @NonNull String ext) {
        if (isAssistant()) {
            if (getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
                return LPError.getNewError(-13L);
            }
        }
        // Drops any earlier pending lookup, so only the latest request's result leads to a
        // document add.
        LPRxUtils.dispose(documentImagesSubscription);
        documentImagesSubscription = getLPSDKContext().getWebServer().getDocImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), number)
                .subscribe(lpShortResult -> handleDocumentImagesResult(number, ext, name, lpShortResult), Throwable::printStackTrace);
        return null;
    }

    /**
     * After the permission check, teachers and assistants request the deletion and then switch the
     * page to document "0", page 0. Other roles get null with nothing sent.
     */
    @Override
    public LPError deleteDocument(String docId) {
        if (isAssistant()) {
            if (getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
                return LPError.getNewError(-13L);
            }
        }
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestDocDel(docId);
            getLPSDKContext().getRoomServer().requestPageChange("0", 0);
        }
        return null;
    }

    /**
     * Performs the same lookup as addDocument but leaves subscribing to the caller. It emits true
     * once the parsed image model is non-null and the add request has been sent, and false
     * otherwise.
     */
    @Override
    public Observable<Boolean> getObservableOfDocumentImages(@NonNull String requestString, @NonNull String name, @NonNull String ext) {
        return getLPSDKContext().getWebServer().getDocImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), requestString)
                .map(lpShortResult -> parseDocumentImagesResult(requestString, ext, name, lpShortResult));
    }

    /**
     * Results whose data is not a JSON object are filtered out, so in that case the stream
     * completes without a value.
     */
    @Override
    public Observable<LPDocumentImageModel> getObservableOfDocumentRemark(@NonNull String requestString) {
        return getLPSDKContext().getWebServer().getDocImages(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), requestString)
                .filter(lpShortResult -> isValidResult(lpShortResult))
                .map(lpShortResult -> parseDocumentImage(requestString, lpShortResult));
    }

    @Override
    public void addPPTLoadFailedRecord(String url) {
        getLPSDKContext().addPPTLoadFailUrl(url);
    }

    @Override
    public Observable<LPUploadDocModel> uploadImage(String filePath) {
        return getLPSDKContext().getWebServer().uploadDoc(getLPSDKContext().getRoomToken(), filePath);
    }

    @Override
    public void uploadImageWithProgress(String filePath, Object tag, BJProgressCallback callback) {
        getLPSDKContext().getWebServer().uploadDocAsync(getLPSDKContext().getRoomToken(), filePath, tag, callback);
    }

    @Override
    public void uploadPPTWithProgress(String filePath, boolean isDynamic, Object tag, BJProgressCallback callback) {
        getLPSDKContext().getWebServer().uploadPptAsync(getLPSDKContext().getRoomToken(), filePath, isDynamic, tag, callback);
    }

    /**
     * Uploads the file, then requests a one-page picture document from the result. It emits false
     * when the upload result is unusable.
     */
    @Override
    public Observable<Boolean> uploadImageToPPT(String filePath) {
        return uploadImage(filePath).map(lpUploadDocModel -> addUploadedPicture(lpUploadDocModel));
    }

    /**
     * Builds a single-page picture document: totalPages is 1, isDoc is false, and both url and
     * urlPrefix are set to urlPrefix. Only a request is sent; documentList changes when the
     * server's add event comes back.
     */
    @Override
    public LPError addPictureDocument(String number, String ext, String name, int width, int height, String urlPrefix) {
        if (isAssistant()) {
            if (getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
                return LPError.getNewError(-13L);
            }
        }
        LPDocumentModel addDocModel = new LPDocumentModel();
        addDocModel.number = String.valueOf(number);
        addDocModel.ext = ext;
        addDocModel.name = name;
        LPDocumentModel.LPDocPageInfoModel pageInfoModel = new LPDocumentModel.LPDocPageInfoModel();
        pageInfoModel.width = width;
        pageInfoModel.height = height;
        pageInfoModel.totalPages = 1;
        pageInfoModel.urlPrefix = urlPrefix;
        pageInfoModel.isDoc = false;
        pageInfoModel.url = urlPrefix;
        addDocModel.pageInfoModel = pageInfoModel;
        getLPSDKContext().getRoomServer().requestDocAdd(addDocModel);
        return null;
    }

    /**
     * Checks isTeacherOrAssistant, whereas hasPPTAuth checks only the Student user type; students
     * are judged against pptAuthList in both.
     */
    @Override
    public boolean isEnableChangePPTPage() {
        return getLPSDKContext().isTeacherOrAssistant() || pptAuthList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    @Override
    public boolean isEnableChangeAssistCamera() {
        return getLPSDKContext().isTeacherOrAssistant() || assistCameraList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    /**
     * Created on first call. A ReplaySubject replays every auth list emitted since its creation to
     * late subscribers.
     */
    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentPPTAuth() {
        if (studentPPTAuthSubject == null) {
            studentPPTAuthSubject = ReplaySubject.create();
        }
        return studentPPTAuthSubject;
    }

    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentAssistCamera() {
        if (studentAssistCameraSubject == null) {
            studentAssistCameraSubject = ReplaySubject.create();
        }
        return studentAssistCameraSubject;
    }

    /**
     * Follows the same flow as requestStudentPPTAuthChange, but fills only the assistCamera field,
     * and it is sent through the same student-auth request.
     */
    @Override
    public LPError requestStudentAssistCameraChange(boolean isAuth, String studentNumber) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-28L);
        }
        LPResRoomStudentPPTAuthModel authModel = new LPResRoomStudentPPTAuthModel();
        if (isAuth && !assistCameraList.contains(studentNumber)) {
            assistCameraList.add(studentNumber);
        } else if (!isAuth && assistCameraList.contains(studentNumber)) {
            assistCameraList.remove(studentNumber);
        } else {
            return LPError.getNewError(-29L);
        }
        authModel.lpResRoomAuthModel = new LPResRoomAuthModel();
        authModel.lpResRoomAuthModel.assistCamera = assistCameraList;
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, authModel);
        return null;
    }

    @Override
    public Flowable<LPResRoomPageChangeModel> getObservableOfPCDocPageChange() {
        return pageChangeSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Linear search over the raw documents that returns the first model with this id, or null. id
     * must be non-null because equals is called on it.
     */
    @Override
    public LPDocumentModel getDocument(String id) {
        LPDocumentModel doc = null;
        for (LPDocumentModel model : documentList) {
            if (id.equals(model.id)) {
                doc = model;
                break;
            }
        }

        return doc;
    }

    @Override
    public void updateH5DocPageCount(String id, int totalPage) {
        docHandler.updateH5DocPageCount(id, totalPage);
    }

    /**
     * Object.clone gives a shallow copy, so a clone shares docExtraModel and the other object
     * fields with the original.
     */
    public static class DocModel implements Cloneable {
        public String number;
        public String url;
        public String ext;
        public String name;
        public String docId;
        public String remarkInfo;
        public String pptUrl;
        public boolean isH5Doc;
        public int pageId;
        public int index;
        public int page;
        public float width;
        public float height;
        public int totalPage;
        public LPDocExtraModel docExtraModel;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Only stored here; it is applied to the whiteboard entry at the next full-list event.
     */
    @Override
    public void setWhiteboardPageInfo(WhiteboardView.DocPageInfo docPageInfo) {
        this.docPageInfo = docPageInfo;
    }

    /**
     * Used to filter remark lookups, so only results whose data is a JSON object are parsed.
     */
    private static boolean isValidResult(LPShortResult lpShortResult) throws Exception{
        return lpShortResult != null && lpShortResult.data instanceof JsonObject;
    }

    /**
     * Reads data, then the object under the fileId key, then the first array element. A missing
     * key or an empty array throws into the subscribe error consumer, which prints it. The
     * subscription disposes itself at the end.
     */
    private void handleDocumentImagesResult(@NonNull String fileId, @NonNull String ext, @NonNull String name, LPShortResult lpShortResult) throws Exception {
        LPDocumentImageModel imageModel = LPJsonUtils.parseJsonObject(((JsonObject) lpShortResult.data).getAsJsonObject().get(fileId).getAsJsonArray().get(0).getAsJsonObject(), LPDocumentImageModel.class);
        if (imageModel != null) {
            addDocument(fileId, ext, name, imageModel.width, imageModel.height, imageModel.urlPrefix, imageModel.pptHtmlUrl, imageModel.totalPages, imageModel.isDoc, imageModel.remarkInfo);
        }
        LPRxUtils.dispose(documentImagesSubscription);
    }

    private static boolean isPageChangeValid(LPResRoomPageChangeModel lpResRoomPageChangeModel) throws Exception{
        return lpResRoomPageChangeModel.userId != null;
    }

    /**
     * Parses the same path as handleDocumentImagesResult, but reports through its return value
     * whether an add request was sent.
     */
    private Boolean parseDocumentImagesResult(@NonNull String fileId, @NonNull String ext, @NonNull String name, LPShortResult lpShortResult) throws Exception {

        LPDocumentImageModel imageModel = LPJsonUtils.parseJsonObject(((JsonObject) lpShortResult.data).getAsJsonObject().get(fileId).getAsJsonArray().get(0).getAsJsonObject(), LPDocumentImageModel.class);

        if (imageModel != null) {
            addDocument(fileId, ext, name, imageModel.width, imageModel.height, imageModel.urlPrefix, imageModel.pptHtmlUrl, imageModel.totalPages, imageModel.isDoc, imageModel.remarkInfo);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Rejects a null model, a fileId of -1, or an empty url; otherwise it requests a picture
     * document and returns true.
     */
    private Boolean addUploadedPicture(LPUploadDocModel lpUploadDocModel) throws Exception{
        if (lpUploadDocModel == null || lpUploadDocModel.fileId == -1 || TextUtils.isEmpty(lpUploadDocModel.url)) {
            return false;
        }

        addPictureDocument(String.valueOf(lpUploadDocModel.fileId), lpUploadDocModel.fext, lpUploadDocModel.name, lpUploadDocModel.width, lpUploadDocModel.height, lpUploadDocModel.url);
        return true;
    }

    private static String extractDeletedDocId(LPResRoomDocDelModel lpResRoomDocDelModel) throws Exception{
        return lpResRoomDocDelModel.docId;
    }

    /**
     * documentList is updated before the subject emits, so getObservableOfDocAdd subscribers can
     * already find the new document through getDocument.
     */
    private void onDocAdded(LPResRoomDocAddModel lpResRoomDocAddModel) throws Exception{
        documentList.add(lpResRoomDocAddModel.doc);
        docHandler.handleDocAdd(lpResRoomDocAddModel);
        docAddSubject.onNext(lpResRoomDocAddModel);
    }

    private static LPDocumentModel extractAddedDoc(LPResRoomDocAddModel lpResRoomDocAddModel) throws Exception{
        return lpResRoomDocAddModel.doc;
    }

    /**
     * JsonNull data yields a model with progress -1 and the given fid. Otherwise the object under
     * data[fid] is parsed; a missing key throws into the observer's error path.
     */
    private static LPDocTranslateProgressModel parseTransferProgress(String fid, LPShortResult lpShortResult) throws Exception{
        LPDocTranslateProgressModel progressModel;
        if (lpShortResult.data instanceof JsonNull) { //null
            progressModel = new LPDocTranslateProgressModel();
            progressModel.progress = -1;
            progressModel.fid = fid;
        } else {
            JsonObject dataObj = ((JsonObject) lpShortResult.data).getAsJsonObject().get(fid).getAsJsonObject();
            progressModel = LPJsonUtils.parseJsonObject(dataObj, LPDocTranslateProgressModel.class);
        }
        return progressModel;
    }

    /**
     * Removes only the first model with a matching id. The break is needed because continuing the
     * for-each after remove would throw ConcurrentModificationException.
     */
    private void onDocDeleted(LPResRoomDocDelModel lpResRoomDocDelModel) throws Exception{
        for (LPDocumentModel model : documentList) {
            if (model.id.equals(lpResRoomDocDelModel.docId)) {
                documentList.remove(model);
                break;
            }
        }
        docHandler.handleDocDelete(lpResRoomDocDelModel);
        docDelSubject.onNext(lpResRoomDocDelModel);
    }

    /**
     * Replaces the whole list. The whiteboard URL is patched in before the models are stored, and
     * initPageModel records the snapshot's docId, page and step before LPDocHandler and
     * subscribers are notified.
     */
    private void onDocAll(LPResRoomDocAllModel model) throws Exception{
        documentList.clear();
        convertPageInfo(model.docList);
        documentList.addAll(model.docList);
        initPageModel = new LPResRoomPageChangeModel();
        initPageModel.docId = model.docId;
        initPageModel.page = model.page;
        initPageModel.step = model.step;
        docHandler.handleDocAll(model);
        docAllSubject.onNext(model);
    }

    /**
     * Copies scrollTop, page and step only when both extra models exist; set writes back the same
     * object it read.
     */
    private void onDocUpdated(LPResRoomDocUpdateModel model) throws Exception{
        for (int i = 0; i < documentList.size(); i++) {
            if (documentList.get(i).id.equals(model.docId)) {
                LPDocumentModel lpDocumentModel = documentList.get(i);
                if (lpDocumentModel.extraModel != null && model.docUpdateExtraModel != null) {
                    lpDocumentModel.extraModel.scrollTop = model.docUpdateExtraModel.scrollTop;
                    lpDocumentModel.extraModel.page = model.docUpdateExtraModel.page;
                    lpDocumentModel.extraModel.step = model.docUpdateExtraModel.step;
                }
                documentList.set(i, lpDocumentModel);
                break;
            }
        }
        docHandler.handleDocUpdate(model);
        docUpdateSubject.onNext(model);
    }

    /**
     * 转换模型 LPWareHouseFileTransferModel ==> LPDocumentModel
     */
    public LPDocumentModel convertTransferModel(LPWareHouseFileTransferModel originModel) {
        LPDocumentModel destModel = new LPDocumentModel();
        destModel.name = originModel.name;
        destModel.number = originModel.fid;
        destModel.ext = originModel.filetype;
        destModel.pageInfoModel = new LPDocumentModel.LPDocPageInfoModel();
        destModel.pageInfoModel.url = originModel.url;
        destModel.pageInfoModel.urlPrefix = originModel.url_prefix;
        destModel.pageInfoModel.isDoc = originModel.is_doc;
        try {
            destModel.pageInfoModel.width = Integer.parseInt(originModel.width);
            destModel.pageInfoModel.height = Integer.parseInt(originModel.height);
            destModel.pageInfoModel.totalPages = Integer.parseInt(originModel.total_pages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destModel;

    }

    /**
     * Reads the first array element under the requested key; a missing key or an empty array
     * throws into the observer's error path.
     */
    private static LPDocumentImageModel parseDocumentImage(@NonNull String requestString, LPShortResult lpShortResult) throws Exception{
        return LPJsonUtils.parseJsonObject(((JsonObject) lpShortResult.data).getAsJsonObject().get(requestString).getAsJsonArray().get(0).getAsJsonObject(), LPDocumentImageModel.class);
    }

    /**
     * Does nothing until setWhiteboardPageInfo has been called; then only the first model with
     * pageId 0 gets its url and urlPrefix replaced.
     */
    private void convertPageInfo(List<LPDocumentModel> docModels) {
        if (docPageInfo == null) {
            return;
        }

        for (LPDocumentModel model : docModels) {
            if (model.pageId != 0) {
                continue;
            }

            model.pageInfoModel.url = docPageInfo.url;
            model.pageInfoModel.urlPrefix = docPageInfo.urlPrefix;
            break;
        }
    }

    /**
     * An empty docId or "0" means any H5 document counts; any other docId limits the check to
     * entries with that docId.
     */
    @Override
    public boolean isContainH5PPTDoc(String docId) {
        List<DocModel> docModelList = new ArrayList<>(docListSubject.getParameter());
        for (DocModel docModel : docModelList) {
            if (!TextUtils.isEmpty(docId) && !"0".equals(docId)) {
                // only the document with this docId counts
                if (!docModel.docId.equals(docId)) {
                    continue;
                }
            }
            if (docModel.isH5Doc) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isContainH5PPTDoc() {
        List<DocModel> docModelList = new ArrayList<>(docListSubject.getParameter());
        for (DocModel docModel : docModelList) {
            if (docModel.isH5Doc) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until the first full-list event has been handled.
     */
    @Override
    public LPResRoomPageChangeModel getInitPageModel() {
        return initPageModel;
    }

    @Override
    public LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardAdd() {
        return pptWhiteboardAddSubject;
    }

    @Override
    public LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardDelete() {
        return pptWhiteboardDeleteSubject;
    }

    @Override
    public ReplaySubject<List<String>> getPublishSubjectOfStudentScreenShare() {
        if (studentScreenShareSubject == null) {
            studentScreenShareSubject = ReplaySubject.create();
        }
        return studentScreenShareSubject;
    }

    /**
     * Same flow as the PPT toggle: -28 for other roles, -29 when nothing changes, otherwise the
     * whole screenShare list is sent.
     */
    @Override
    public LPError requestStudentScreenShareChange(boolean isAuth, String studentNumber) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-28L);
        }
        LPResRoomStudentPPTAuthModel authModel = new LPResRoomStudentPPTAuthModel();
        if (isAuth && !screenShareList.contains(studentNumber)) {
            screenShareList.add(studentNumber);
        } else if (!isAuth && screenShareList.contains(studentNumber)) {
            screenShareList.remove(studentNumber);
        } else {
            return LPError.getNewError(-29L);
        }
        authModel.lpResRoomAuthModel = new LPResRoomAuthModel();
        authModel.lpResRoomAuthModel.screenShare = screenShareList;
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(true, authModel);
        return null;
    }

    @Override
    public boolean isEnableChangeScreenShare() {
        return getLPSDKContext().isTeacherOrAssistant() || screenShareList.contains(getLPSDKContext().getCurrentUser().getNumber());
    }

    /**
     * Forwards the URL to the SDK context as the current PPT URL.
     */
    @Override
    public void setCurrentCNDUrl(String url) {
        getLPSDKContext().setCurrentPPTUrl(url);
    }

    /**
     * Returns a stream; the request happens when the caller subscribes, and each result is parsed
     * by parseTransferProgress.
     */
    @Override
    public Observable<LPDocTranslateProgressModel> requestTransferProgress(String fid) {
        return getLPSDKContext().getWebServer().getDocProgress(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), fid)
                .map(lpShortResult -> parseTransferProgress(fid, lpShortResult));
    }

    /**
     * All three lists are cleared first, so a null list from the server leaves that permission
     * empty. The subjects receive these same mutable list objects, so later clears and edits show
     * up in lists that subscribers already hold.
     */
    private void onStudentPPTAuth(LPResRoomStudentPPTAuthModel lpResRoomStudentPPTAuthModel) throws Exception{
        pptAuthList.clear();
        assistCameraList.clear();
        screenShareList.clear();
        List<String> list = lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.pptAuth;
        if (list != null) {
            pptAuthList.addAll(list);
        }
        List<String> list2 = lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.assistCamera;
        if (list2 != null) {
            assistCameraList.addAll(list2);
        }
        List<String> list3 = lpResRoomStudentPPTAuthModel.lpResRoomAuthModel.screenShare;
        if (list3 != null) {
            screenShareList.addAll(list3);
        }
        if (studentPPTAuthSubject != null) {
            studentPPTAuthSubject.onNext(pptAuthList);
        }
        if (studentAssistCameraSubject != null) {
            studentAssistCameraSubject.onNext(assistCameraList);
        }
        if (studentScreenShareSubject != null) {
            studentScreenShareSubject.onNext(screenShareList);
        }
    }



    /**
     * The new document starts at page 0, step 0 with visible 1. pptUrl is set only when non-empty,
     * and the server's add event, not this call, updates documentList.
     */
    @Override
    public LPError addDocument(String number, String ext, String name, int width, int height, String urlPrefix, String pptUrl, int totalPage, boolean isDoc, Map<String, String> remarkInfo) {
        if (isAssistant()) {
            if (getLPSDKContext().getGlobalVM().getAdminAuth() != null && !getLPSDKContext().getGlobalVM().getAdminAuth().documentUpload) {
                return LPError.getNewError(-13L);
            }
        }
        LPDocumentModel docModel = new LPDocumentModel();

        docModel.number = number;
        docModel.ext = ext;
        docModel.name = name;

        LPDocExtraModel docExtraModel = new LPDocExtraModel();
        docExtraModel.page = 0;
        docExtraModel.step = 0;
        docExtraModel.visible = 1;

        docModel.extraModel = docExtraModel;

        LPDocumentModel.LPDocPageInfoModel pageInfoModel = new LPDocumentModel.LPDocPageInfoModel();
        pageInfoModel.width = width;
        pageInfoModel.height = height;
        pageInfoModel.totalPages = totalPage;
        pageInfoModel.urlPrefix = urlPrefix;
        pageInfoModel.isDoc = isDoc;
        docModel.pageInfoModel = pageInfoModel;

        docModel.remarkInfo = remarkInfo;

        if (!TextUtils.isEmpty(pptUrl)) {
            docModel.pptUrl = pptUrl;
        }

        getLPSDKContext().getRoomServer().requestDocAdd(docModel);
        return null;
    }
}

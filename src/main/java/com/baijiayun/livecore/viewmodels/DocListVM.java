/*
 * Declares the document-list view model of a live room: a flat page list with the index of the
 * page shown, streams that announce document, page and permission changes, requests that change
 * documents and student permissions, and uploads of images and slides. Current values are read
 * directly, for example through getDocList and getDocPageIndex, or by subscribing to the matching
 * stream.
 */
package com.baijiayun.livecore.viewmodels;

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
import com.baijiayun.livecore.viewmodels.impl.*;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel.DocModel;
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

public interface DocListVM {

    void destroy();

    List<DocModel> getDocList();

    int getDocPageIndex();

    List<LPDocumentModel> getDocumentList();

    /**
     * A Flowable is used here and for the add, delete, update and PC page-change streams, so a
     * slow subscriber is handled by the stream's backpressure. The page-index and doc-all streams
     * are plain Observables.
     */
    Flowable<List<DocModel>> getObservableOfDocListChanged();

    Observable<Integer> getObservableOfDocPageIndex();

    Flowable<LPDocumentModel> getObservableOfDocAdd();

    Flowable<String> getObservableOfDocDelete();

    Observable<LPResRoomDocAllModel> getObservableOfDocAll();

    Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate();

    int getAbsolutePageIndex(String docId, int page);

    boolean hasPPTAuth();

    /**
     * Changes the PPT permission of the student given by number, granting it when isAuth is true
     * and withdrawing it otherwise. The outcome is reported through the returned LPError, not
     * through an exception.
     */
    LPError requestStudentPPTAuthChange(boolean isAuth, String studentNumber);

    void requestDocViewUpdate(LPDocViewUpdateModel docViewUpdateModel);

    void requestDocUpdate(LPResRoomDocUpdateModel docUpdateModel);

    /**
     * This overload takes name before ext, while the ten-argument overload at the end and
     * addPictureDocument take ext before name. Check the order when switching between them.
     */
    LPError addDocument(@NonNull String number, @NonNull String name, @NonNull String ext);

    LPError deleteDocument(String docId);

    /**
     * Both requests take a non-null request string. The first emits a Boolean; the second emits an
     * LPDocumentImageModel.
     */
    Observable<Boolean> getObservableOfDocumentImages(@NonNull String requestString, @NonNull String name, @NonNull String ext);

    Observable<LPDocumentImageModel> getObservableOfDocumentRemark(@NonNull String requestString);

    void addPPTLoadFailedRecord(String url);

    /**
     * Image upload comes in three forms: this one emits the upload result; uploadImageWithProgress
     * reports to a BJProgressCallback and carries a caller tag; uploadImageToPPT emits only a
     * Boolean.
     */
    Observable<LPUploadDocModel> uploadImage(String filePath);

    void uploadImageWithProgress(String filePath, Object tag, BJProgressCallback callback);

    void uploadPPTWithProgress(String filePath, boolean isDynamic, Object tag, BJProgressCallback callback);

    Observable<Boolean> uploadImageToPPT(String filePath);

    /**
     * Parameters run number, ext, name, then width, height and urlPrefix, matching the first six
     * of the ten-argument addDocument.
     */
    LPError addPictureDocument(String number, String ext, String name, int width, int height, String urlPrefix);

    boolean isEnableChangePPTPage();

    boolean isEnableChangeAssistCamera();

    /**
     * A ReplaySubject replays earlier lists to new subscribers, so a view that subscribes late
     * still gets the lists already sent. The assist-camera and screen-share getters return the
     * same kind of subject.
     */
    ReplaySubject<List<String>> getPublishSubjectOfStudentPPTAuth();

    ReplaySubject<List<String>> getPublishSubjectOfStudentAssistCamera();

    LPError requestStudentAssistCameraChange(boolean isAuth, String studentNumber);

    Flowable<LPResRoomPageChangeModel> getObservableOfPCDocPageChange();

    LPDocumentModel getDocument(String id);

    void updateH5DocPageCount(String id, int totalPage);

    void setWhiteboardPageInfo(WhiteboardView.DocPageInfo docPageInfo);

    /**
     * One overload asks about a given document id, the other about the document list as a whole.
     */
    boolean isContainH5PPTDoc(String docId);

    boolean isContainH5PPTDoc();

    LPResRoomPageChangeModel getInitPageModel();

    /**
     * These KVO subjects hold a current Integer that can be read as well as observed for changes,
     * unlike the plain streams above.
     */
    LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardAdd();

    LPKVOSubject<Integer> getKVOSubjectPPTWhiteboardDelete();

    ReplaySubject<List<String>> getPublishSubjectOfStudentScreenShare();

    LPError requestStudentScreenShareChange(boolean isAuth, String studentNumber);

    boolean isEnableChangeScreenShare();

    void setCurrentCNDUrl(String url);

    /**
     * Each emitted model reports the conversion progress of the file with id fid.
     */
    Observable<LPDocTranslateProgressModel> requestTransferProgress(String fid);

    LPError addDocument(String number, String ext, String name, int width, int height, String urlPrefix, String pptUrl, int totalPage, boolean isDoc, Map<String, String> remarkInfo);
}

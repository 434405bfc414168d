/*
 * Uploads documents and images for the live room from queues, polls the server's conversion
 * progress for each uploaded document, and asks the room to place documents on the shared layout.
 * setRouter must be called before any other method, because it stores the router and creates the
 * queues and the two disposable maps. After a successful document upload, a two-second interval
 * polls conversion, and at 100 the document is added to the room's doc list. destroy disposes
 * every polling subscription and clears the view and router, and callbacks that check them for
 * null then stop reporting.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import androidx.annotation.NonNull;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.model.UploadingDocumentModel;
import com.baijiayun.groupclassui.model.UploadingImageModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPDocViewElementModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class CourseManagePresenter implements CourseManageContract.CourseManagePresenter {

    private CourseManageContract.CourseManageView view;
    private IRouter iRouter;
    /**
     * Pending document uploads, taken in FIFO order by continueUploadQueue.
     */
    private LinkedBlockingQueue<UploadingDocumentModel> uploadingDocumentQueue;
    /**
     * Pending image uploads; the head stays queued until its upload request has been started.
     */
    private LinkedBlockingQueue<UploadingImageModel> uploadingImageQueue;
    /**
     * Keyed by the uploaded file id: the two-second interval that drives conversion polling for
     * that file; entries are removed using the fid carried in the progress response.
     */
    private Map<String, Disposable> disposablesOfUploading;
    /**
     * Keyed by file id: the latest progress request, so an interval tick can skip starting another
     * while this one is not yet disposed.
     */
    private Map<String, Disposable> disposablesOfRequestProgress;
    /**
     * Filled from the router's shared AllDocViewList object when it exists, so adding to it
     * changes that shared list.
     */
    private List<LPDocViewElementModel> allDocList;
    private List<LPDocViewElementModel> allH5DocList;

    /**
     * Keeps only the view; the router and all collections arrive later through setRouter.
     */
    CourseManagePresenter(CourseManageContract.CourseManageView view) {
        this.view = view;
    }

    /**
     * Starts the upload of the head image, removes it, then recurses, so one call starts uploads
     * for every queued image without waiting for any response; an empty queue ends the recursion.
     * A response is parsed into an LPUploadDocModel and emitted on the GraphBitmapEnable subject,
     * while a parse error or HTTP failure sets the model's status to 1.
     */
    private void continueUploadImageQueue() {
        UploadingImageModel imageModel = uploadingImageQueue.peek();
        if (imageModel == null) return;
        //上传图片
        iRouter.getLiveRoom().getDocListVM().uploadImageWithProgress(imageModel.getUrl(), this, new BJProgressCallback() {
            @Override
            public void onProgress(long currentByte, long totalByte) {
                //ignore change progress of upload image
            }

            @Override
            public void onResponse(BJResponse bjResponse) {
                try {
                    ResponseBody responseBody = bjResponse.getResponse().body();
                    // A null body ends the callback without marking the image as failed.
                    if (responseBody == null) return;
                    String bodyString = responseBody.string();
                    // The server wraps the result: the data field of the short-result envelope
                    // holds the upload model's JSON object.
                    JsonObject jsonObject = (JsonObject) LPJsonUtils.parseString(bodyString, LPShortResult.class).data;
                    LPUploadDocModel lpUploadDocModel = LPJsonUtils.parseJsonObject(jsonObject, LPUploadDocModel.class);
                    iRouter.getSubjectByKey(EventKey.GraphBitmapEnable).onNext(lpUploadDocModel);
                } catch (Exception e) {
                    imageModel.setStatus(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                imageModel.setStatus(1);
            }
        });
        // Removal follows the request call, so the recursive call below sees the next image.
        uploadingImageQueue.poll();
        continueUploadImageQueue();
    }

    /**
     * Takes one document off the queue and shows an upload row for it. A successful upload
     * response takes the next one, and every sendPPTDocument call also takes one, so uploads can
     * overlap.
     */
    private void continueUploadQueue() {
        UploadingDocumentModel documentModel = uploadingDocumentQueue.poll();
        if (documentModel == null) return;

        view.addUploadDocument(documentModel.getFilePath());
        iRouter.getLiveRoom().getDocListVM().uploadPPTWithProgress(documentModel.getFilePath(), documentModel.isAnimPPT(), this,
                new BJProgressCallback() {
                    @Override
                    public void onProgress(long currentByte, long totalByte) {
                        if (view == null) return;
                        // Both longs are turned into doubles, divided and scaled to a truncated
                        // percent, for example 512 of 2048 bytes gives 0.25 * 100 = 25. A zero
                        // total gives NaN or Infinity, which the int cast turns into 0 or
                        // Integer.MAX_VALUE.
                        view.uploadProgress(documentModel.getFilePath(), (int) ((Double.parseDouble(String.valueOf(currentByte)) / Double.parseDouble(String.valueOf(totalByte))) * 100));
                    }

                    @Override
                    public void onResponse(BJResponse bjResponse) {
                        if (view == null || iRouter == null) return;
                        // The row switches to the converting state before the body is parsed, so a
                        // parse error sets status 1 with the row already in that state.
                        view.startTranslate(documentModel.getFilePath());
                        try {
                            ResponseBody responseBody = bjResponse.getResponse().body();
                            String bodyString = responseBody.string();
                            JsonObject jsonObject = (JsonObject) LPJsonUtils.parseString(bodyString, LPShortResult.class).data;
                            LPUploadDocModel lpUploadDocModel = LPJsonUtils.parseJsonObject(jsonObject, LPUploadDocModel.class);
                            // This string id is the key for both disposable maps.
                            String fileId = String.valueOf(lpUploadDocModel.fileId);

                            //开始轮训文件转码进度
                            Disposable disposable = Observable.interval(2, TimeUnit.SECONDS)
                                    .subscribe(aLong -> {
                                        Disposable previous = disposablesOfRequestProgress.get(fileId);
                                        // Skips this tick while the previous request for the file
                                        // is still running, so requests never pile up.
                                        if (previous != null && !previous.isDisposed()) return;
                                        Disposable progressDisposable = iRouter.getLiveRoom().getDocListVM().requestTransferProgress(fileId)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<LPDocTranslateProgressModel>() {
                                                    @Override
                                                    public void accept(LPDocTranslateProgressModel lpDocTranslateProgressModel) throws Exception {

                                                        // A negative progress stops the interval for this
                                                        // file without updating or removing the view row.
                                                        if (lpDocTranslateProgressModel.progress < 0) {
                                                            Disposable disposable = disposablesOfUploading.remove(lpDocTranslateProgressModel.fid);
                                                            LPRxUtils.dispose(disposable);
                                                        } else {
                                                            view.translateProgress(documentModel.getFilePath(), lpDocTranslateProgressModel.progress);
                                                            // At 100 or more, the code removes the row, disposes
                                                            // both the interval and the current request, and
                                                            // adds the converted document using the uploaded
                                                            // name and extension.
                                                            if (lpDocTranslateProgressModel.progress >= 100) {
                                                                //文件上传完成
                                                                view.removeUploadDocument(documentModel.getFilePath());
                                                                Disposable disposable = disposablesOfUploading.remove(lpDocTranslateProgressModel.fid);
                                                                LPRxUtils.dispose(disposable);
                                                                Disposable disposableTransfer = disposablesOfRequestProgress.remove(lpDocTranslateProgressModel.fid);
                                                                LPRxUtils.dispose(disposableTransfer);
                                                                iRouter.getLiveRoom().getDocListVM().addDocument(lpDocTranslateProgressModel.fid, lpUploadDocModel.name, lpUploadDocModel.fext);
                                                            }
                                                        }
                                                    }
                                                });
                                        // Replaces any earlier request for this file, so the next
                                        // tick checks the newest one.
                                        disposablesOfRequestProgress.put(fileId, progressDisposable);
                                    });
                            // Stored right after subscribing; the first tick comes two seconds
                            // later.
                            disposablesOfUploading.put(fileId, disposable);
                            continueUploadQueue();
                        } catch (Exception e) {
                            documentModel.setStatus(1);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // The status is set before the null check, so the model is marked even
                        // after destroy.
                        documentModel.setStatus(1);
                        if (view == null) return;
                        view.uploadFailure(e, documentModel.getFilePath());
                        view.removeUploadDocument(documentModel.getFilePath());
                    }
                });
    }

    @Override
    public void destroy() {
        for (Disposable disposable : disposablesOfUploading.values()) {
            LPRxUtils.dispose(disposable);
        }

        for (Disposable disposable : disposablesOfRequestProgress.values()) {
            LPRxUtils.dispose(disposable);
        }

        view = null;
        iRouter = null;
    }

    @Override
    public void requestDocViewUpdate(LPDocListViewModel.DocModel docModel) {
        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
        lpDocViewUpdateModel.docId = docModel.docId;
        lpDocViewUpdateModel.action = "add";
        //默认设置 x,y从0开始
        LPDocViewElementModel docViewElementModel = new LPDocViewElementModel();
        docViewElementModel.docId = docModel.docId;
        docViewElementModel.max = 0;
        docViewElementModel.full = 0;
        docViewElementModel.width = String.valueOf(0.33);
        docViewElementModel.height = String.valueOf(docModel.height / docModel.width * 0.66f);
        docViewElementModel.x = String.valueOf(0);
        docViewElementModel.y = String.valueOf(0);

        if (iRouter.getObjectByKey(EventKey.AllDocViewList) != null) {
            allDocList = (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.AllDocViewList);
        } else {
            allDocList = new ArrayList<>();
        }
        // A document already on the layout returns without any request.
        for (LPDocViewElementModel item : allDocList) {
            if (docModel.docId.equals(item.docId)) {
                return;
            }
        }
        allDocList.add(docViewElementModel);
        // The update carries the full layout list, not only the new element.
        lpDocViewUpdateModel.all = allDocList;

        iRouter.getLiveRoom().getDocListVM().requestDocViewUpdate(lpDocViewUpdateModel);
    }

    @Override
    public void requestH5DocViewUpdate(LPDocumentModel docModel) {
        LPDocViewUpdateModel lpDocViewUpdateModel = new LPDocViewUpdateModel();
        lpDocViewUpdateModel.docId = docModel.id;
        lpDocViewUpdateModel.action = "add";
        //默认设置 x,y从0开始
        LPDocViewElementModel docViewElementModel = new LPDocViewElementModel();
        docViewElementModel.docId = docModel.id;
        docViewElementModel.max = 0;
        docViewElementModel.full = 0;
        docViewElementModel.width = String.valueOf(0.33);
        docViewElementModel.height = "0.5";
        docViewElementModel.x = String.valueOf(0);
        docViewElementModel.y = String.valueOf(0);
        if (iRouter.getObjectByKey(EventKey.H5DocView) != null) {
            allH5DocList = (List<LPDocViewElementModel>) iRouter.getObjectByKey(EventKey.H5DocView);
        } else {
            allH5DocList = new ArrayList<>();
        }
        for (LPDocViewElementModel item : allH5DocList) {
            if (docModel.id.equals(item.docId)) {
                return;
            }
        }
        if (allH5DocList.size() > 0) {
            view.notifyExceedH5PPT();
            return;
        }
        allH5DocList.add(docViewElementModel);
        lpDocViewUpdateModel.all = allH5DocList;
        iRouter.getLiveRoom().getH5CoursewareVM().requestDocViewUpdate(lpDocViewUpdateModel);
    }


    @Override
    public void sendImageShape(String url) {
        UploadingImageModel imageModel = new UploadingImageModel(url, null, null);
        uploadingImageQueue.offer(imageModel);
        continueUploadImageQueue();
    }

    @Override
    public void sendPPTDocument(@NonNull String uri, boolean isAnim) {
        UploadingDocumentModel documentModel = new UploadingDocumentModel(uri);
        documentModel.setAnimPPT(isAnim);
        uploadingDocumentQueue.offer(documentModel);
        continueUploadQueue();
    }

    @Override
    public void setRouter(IRouter router) {
        this.iRouter = router;

        uploadingDocumentQueue = new LinkedBlockingQueue<>();

        uploadingImageQueue = new LinkedBlockingQueue<>();

        disposablesOfUploading = new HashMap<>();

        disposablesOfRequestProgress = new HashMap<>();
    }

    @Override
    public void docVisibleChange(String docId) {

    }

    @Override
    public void subscribe() {

    }
}

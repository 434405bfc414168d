/*
 * Turns toolbar actions into events: each handled action publishes a value on the router subject
 * for its event key. setRouter must run before any action that uses the router or the upload
 * queue, since it supplies both, and destroy drops the router.
 */
package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.model.UploadingImageModel;

import java.util.concurrent.LinkedBlockingQueue;

public class ToolbarPresenter implements ToolbarContract.ToolbarPresenter {

    private ToolbarContract.ToolbarView view;
    private IRouter iRouter;
    /**
     * Image URLs waiting for upload; the queue is unbounded, so offer does not reject entries.
     */
    private LinkedBlockingQueue<UploadingImageModel> uploadingImageQueue;

    ToolbarPresenter(ToolbarContract.ToolbarView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        // After this, actions that publish through the router throw NullPointerException until
        // setRouter runs again.
        this.iRouter = null;
    }

    @Override
    public void lineDrawMode(DrawLineMode mode) {
        iRouter.getSubjectByKey(EventKey.DrawLineModeEnable).onNext(mode);
    }

    @Override
    public void selectMode(boolean enable) {
        iRouter.getSubjectByKey(EventKey.SelectModeEnable).onNext(enable);
    }

    @Override
    public void eraseShape() {

    }

    @Override
    public void sendImageShape(String url) {
        // Only the URL is known here; the model's other two fields stay null.
        UploadingImageModel model = new UploadingImageModel(url,null,null);
        uploadingImageQueue.offer(model);
        continueUploadQueue();
    }

    @Override
    public void wordEditMode() {

    }

    @Override
    public void graphDrawMode() {
        iRouter.getSubjectByKey(EventKey.GraphMenuEnable).onNext(true);
    }

    @Override
    public void laserDrawMode() {

    }

    @Override
    public void groupManage() {
        iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(true);

    }

    @Override
    public void documentManage() {

    }

    private void continueUploadQueue(){

    }

    @Override
    public void teachingAid() {

    }

    @Override
    public void subscribe() {

    }


    @Override
    public void setRouter(IRouter router) {
        this.iRouter = router;
        // Each call replaces the queue, so URLs queued before a repeated call are dropped.
        this.uploadingImageQueue = new LinkedBlockingQueue<>();
        subscribe();
    }
}

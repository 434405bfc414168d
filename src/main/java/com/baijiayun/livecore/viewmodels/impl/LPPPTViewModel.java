/*
 * Connects a PPT fragment listener to a doc-list view model and to the room server. Page add,
 * delete and change requests are checked first: whiteboard count limits, whether page changing is
 * enabled, and, for assistants, document-control rights. Only then is the room server asked. start
 * subscribes to the doc-list, PC page-change and page-index streams and forwards each emission to
 * the listener on the main thread. stop and destroy both dispose these subscriptions and clear the
 * listener and the doc-list model, so start must not run again after either.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public class LPPPTViewModel extends LPBaseViewModel implements PPTVM {

    private Disposable docListSubscription;
    private Disposable pcDocPageChangeSubscription;
    private Disposable pageChangeSubscription;

    private DocListVM mDocListViewModel;
    private LPPPTFragmentInterface mListener;
    /**
     * Whiteboard page bounds: adding is refused when the count is exactly 10, and deleting when it
     * is exactly 1.
     */
    private final int COUNT_MIN_WHITEBOARD = 1;
    private final int COUNT_MAX_WHITEBOARD = 10;
    private int mMaxPage = 0;

    public LPPPTViewModel(LPPPTFragmentInterface listener, LPSDKContext sdkContext, DocListVM docListVM) {
        super(sdkContext);
        mDocListViewModel = docListVM;
        mListener = listener;
    }

    /**
     * Counts doc-list entries whose docId is "0". For example, ids "0", "0", "abc" give 2.
     */
    private int getWhiteboardCount() {
        int result = 0;
        List<LPDocListViewModel.DocModel> docList = mDocListViewModel.getDocList();
        for (int i = 0; i < docList.size(); i++) {
            if ("0".equals(docList.get(i).docId)) {
                result += 1;
            }
        }
        return result;
    }

    @Override
    public boolean addPPTWhiteboardPage() {
        if (getWhiteboardCount() == COUNT_MAX_WHITEBOARD || !canOperateDocument()) {
            return false;
        }
        getLPSDKContext().getRoomServer().requestPageAdd();
        return true;
    }

    public boolean canOperateDocument() {
        // An assistant may operate documents only when no admin auth is set or when it grants
        // documentControl; every other user type passes.
        if (isAssistant()) {
            return getLPSDKContext().getGlobalVM().getAdminAuth() == null
                    || getLPSDKContext().getGlobalVM().getAdminAuth().documentControl;
        }
        return true;
    }

    @Override
    public LPError changePage(String docId, int page) {
        if (!mDocListViewModel.isEnableChangePPTPage() || !canOperateDocument()) {
            // Returns error -13 when page changing is disabled or the user lacks document control;
            // null means the request was sent.
            return LPError.getNewError(-13L);
        }
        getLPSDKContext().getRoomServer().requestPageChange(docId, page);
        return null;
    }

    @Override
    public boolean deletePPTWhiteboardPage(int page) {
        if (getWhiteboardCount() == COUNT_MIN_WHITEBOARD || !canOperateDocument()) {
            return false;
        }
        getLPSDKContext().getRoomServer().requestPageDel(page);
        return true;
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(docListSubscription);
        LPRxUtils.dispose(pcDocPageChangeSubscription);
        LPRxUtils.dispose(pageChangeSubscription);
        mListener = null;
        mDocListViewModel = null;
    }

    @Override
    public int getMaxPage() {
        // Teachers and assistants get Integer.MAX_VALUE, and the field keeps that value on later
        // calls. Everyone else gets the field's current value, which starts at 0.
        if (getLPSDKContext().getCurrentUser() != null && getLPSDKContext().isTeacherOrAssistant()) {
            mMaxPage = Integer.MAX_VALUE;
        }
        return mMaxPage;
    }

    @Override
    public boolean getStudentSwitchPPTState() {
        return getLPSDKContext().getGlobalVM().getStudentSwitchPPTState();
    }

    @Override
    public Observable<Boolean> getStudentSwitchPPTStateSubscribe() {
        return getLPSDKContext().getGlobalVM().getObservableOfForbidStudentSwitchPPT();
    }

    public boolean isAssistant() {
        return getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    @Override
    public boolean isMultiWhiteboardEnable() {
        return getLPSDKContext().enableMultiWhiteboard();
    }

    @Override
    public void setWhiteboardPageInfo(WhiteboardView.DocPageInfo docPageInfo) {
        mDocListViewModel.setWhiteboardPageInfo(docPageInfo);
    }

    @Override
    public void start() {
        docListSubscription = mDocListViewModel.getObservableOfDocListChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<LPDocListViewModel.DocModel>>) newDocList -> {
                    // Reads mListener once, so the null check and the call use the same reference.
                    LPPPTFragmentInterface listener = mListener;
                    if (listener != null) {
                        listener.initDocList(newDocList);
                    }
                });
        pcDocPageChangeSubscription = mDocListViewModel.getObservableOfPCDocPageChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomPageChangeModel>) roomPageChangeModel -> {
                    LPPPTFragmentInterface listener = mListener;
                    if (listener != null) {
                        listener.updatePCPage(roomPageChangeModel, false);
                    }
                });

        pageChangeSubscription = mDocListViewModel.getObservableOfDocPageIndex().observeOn(AndroidSchedulers.mainThread())
                .subscribe(pptPageIndex -> {
                    if (mListener != null) {
                        // With no current user, or for students, the listener's page limit follows
                        // each received index. Teachers and assistants keep the unlimited range
                        // given by getMaxPage.
                        if (getLPSDKContext().getCurrentUser() == null || !getLPSDKContext().isTeacherOrAssistant()) {
                            mListener.setMaxPage(pptPageIndex);
                        }
                        mListener.updatePage(pptPageIndex, false, true);
                    }
                });
    }

    @Override
    public void stop() {
        // Same teardown as destroy. After either one, the doc-list model is null, so start and
        // every method that uses it must not be called again.
        LPRxUtils.dispose(docListSubscription);
        LPRxUtils.dispose(pcDocPageChangeSubscription);
        LPRxUtils.dispose(pageChangeSubscription);
        mListener = null;
        mDocListViewModel = null;
    }
}

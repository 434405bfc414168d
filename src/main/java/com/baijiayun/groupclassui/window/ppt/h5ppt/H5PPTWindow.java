/*
 * Hosts a web courseware page inside a titled window and relays messages between that page and the
 * live room. Incoming broadcasts, live and cached, are forwarded to the page through callJS, and
 * messages the page sends come back through send and go out via the courseware view model. When
 * the page finishes loading it asks for the broadcast cache, which then reaches the page through
 * the same merged subscription. For students a touch-blocking mask covers the page until the
 * student's number appears in a PPT-auth list. For teachers or assistants, window moves, resizes
 * and closes are published on router event subjects.
 */
package com.baijiayun.groupclassui.window.ppt.h5ppt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.layer.FullScreenLayer;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.viewmodels.H5CoursewareVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@Deprecated
public class H5PPTWindow extends BaseTitledWindow implements H5PPTEventCallback {

    private LPH5CoursewareView coursewareView;
    private H5CoursewareVM coursewareVM;
    /**
     * Both subscriptions are made in init and disposed in onDestroy.
     */
    private Disposable disposableOfMessageRev, disposableOfPPTAuth;

    /**
     * Created only for users who are not teacher or assistant and stays null otherwise, hence the
     * null check in the auth handler.
     */
    private MaskView maskView;

    private String docId;

    public String getDocId() {
        return docId;
    }

    /**
     * Starts empty so that initView has a title to show before any document is set; setDocId
     * replaces it.
     */
    private String docName = "";

    /**
     * initView runs before init, so coursewareVM is still null during initView; setDocId relies on
     * init having already run.
     */
    public H5PPTWindow(Context context) {
        super(context);
        initView();
        init();
    }

    private void init() {
        coursewareVM = iRouter.getLiveRoom().getH5CoursewareVM();
        // Live and cached broadcasts share one path to the page: a null value is skipped, and
        // anything else is passed as its toString text to callJS on the main thread.
        disposableOfMessageRev = coursewareVM.getObservableOfCoursewareBroadcastReceive()
                .mergeWith(coursewareVM.getObservableOfCoursewareBroadcastCacheReceive())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpKVModel -> {
                    if (lpKVModel.value != null) {
                        coursewareView.callJS(lpKVModel.value.toString());
                    }
                });

        // The filter drops every list for non-student users, so maskView is only ever toggled for
        // students.
        disposableOfPPTAuth = iRouter.getLiveRoom().getDocListVM().getPublishSubjectOfStudentPPTAuth()
                .filter(list -> iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    if (maskView != null) {
                        // A student whose number is in the list gets the mask removed and can use
                        // the page; any other student gets it back, which blocks touches.
                        maskView.setVisibility(list.contains(iRouter.getLiveRoom().getCurrentUser().getNumber()) ? View.GONE : View.VISIBLE);
                    }
                });
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void onWindowMove(int x, int y) {
                // Reports are sent only by teachers or assistants, and not while the window sits
                // in a FullScreenLayer; the tuple is marked with isH5PPT.
                if (!(getParentViewGroup() instanceof FullScreenLayer) && iRouter.getLiveRoom().isTeacherOrAssistant()) {
                    PPTWindow.Tuple tuple = new PPTWindow.Tuple("move", docId, x, y);
                    tuple.isH5PPT = true;
                    iRouter.getSubjectByKey(EventKey.RepositionPPTWindow).onNext(tuple);
                }
            }

            @Override
            public void OnWindowScale(int width, int height) {
                // Same guard as onWindowMove, with the new width and height in place of x and y.
                if (!(getParentViewGroup() instanceof FullScreenLayer) && iRouter.getLiveRoom().isTeacherOrAssistant()) {
                    PPTWindow.Tuple tuple = new PPTWindow.Tuple("scale", docId, width, height);
                    tuple.isH5PPT = true;
                    iRouter.getSubjectByKey(EventKey.RepositionPPTWindow).onNext(tuple);
                }
            }
        });
    }

    private void initView() {
        // Students get no close or maximize buttons; for teachers and assistants, the close tuple
        // reads docId at click time, not when the listener is set.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivClose.setVisibility(View.GONE);
            ivMaxFull.setVisibility(View.GONE);
            ivMaxSync.setVisibility(View.GONE);
        } else {
            ivClose.setOnClickListener(v -> iRouter.getSubjectByKey(EventKey.ClosePPTWindow).onNext(new PPTWindow.Tuple(docId, true)));
        }
        // docName is still empty here; setDocId sets the real title later.
        tvTitle.setText(docName);

    }

    @Override
    protected void onCreateFooterView(Context context) {

    }

    /**
     * isResume is handed to setReceiveOrder before the base layout change, and the full-screen
     * button is hidden again afterwards for non-teacher users.
     */
    public void maxInFull(boolean isResume) {
        setReceiveOrder(isResume);
        super.maxInFull();
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivMaxFull.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as maxInFull, but for sync mode and its button.
     */
    public void maxInSync(boolean isResume) {
        setReceiveOrder(isResume);
        super.maxInSync();
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivMaxSync.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreateContentView(Context context) {
        // The view is made once and reused; this window is its callback, so page events land in
        // onPageLoadFinish, send and onPageLoadError.
        if (coursewareView == null) {
            coursewareView = new LPH5CoursewareView(context);
            coursewareView.setCallback(this);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlContentContainer.addView(coursewareView, layoutParams);
        // The mask is added after the courseware view, so it sits on top and gets touches first.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            maskView = new MaskView(context);
            rlContentContainer.addView(maskView, layoutParams);
        }
    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_top, rlTitleContainer);
    }

    @Override
    public void onDestroy() {
        // Disposing first means no further broadcast or auth update is handled once teardown
        // starts.
        RxUtil.dispose(disposableOfMessageRev);
        RxUtil.dispose(disposableOfPPTAuth);
        super.onDestroy();
    }

    @Override
    public void onPageLoadFinish() {
        // Once the page is ready, cached broadcasts are requested; they come back through the
        // merged subscription in init and are replayed into the page.
        if (coursewareVM == null) {
            return;
        }
        coursewareVM.requestCoursewareBroadcastCache();
    }

    @Override
    public void send(String message) {
        if (coursewareVM == null) {
            return;
        }
        // A null error means the message went out; only codes -26 and -27 show a toast, and any
        // other error is dropped silently.
        LPError lpError = coursewareVM.sendH5CoursewareBroadcast(message);
        if (lpError != null) {
            if (lpError.getCode() == -26) {
                showToastMessage("消息体过长");
            } else if (lpError.getCode() == -27) {
                showToastMessage("发送消息过于频繁");
            }
        }
    }

    @Override
    public void onPageLoadError(int errorCode, String description) {

    }

    /**
     * Returning true consumes every touch, so nothing beneath the mask receives it.
     */
    private class MaskView extends View {
        public MaskView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * For non-teacher users, both maximize buttons are hidden again after the base reset.
     */
    public void resetInFull(boolean isResume) {
        setReceiveOrder(isResume);
        super.resetInFull();
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivMaxFull.setVisibility(View.GONE);
            ivMaxSync.setVisibility(View.GONE);
        }

    }

    public void resetInSync(boolean isResume) {
        setReceiveOrder(isResume);
        super.resetInSync();
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            ivMaxSync.setVisibility(View.GONE);
            ivMaxFull.setVisibility(View.GONE);
        }
    }

    /**
     * Needs coursewareVM from init and coursewareView from onCreateContentView. With url
     * index.html and docId 12, the page loaded is index.html?id=12. An unknown docId still stores
     * the id but leaves the page and title unchanged.
     */
    public void setDocId(String docId) {
        this.docId = docId;
        LPDocumentModel lpDocumentModel = coursewareVM.getDocInfoByDocId(docId);
        if (lpDocumentModel != null) {
            coursewareView.loadUrl(lpDocumentModel.url + "?id=" + docId);
            this.docName = lpDocumentModel.name;
            if (tvTitle != null) {
                tvTitle.setText(this.docName);
            }
        }
    }
}

/*
 * Binds a PPT fragment to a DocListVM. start pushes any pages already known, then subscribes to
 * document-list changes and page-index changes, and both are delivered on the Android main thread.
 * stop disposes both subscriptions. destroy stops them and then drops the fragment, so start must
 * not run again after destroy.
 */
package app.doclist;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.PPTVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Feeds a PPT screen the room's pages and the page the replay is on.
 */
public class PPTVMImpl extends ContextHolder implements PPTVM {
    public LPPPTFragmentInterface pptFragment;
    public DocListVM docListVM;
    /**
     * Set by start and disposed by stop; the page subscription below follows the same rule.
     */
    public Disposable docListSubscription;
    public Disposable pageSubscription;

    public PPTVMImpl(LPPPTFragmentInterface pptFragment, LPSDKContext context, DocListVM docListVM) {
        super(context);
        this.pptFragment = pptFragment;
        this.docListVM = docListVM;
    }

    /**
     * Pages already known are shown at once; later lists and page turns follow on the main thread.
     */
    @Override
    public void start() {
        if (!docListVM.getDocList().isEmpty()) {
            pptFragment.initDocList(docListVM.getDocList());
            // The maximum page is the last index, so a list of 5 pages gives 4.
            pptFragment.setMaxPage(docListVM.getDocList().size() - 1);
        }
        docListSubscription = docListVM.getObservableOfDocListChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> {
                    pptFragment.initDocList(pages);
                    pptFragment.setMaxPage(pages.size() - 1);
                });
        pageSubscription = docListVM.getObservableOfDocPageIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(change -> pptFragment.updatePage(change, docListVM.isContainH5PPTDoc()));
    }

    @Override
    public void stop() {
        LPRxUtils.dispose(docListSubscription);
        LPRxUtils.dispose(pageSubscription);
    }

    @Override
    public void destroy() {
        // The subscriptions are ended before the fragment is dropped, so their callbacks no longer
        // target it.
        stop();
        pptFragment = null;
    }
}

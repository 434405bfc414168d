/*
 * Keeps the live room's hands-up queue as LiveData for the PPT menu and the hands-up list. The
 * constructor subscribes on the main thread to the speak queue's apply, deny and response streams.
 * Each event copies the queue's current apply list into handsupList, and a new apply also sets
 * hasRead to false until readHandsup sets it back. answerHandsup sends the teacher's agree or
 * refuse and reloads at once, and destroy must be called to drop the three subscriptions.
 */
package com.baijiayun.live.ui.pptpanel;

import androidx.lifecycle.MutableLiveData;

import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * The PPT menu's state: who has a hand up, and whether the teacher has looked at the list since
 * the last new hand.
 */
public class PPTViewModel {

    private final RouterViewModel routerViewModel;
    /**
     * Starts as an empty list, not null, so observers see no hands before the first event.
     */
    private final MutableLiveData<java.util.List<IUserModel>> handsupList = new MutableLiveData<>(new ArrayList<>());
    /**
     * True means there is no unseen application; only a new apply sets it to false.
     */
    private final MutableLiveData<Boolean> hasRead = new MutableLiveData<>(true);
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PPTViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
        disposables.add(routerViewModel.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApply()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> {
                    // Only an apply marks the list unread; a deny or a response just reloads it.
                    hasRead.setValue(false);
                    refresh();
                }));
        disposables.add(routerViewModel.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApplyDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(media -> refresh()));
        disposables.add(routerViewModel.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> refresh()));
    }

    private void refresh() {
        // A new ArrayList each time gives LiveData a fresh value, and observers never hold the
        // speak queue's own list.
        handsupList.setValue(new ArrayList<>(routerViewModel.getLiveRoom().getSpeakQueueVM().getApplyList()));
    }

    public RouterViewModel getRouterViewModel() {
        return routerViewModel;
    }

    public MutableLiveData<java.util.List<IUserModel>> getHandsupList() {
        return handsupList;
    }

    public MutableLiveData<Boolean> getHasRead() {
        return hasRead;
    }

    public boolean isTeacherOrAssistant() {
        return routerViewModel.getLiveRoom().isTeacherOrAssistant();
    }

    public void startClass() {
        routerViewModel.getLiveRoom().requestClassStart();
    }

    public void readHandsup() {
        hasRead.setValue(true);
    }

    public void answerHandsup(IUserModel user, boolean agree) {
        // A null user is ignored: nothing is sent and the list is not reloaded.
        if (user == null) {
            return;
        }
        if (agree) {
            routerViewModel.getLiveRoom().getSpeakQueueVM().agreeSpeakApply(user.getUserId());
        } else {
            routerViewModel.getLiveRoom().getSpeakQueueVM().disagreeSpeakApply(user.getUserId());
        }
        // Reloads right after the call, rather than only when a response event arrives.
        refresh();
    }

    /**
     * Disposes all three subscriptions; the LiveData keep their last values.
     */
    public void destroy() {
        disposables.dispose();
    }
}

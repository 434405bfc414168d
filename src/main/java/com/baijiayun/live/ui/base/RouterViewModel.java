/*
 * Shared room state for the pad panels, held as LiveData. setLiveRoom seeds the class-started flag
 * from the room's current state. It then subscribes to the room's class-start, class-end,
 * timer-start and timer-revoke events, and each event updates the matching LiveData on the main
 * thread. Panels observe classStarted, toast and showTimer.
 */
package com.baijiayun.live.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBJTimerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;

/**
 * The pad room's state shared by its panels: the room, whether class is on, messages to toast,
 * and whether the class timer runs (true) or was taken back (false).
 */
public class RouterViewModel extends ViewModel {

    private LiveRoom liveRoom;
    private final MutableLiveData<Boolean> classStarted = new MutableLiveData<>(false);
    private final MutableLiveData<String> toast = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, LPBJTimerModel>> showTimer = new MutableLiveData<>();
    /**
     * Holds the current room's subscriptions so they can be dropped when the room changes or the
     * view model is cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        // Drops the previous room's subscriptions first, so calling this again leaves only the new
        // room feeding the LiveData.
        disposables.clear();
        // Seeds the flag from the room's current state, so panels see the right value before any
        // start or end event arrives.
        classStarted.setValue(liveRoom.isClassStarted());
        // The events are observed on the main thread because LiveData.setValue must be called
        // there.
        disposables.add(liveRoom.getObservableOfClassStart().observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    classStarted.setValue(true);
                    toast.setValue("上课了");
                }));
        disposables.add(liveRoom.getObservableOfClassEnd().observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    classStarted.setValue(false);
                    toast.setValue("下课了");
                }));
        disposables.add(liveRoom.getToolBoxVM().getObservableOfTimerStart().observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> showTimer.setValue(new Pair<>(true, new LPBJTimerModel()))));
        disposables.add(liveRoom.getToolBoxVM().getObservableOfTimerRevoke().observeOn(AndroidSchedulers.mainThread())
                .subscribe(revoke -> showTimer.setValue(new Pair<>(false, new LPBJTimerModel()))));
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public MutableLiveData<Boolean> isClassStarted() {
        return classStarted;
    }

    public MutableLiveData<String> getToast() {
        return toast;
    }

    public MutableLiveData<Pair<Boolean, LPBJTimerModel>> getShowTimer() {
        return showTimer;
    }

    /**
     * dispose, unlike clear, stops accepting new subscriptions, which fits here because the view
     * model is finished.
     */
    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}

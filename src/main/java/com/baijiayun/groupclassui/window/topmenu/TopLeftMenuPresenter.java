/*
 * Relays the live room recorder's mic and camera on/off streams to the view, and turns exit into a
 * CloseDialog event. setRouter must be called before subscribe or exit, because both read the
 * router. The presenter passes the values on unchanged, and the view decides how to draw them.
 */
package com.baijiayun.groupclassui.window.topmenu;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TopLeftMenuPresenter implements TopLeftMenuContract.Presenter {
    private Disposable disposableOfMicOn,disposableOfCameraOn;
    private IRouter iRouter;
    private TopLeftMenuContract.View view;
    public TopLeftMenuPresenter(TopLeftMenuContract.View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        // Disposing both subscriptions and dropping the view stops later recorder events from
        // reaching a destroyed window.
        RxUtil.dispose(disposableOfMicOn);
        RxUtil.dispose(disposableOfCameraOn);
        iRouter = null;
        view = null;
    }

    @Override
    public void exit() {
        iRouter.getSubjectByKey(EventKey.CloseDialog).onNext(true);
    }

    @Override
    public void setRouter(IRouter IRouter) {
        this.iRouter = IRouter;
    }

    @Override
    public void subscribe() {
        // observeOn moves delivery to the Android main thread, which view updates need.
        disposableOfMicOn = iRouter.getLiveRoom().getRecorder().getObservableOfMicOn().observeOn(AndroidSchedulers.mainThread()).subscribe(isOn -> {
            view.showMicStatus(isOn);
        });

        disposableOfCameraOn = iRouter.getLiveRoom().getRecorder().getObservableOfCameraOn().observeOn(AndroidSchedulers.mainThread()).subscribe(isOn -> {
            view.showCameraStatus(isOn);
        });
    }
}

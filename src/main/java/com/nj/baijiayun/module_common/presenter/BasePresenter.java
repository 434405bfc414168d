/*
 * Base for presenters that hold a view and a CompositeDisposable of the RxJava requests they
 * start. submitRequest registers each subscription there. detachView disposes all of them before
 * it drops the view, so no response reaches a view that has been detached.
 */
package com.nj.baijiayun.module_common.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base: holds the attached view and the requests it started, which detachView cancels.
 */
public abstract class BasePresenter<V> {

    protected V mView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // clear, unlike dispose, leaves the composite usable, so the presenter can be attached
        // again and start new requests.
        disposables.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the request on the io scheduler and reports on the main thread.
     */
    public <T extends BaseResponse> void submitRequest(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add).subscribe(observer);
    }
}

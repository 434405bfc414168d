package com.nj.baijiayun.module_public.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenterInjector;

/**
 * Joins a presenter that a page made itself (not the app component) to the app: a course list
 * presenter gets the API client, and every one stops its requests when the page is destroyed.
 */
public class PresenterHelper {

    public static void bind(LifecycleOwner owner, BasePresenter<?> presenter) {
        // Only course list presenters get the API repository; every presenter is tied to the
        // lifecycle.
        if (presenter instanceof CourseListPresenter) {
            CourseListPresenterInjector.injectRepository((CourseListPresenter) presenter,
                    HttpManager.getInstance().getClient().create(UserApi.class));
        }
        // Detaching on ON_DESTROY stops the presenter calling back into a destroyed page.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                presenter.detachView();
            }
        });
    }
}

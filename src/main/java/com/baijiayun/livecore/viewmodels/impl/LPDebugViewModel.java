/*
 * Turns the room server's "debug_video" commands into strings on a subject that views subscribe
 * to. A command without data comes through as an empty string. A PublishSubject does not replay,
 * so subscribers joining later miss earlier commands.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;

import io.reactivex.subjects.PublishSubject;

/** Debug commands sent to this user: "debug_video" asks to show the video debug information. */
public class LPDebugViewModel extends LPBaseViewModel {

    private final PublishSubject<String> publishSubjectOfDebugVideo = PublishSubject.create();

    public LPDebugViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfCommandReceive()
                .filter(model -> "debug_video".equals(model.commandType))
                .subscribe(model -> publishSubjectOfDebugVideo.onNext(model.data == null ? "" : model.data.toString())));
    }

    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return publishSubjectOfDebugVideo;
    }

    public void onDestroy() {
        destroy();
        // Completing the subject ends every subscription, and it can emit nothing afterwards, so
        // this view model is not reusable after onDestroy.
        publishSubjectOfDebugVideo.onComplete();
    }
}

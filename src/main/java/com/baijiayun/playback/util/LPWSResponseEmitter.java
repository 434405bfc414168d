/*
 * Bridges server responses for one response key into an Observable shared by several subscribers.
 * Each subscription adds its emitter to a shared list and registers a handler with the server for
 * the key. When supportSmallBlackboard is set, it also registers for the s_-prefixed key. The
 * handler fans each model or error out to all emitters in the list.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.mockserver.LPWSServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitter<T> implements ObservableOnSubscribe<T> {

    public LPWSServer server;
    public String responseKey;
    public ArrayList<ObservableEmitter<T>> observableEmitterList;
    public Class clazz;
    public boolean supportSmallBlackboard;

    public LPWSResponseEmitter(LPWSServer server, Class clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitter(LPWSServer server, Class clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        observableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(ObservableEmitter<T> e) throws Exception {
        observableEmitterList.add(e);

        LPWSServer.OnResponseModelListener listener = new LPWSServer.OnResponseModelListener<T>() {
            @Override
            public void onError(Exception e) {
                // Iterates a copy because an emitter's onError disposes it, which runs
                // closeEmitter and removes it from the list during the loop.
                for (ObservableEmitter<T> eObservableEmitter : new ArrayList<>(observableEmitterList)) {
                    eObservableEmitter.onError(e);
                }
            }

            @Override
            public void onResponseModel(T t) {
                for (ObservableEmitter<T> eObservableEmitter : observableEmitterList) {
                    eObservableEmitter.onNext(t);
                }
            }
        };
        // Registered once per subscription, and each handler forwards to the whole shared list,
        // not just its own emitter.
        server.addHandler(clazz, listener, responseKey);
        if (supportSmallBlackboard) {
            server.addHandler(clazz, listener, "s_" + responseKey);
        }

        // On dispose, the emitter is completed and dropped from the list; once no emitter remains,
        // the handlers for both keys are removed.
        e.setCancellable(() -> closeEmitter(e));
    }

    private void closeEmitter(ObservableEmitter e) throws Exception {
        e.onComplete();
        observableEmitterList.remove(e);
        // Handlers stay registered while any subscriber remains; only the last dispose removes
        // them, so a later subscribe registers afresh.
        if (observableEmitterList.isEmpty()) {
            server.removeHandler(responseKey);
            if (supportSmallBlackboard) {
                server.removeHandler("s_" + responseKey);
            }
        }
    }
}

/*
 * Bridges server responses for one response key into a Flowable shared by several subscribers.
 * Each subscription adds its emitter to a shared list and registers a handler with the server for
 * the key. When supportSmallBlackboard is set, it also registers for the s_-prefixed key. The
 * handler fans each model or error out to all emitters in the list.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.mockserver.LPWSServer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {

    public LPWSServer server;
    public String responseKey;
    public ArrayList<FlowableEmitter<T>> flowableEmitterList;
    public Class clazz;
    public boolean supportSmallBlackboard;

    public LPWSResponseEmitterFlowable(LPWSServer server, Class clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitterFlowable(LPWSServer server, Class clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        flowableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(FlowableEmitter<T> e) throws Exception {
        flowableEmitterList.add(e);

        LPWSServer.OnResponseModelListener listener = new LPWSServer.OnResponseModelListener<T>() {
            @Override
            public void onError(Exception e) {
                // Iterates a copy because an emitter's onError disposes it, which runs
                // closeEmitter and removes it from the list during the loop.
                for (FlowableEmitter<T> eObservableEmitter : new ArrayList<>(flowableEmitterList)) {
                    eObservableEmitter.onError(e);
                }
            }

            @Override
            public void onResponseModel(T t) {
                for (FlowableEmitter<T> eObservableEmitter : flowableEmitterList) {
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

    private void closeEmitter(FlowableEmitter e) throws Exception {
        e.onComplete();
        flowableEmitterList.remove(e);
        // Handlers stay registered while any subscriber remains; only the last cancel removes
        // them, so a later subscribe registers afresh.
        if (flowableEmitterList.isEmpty()) {
            server.removeHandler(responseKey);
            if (supportSmallBlackboard) {
                server.removeHandler("s_" + responseKey);
            }
        }
    }
}

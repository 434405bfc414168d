/*
 * Bridges LPWSServer response listeners into an RxJava Flowable, one registration per
 * subscription. The emitter list is shared by every subscription of this instance.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.network.OnResponseModelListener;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Flowable form of LPWSResponseEmitter: emits the frames of one message type (and of its "s_" small-blackboard twin when asked) to every
 * subscriber; the type's listener is dropped when the last subscriber goes.
 */
public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {

    private final LPWSServer server;
    private final Class clazz;
    private final String responseKey;
    private final boolean supportSmallBlackboard;
    /**
     * The list is copy-on-write, so a listener's loop over the emitters can run while a
     * cancellation removes one.
     */
    private final CopyOnWriteArrayList<FlowableEmitter<T>> emitters = new CopyOnWriteArrayList<>();

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<T> clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<T> clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.clazz = clazz;
        this.responseKey = responseKey;
        this.supportSmallBlackboard = supportSmallBlackboard;
    }

    @Override
    public void subscribe(FlowableEmitter<T> e) {
        emitters.add(e);
        // A new listener is made for each subscribe, and each one fans a model out to all emitters
        // in the list rather than just e.
        OnResponseModelListener<T> listener = model -> {
            for (FlowableEmitter<T> emitter : emitters) {
                emitter.onNext(model);
            }
        };
        server.addResponseListener(responseKey, clazz, listener);
        if (supportSmallBlackboard) {
            // The same listener is also registered under the prefixed key: for key k the twin is
            // "s_" + k, parsed into the same class.
            server.addResponseListener("s_" + responseKey, clazz, listener);
        }
        e.setCancellable(() -> {
            emitters.remove(e);
            // Removal goes by key, so it waits until no emitter is left; with two subscribers, the
            // first cancel leaves both keys registered.
            if (emitters.isEmpty()) {
                server.removeResponseListener(responseKey);
                if (supportSmallBlackboard) server.removeResponseListener("s_" + responseKey);
            }
        });
    }
}

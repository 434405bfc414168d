/*
 * Holds one value and calls its listeners on the caller's thread each time setParameter or
 * notifyParameterChanged runs; setParameterWithoutNotify changes the value silently.
 * newObservableOfParameterChanged turns this into a Flowable. Each subscription registers its own
 * listener, which emits the current value, and removes it on cancel; only the latest value is kept
 * under backpressure. The Flowable holds the subject weakly, so it never keeps the subject alive.
 */
package com.baijiayun.livecore.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LPKVOSubject<T> {

    public T parameter;
    /**
     * Created on first registration and null until then.
     */
    public ConcurrentLinkedQueue<OnParameterChangedListener<T>> mParameterChangedListeners;


    public LPKVOSubject() {
        this(null);
    }

    public LPKVOSubject(T parameter) {
        this.parameter = parameter;
    }

    public T getParameter() {
        return parameter;
    }

    public Flowable<T> newObservableOfParameterChanged() {
        return Flowable.create(new LPKVOFlowableOnSubscribe<>(this), BackpressureStrategy.LATEST);
    }

    public void notifyParameterChanged() {
        if (null == mParameterChangedListeners || mParameterChangedListeners.size() <= 0) {
            return;
        }

        // The queue's iterator is weakly consistent, so listeners added or removed during a notify
        // may or may not be reached.
        Flowable.fromIterable(mParameterChangedListeners)
                .subscribe(this::notifyListener);
    }

    private void notifyListener(OnParameterChangedListener consumer) throws Exception {
        // Each listener gets the value as it stands when that listener is called.
        consumer.onParameterChanged(getParameter());
    }

    public void registerParameterChangedListener(OnParameterChangedListener<T> listener) {
        if (null == mParameterChangedListeners) {
            mParameterChangedListeners = new ConcurrentLinkedQueue<>();
        }
        // A null listener is ignored; the same listener added twice is held twice and called
        // twice.
        if (null != listener) {
            mParameterChangedListeners.add(listener);
        }
    }

    public void setParameter(T parameter) {
        this.parameter = parameter;
        notifyParameterChanged();
    }

    public void setParameterWithoutNotify(T parameter) {
        // Subscribers see the new value only at the next notify.
        this.parameter = parameter;
    }

    public void unregisterParameterChangedListener(OnParameterChangedListener<T> listener) {
        if (null != mParameterChangedListeners) {
            mParameterChangedListeners.remove(listener);
        }
    }


    public interface OnParameterChangedListener<T> {
        void onParameterChanged(T t);
    }

    public static class LPKVOFlowableOnSubscribe<T> implements FlowableOnSubscribe<T> {

        public WeakReference<LPKVOSubject> mParameter;

        public LPKVOFlowableOnSubscribe(LPKVOSubject parameter) {
            assert parameter != null;
            this.mParameter = new WeakReference<>(parameter);
        }

        @Override
        public void subscribe(FlowableEmitter<T> e) throws Exception {
            LPKVOSubject value = mParameter.get();
            // If the subject has been collected, the subscription stays open and emits nothing.
            if (null == value) return;
            OnParameterChangedListener<T> listener = t -> e.onNext(t);
            value.registerParameterChangedListener(listener);
            // Cancelling or disposing the subscription unregisters exactly this listener.
            e.setCancellable(() -> removeListener(listener));

        }

        private void removeListener(OnParameterChangedListener listener) throws Exception {
            if (null == mParameter) {
                return;
            }
            LPKVOSubject parameter = mParameter.get();
            if (null == parameter) return;
            parameter.unregisterParameterChangedListener(listener);
        }
    }
}

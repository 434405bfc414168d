/*
 * Process-wide publish and subscribe keyed by event class, with one shared instance. register
 * returns a subscription token that unregister takes back. post copies the list under the lock,
 * then calls the matching subscribers outside it, in the order they registered.
 */
package com.nj.baijiayun.basic.bus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * In-process event bus: post hands an event to every subscriber registered for its class.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription<?>> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> Object register(Class<T> type, Consumer<T> subscriber) {
        Subscription<T> subscription = new Subscription<>(type, subscriber);
        subscriptions.add(subscription);
        return subscription;
    }

    public synchronized void unregister(Object subscription) {
        subscriptions.remove(subscription);
    }

    public void post(Object event) {
        List<Subscription<?>> targets;
        synchronized (this) {
            // Working on a copy lets subscribers register or unregister while a post is running,
            // and keeps the lock free while they run.
            targets = new ArrayList<>(subscriptions);
        }
        for (Subscription<?> subscription : targets) {
            subscription.deliver(event);
        }
    }

    private static final class Subscription<T> {
        final Class<T> type;
        final Consumer<T> subscriber;

        Subscription(Class<T> type, Consumer<T> subscriber) {
            this.type = type;
            this.subscriber = subscriber;
        }

        void deliver(Object event) {
            // isInstance matches subclasses too, so a subscriber for Object gets every event.
            if (!type.isInstance(event)) return;
            try {
                subscriber.accept(type.cast(event));
            } catch (Exception e) {
                // The wrapped exception leaves post, and later subscribers miss that event.
                throw new RuntimeException(e);
            }
        }
    }
}

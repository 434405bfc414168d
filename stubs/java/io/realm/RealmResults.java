// Stand-in for Realm's RealmResults (Realm's native library does not load on a JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/** The objects a query matched when it ran. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<E> items;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.items = query.run();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes every matched object; call inside a transaction. */
    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(items)) item.deleteFromRealm();
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }

    /** These results, then the query's results again after every transaction. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Runnable listener = () -> emitter.onNext(new RealmResults<>(query));
            query.store.listeners.add(listener);
            emitter.setCancellable(() -> query.store.listeners.remove(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}

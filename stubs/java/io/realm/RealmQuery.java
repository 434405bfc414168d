// Stand-in for Realm's RealmQuery (Realm's native library does not load on a JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Field conditions over one class of stored objects. */
public class RealmQuery<E extends RealmObject> {

    final RealmStore store;
    final Class<E> cls;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> cls) {
        this.store = store;
        this.cls = cls;
    }

    private Object value(E object, String fieldName) {
        for (Field field : RealmStore.fields(cls)) {
            if (field.getName().equals(fieldName)) return RealmStore.get(field, object);
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + cls.getSimpleName());
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).longValue() == ((Number) b).longValue();
        return a == null ? b == null : a.equals(b);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // A bad field name throws only when the query runs over a stored object; Realm throws at
        // this call.
        conditions.add(object -> same(value(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        conditions.add(object -> Arrays.stream(values).anyMatch(v -> same(value(object, fieldName), v)));
        return this;
    }

    public RealmResults<E> findAll() {
        // These matches are fixed when this call runs; Realm's results stay live.
        return new RealmResults<>(this);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    List<E> run() {
        List<E> matches = new ArrayList<>();
        synchronized (store) {
            for (E object : store.all(cls)) {
                if (conditions.stream().allMatch(c -> c.test(object))) matches.add(object);
            }
        }
        return matches;
    }
}

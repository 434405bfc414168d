// Stand-in for Realm's RealmSchema (Realm's native library does not load on a JVM).
package io.realm;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The stored class of that name, or null when the file holds none. */
    public RealmObjectSchema get(String className) {
        return store.hasTable(className) ? new RealmObjectSchema(store, className) : null;
    }
}

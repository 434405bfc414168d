// Stand-in for Realm's RealmObject (Realm's native library does not load on a JVM): the base of
// the objects a Realm stores.
package io.realm;

public abstract class RealmObject {

    transient RealmStore store;

    public final boolean isManaged() {
        return store != null;
    }

    /** Removes this object from its Realm; call inside a transaction. */
    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("object is not stored in a Realm");
        store.remove(this);
        store = null;
    }
}

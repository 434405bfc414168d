// Stand-in for Realm's DynamicRealm (Realm's native library does not load on a JVM): the stored
// data by class name, as a migration sees it.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

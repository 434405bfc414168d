// Stand-in for Realm's RealmMigration (Realm's native library does not load on a JVM).
package io.realm;

/** Brings a Realm file written under an older schema version up to the configured one. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

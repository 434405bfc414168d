// Stand-in for Realm's RealmObjectSchema (Realm's native library does not load on a JVM).
package io.realm;

public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return store.fields(className).contains(fieldName);
    }

    /** Adds the field to the class, with the type's default value in every stored object. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (hasField(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        store.addField(className, fieldName, fieldType);
        return this;
    }
}

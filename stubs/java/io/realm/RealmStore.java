// Part of the Realm stand-in (Realm's native library does not load on a JVM): the objects of one
// Realm file, kept in memory and written to the file as JSON after every transaction.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class RealmStore {

    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Gson GSON = new Gson();

    final RealmConfiguration config;
    /** class name -> {"fields": [...], "rows": [...]}, as stored in the file. */
    private final JsonObject tables;
    private final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
    /**
     * These run at once on the thread that ran executeTransaction, right after its save; Realm
     * delivers changes later on each listening thread's looper.
     */
    final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = OPEN.get(config.getPath());
        // A different configuration object for the same path gets a fresh store read from the
        // file, dropping the old listeners; Realm rejects a differing configuration while the file
        // is open.
        if (store == null || store.config != config) {
            store = new RealmStore(config);
            OPEN.put(config.getPath(), store);
        }
        return store;
    }

    private RealmStore(RealmConfiguration config) {
        this.config = config;
        JsonObject root = new JsonObject();
        if (config.file.exists()) {
            try {
                root = JsonParser.parseString(new String(Files.readAllBytes(config.file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + config.file, e);
            }
        }
        tables = root.has("tables") ? root.getAsJsonObject("tables") : new JsonObject();
        long storedVersion = root.has("schemaVersion") ? root.get("schemaVersion").getAsLong() : config.schemaVersion;
        if (storedVersion > config.schemaVersion) {
            throw new IllegalArgumentException("Realm file schema version " + storedVersion + " is newer than " + config.schemaVersion);
        }
        if (storedVersion < config.schemaVersion) {
            if (config.migration == null) {
                // Realm throws a RealmMigrationNeededException here, not an IllegalStateException.
                throw new IllegalStateException("Migration is required from schema version " + storedVersion);
            }
            config.migration.migrate(new DynamicRealm(this), storedVersion, config.schemaVersion);
        }
        load();
        save();
    }

    boolean hasTable(String className) {
        return tables.has(className);
    }

    Set<String> fields(String className) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement name : tables.getAsJsonObject(className).getAsJsonArray("fields")) names.add(name.getAsString());
        return names;
    }

    void addField(String className, String fieldName, Class<?> type) {
        JsonObject table = tables.getAsJsonObject(className);
        table.getAsJsonArray("fields").add(fieldName);
        JsonElement value = type == boolean.class ? GSON.toJsonTree(false) : type.isPrimitive() ? GSON.toJsonTree(0) : null;
        for (JsonElement row : table.getAsJsonArray("rows")) {
            if (value != null) row.getAsJsonObject().add(fieldName, value);
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> cls) {
        List<RealmObject> list = objects.get(cls);
        if (list == null) throw new IllegalArgumentException(cls.getName() + " is not part of the schema for this Realm");
        return (List<E>) list;
    }

    /** Stores the object and the objects it links to, replacing stored ones with the same primary key. */
    void put(RealmObject object) {
        all(object.getClass());
        List<RealmObject> list = objects.get(object.getClass());
        Object key = primaryKey(object);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object || (key != null && key.equals(primaryKey(list.get(i))))) {
                list.remove(i);
                break;
            }
        }
        list.add(object);
        // The caller's object itself becomes the stored one, so later changes to it show in
        // queries; Realm stores a copy and returns that.
        object.store = this;
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) put((RealmObject) value);
        }
    }

    /**
     * There is no transaction check, so removal works outside executeTransaction, where Realm
     * throws.
     */
    void remove(RealmObject object) {
        objects.get(object.getClass()).remove(object);
    }

    void save() {
        // Only this writes the file; if a transaction throws, its changes stay in memory
        // unwritten, where Realm rolls them back.
        JsonObject newTables = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : objects.entrySet()) {
            JsonArray fieldNames = new JsonArray();
            for (Field field : fields(entry.getKey())) fieldNames.add(field.getName());
            JsonArray rows = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                JsonObject row = new JsonObject();
                for (Field field : fields(entry.getKey())) {
                    Object value = get(field, object);
                    if (value == null) continue;
                    row.add(field.getName(), value instanceof RealmObject ? GSON.toJsonTree(primaryKey((RealmObject) value)) : GSON.toJsonTree(value));
                }
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.add("fields", fieldNames);
            table.add("rows", rows);
            newTables.add(entry.getKey().getSimpleName(), table);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", config.schemaVersion);
        root.add("tables", newTables);
        try {
            config.file.getParentFile().mkdirs();
            Files.write(config.file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + config.file, e);
        }
    }

    private void load() {
        Map<RealmObject, Map<Field, JsonElement>> links = new HashMap<>();
        for (Class<?> cls : config.classes) {
            List<RealmObject> list = new ArrayList<>();
            objects.put(cls, list);
            if (!tables.has(cls.getSimpleName())) continue;
            for (JsonElement element : tables.getAsJsonObject(cls.getSimpleName()).getAsJsonArray("rows")) {
                JsonObject row = element.getAsJsonObject();
                RealmObject object = newInstance(cls);
                for (Field field : fields(cls)) {
                    if (!row.has(field.getName())) continue;
                    if (RealmObject.class.isAssignableFrom(field.getType())) {
                        links.computeIfAbsent(object, o -> new HashMap<>()).put(field, row.get(field.getName()));
                    } else {
                        set(field, object, GSON.fromJson(row.get(field.getName()), field.getGenericType()));
                    }
                }
                list.add(object);
            }
        }
        for (Map.Entry<RealmObject, Map<Field, JsonElement>> entry : links.entrySet()) {
            for (Map.Entry<Field, JsonElement> link : entry.getValue().entrySet()) {
                Object key = GSON.fromJson(link.getValue(), primaryKeyField(link.getKey().getType()).getType());
                for (Object candidate : all(link.getKey().getType())) {
                    if (key.equals(primaryKey((RealmObject) candidate))) set(link.getKey(), entry.getKey(), candidate);
                }
            }
        }
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields marked with Realm's @Ignore are still stored here, though Realm leaves
                // them out.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field primaryKeyField(Class<?> cls) {
        for (Field field : fields(cls)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object primaryKey(RealmObject object) {
        Field field = primaryKeyField(object.getClass());
        return field == null ? null : get(field, object);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmObject newInstance(Class<?> cls) {
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject object = (RealmObject) constructor.newInstance();
            object.store = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " needs a no-argument constructor", e);
        }
    }
}

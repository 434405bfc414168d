// Stand-in for Realm's RealmConfiguration (Realm's native library does not load on a JVM).
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which file, schema version, object classes and migration a Realm opens with. */
public class RealmConfiguration {

    final File file;
    final long schemaVersion;
    final List<Class<?>> classes;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        // Realm.init is checked only here, when build() runs; Realm already checks it when a
        // Builder is created.
        this.file = new File(Realm.filesDir(), builder.name);
        this.schemaVersion = builder.schemaVersion;
        this.classes = builder.classes;
        this.migration = builder.migration;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        /**
         * Stays empty unless modules() is called, and the store then holds no class; Realm uses
         * its default module with every model class instead.
         */
        private final List<Class<?>> classes = new ArrayList<>();
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Each module is an object of a class annotated with @RealmModule. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            List<Object> modules = new ArrayList<>(Arrays.asList(additionalModules));
            modules.add(0, baseModule);
            for (Object module : modules) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) throw new IllegalArgumentException(module.getClass() + " is not a @RealmModule");
                classes.addAll(Arrays.asList(annotation.classes()));
            }
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

// Stands in for Realm's io.realm.RealmConfiguration and its Builder: the store's path and its
// schema mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {

    /** Canonical path; instances with equal paths share one store. */
    public final String canonicalPath;
    /** The schema mediator. */
    public final RealmProxyMediator schemaMediator;

    RealmConfiguration(String path, RealmProxyMediator mediator) {
        this.canonicalPath = path;
        this.schemaMediator = mediator;
    }

    public static class Builder {

        /** File name. */
        public String fileName = "default.realm";
        /** Schema version. */
        public long schemaVersion;
        /** Unused: the in-memory store has no migrations. */
        public boolean deleteRealmIfMigrationNeeded;
        /** Unused: the stand-in allows writes on every thread. */
        public boolean allowWritesOnUiThread;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        /** The schema is the mediator that the app's annotation processing generated, found by name. */
        public RealmConfiguration build() {
            File file = new File(BaseRealm.applicationContext.getFilesDir(), fileName);
            try {
                // The stored path is the absolute path, not resolved to the canonical one that
                // Realm uses, so two different spellings of one file open two stores.
                return new RealmConfiguration(file.getAbsolutePath(),
                        (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not find io.realm.DefaultRealmModuleMediator", e);
            }
        }
    }
}

// Stands in for Realm's RealmConfiguration.Builder (obfuscated io.realm.j0_2).
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class j0_2 {

    /** File name. */
    public String b = "default.realm";
    /** Schema version. */
    public long c;
    /** deleteRealmIfMigrationNeeded: the in-memory store has no migrations. */
    public boolean d;
    /** allowWritesOnUiThread: the stand-in allows writes on every thread. */
    public boolean k;

    public j0_2() {
        if (BaseRealm.applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    /** build: the schema is the mediator that the app's annotation processing generated, found by name. */
    public RealmConfiguration a() {
        File file = new File(BaseRealm.applicationContext.getFilesDir(), b);
        try {
            return new RealmConfiguration(file.getAbsolutePath(),
                    (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not find io.realm.DefaultRealmModuleMediator", e);
        }
    }
}

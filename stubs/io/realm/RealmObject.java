// Stands in for Realm's io.realm.RealmObject, the base of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The in-memory store makes no frozen copies, so no object is frozen. */
    public static boolean isFrozen(RealmModel object) {
        return false;
    }
}

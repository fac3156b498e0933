// Stands in for the RealmObject base the app's code names p0_2 (io.realm.RealmObject under R8).
package io.realm;

public abstract class p0_2 implements RealmModel {
}

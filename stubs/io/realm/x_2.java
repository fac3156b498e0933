// Stands in for Realm's Realm.Transaction (obfuscated io.realm.x_2): the work of one write transaction.
package io.realm;

public interface x_2 {

    /** execute */
    void g(y_2 realm);
}

// Stands in for the concrete Realm class (obfuscated io.realm.y_2) handed to transactions.
package io.realm;

public class y_2 extends Realm {

    y_2(RealmConfiguration configuration) {
        super(configuration);
    }
}

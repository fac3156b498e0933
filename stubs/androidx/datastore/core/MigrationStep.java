// Stand-in for DataStore's runMigrations transform: the migrations to apply, and the list that collects
// the clean-up of each migration applied (run by the caller once updateData returns).
package androidx.datastore.core;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MigrationStep {
    public final List<?> migrations;
    public final List<?> cleanUps;

    /**
     * The completion continuation is accepted but never stored, so nothing here can resume the
     * caller. Both lists are kept as given, without copying.
     */
    public MigrationStep(List<?> migrations, List<?> cleanUps, Continuation<?> completion) {
        this.migrations = migrations;
        this.cleanUps = cleanUps;
    }
}

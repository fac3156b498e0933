// Stand-in for DataStore's InitializerApi: updateData applies a migration step to the stored data.
package androidx.datastore.core;

public interface InitializerApi {
    /**
     * DataStore's updateData takes a suspending transform function, not a MigrationStep.
     */
    Object updateData(MigrationStep step);
}

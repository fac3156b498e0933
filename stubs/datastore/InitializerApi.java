// Stand-in for DataStore's InitializerApi: updateData applies a migration step to the stored data.
package datastore;

public interface InitializerApi {
    Object updateData(MigrationStep step);
}

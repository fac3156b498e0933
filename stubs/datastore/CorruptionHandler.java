// Stand-in for DataStore's CorruptionHandler (non-generic).
package datastore;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException exception);
}

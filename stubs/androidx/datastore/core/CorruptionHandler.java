// Stand-in for DataStore's CorruptionHandler (non-generic).
package androidx.datastore.core;

public interface CorruptionHandler {
    /**
     * DataStore's handleCorruption is a suspending function, while this one takes no continuation
     * and returns directly.
     */
    Object handleCorruption(CorruptionException exception);
}

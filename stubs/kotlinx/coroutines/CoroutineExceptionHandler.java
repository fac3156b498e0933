// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler {
    /**
     * Unlike the Kotlin interface, this one declares a checked ReflectiveOperationException.
     */
    void handleException(CoroutineContext context, Throwable exception) throws ReflectiveOperationException;
}

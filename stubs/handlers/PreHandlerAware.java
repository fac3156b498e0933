// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.
package handlers;

import core.ThreadInfo;

public interface PreHandlerAware {
    void handleUncaught(ThreadInfo context, Throwable exception) throws ReflectiveOperationException;
}

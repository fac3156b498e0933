// Stand-in for kotlin.coroutines' AbstractCoroutineContextElement: a context element known by its key.
package core;

public abstract class ExceptionHandlerBase {
    public final Object key;

    protected ExceptionHandlerBase(Object key) {
        this.key = key;
    }
}

// Stand-in for kotlin.coroutines' AbstractCoroutineContextElement: a context element known by its key.
package coroutines;

public abstract class AbstractCoroutineContextElement {
    public final Object key;

    protected AbstractCoroutineContextElement(Object key) {
        this.key = key;
    }
}

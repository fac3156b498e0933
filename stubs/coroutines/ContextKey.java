// Stand-in for kotlinx.coroutines' CoroutineContext.Key (marker).
package coroutines;

public interface ContextKey {
}

// Stand-in for kotlinx.coroutines' CoroutineContext (type only).
package core;

public interface ThreadInfo {
}

/*
 * Untyped three-argument callback; callers cast the arguments and result themselves.
 */
package listeners;

/** A callback of three arguments; lists call it with (item, Integer position, Boolean picked). */
public interface TripleArgFunction {
    Object invoke(Object first, Object second, Object third);
}

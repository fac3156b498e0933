// Stand-in for Kotlin/coroutines marker objects merged under one name: KEY (CoroutineExceptionHandler.Key),
// UNINITIALIZED (UNINITIALIZED_VALUE of lazy values) and DEFAULT (initial state).
package app.config;

/**
 * Kotlin gives these markers separate types, but here all three share this class, so only
 * reference comparison tells them apart.
 */
public final class ExceptionConfig {
    public static final ExceptionConfig KEY = new ExceptionConfig("CoroutineExceptionHandler");
    public static final ExceptionConfig UNINITIALIZED = new ExceptionConfig("UNINITIALIZED_VALUE");
    public static final ExceptionConfig DEFAULT = new ExceptionConfig("DEFAULT");
    private final String name;

    private ExceptionConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

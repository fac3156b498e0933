// Stand-in for Kotlin's Intrinsics (parameter order of checkNotNullParameter as the callers use it: name first).
package app.checks;

public final class NullChecks {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        // Kotlin's message also names the calling class and method, while this one gives only the
        // parameter name.
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}

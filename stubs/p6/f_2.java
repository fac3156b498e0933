// Stand-in for FirebaseApp (obfuscated p6.f_2): the default app and its components; Crashlytics is registered.
package p6;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static f_2 instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** getInstance(): the default app, created with its components on first use. */
    public static synchronized f_2 c() {
        if (instance == null) {
            instance = new f_2();
            instance.components.put(w6.d_2.class, new w6.d_2());
        }
        return instance;
    }

    /** get(Class): the registered component, or null. */
    public <T> T b(Class<T> type) {
        return type.cast(components.get(type));
    }
}

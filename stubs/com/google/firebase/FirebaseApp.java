// Stand-in for FirebaseApp: the default app and its components; Crashlytics is registered.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    /** The default app, created with its components on first use. */
    public static synchronized FirebaseApp getInstance() {
        // The app is created on demand here; Firebase throws IllegalStateException if the default
        // app is uninitialized.
        if (instance == null) {
            instance = new FirebaseApp();
            instance.components.put(com.google.firebase.crashlytics.FirebaseCrashlytics.class, new com.google.firebase.crashlytics.FirebaseCrashlytics());
        }
        return instance;
    }

    /** The registered component, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}

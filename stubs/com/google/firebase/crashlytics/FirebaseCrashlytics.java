// Stand-in for FirebaseCrashlytics: core -> controller -> user metadata.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public final class FirebaseCrashlytics {
    public final Core core = new Core();

    /** Crashlytics' core: holds the controller. */
    public static final class Core {
        public final Controller controller = new Controller();
    }

    /** Crashlytics' controller: holds the user metadata. */
    public static final class Controller {
        public final UserMetadata userMetadata = new UserMetadata(new com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker());
    }
}

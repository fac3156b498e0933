// Stand-in for FirebaseCrashlytics (obfuscated w6.d_2): core -> controller -> user metadata.
package w6;

import androidx.appcompat.widget.e3_2;

public final class d_2 {
    public final Core a = new Core();

    /** CrashlyticsCore: holds the controller. */
    public static final class Core {
        public final Controller f = new Controller();
    }

    /** CrashlyticsController: holds the user metadata. */
    public static final class Controller {
        public final e3_2 d = new e3_2(new i.g_2());
    }
}

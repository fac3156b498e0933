// Stands in for the obfuscated androidx ActivityCompat (e0.a_2): t = requestPermissions with
// the request code R8 folded in (any value: the result handler does not read it).
package e0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a_2 {

    private static final int REQUEST_CODE = 1;

    private a_2() {
    }

    public static void t(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}

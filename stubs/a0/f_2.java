// Stands in for the obfuscated androidx ContextCompat (a0.f_2): a = checkSelfPermission.
package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class f_2 {

    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

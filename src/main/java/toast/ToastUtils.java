/*
 * Static helpers around Toast.makeText: the two-argument form uses LENGTH_SHORT, and success
 * builds a short toast with the fixed text "Success".
 */
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

/** The app's toasts; the caller shows them. */
public final class ToastUtils {
    /** Typeface of the toast text; null keeps the system one. */
    public static Typeface typeface;

    /**
     * Not instantiable; every member is static.
     */
    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context) {
        return makeText(context, "Success");
    }
}

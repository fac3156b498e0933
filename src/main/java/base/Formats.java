/*
 * One shared formatter for portal timestamps; Locale.US keeps parsing independent of the device
 * language.
 */
package base;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats shared by the portal replies: "time_now" of the login answer. */
public final class Formats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}

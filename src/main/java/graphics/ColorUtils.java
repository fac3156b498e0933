/*
 * Builds rounded GradientDrawable backgrounds. The one-argument form reads the theme colour from
 * the "PREF" preferences and passes it on. The two-argument form sets a 10dp corner radius and
 * parses the colour, falling back to the default when parsing throws.
 */
package graphics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds of the modal panels in the theme's colour. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** A rounded panel in the chosen theme's modal colour. */
    public static Drawable createBackground(Context context) {
        String color = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString("current_theme_modal_color", "#302681");
        return createBackground(context, color);
    }

    /** A rounded panel in a colour such as "#302681"; the default colour when it does not parse. */
    public static Drawable createBackground(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        // Multiplying by density turns 10dp into pixels, for example 20px at density 2.0.
        drawable.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        try {
            drawable.setColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            drawable.setColor(Color.parseColor("#302681"));
        }
        return drawable;
    }
}

/*
 * Static helpers: inflate takes its inflater from the parent's context, concat joins its parts in
 * order, and builderOf starts a StringBuilder holding the given text.
 */
package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small string and layout helpers. */
public final class StringFormat {
    private StringFormat() {
    }

    /** Inflates a layout with the parent's context, for a list row. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * Parts are appended in order, and StringBuilder writes a null part as the text "null"; for
     * example concat("a", null) gives "anull".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}

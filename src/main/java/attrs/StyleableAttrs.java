/*
 * Exposes the generated attribute array; the private constructor keeps the class from being
 * instantiated.
 */
package attrs;

import app.smart.plus.R;

/** The custom attributes of the app's components (res/values/attrs.xml). */
public final class StyleableAttrs {
    public static final int[] ATTRS = R.styleable.StyleableAttrs;

    private StyleableAttrs() {
    }
}

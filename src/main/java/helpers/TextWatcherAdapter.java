/*
 * Base class for text watchers that react only to finished edits. Subclasses supply
 * afterTextChanged, and the two earlier callbacks are left empty.
 */
package helpers;

import android.text.TextWatcher;

/** A TextWatcher that only needs afterTextChanged. */
public abstract class TextWatcherAdapter implements TextWatcher {
    /**
     * Set once at construction for subclasses to read.
     */
    public final int kind;

    public TextWatcherAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

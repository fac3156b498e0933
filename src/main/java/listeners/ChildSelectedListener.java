/*
 * Holds only a kind code and an owner for a leanback grid's selection callback and overrides no
 * method, so every selection callback keeps the base class's empty behavior.
 */
package listeners;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

/**
 * Selection listener set on the leanback grids. The grids move focus and scroll themselves, so it
 * adds nothing to that; kind and owner name the grid's screen (2: LiveTvFragment's categories).
 */
public final class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    public final int kind;
    public final Object owner;

    public ChildSelectedListener() {
        this(0, null);
    }

    public ChildSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

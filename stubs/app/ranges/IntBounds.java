// Stand-in for Kotlin's IntRange: first..last inclusive.
package app.ranges;

public final class IntBounds {
    public final int first;
    public final int last;

    public IntBounds(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

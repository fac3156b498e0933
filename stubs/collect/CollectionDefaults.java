// Stand-in for Guava's ImmutableCollection.Builder.DEFAULT_INITIAL_CAPACITY.
package collect;

public final class CollectionDefaults {
    public static final int defaultCapacity = 4;
}

// Stand-in for Guava's empty ImmutableList (RegularImmutableList.EMPTY): a list with no elements.
package collect;

import java.util.AbstractList;

public final class EmptyCollection extends AbstractList<Object> {
    public static final EmptyCollection EMPTY = new EmptyCollection();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}

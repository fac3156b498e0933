// Stands in for Guava's ImmutableList (m6.y0_2): q(size, items) keeps the first size items.
package m6;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class y0_2 {
    public final ImmutableList<Object> list;

    private y0_2(ImmutableList<Object> list) {
        this.list = list;
    }

    public static y0_2 q(int size, Object[] items) {
        return new y0_2(ImmutableList.copyOf(Arrays.asList(items).subList(0, size)));
    }
}

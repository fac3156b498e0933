// Stands in for the Guava ImmutableList of track infos that TrackInfoFactory returns:
// asImmutableList(items, size) keeps the first size items.
package exoplayer;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class TrackInfoList {
    public final ImmutableList<Object> list;

    private TrackInfoList(ImmutableList<Object> list) {
        this.list = list;
    }

    public static TrackInfoList asImmutableList(Object[] items, int size) {
        return new TrackInfoList(ImmutableList.copyOf(Arrays.asList(items).subList(0, size)));
    }
}

// Stands in for DefaultTrackSelector.Parameters.Builder (s4.h_2): O the disabled renderers, N the
// selection overrides per renderer, l(..) sets one override. s4.i_2 builds the real parameters.
package s4;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Context context;
    public final SparseBooleanArray O = new SparseBooleanArray();
    public final SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>> N = new SparseArray<>();

    public h_2() {
        this(null);
    }

    public h_2(Context context) {
        this.context = context;
    }

    public h_2 l(int rendererIndex, TrackGroupArray groups, DefaultTrackSelector.SelectionOverride override) {
        Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = N.get(rendererIndex);
        if (overrides == null) {
            overrides = new HashMap<>();
            N.put(rendererIndex, overrides);
        }
        overrides.put(groups, override);
        return this;
    }
}

// Stands in for DefaultTrackSelector.Parameters.Builder (s4.h_2): O the disabled renderers, N the
// selection overrides per renderer, l(..) sets one override. s4.i_2 builds the real parameters.
package s4;

import com.google.android.exoplayer2.source.TrackGroupArray;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;


import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Context context;
    public final SparseBooleanArray O = new SparseBooleanArray();
    public final SparseArray<Map<TrackGroupArray, j_2>> N = new SparseArray<>();

    public h_2() {
        this(null);
    }

    public h_2(Context context) {
        this.context = context;
    }

    public h_2 l(int rendererIndex, TrackGroupArray groups, j_2 override) {
        Map<TrackGroupArray, j_2> overrides = N.get(rendererIndex);
        if (overrides == null) {
            overrides = new HashMap<>();
            N.put(rendererIndex, overrides);
        }
        overrides.put(groups, override);
        return this;
    }
}

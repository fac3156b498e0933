// Stands in for DefaultTrackSelector.Parameters.Builder: the disabled renderers, the selection
// overrides per renderer, setSelectionOverride(..) sets one. TrackSelectorParameters builds the real
// parameters.
package exoplayer;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.HashMap;
import java.util.Map;

public final class ParametersBuilder {
    public final Context context;
    public final SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
    public final SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>> selectionOverrides = new SparseArray<>();

    public ParametersBuilder() {
        this(null);
    }

    /**
     * Only keeps the context; ExoPlayer's Builder(Context) also takes viewport size and caption
     * preferences from it.
     */
    public ParametersBuilder(Context context) {
        this.context = context;
    }

    public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, DefaultTrackSelector.SelectionOverride override) {
        Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
        if (overrides == null) {
            overrides = new HashMap<>();
            selectionOverrides.put(rendererIndex, overrides);
        }
        overrides.put(groups, override);
        return this;
    }
}

// Stand-in for ExoPlayer's AdaptiveTrackSelection as AppHelpers names it; the real class does the work
// (its full constructor is protected and its checkpoint builder private, so they are reached as shown).
package selection;

import static com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION;
import static com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE;
import static com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD;
import static com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Method;
import java.util.List;

public final class AdaptiveTrackSelection extends BaseTrackSelection {
    @SuppressWarnings("unchecked")
    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, int type, BandwidthMeter bandwidthMeter,
            long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs, ImmutableList<?> adaptationCheckpoints) {
        // The width and height discard limits, the bandwidth fraction, the live-edge fraction and
        // the clock are fixed to ExoPlayer's defaults here rather than passed in.
        super(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection(group, tracks, type, bandwidthMeter,
                minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs,
                DEFAULT_MAX_WIDTH_TO_DISCARD, DEFAULT_MAX_HEIGHT_TO_DISCARD, DEFAULT_BANDWIDTH_FRACTION,
                DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, (List<AdaptationCheckpoint>) adaptationCheckpoints,
                Clock.DEFAULT) {
        });
    }

    /** One list of bandwidth checkpoints per definition (empty for null or single-track definitions). */
    @SuppressWarnings("unchecked")
    public static ImmutableList<ImmutableList<AdaptationCheckpoint>> getAdaptationCheckpoints(TrackSelectionDefinition[] definitions) {
        ExoTrackSelection.Definition[] real = new ExoTrackSelection.Definition[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            TrackSelectionDefinition d = definitions[i];
            real[i] = d == null ? null : new ExoTrackSelection.Definition(d.group, d.tracks, d.type);
        }
        try {
            Method method = com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.class
                    .getDeclaredMethod("getAdaptationCheckpoints", ExoTrackSelection.Definition[].class);
            method.setAccessible(true);
            return (ImmutableList<ImmutableList<AdaptationCheckpoint>>) method.invoke(null, (Object) real);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside ExoPlayer's method arrives as InvocationTargetException
            // and is rethrown wrapped in IllegalStateException, not as itself.
            throw new IllegalStateException(e);
        }
    }
}

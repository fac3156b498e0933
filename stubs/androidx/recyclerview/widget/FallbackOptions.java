// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.FallbackOptions under the name AppHelpers uses; the real one decides.
package androidx.recyclerview.widget;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class FallbackOptions {
    private final LoadErrorHandlingPolicy.FallbackOptions options;

    public FallbackOptions(int locations, int excludedLocations, int tracks, int excludedTracks) {
        options = new LoadErrorHandlingPolicy.FallbackOptions(locations, excludedLocations, tracks, excludedTracks);
    }

    public boolean isFallbackAvailable(int type) {
        return options.isFallbackAvailable(type);
    }
}

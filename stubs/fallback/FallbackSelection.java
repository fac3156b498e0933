// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.FallbackSelection: fallback type (1 location, 2 track) and exclusion time.
package fallback;

public final class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}

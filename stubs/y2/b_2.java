// Stands in for ExoPlayer's AnalyticsListener.EventTime (y2.b_2): only named in casts.
package y2;

public final class b_2 {
}

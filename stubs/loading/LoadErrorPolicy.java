// Stand-in for ExoPlayer's LoadErrorHandlingPolicy as AppHelpers names it (marker; AppHelpers defines the members).
package loading;

public interface LoadErrorPolicy {
}

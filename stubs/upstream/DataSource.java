// Stand-in for ExoPlayer's DataSource as AppHelpers names it (type only).
package upstream;

public interface DataSource {
}

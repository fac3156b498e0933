// Stand-in for ExoPlayer's DataSource.Factory as AppHelpers names it.
package upstream;

public interface DataSourceFactory {
    DataSource createDataSource();
}

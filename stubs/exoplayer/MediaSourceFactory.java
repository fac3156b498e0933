// Stands in for ExoPlayer's DefaultMediaSourceFactory: the player loads media items through its data
// sources.
package exoplayer;

import com.google.android.exoplayer2.upstream.DataSource;

public final class MediaSourceFactory {
    public final DataSource.Factory dataSourceFactory;

    public MediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}

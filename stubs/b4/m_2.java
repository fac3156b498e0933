// Stands in for ExoPlayer's DefaultMediaSourceFactory (b4.m_2): the player loads media items through
// its data sources.
package b4;

import com.google.android.exoplayer2.upstream.DataSource;

public final class m_2 {
    public final DataSource.Factory dataSourceFactory;

    public m_2(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}

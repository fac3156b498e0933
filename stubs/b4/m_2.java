// Stands in for ExoPlayer's DefaultMediaSourceFactory (b4.m_2): the player loads media items through
// its data sources.
package b4;

import u4.k_2;

public final class m_2 {
    public final k_2 dataSourceFactory;

    public m_2(k_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}

// Stands in for ExoPlayer's DataSource.Factory (u4.k_2).
package u4;

import com.google.android.exoplayer2.upstream.DataSource;

public interface k_2 extends DataSource.Factory {
}

// Stands in for ExoPlayer's BandwidthMeter (x2.m_2): holds the real meter the track selector is given.
package x2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class m_2 {
    public final BandwidthMeter meter;

    public m_2(BandwidthMeter meter) {
        this.meter = meter;
    }
}

// Stands in for ExoPlayer's MappedTrackInfo (s4.v_2): c holds the track groups of each renderer. The
// stand-in player has one renderer per track type, so c is indexed by C.TRACK_TYPE_* (1 audio, 2
// video, 3 text).
package s4;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class v_2 {
    public final TrackGroupArray[] c;

    public v_2(TrackGroupArray[] c) {
        this.c = c;
    }
}

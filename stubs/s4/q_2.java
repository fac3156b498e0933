// Stands in for ExoPlayer's DefaultTrackSelector (s4.q_2): the real selector holding the parameters
// (b(..) sets them); c is the track info the stand-in player publishes once an item is loaded.
package s4;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class q_2 extends DefaultTrackSelector {
    public v_2 c;

    public q_2(Context context) {
        super(context);
    }

    public void b(i_2 parameters) {
        setParameters(parameters.parameters);
    }
}

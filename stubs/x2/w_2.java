// Stands in for the options of ExoPlayer.Builder (x2.w_2): d media source factory, e track selector,
// f bandwidth meter suppliers; t is set once the player is built.
package x2;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

public final class w_2 {
    public final Context context;
    public final RenderersFactory renderersFactory;
    public s_2 d;
    public s_2 e;
    public s_2 f;
    public boolean t;

    public w_2(Context context, RenderersFactory renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}

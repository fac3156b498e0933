// Stands in for the options of ExoPlayer.Builder (x2.w_2): d media source factory, e track selector,
// f bandwidth meter suppliers; t is set once the player is built.
package x2;

import android.content.Context;

public final class w_2 {
    public final Context context;
    public final p_2 renderersFactory;
    public s_2 d;
    public s_2 e;
    public s_2 f;
    public boolean t;

    public w_2(Context context, p_2 renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}

// Stands in for ExoPlayer.Builder (k8.c_2): t holds the options (x2.w_2) the player is built from.
package k8;

import android.content.Context;

import x2.p_2;
import x2.w_2;

public final class c_2 {
    public final Object t;

    public c_2(Context context, p_2 renderersFactory) {
        t = new w_2(context, renderersFactory);
    }
}

// Stands in for ExoPlayer.Builder (k8.c_2): t holds the options (x2.w_2) the player is built from.
package k8;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

import x2.w_2;

public final class c_2 {
    public final Object t;

    public c_2(Context context, RenderersFactory renderersFactory) {
        t = new w_2(context, renderersFactory);
    }
}

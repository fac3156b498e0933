// Stands in for ExoPlayer's RenderersFactory (x2.p_2): the real DefaultRenderersFactory. The stand-in
// player decodes nothing, so it builds no renderers from it.
package x2;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public final class p_2 extends DefaultRenderersFactory {

    public p_2(Context context) {
        super(context);
    }
}

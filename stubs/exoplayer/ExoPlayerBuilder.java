// Stands in for ExoPlayer.Builder: options holds what the player is built from.
package exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

public final class ExoPlayerBuilder {
    public final BuilderOptions options;

    public ExoPlayerBuilder(Context context, RenderersFactory renderersFactory) {
        options = new BuilderOptions(context, renderersFactory);
    }
}

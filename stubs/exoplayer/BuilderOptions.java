// Stands in for the options of ExoPlayer.Builder: the suppliers of the media source factory, track
// selector and bandwidth meter; buildCalled is set once the player is built.
package exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;

public final class BuilderOptions {
    public final Context context;
    public final RenderersFactory renderersFactory;
    public ValueSupplier mediaSourceFactorySupplier;
    public ValueSupplier trackSelectorSupplier;
    public ValueSupplier bandwidthMeterSupplier;
    /**
     * Nothing checks it here, while ExoPlayer.Builder's setters and build() throw once it is set.
     */
    public boolean buildCalled;

    public BuilderOptions(Context context, RenderersFactory renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}

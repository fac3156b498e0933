package app.live;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import u4.k_2;

import x2.p_2;

/**
 * Factories the players are built from: data sources for http(s), file, asset and content URIs,
 * and the renderers factory.
 */
public final class PlayerUtils {

    public static k_2 createDataSourceFactory(Context context) {
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
        return factory::createDataSource;
    }

    public static p_2 createRenderersFactory(Context context) {
        return new p_2(context);
    }
}

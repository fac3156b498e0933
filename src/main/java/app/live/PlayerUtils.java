/*
 * Reads playback settings from AppPreferences and turns them into ExoPlayer factories. Both
 * methods read the settings on each call, so a player built after a settings change picks up the
 * new values.
 */
package app.live;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import prefs.AppPreferences;

/**
 * Factories the players are built from: data sources for http(s), file, asset and content URIs,
 * and the renderers factory.
 */
public final class PlayerUtils {

    /** http(s) requests carry the user agent saved in general settings; none saved or blank keeps the default. */
    public static DataSource.Factory createDataSourceFactory(Context context) {
        String agent = new AppPreferences(context).sharedPreferences.getString("user_agent", null);
        // An empty or missing agent is passed as null, which keeps ExoPlayer's default. The http
        // factory serves only http(s) URIs; DefaultDataSource handles file, asset and content URIs
        // itself.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(TextUtils.isEmpty(agent) ? null : agent);
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, http);
        // Returned as a method reference, so callers get a plain DataSource.Factory; each
        // createDataSource call builds a new source.
        return factory::createDataSource;
    }

    /** The software decoder (the default) prefers extension renderers; the hardware decoder turns them off. */
    public static DefaultRenderersFactory createRenderersFactory(Context context) {
        DefaultRenderersFactory factory = new DefaultRenderersFactory(context);
        // The user agent is read from sharedPreferences and the decoder flag from preferences; a
        // missing is_hardware_decoder counts as false.
        factory.setExtensionRendererMode(new AppPreferences(context).preferences.getBoolean("is_hardware_decoder", false)
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        return factory;
    }
}

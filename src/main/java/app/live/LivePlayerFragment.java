/*
 * Hosts one video player inside a fragment. onCreateView reads stored preferences to set the
 * aspect ratio, the subtitle style and which renderer starts disabled, then calls
 * initializePlayer, which builds the player and plays the first queued media item. The player, its
 * track selector and the saved selector parameters are shared fields: showTrackDialog reads tracks
 * from the selector's mapped info, and selectTrack pushes new parameters back into that same
 * selector. releasePlayer nulls both the player and the selector, so track dialogs do nothing
 * until initializePlayer runs again. Lifecycle callbacks release the player on pause or on stop,
 * depending on SDK level, and again on destroy.
 */
package app.live;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.CueGroup;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dialogs.ThemeListDialog;

import app.player.PlayerEventListener;

import prefs.AppPreferences;

import app.smart.plus.R;

import utils.AppUtils;

import exoplayer.MediaSourceFactory;


import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Assertions;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import exoplayer.StandInTrackSelector;
import exoplayer.StandInMappedTrackInfo;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.MediaItem;
import exoplayer.ExoPlayerImpl;
import exoplayer.StandInExoPlayer;
import exoplayer.ValueSupplier;
import helpers.PlayerHandlerTask;

public class LivePlayerFragment extends Fragment {

    /**
     * One cookie store shared by every instance of the fragment. onCreateView installs it as the
     * process-wide default CookieHandler.
     */
    public static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public AspectRatioFrameLayout aspectRatioLayout;

    
    public AppPreferences settings;
    public StandInExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    /**
     * Only element 0 is ever played. If the list is empty when initializePlayer runs, no player is
     * built.
     */
    public List mediaItems = new ArrayList<>();
    public int errorCount = 0;

    public StandInTrackSelector trackSelector;
    public exoplayer.TrackSelectorParameters trackSelectorParameters;
    
    public PlayerView playerView;
    public View rootView;
    public ImageView placeholderImage;
    public GifImageView progressBar;
    
    public boolean started = false;
    public final Handler handler = new Handler();
    /**
     * onDestroy removes this task from handler so a queued run cannot reach the fragment after it
     * is destroyed.
     */
    public final PlayerHandlerTask hideControlsTask = new PlayerHandlerTask(26, this);

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * Index 0 fills the frame. Indexes 2 to 5 lock a ratio at fixed height; for example, index 2
     * gives 16/9 ≈ 1.778. Any other index, including 1, fits with ratio 0. The index must exist in
     * AppUtils.getResolutions(), or get throws before any view changes.
     */
    public final void applyAspectRatio(int ratioIndex) {
        String value = AppUtils.getResolutions().get(ratioIndex);
        Log.e("aspectRatio", value);
        float ratio = 0;
        int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        
        switch (ratioIndex) {
            case 0: resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL; break;
            case 2: ratio = 16f / 9f; resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT; break;
            case 3: ratio = 16f / 10f; resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT; break;
            case 4: ratio = 4f / 3f; resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT; break;
            case 5: ratio = 3f / 2f; resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT; break;
            default: resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        }
        
        // Both values are set on every call, so switching back to a fit or fill index clears a
        // ratio left over from a fixed-height index.
        aspectRatioLayout.setAspectRatio(ratio);
        playerView.setResizeMode(resizeMode);
    }

    @Override
    public final void onPause() {
        // The release is split on the SDK level: at 23 or less it happens here, above 23 it
        // happens in onStop.
        // Only one of the two paths releases the player.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                // A GLSurfaceView runs its own render thread, which has to be paused through
                // onPause before the player goes away.
                View v = playerView.getVideoSurfaceView();
                if (v instanceof GLSurfaceView) {
                    ((GLSurfaceView) v).onPause();
                }
            }
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Above SDK 23 the player survives onPause and is released only here, so playback
        // continues while the fragment is paused but still visible.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                View v = playerView.getVideoSurfaceView();
                if (v instanceof GLSurfaceView) {
                    ((GLSurfaceView) v).onPause();
                }
            }
            releasePlayer();
        }
        super.onStop();
    }

    /**
     * Stops the inner ExoPlayerImpl directly before releasing the wrapper: it updates audio focus
     * with the current playWhenReady, stops, clears the cue group, then releases. Nulling player
     * and trackSelector turns a second call into a no-op and makes initializePlayer build a fresh
     * pair.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.verifyApplicationThread();
            ExoPlayerImpl impl = player.player;
            impl.verifyApplicationThread();
            impl.verifyApplicationThread();
            boolean playWhenReady = impl.getPlayWhenReady();
            impl.audioFocusManager.updateAudioFocus(1, playWhenReady);
            impl.stop(null);
            // Resets the cues to the empty group so no subtitle from the stopped stream stays on
            // screen.
            impl.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
            player.release();
            player = null;
            trackSelector = null;
        }
    }


    @Override
    public final void onDestroy() {
        // The pending hide task is removed before the release, so it cannot run against a player
        // that has been torn down.
        handler.removeCallbacks(hideControlsTask);
        releasePlayer();
        super.onDestroy();
    }
    
    /**
     * Both start at -1 and are handed to ThemeListDialog as the current row for the matching type.
     */
    public int audioTrackIndex = -1, subtitleTrackIndex = -1;

    /**
     * type is used both as the renderer index into info.rendererTrackGroups and as a label switch, where 1 means
     * audio and anything else means subtitles. Tracks whose language cannot be turned into a
     * Locale are skipped. "None" is always last, so with two listed tracks it sits at index 2.
     */
    public final void showTrackDialog(int type) {
        // With no selector there is no player, so the call returns silently.
        if (trackSelector == null) return;
        StandInMappedTrackInfo info = trackSelector.mappedTrackInfo;
        // The mapped info is null until tracks have been mapped for the current media, so a toast
        // such as "No Audio" is shown instead of a dialog.
        if (info == null) {
            String typeName = type == 1 ? "Audio" : "Subtitle";
            Toast.makeText(getContext(), "No " + typeName, Toast.LENGTH_SHORT).show();
            return;
        }
        
        TrackGroupArray group = info.rendererTrackGroups[type];
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            TrackGroup trackGroup = group.get(i);
            for (int j = 0; j < trackGroup.length; j++) {
                try {
                    // language may be null. new Locale(null) then throws NullPointerException, the
                    // catch swallows it, and that track is left out of the list.
                    String lang = trackGroup.getFormat(j).language;
                    Locale loc = new Locale(lang);
                    list.add(loc.getDisplayName(loc));
                } catch (Exception e) {}
            }
        }
        list.add("None");
        
        ThemeListDialog dlg = ThemeListDialog.create(getContext(), type == 1 ? "Audio Track" : "Subtitle Track", 
            type == 1 ? audioTrackIndex : subtitleTrackIndex, list, new analytics.TrackSelectionListener(this, type, list, group, 2));
        dlg.show();
    }

    /**
     * Each call starts from a new ParametersBuilder, not from the selector's current parameters.
     * If either index is -1, the override for renderer type is cleared. Otherwise one override
     * picks a single track: with groupIndex 1 and trackIndex 0, track 0 of group 1 is forced for
     * that renderer.
     */
    public final void selectTrack(TrackGroupArray group, int type, int groupIndex, int trackIndex) {
        exoplayer.ParametersBuilder builder = new exoplayer.ParametersBuilder();
        if (groupIndex == -1 || trackIndex == -1) {
            SparseArray array = builder.selectionOverrides;
            Map map = (Map) array.get(type);
            if (map != null) {
                // The entry is removed only when its map holds overrides. An absent or empty map
                // leaves the array as it is.
                if (!map.isEmpty()) {
                    array.remove(type);
                }
            }
        } else {
            builder.setSelectionOverride(type, group, new DefaultTrackSelector.SelectionOverride(groupIndex, new int[]{trackIndex}, 0));
        }
        trackSelector.setParameters(new exoplayer.TrackSelectorParameters(builder));
    }

    /**
     * Views are looked up first, then the aspect ratio and subtitle style are applied, then the
     * data source, cookie handler and selector parameters are set up. initializePlayer comes last
     * because it needs all of them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        rootView = inflater.inflate(R.layout.fragment_live_player, container, false);
        
        settings = new AppPreferences(context);
        playerView = rootView.findViewById(R.id.player_view);
        aspectRatioLayout = rootView.findViewById(R.id.aspectFragment);
        playerView.setUseController(false);
        placeholderImage = rootView.findViewById(R.id.def_lay);
        // While this activity is in front, the hardware volume keys adjust the music stream.
        getActivity().setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
        
        // The default index 0 fills the frame when nothing is stored.
        int ratio = settings.preferences.getInt("resolution_index", 0);
        applyAspectRatio(ratio);
        
        SubtitleView subtitleView = playerView.getSubtitleView();
        // Embedded styles are ignored so the CaptionStyleCompat set below decides the colours.
        subtitleView.setApplyEmbeddedStyles(false);
        
        boolean showSub = settings.preferences.getBoolean("enable_subtitle", false);
        // With subtitles off, text is white on a fully transparent background.
        // Color.parseColor throws on a malformed stored colour.
        int textColor = showSub ? Color.parseColor(settings.getSubtitleColor()) : Color.WHITE;
        int backColor;
        if (showSub) {
            String background = settings.getSubtitleBackgroundColor();
            int alpha = settings.getSubtitleBackgroundAlpha();
            int parsedColor = Color.parseColor(background);
            // The stored alpha replaces the parsed colour's own alpha. For example, "#000000" with
            // alpha 128 gives 0x80000000, half-transparent black.
            backColor = Color.argb(alpha, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor));
        } else {
            backColor = Color.TRANSPARENT;
        }
        
        subtitleView.setStyle(new com.google.android.exoplayer2.ui.CaptionStyleCompat(textColor, backColor, 0, 0, 0, null));
        if (showSub) {
            // The stored size is scaled by 2.5 and treated as points. A stored 10 becomes 25 pt,
            // which applyDimension turns into 25 × xdpi / 72 pixels, about 111 px at 320 xdpi.
            float size = (float) (settings.getSubtitleSize() * 2.5);
            Context ctx = subtitleView.getContext();
            // Falls back to the system resources when the subtitle view has no context.
            Resources res = ctx == null ? Resources.getSystem() : ctx.getResources();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, size, res.getDisplayMetrics());
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
        
        progressBar = rootView.findViewById(R.id.progress_bar);
        dataSourceFactory = PlayerUtils.createDataSourceFactory(getContext());
        
        // The identity check means the same manager is installed only once, however many times the
        // view is created.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        if (savedInstanceState != null) {
            // On re-creation, the parameters stored under "track_selector_parameters" are taken
            // from the bundle as they are, and the subtitle preference is not applied again.
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
        } else {
            Context ctx = requireContext();
            exoplayer.ParametersBuilder builder = new exoplayer.ParametersBuilder(ctx);
            // Renderer 3 is disabled while subtitles are turned off
            boolean disableRenderer = !showSub;
            SparseBooleanArray disabledRenderers = builder.rendererDisabledFlags;
            // The flag is changed only when it differs. put(3, true) disables renderer 3, and
            // delete(3) enables it again. With subtitles off, the flag ends up true.
            if (disabledRenderers.get(3) != disableRenderer) {
                if (disableRenderer) {
                    disabledRenderers.put(3, true);
                } else {
                    disabledRenderers.delete(3);
                }
            }
            trackSelectorParameters = new exoplayer.TrackSelectorParameters(builder);
        }
        
        // Uses the mediaItems field, so the first item present at this point starts playing.
        initializePlayer(mediaItems);
        
        return rootView;
    }

    /**
     * Everything runs inside one try block. Any exception is swallowed, which leaves the fragment
     * without a player and shows no error.
     */
    public void initializePlayer(List mediaItems) {
        try {
            if (placeholderImage != null && placeholderImage.getVisibility() == View.VISIBLE) {
                placeholderImage.setVisibility(View.GONE);
            }
            
            // releasePlayer always leaves player null, so each call builds a new player and
            // selector.
            releasePlayer();
            
            if (player == null) {
                // An empty list returns after the release, leaving no player at all.
                if (mediaItems.isEmpty()) return;
    
                DefaultRenderersFactory factory = PlayerUtils.createRenderersFactory(requireContext());
                MediaSourceFactory mediaFactory = new MediaSourceFactory(this.dataSourceFactory);
                
                this.trackSelector = new StandInTrackSelector(requireContext());
                try {
                    // If the stored parameters are rejected, the selector keeps the parameters it
                    // was created with.
                    trackSelector.setParameters(trackSelectorParameters);
                } catch (Exception e) {}
                
                exoplayer.ExoPlayerBuilder builder = new exoplayer.ExoPlayerBuilder(requireContext(), factory);
                exoplayer.BuilderOptions config = builder.options;
                // Each setter first checks that buildCalled is still false. It is set last, so every field
                // must be assigned before that step.
                Assertions.checkState(!config.buildCalled);
                config.mediaSourceFactorySupplier = new ValueSupplier(1, mediaFactory);
                
                Assertions.checkState(!config.buildCalled);
                config.trackSelectorSupplier = new ValueSupplier(0, trackSelector);
                
                // The bandwidth meter is a process-wide singleton, so its estimate carries over
                // from one player to the next.
                DefaultBandwidthMeter bandwidthProvider = DefaultBandwidthMeter.getSingletonInstance(getContext());
                Assertions.checkState(!config.buildCalled);
                config.bandwidthMeterSupplier = new ValueSupplier(2, bandwidthProvider);
                
                Assertions.checkState(!config.buildCalled);
                // Marking the options as built blocks any further setter on this config.
                config.buildCalled = true;
                
                this.player = new StandInExoPlayer(config);
                player.addListener(new PlayerEventListener(this));
                com.google.android.exoplayer2.util.EventLogger listener = new com.google.android.exoplayer2.util.EventLogger();
                player.verifyApplicationThread();
                exoplayer.AnalyticsCollector analyticsCollector = player.player.analyticsCollector;
                // The EventLogger is added straight to the analytics collector's listener list, so
                // player events are written to the log.
                analyticsCollector.listeners.add(listener);
                player.setDefaultAudioAttributes();
                // Playback begins as soon as prepare finishes buffering.
                player.setPlayWhenReady(true);
                playerView.setPlayer(player);
            }
    
            MediaItem item = (MediaItem) mediaItems.get(0);
            // A singleton list replaces the whole playlist, so only the first item is ever loaded.
            player.setMediaItems(Collections.singletonList(item));
            player.prepare();
        } catch (Exception e) {}
    }
}

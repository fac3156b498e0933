/*
 * An abstract Android activity that plays video through an ExoPlayer wrapper and leaves skipping,
 * controller display, stopping and releasing to subclasses. onCreate binds the views, styles the
 * subtitle view from saved preferences, installs a shared cookie manager and prepares the initial
 * track-selector parameters. playMedia then builds the player and track selector on first use and
 * loads the first item of the list it is given. The lifecycle callbacks release the player, and
 * onResume reloads `playlist`. Key events map media, channel, back and D-pad keys onto play/pause
 * toggling, ten-second seeks and the abstract hooks. onCreate must run before playMedia, and
 * trackSelector exists only after playMedia, so the track dialog and track overrides depend on
 * that order.
 */
package app.player;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.TrackGroup;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import exoplayer.AnalyticsCollector;
import analytics.TrackSelectionListener;

import app.smart.plus.R;

import exoplayer.ExoPlayerBuilder;

import app.common.ActivityHost;

import app.checks.NullChecks;

import base.BaseActivity;

import app.dialogs.MessageDialog;
import app.dialogs.ThemeListDialog;

import app.live.PlayerUtils;

import listeners.DialogListener;

import exoplayer.MediaSourceFactory;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import pl.droidsonroids.gif.GifImageView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import exoplayer.StandInExoPlayer;
import exoplayer.BuilderOptions;
import exoplayer.ValueSupplier;

import prefs.AppPreferences;

import exoplayer.StandInMappedTrackInfo;
import exoplayer.ParametersBuilder;
import exoplayer.StandInTrackSelector;
import exoplayer.TrackSelectorParameters;


import utils.AppUtils;

import listeners.ClickListener;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import helpers.PlayerHandlerTask;

public abstract class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and read for the subtitle style, the subtitle renderer flag and the
     * "resolution_index" aspect setting.
     */
    public AppPreferences settings;

    /**
     * One manager shared by every instance; onCreate installs it as the process-wide default
     * CookieHandler.
     */
    public static final CookieManager cookieManager = new CookieManager();

    public String videoUrl;

    public StyledPlayerView playerView;
    public String mediaTitle = "";
    public AspectRatioFrameLayout aspectRatioLayout;
    /**
     * onResume passes this list to playMedia, which loads only its first item; while no player
     * exists, an empty list builds nothing.
     */
    public ArrayList<MediaItem> playlist = new ArrayList<>();
    public ImageView defaultImage;
    /**
     * Null until playMedia builds it; playMedia builds a new one only when this is still null
     * after releasePlayer.
     */
    public StandInExoPlayer player;
    /**
     * Either restored from the saved bundle or built in onCreate, then applied to each new
     * trackSelector in playMedia; applyTrackOverride does not write back to this field.
     */
    public TrackSelectorParameters trackSelectorParameters;
    public DataSource.Factory dataSourceFactory;

    public GifImageView progressBar;
    /**
     * Created only inside playMedia; showTrackDialog returns early while it is null.
     */
    public StandInTrackSelector trackSelector;
    public PlayerControlListener playerController;
    /**
     * All its pending messages are dropped on destroy and on leave hint, on pause up to API 23,
     * and on stop above API 23.
     */
    public final Handler handler = new Handler();
    /**
     * Reset to 0 when playback reaches READY.
     */
    public int errorCount = 0;

    public boolean playbackReady = false;
    /**
     * Passed to the track dialog as the preselected row for audio; -1 until changed elsewhere.
     */
    public int audioTrackIndex = -1;
    /**
     * Same role as audioTrackIndex, for the subtitle dialog.
     */
    public int subtitleTrackIndex = -1;
    public final Handler hideHandler = new Handler();
    /**
     * Removed from hideHandler when playback becomes READY and on destroy.
     */
    public final PlayerHandlerTask hideRunnable = new PlayerHandlerTask(24, this);

    /**
     * Grows by 10 on each rewind or fast-forward press and is reset to 0 right after the seek, so
     * every press moves exactly ten seconds.
     */
    public long seekOffset = 0;

    static {
        // Keeps only cookies from the server that set them; this runs once, when the class loads,
        // before any instance installs the manager.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_video_player);
        AppUtils.setupActivity(this);

        settings = new AppPreferences(this);
        aspectRatioLayout = findViewById(R.id.ly_player_view);
        progressBar = findViewById(R.id.progress_bar);
        playerView = findViewById(R.id.player_view);
        // The built-in controller is turned off; showController and hideController in subclasses
        // decide what the user sees.
        playerView.setUseController(false);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        boolean isSubtitleEnabled = settings.preferences.getBoolean("enable_subtitle", false);
        SubtitleView subtitleView = playerView.getSubtitleView();
        // Embedded cue styles are ignored so the style built below sets the colours on its own.
        subtitleView.setApplyEmbeddedStyles(false);
        int textColor = isSubtitleEnabled ? Color.parseColor(settings.getSubtitleColor()) : Color.WHITE;
        // With subtitles off, the background stays fully transparent.
        int backgroundColor = Color.TRANSPARENT;
        if (isSubtitleEnabled) {
            String bgColor = settings.getSubtitleBackgroundColor();
            int alpha = settings.getSubtitleBackgroundAlpha();
            int color = Color.parseColor(bgColor);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // For example, a colour of "#000000" with alpha 128 gives 0x80000000, a
            // half-transparent black.
            backgroundColor = Color.argb(alpha, red, green, blue);
        }
        // Window colour 0, edge type 0 and edge colour 0 draw no window or outline; a null
        // typeface leaves the default font.
        CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(textColor, backgroundColor, 0, 0, 0, null);
        playerView.getSubtitleView().setStyle(subtitleStyle);
        if (isSubtitleEnabled) {
            // Points are the unit here, so a stored size of 8 gives 20 pt text.
            float textSize = (float) (settings.getSubtitleSize() * 2.5);
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
        }
        playerView.requestFocus();
        // Must exist before playMedia, which wraps it in the MediaSourceFactory.
        dataSourceFactory = PlayerUtils.createDataSourceFactory(this);
        // The default is replaced only when it is not already this shared manager.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        if (savedInstanceState != null) {
            // When the activity is recreated, the bundled parameters are used as they are and the
            // subtitle preference is not applied again.
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
        } else {
            ParametersBuilder parametersBuilder = new ParametersBuilder(this);
            // Renderer 3 stays disabled while subtitles are turned off
            boolean disableRenderer = !isSubtitleEnabled;
            SparseBooleanArray disabledFlags = parametersBuilder.rendererDisabledFlags;
            // The flag is written only when it differs: put(3, true) disables the renderer, and
            // deleting the key leaves it enabled.
            if (disabledFlags.get(3) != disableRenderer) {
                if (disableRenderer) {
                    disabledFlags.put(3, true);
                } else {
                    disabledFlags.delete(3);
                }
            }
            trackSelectorParameters = new TrackSelectorParameters(parametersBuilder);
        }

        defaultImage = findViewById(R.id.def_lay);

        aspectRatioLayout.setOnClickListener(
                new ClickListener(6, this));

        playerController = new PlayerControlListener(0, this);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public final void onDestroy() {
        // The player is released first, then queued hide and handler tasks are removed so none of
        // them runs after destruction.
        releasePlayer();
        hideHandler.removeCallbacks(hideRunnable);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The player is released here on every API level; on API 23 and lower, onResume is the
        // only place that rebuilds it.
        releasePlayer();
        if (Util.SDK_INT <= 23 && playerView != null
                && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
            GLSurfaceView glSurfaceView = (GLSurfaceView) playerView.getVideoSurfaceView();
            glSurfaceView.onPause();
        }

        // Above API 23 the handler is cleared in onStop instead.
        if (Util.SDK_INT <= 23) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A rebuild happens on API 23 and lower, or whenever no player exists; the GL surface is
        // resumed only on that path.
        if (Util.SDK_INT <= 23 || player == null) {
            playMedia(playlist);
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                GLSurfaceView glSurfaceView = (GLSurfaceView) playerView.getVideoSurfaceView();
                glSurfaceView.onResume();
            }
        }
    }

    @Override
    public final void onStop() {
        // Mirrors the check in onResume: above API 23, stopping rather than pausing is where the
        // surface is paused and the player released.
        if (Util.SDK_INT > 23) {
            if (playerView != null && playerView.getVideoSurfaceView() instanceof GLSurfaceView) {
                GLSurfaceView glSurfaceView = (GLSurfaceView) playerView.getVideoSurfaceView();
                glSurfaceView.onPause();
            }

            releasePlayer();
            handler.removeCallbacksAndMessages(null);
        }

        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        // Leaving the activity by user action also releases the player and drops queued handler
        // work.
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        super.onUserLeaveHint();
    }

    public void onSearchClick() {
    }

    /**
     * It hides the placeholder, releases any current player and builds a new one if needed. It
     * then loads the first item and either prepares it or asks to resume. Exceptions thrown
     * anywhere in here are caught and dropped.
     */
    public final void playMedia(List<MediaItem> mediaItems) {
        try {
            if (defaultImage.getVisibility() == View.VISIBLE) {
                defaultImage.setVisibility(View.GONE);
            }

            releasePlayer();

            boolean needNewPlayer = player == null;
            if (needNewPlayer) {
                // With no player and an empty list, it returns before building anything; the
                // placeholder has already been hidden.
                if (mediaItems.isEmpty()) return;

                DefaultRenderersFactory renderersFactory = PlayerUtils.createRenderersFactory(this);
                MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(dataSourceFactory);
                trackSelector = new StandInTrackSelector(this);
                try {
                    // A failure while applying the parameters is dropped, and building continues.
                    trackSelector.setParameters(trackSelectorParameters);
                } catch (Exception ignored) {}

                ExoPlayerBuilder playerBuilder = new ExoPlayerBuilder(this, renderersFactory);
                // Each option may only be set before the player is built
                BuilderOptions options = playerBuilder.options;
                Assertions.checkState(!options.buildCalled);
                options.mediaSourceFactorySupplier = new ValueSupplier(1, mediaSourceFactory);
                Assertions.checkState(!options.buildCalled);
                options.trackSelectorSupplier = new ValueSupplier(0, trackSelector);
                DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
                Assertions.checkState(!options.buildCalled);
                options.bandwidthMeterSupplier = new ValueSupplier(2, bandwidthMeter);
                Assertions.checkState(!options.buildCalled);
                // Marking the options as built makes any later option setter fail its state check;
                // the player is then constructed from these options.
                options.buildCalled = true;
                player = new StandInExoPlayer(options);
                // The listener is attached before any media is set, so it receives the first state
                // changes.
                player.addListener(new PlayerEventListener(this));
                EventLogger eventLogger = new EventLogger();
                // The thread is checked before the analytics collector's listener list is edited
                // directly.
                player.verifyApplicationThread();
                AnalyticsCollector analyticsCollector = player.player.analyticsCollector;
                analyticsCollector.listeners.add(eventLogger);
                player.setDefaultAudioAttributes();
                // Playback starts by itself once preparation finishes.
                player.setPlayWhenReady(true);
                playerView.setPlayer(player);
                // A missing preference gives index 0, which means FILL.
                applyAspectRatio(settings.preferences.getInt("resolution_index", 0));
            }

            // Only the first item is loaded; any further entries in the list are not passed to the
            // player.
            player.setMediaItems(Collections.singletonList(mediaItems.get(0)));

            // Offer to resume when a saved position lies past the first five seconds
            if (getResumePosition() > 5000) {
                // On this path prepare is not called here. In the base class getResumePosition
                // returns -1, so without an override this dialog never shows.
                MessageDialog resumeDialog = new MessageDialog(this, 5);
                resumeDialog.listener = new DialogListener(7, this, resumeDialog);
                resumeDialog.show();
            } else {
                player.prepare();
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * trackType is used as a renderer index into the mapped track groups. Type 1 gets audio titles
     * and the audio selection; any other type gets subtitle ones.
     */
    public final void showTrackDialog(int trackType) {
        if (trackSelector == null) {
            return;
        }

        StandInMappedTrackInfo mappedTrackInfo = trackSelector.mappedTrackInfo;
        // Mapped info is null until the selector has mapped tracks, in which case a short toast is
        // shown instead.
        if (mappedTrackInfo != null) {
            TrackGroupArray trackGroups = mappedTrackInfo.rendererTrackGroups[trackType];
            ArrayList<String> labels = new ArrayList<>();


            // All groups are flattened into one list with one label per track, in group order.
            for (int index = 0; index < trackGroups.length; ++index) {
                TrackGroup group = trackGroups.get(index);

                for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
                    String lang = group.getFormat(trackIndex).language;
                    // A track without a language tag is labelled as undetermined.
                    Locale locale = new Locale(lang == null ? C.LANGUAGE_UNDETERMINED : lang);
                    // Each label is the language's name in that same language, so "fr" becomes
                    // "français".
                    labels.add(locale.getDisplayName(locale));
                }
            }

            // "None" always comes last, so with two groups of one track each, rows 0 and 1 are
            // tracks and row 2 is None.
            labels.add("None");
            String title = (trackType == 1 ? "Audio Track" : "Subtitle Track");
            int selectedIndex = (trackType == 1 ? audioTrackIndex : subtitleTrackIndex);

            // The listener receives the same labels list and track groups that the rows were built
            // from.
            ThemeListDialog.create(this,
                    title, selectedIndex, labels, new TrackSelectionListener(this,
                            trackType, labels, trackGroups, 1)).show();
        } else {
            String message = (trackType == 1 ? "No Audio" : "No Subtitle");
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onTrackSelected(int selectedIndex) {
    }

    /**
     * Starts from a new ParametersBuilder rather than from trackSelectorParameters. Only a
     * disabled subtitle renderer (3, set in onCreate) is carried over, unless the pick is a
     * subtitle track. trackSelector must already exist, and it is only created in playMedia.
     */
    public final void applyTrackOverride(TrackGroupArray trackGroups, int type, int groupIndex, int trackIndex) {
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        if (type != 3 && trackSelector.getParameters().getRendererDisabled(3)) {
            parametersBuilder.rendererDisabledFlags.put(3, true);
        }
        // A -1 in either the group index or the track index means "no track" and clears the
        // override instead of setting one.
        if (groupIndex == -1 || trackIndex == -1) {
            // No track chosen: drop any override held for this renderer
            SparseArray overrides = parametersBuilder.selectionOverrides;
            Map rendererOverrides = (Map) overrides.get(type);
            if (rendererOverrides != null && !rendererOverrides.isEmpty()) {
                overrides.remove(type);
            }
        } else {
            // The override picks exactly one track: group 2, track 0 becomes group 2 with tracks
            // {0}.
            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(groupIndex, new int[]{trackIndex}, 0);
            parametersBuilder.setSelectionOverride(type, trackGroups, override);
        }

        TrackSelectorParameters parameters = new TrackSelectorParameters(parametersBuilder);
        // The new parameters go straight to the selector; a player rebuilt later by playMedia gets
        // trackSelectorParameters again, not this choice.
        trackSelector.setParameters(parameters);
    }

    /**
     * Called for MEDIA_NEXT and CHANNEL_UP key-downs.
     */
    public abstract void skipNext();

    /**
     * Called for MEDIA_PREVIOUS and CHANNEL_DOWN key-downs.
     */
    public abstract void skipPrevious();

    public abstract void hideController();

    /**
     * Called for every D-pad key-down.
     */
    public abstract void showController();

    /**
     * playMedia calls this before checking player, and the pause, stop, destroy and leave-hint
     * callbacks call it too; a new player is built only if this leaves player null.
     */
    public abstract void releasePlayer();

    public void onFavoriteClick() {
    }

    public void onPlaybackStateChanged(int state) {
        // READY resets the error count, marks playback ready, hides the spinner and the
        // placeholder, and cancels the pending hide callback. BUFFERING only shows the spinner.
        // Other states leave the views alone.
        if (state == Player.STATE_READY) {
            errorCount = 0;
            playbackReady = true;
            progressBar.setVisibility(View.GONE);
            defaultImage.setVisibility(View.GONE);
            hideHandler.removeCallbacks(hideRunnable);

        } else if (state == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positions are in milliseconds, compared against 5000 in playMedia; the base value of -1
     * means no resume offer.
     */
    public long getResumePosition() {
        return -1L;
    }

    /**
     * The index must be valid for AppUtils.getResolutions(), because it is looked up for the log
     * before the switch. Index 1 and any index above 5 use FIT with ratio 0. Indices 2 to 5 keep
     * the height and derive the width: at 16:9, a height of 1080 gives a width of 1920.
     */
    public final void applyAspectRatio(int index) {
        float ratio = 0f;
        int resizeMode;
        Log.e("aspectRatio", AppUtils.getResolutions().get(index));
        switch (index) {
            case 0:
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case 2:
                ratio = 16f / 9f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            case 3:
                ratio = 16f / 10f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            case 4:
                ratio = 4f / 3f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            case 5:
                ratio = 3f / 2f;
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            default:
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }
        // A ratio of 0, used by FILL and FIT, makes AspectRatioFrameLayout skip its aspect
        // adjustment; the resize mode goes to the player view, not the frame layout.
        aspectRatioLayout.setAspectRatio(ratio);
        playerView.setResizeMode(resizeMode);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-ups pass straight to the default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player != null) {
                    // All three keys toggle, so MEDIA_PLAY while playing pauses.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Step back ten seconds, never before the start
                if (player != null) {
                    long currentPos = player.getCurrentPosition();
                    seekOffset += 10;
                    // At 25,000 ms the seek goes to 15,000; at 7,000 ms, which is below 10,000, it
                    // goes to 1 ms.
                    long target = currentPos - (seekOffset * 1000);
                    if (currentPos < seekOffset * 1000) {
                        player.seekTo(1);
                    } else {
                        player.seekTo(target);
                    }
                    seekOffset = 0;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Step forward ten seconds, or jump near the end when the step exceeds the duration
                if (player != null) {
                    long currentPos = player.getCurrentPosition();
                    long duration = player.getDuration();
                    // At 60,000 ms of a 600,000 ms item the seek goes to 70,000. A step past the
                    // end goes to duration minus 5 ms; an unknown duration (live) never clamps.
                    seekOffset += 10;
                    long delta = seekOffset * 1000;
                    if (duration != C.TIME_UNSET && duration < currentPos + delta) {
                        player.seekTo(duration - 5);
                    } else {
                        player.seekTo(currentPos + delta);
                    }
                    seekOffset = 0;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                skipNext();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                skipPrevious();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                stopPlayback();
                break;
            case KeyEvent.KEYCODE_BACK:
                // On a TV device, once the placeholder is hidden, back shows an exit confirmation
                // and consumes the event; otherwise back follows the default path.
                if (AppUtils.isTvDevice(this) && defaultImage.getVisibility() == View.GONE) {
                    MessageDialog exitDialog = new MessageDialog(this, 6);
                    exitDialog.listener = new ActivityHost(24, this);
                    exitDialog.show();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the controller is shown, the event still reaches the default dispatch, so
                // focus movement also happens.
                showController();
                break;
        }
        // Every handled key except the consumed TV back press also reaches the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called for the MEDIA_STOP key-down.
     */
    public abstract void stopPlayback();
}

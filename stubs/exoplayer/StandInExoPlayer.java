// Stands in for ExoPlayer's SimpleExoPlayer. Built on SimpleBasePlayer, so the real StyledPlayerView
// and PlayerView accept it. It decodes nothing: prepare() loads the current item's URL through the data sources of the
// media source factory, off the application thread. An HLS playlist gives the duration (#EXTINF
// until #EXT-X-ENDLIST; without it the item is live), the video size (RESOLUTION) and the audio and
// subtitle renditions (#EXT-X-MEDIA); another body plays with the duration of its Content-Duration
// header, or an unknown one. While READY and playing, the position follows the clock until the
// duration, then the player is ENDED. A URL that cannot be opened ends in a player error (IDLE).
package exoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class StandInExoPlayer extends SimpleBasePlayer {
    /**
     * Only these commands are offered, so SimpleBasePlayer ignores calls such as setting the
     * repeat mode, speed or volume, which ExoPlayer carries out.
     */
    private static final Commands COMMANDS = new Commands.Builder().addAll(COMMAND_PLAY_PAUSE,
            COMMAND_PREPARE, COMMAND_STOP, COMMAND_RELEASE, COMMAND_SET_MEDIA_ITEM,
            COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM,
            COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE, COMMAND_GET_TRACKS).build();
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    private static final int MAX_BYTES = 1 << 20;

    public final ExoPlayerImpl player;
    private final StandInTrackSelector trackSelector;
    private final DataSource.Factory dataSourceFactory;
    private final Handler handler;
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Runnable endCheck = this::checkEnded;

    private List<MediaItem> items = ImmutableList.of();
    private List<Object> uids = ImmutableList.of();
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackException error;
    private Media media;
    private long positionMs;
    private long anchorMs;
    private int loads;
    private boolean released;

    /** What loading an item found; groups are indexed by track type. */
    private static final class Media {
        long durationMs = C.TIME_UNSET;
        boolean live;
        VideoSize size = VideoSize.UNKNOWN;
        final TrackGroupArray[] groups = new TrackGroupArray[4];
    }

    public StandInExoPlayer(BuilderOptions options) {
        super(Util.getCurrentOrMainLooper());
        trackSelector = (StandInTrackSelector) options.trackSelectorSupplier.get();
        dataSourceFactory = ((MediaSourceFactory) options.mediaSourceFactorySupplier.get()).dataSourceFactory;
        handler = new Handler(getApplicationLooper());
        player = new ExoPlayerImpl(this);
        addListener(player.analyticsCollector);
        trackSelector.init(this::invalidateState, (BandwidthMeter) options.bandwidthMeterSupplier.get());
    }

    /** Fails unless called on the application thread. */
    public final void verifyApplicationThread() {
        if (android.os.Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Audio attributes with audio focus: nothing is played, so there is nothing to set. */
    public final void setDefaultAudioAttributes() {
    }

    @Override
    protected State getState() {
        ImmutableList.Builder<MediaItemData> playlist = ImmutableList.builder();
        for (int i = 0; i < items.size(); i++) {
            boolean loaded = i == index && media != null;
            playlist.add(new MediaItemData.Builder(uids.get(i)).setMediaItem(items.get(i))
                    .setDurationUs(loaded ? Util.msToUs(media.durationMs) : C.TIME_UNSET)
                    .setIsDynamic(loaded && media.live)
                    .setLiveConfiguration(loaded && media.live ? MediaItem.LiveConfiguration.UNSET : null)
                    .setIsSeekable(loaded && media.durationMs != C.TIME_UNSET)
                    .setTracks(loaded ? tracks() : Tracks.EMPTY)
                    .setIsPlaceholder(!loaded).build());
        }
        return new State.Builder().setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(state).setPlayerError(error).setIsLoading(state == STATE_BUFFERING)
                .setPlaylist(playlist.build()).setCurrentMediaItemIndex(index)
                .setContentPositionMs(this::position)
                .setVideoSize(media == null ? VideoSize.UNKNOWN : media.size).build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        items = ImmutableList.copyOf(mediaItems);
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) ids.add(new Object());
        uids = ids;
        index = startIndex == C.INDEX_UNSET ? 0 : startIndex;
        // A start position that is not given becomes 0, live items included, where ExoPlayer
        // starts at the window's default position near the live edge.
        moveTo(startPositionMs);
        media = null;
        trackSelector.mappedTrackInfo = null;
        if (state == STATE_IDLE) return Futures.immediateVoidFuture();
        if (items.isEmpty()) {
            state = STATE_ENDED;
            return Futures.immediateVoidFuture();
        }
        return load();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        if (state != STATE_IDLE) return Futures.immediateVoidFuture();
        error = null;
        if (items.isEmpty()) {
            state = STATE_ENDED;
            return Futures.immediateVoidFuture();
        }
        return load();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        anchor();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        boolean otherItem = mediaItemIndex != index;
        index = mediaItemIndex;
        moveTo(positionMs);
        if (state == STATE_IDLE) return Futures.immediateVoidFuture();
        if (otherItem || media == null) return load();
        // A seek within the loaded item goes straight to READY, where ExoPlayer passes through
        // BUFFERING first.
        state = STATE_READY;
        checkEnded();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        anchor();
        loads++;
        state = STATE_IDLE;
        error = null;
        handler.removeCallbacks(endCheck);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        handleStop();
        released = true;
        loader.shutdownNow();
        trackSelector.release();
        return Futures.immediateVoidFuture();
    }

    private boolean playing() {
        return state == STATE_READY && playWhenReady;
    }

    private long position() {
        long position = positionMs + (playing() ? SystemClock.elapsedRealtime() - anchorMs : 0);
        return media == null || media.durationMs == C.TIME_UNSET ? position : Math.min(position, media.durationMs);
    }

    private void anchor() {
        positionMs = position();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void moveTo(long positionMs) {
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (playing() && media.durationMs != C.TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, media.durationMs - position()));
        }
    }

    private void checkEnded() {
        anchor();
        if (state == STATE_READY && media.durationMs != C.TIME_UNSET && positionMs >= media.durationMs) {
            state = STATE_ENDED;
            handler.removeCallbacks(endCheck);
            invalidateState();
        } else {
            scheduleEnd();
        }
    }

    /** Loads the current item off the application thread; the future completes once applied. */
    private ListenableFuture<?> load() {
        int load = ++loads;
        state = STATE_BUFFERING;
        error = null;
        media = null;
        trackSelector.mappedTrackInfo = null;
        handler.removeCallbacks(endCheck);
        if (released) return Futures.immediateVoidFuture();
        MediaItem item = items.get(index);
        Media[] found = new Media[1];
        PlaybackException[] failure = new PlaybackException[1];
        ListenableFutureTask<Void> done = ListenableFutureTask.create(() -> {
            if (load == loads) loaded(found[0], failure[0]);
        }, null);
        loader.execute(() -> {
            try {
                if (item.localConfiguration == null) throw new IOException("No URI");
                found[0] = read(item.localConfiguration.uri);
            } catch (IOException | RuntimeException e) {
                int code = e instanceof DataSourceException ? ((DataSourceException) e).reason
                        : e instanceof IOException ? PlaybackException.ERROR_CODE_IO_UNSPECIFIED
                        : PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED;

                failure[0] = new PlaybackException(e.getMessage(), e, code);
            }
            handler.post(done);
        });
        return done;
    }

    private void loaded(Media found, PlaybackException failure) {
        if (failure != null) {
            state = STATE_IDLE;
            error = failure;
            return;
        }
        media = found;
        TrackGroupArray[] info = new TrackGroupArray[found.groups.length];
        for (int type = 0; type < info.length; type++) info[type] = found.groups[type];
        trackSelector.mappedTrackInfo = new StandInMappedTrackInfo(info);
        state = STATE_READY;
        anchorMs = SystemClock.elapsedRealtime();
        checkEnded();
    }

    /** The tracks of the loaded item, selected as the track selector's parameters say. */
    private Tracks tracks() {
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        ImmutableList.Builder<Tracks.Group> groups = ImmutableList.builder();
        for (int type = 0; type < media.groups.length; type++) {
            TrackGroupArray array = media.groups[type];
            DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(type, array);
            for (int g = 0; g < array.length; g++) {
                TrackGroup group = array.get(g);
                int[] support = new int[group.length];
                boolean[] selected = new boolean[group.length];
                // Every track is reported as handled, where ExoPlayer reports what each renderer
                // actually supports.
                Arrays.fill(support, C.FORMAT_HANDLED);
                for (int t = 0; t < group.length; t++) {
                    // With no override, the first track of the first group of each non-text type
                    // is selected and no text track is, where DefaultTrackSelector weighs
                    // language, bitrate, viewport and support.
                    selected[t] = !parameters.getRendererDisabled(type) && (override != null
                            ? override.groupIndex == g && override.containsTrack(t)
                            : type != C.TRACK_TYPE_TEXT && g == 0 && t == 0);
                }
                groups.add(new Tracks.Group(group, false, support, selected));
            }
        }
        return new Tracks(groups.build());
    }

    private Media read(Uri uri) throws IOException {
        Media found = new Media();
        List<Format> video = new ArrayList<>();
        List<Format> audio = new ArrayList<>();
        List<Format> text = new ArrayList<>();
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String body = fetch(uri, headers);
        List<String> duration = headers.get("Content-Duration");
        if (!body.startsWith("#EXTM3U") && duration != null && !duration.isEmpty()) {
            found.durationMs = (long) (Double.parseDouble(duration.get(0).trim()) * 1000);
        }
        if (body.startsWith("#EXTM3U") && body.contains("#EXT-X-STREAM-INF")) {
            String[] lines = body.split("\r?\n");
            String variant = null;
            for (int i = 0; i < lines.length; i++) {
                Map<String, String> attributes = attributes(lines[i]);
                if (lines[i].startsWith("#EXT-X-STREAM-INF:")) {
                    String[] resolution = attributes.getOrDefault("RESOLUTION", "0x0").split("x");
                    video.add(new Format.Builder().setId(video.size()).setSampleMimeType(MimeTypes.VIDEO_UNKNOWN)
                            .setWidth(Integer.parseInt(resolution[0])).setHeight(Integer.parseInt(resolution[1]))
                            .setPeakBitrate(Integer.parseInt(attributes.getOrDefault("BANDWIDTH", "-1"))).build());
                    // Only the first variant's playlist is fetched, and the video size is always
                    // the first listed variant's, where ExoPlayer's HLS source switches variants
                    // by bandwidth.
                    if (variant == null && i + 1 < lines.length) variant = lines[i + 1].trim();
                } else if (lines[i].startsWith("#EXT-X-MEDIA:")) {
                    String type = attributes.get("TYPE");
                    Format.Builder format = new Format.Builder().setId(attributes.get("GROUP-ID") + ":" + attributes.get("NAME"))
                            .setLabel(attributes.get("NAME")).setLanguage(attributes.get("LANGUAGE"));
                    if ("AUDIO".equals(type)) audio.add(format.setSampleMimeType(MimeTypes.AUDIO_UNKNOWN).build());
                    if ("SUBTITLES".equals(type)) text.add(format.setSampleMimeType(MimeTypes.TEXT_VTT).build());
                }
            }
            found.size = new VideoSize(video.get(0).width, video.get(0).height);
            uri = UriUtil.resolveToUri(uri.toString(), variant);
            body = fetch(uri, headers);
        }
        if (body.startsWith("#EXTM3U")) {
            double seconds = 0;
            Matcher segment = Pattern.compile("#EXTINF:([0-9.]+)").matcher(body);
            while (segment.find()) seconds += Double.parseDouble(segment.group(1));
            found.live = !body.contains("#EXT-X-ENDLIST");
            found.durationMs = found.live ? C.TIME_UNSET : (long) (seconds * 1000);
        }
        found.groups[C.TRACK_TYPE_DEFAULT] = TrackGroupArray.EMPTY;
        found.groups[C.TRACK_TYPE_VIDEO] = video.isEmpty() ? TrackGroupArray.EMPTY
                : new TrackGroupArray(new TrackGroup("video", video.toArray(new Format[0])));
        found.groups[C.TRACK_TYPE_AUDIO] = groups("audio", audio);
        found.groups[C.TRACK_TYPE_TEXT] = groups("text", text);
        return found;
    }

    private static TrackGroupArray groups(String id, List<Format> formats) {
        TrackGroup[] groups = new TrackGroup[formats.size()];
        for (int i = 0; i < groups.length; i++) groups[i] = new TrackGroup(id + i, formats.get(i));
        return new TrackGroupArray(groups);
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
        return attributes;
    }

    /** Reads the body (at most MAX_BYTES) and the response headers of a URI. */
    private String fetch(Uri uri, Map<String, List<String>> headers) throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        try {
            source.open(new DataSpec(uri));
            for (Map.Entry<String, List<String>> header : source.getResponseHeaders().entrySet()) {
                if (header.getKey() != null) headers.put(header.getKey(), header.getValue());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (out.size() < MAX_BYTES && (read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            source.close();
        }
    }
}

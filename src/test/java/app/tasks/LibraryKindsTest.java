package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.UncloseableOutputStream;
import androidx.datastore.preferences.PreferencesProto;

import com.getkeepsafe.relinker.ReLinkerInstance;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.emsg.EventMessageEncoder;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.firebase.crashlytics.internal.model.ProcessDetails;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.common.Duo;
import app.common.SynchronizedLazy;
import app.common.Version;
import app.executor.CoreThreadPool;
import app.media.AppHelpers;
import errors.LoadErrorInfo;
import preferences.MutablePreferences;
import preferences.PreferenceKey;
import selection.FixedTrackSelection;
import selection.TrackSelection;
import selection.TrackSelectionDefinition;
import upstream.InvalidResponseCodeException;

/** Library code merged into the app (AppHelpers, MultiTask/DroppedEventWriter library kinds, pool, value types). */
@RunWith(RobolectricTestRunner.class)
public class LibraryKindsTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void loadErrorPolicyRetryDelayAndFallbackByResponseCode() {
        assertEquals(0, AppHelpers.getRetryDelayMsFor(new LoadErrorInfo(new IOException(), 1)));
        assertEquals(2000, AppHelpers.getRetryDelayMsFor(new LoadErrorInfo(new InvalidResponseCodeException(500), 3)));
        assertEquals(5000, AppHelpers.getRetryDelayMsFor(new LoadErrorInfo(new IOException(), 9)));
        long unset = -9223372036854775807L;
        assertEquals(unset, AppHelpers.getRetryDelayMsFor(new LoadErrorInfo(ParserException.createForMalformedContainer("bad", null), 1)));
        IOException outOfRange = new IOException(new DataSourceException("range", null, 2008));
        assertEquals(unset, AppHelpers.getRetryDelayMsFor(new LoadErrorInfo(outOfRange, 2)));

        FallbackOptions both = new FallbackOptions(2, 0, 2, 0), tracksOnly = new FallbackOptions(1, 0, 3, 1);
        FallbackSelection location = AppHelpers.getFallbackSelectionFor(both, new LoadErrorInfo(new InvalidResponseCodeException(404), 1));
        assertEquals(1, location.type);
        assertEquals(300000, location.exclusionDurationMs);
        FallbackSelection track = AppHelpers.getFallbackSelectionFor(tracksOnly, new LoadErrorInfo(new InvalidResponseCodeException(503), 1));
        assertEquals(2, track.type);
        assertEquals(60000, track.exclusionDurationMs);
        assertNull(AppHelpers.getFallbackSelectionFor(both, new LoadErrorInfo(new InvalidResponseCodeException(502), 1)));
        assertNull(AppHelpers.getFallbackSelectionFor(new FallbackOptions(1, 0, 1, 0), new LoadErrorInfo(new InvalidResponseCodeException(404), 1)));
        assertEquals(6, AppHelpers.DEFAULT.getMinimumLoadableRetryCount(7));
        assertEquals(3, AppHelpers.DEFAULT.getMinimumLoadableRetryCount(1));
    }

    @Test
    public void metadataDecoderIsChosenByMimeType() {
        AppHelpers factory = AppHelpers.DECODER_FACTORY;
        byte[] emsg = new EventMessageEncoder().encode(new EventMessage("urn:test", "1", 100, 7, new byte[]{1, 2}));
        EventMessage message = (EventMessage) factory.createDecoder(new Format.Builder().setSampleMimeType("application/x-emsg").build()).decode(input(emsg)).get(0);
        assertEquals("urn:test", message.schemeIdUri);
        assertNull(factory.createDecoder(new Format.Builder().setSampleMimeType("application/vnd.dvb.ait").build()).decode(input(emsg)));
        IcyInfo icy = (IcyInfo) factory.createDecoder(new Format.Builder().setSampleMimeType("application/x-icy").build()).decode(input("StreamTitle='Song';".getBytes())).get(0);
        assertEquals("Song", icy.title);
        for (String mime : new String[]{"application/id3", "application/x-scte35"}) {
            assertTrue(factory.supportsFormat(new Format.Builder().setSampleMimeType(mime).build()));
            factory.createDecoder(new Format.Builder().setSampleMimeType(mime).build());
        }
        assertTrue(!factory.supportsFormat(new Format.Builder().setSampleMimeType("text/vtt").build()) && !factory.supportsFormat(new Format.Builder().setSampleMimeType(null).build()));
        assertThrows(IllegalArgumentException.class, () -> factory.createDecoder(new Format.Builder().setSampleMimeType("text/vtt").build()));
    }

    static MetadataInputBuffer input(byte[] bytes) {
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        buffer.ensureSpaceForWrite(bytes.length);
        buffer.data.put(bytes).flip();
        return buffer;
    }

    static TrackGroup videoGroup(int... sizes) {
        Format[] formats = new Format[sizes.length / 2];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = new Format.Builder().setSampleMimeType("video/avc").setAverageBitrate(100000 * (i + 1))
                    .setWidth(sizes[2 * i]).setHeight(sizes[2 * i + 1]).build();
        }
        return new TrackGroup(formats);
    }

    @Test
    public void trackSelectionsAreFixedForOneTrackAndAdaptiveForMore() {
        TrackGroup group = videoGroup(640, 360, 1280, 720);
        BandwidthMeter meter = (BandwidthMeter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BandwidthMeter.class}, (p, m, a) -> null);
        TrackSelection[] selections = AppHelpers.TRACK_SELECTION_FACTORY.createTrackSelections(new TrackSelectionDefinition[]{
                null, new TrackSelectionDefinition(group, new int[]{1}, 0), new TrackSelectionDefinition(group, new int[]{0, 1}, 0),
                new TrackSelectionDefinition(group, new int[0], 0)}, meter);
        assertNull(selections[0]);
        assertEquals(1, ((FixedTrackSelection) selections[1]).selection.getSelectedIndexInTrackGroup());
        assertEquals(2, ((selection.AdaptiveTrackSelection) selections[2]).selection.length());
        assertNull(selections[3]);
    }

    @Test
    public void preferencesAreWrittenAndReadBack() throws Exception {
        MutablePreferences prefs = new MutablePreferences(false);
        Object[] values = {true, 1.5f, 2.25d, 42, 1L << 40, "x".repeat(5000), Set.of("a", "b")};
        for (int i = 0; i < values.length; i++) prefs.setUnchecked(new PreferenceKey("k" + i), values[i]);
        File file = File.createTempFile("prefs", ".pb");
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppHelpers.SERIALIZER.writeTo(prefs, new UncloseableOutputStream(out));
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(prefs.getPreferencesMap(), AppHelpers.SERIALIZER.readFrom(in).getPreferencesMap());
        }
        assertThrows(IllegalStateException.class, () -> AppHelpers.SERIALIZER.writeTo(prefsWith(new byte[1]), new UncloseableOutputStream(new FileOutputStream(file))));
        for (byte[] bad : new byte[][]{{0x0A, 0x10, 0x01}, PreferencesProto.PreferenceMap.newBuilder()
                .putPreferences("k", PreferencesProto.Value.getDefaultInstance()).build().toByteArray()}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bad);
            }
            try (FileInputStream in = new FileInputStream(file)) {
                assertThrows(CorruptionException.class, () -> AppHelpers.SERIALIZER.readFrom(in));
            }
        }
    }

    static MutablePreferences prefsWith(Object value) {
        MutablePreferences prefs = new MutablePreferences(false);
        prefs.setUnchecked(new PreferenceKey("k"), value);
        return prefs;
    }

    @Test
    public void hexUtf8ByteStringsAndAlpnNames() {
        assertEquals("68c3a96c6c6f", AppHelpers.encodeUtf8("héllo").bytes.hex());
        assertEquals("héllo", AppHelpers.decodeHex("68C3A96C6C6F").bytes.utf8());
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.decodeHex("abc"));
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.decodeHex("zz"));

        assertEquals(List.of("h2", "http/1.1"), AppHelpers.alpnProtocolNames(List.of(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1)));
        assertArrayEquals("\u0008http/1.1\u0002h2".getBytes(), AppHelpers.concatLengthPrefixed(List.of(Protocol.HTTP_1_1, Protocol.HTTP_1_0, Protocol.HTTP_2)));
    }

    static RunningAppProcessInfo process(String name, int pid, int uid) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = 100;
        return info;
    }

    @Test
    public void processDetailsKeepOnlyThisAppsProcesses() {
        ApplicationInfo app = ctx.getApplicationInfo();
        ActivityManager am = ctx.getSystemService(ActivityManager.class);
        shadowOf(am).setProcesses(List.of(process(app.processName, 11, app.uid), process("other.app", 12, app.uid + 1),
                process(app.processName + ":remote", 13, app.uid)));
        List<ProcessDetails> details = AppHelpers.getAppProcessDetails(ctx);
        assertEquals(2, details.size());
        assertTrue(details.get(0).isDefaultProcess && details.get(0).pid == 11 && details.get(0).importance == 100);
        assertTrue(!details.get(1).isDefaultProcess && details.get(1).pid == 13);
        shadowOf(am).setProcesses(List.of(process(null, 14, app.uid)));
        assertThrows(NullPointerException.class, () -> AppHelpers.getAppProcessDetails(ctx));
    }

    static String apk(String... entries) throws IOException {
        File file = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return file.getPath();
    }

    @Test
    public void apkLibraryLookupPrefersListedAbiOrderAndSearchesSplits() throws Exception {
        ApplicationInfo app = ctx.getApplicationInfo();
        ReLinkerInstance log = new ReLinkerInstance();
        app.sourceDir = apk("lib/x86/libfoo.so", "lib/armeabi-v7a/libfoo.so");
        app.splitSourceDirs = null;
        String[] abis = {"arm64-v8a", "armeabi-v7a", "x86"};
        assertEquals("lib/armeabi-v7a/libfoo.so", AppHelpers.findApkWithLibrary(ctx, abis, "libfoo.so", log).zipEntry.getName());
        assertNull(AppHelpers.findApkWithLibrary(ctx, abis, "libbar.so", log));
        // A split that cannot be opened is skipped; the next split is still searched.
        String split = apk("lib/x86/libbar.so");
        app.splitSourceDirs = new String[]{"/nonexistent/split.apk", split};
        assertEquals(split, AppHelpers.findApkWithLibrary(ctx, abis, "libbar.so", log).zipFile.getName());
    }

    @Test
    public void crashlyticsLoggerLogsVerboseAndDebugOnlyWhenTagEnabled() {
        String tag = "FirebaseCrashlytics";
        ShadowLog.setLoggable(tag, Log.ERROR);
        AppHelpers.LOGGER.verbose("v");
        AppHelpers.LOGGER.debug("d");
        AppHelpers.LOGGER.warn("w", null);
        ShadowLog.setLoggable(tag, Log.VERBOSE);
        AppHelpers.LOGGER.verbose("v2");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) logged.add(item.msg);
        assertEquals(List.of("w", "v2"), logged);
    }

    static HttpURLConnection connection(int code, String body) throws IOException {
        return new HttpURLConnection(new URL("http://localhost/")) {
            public int getResponseCode() {
                return code;
            }

            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes());
            }

            public InputStream getErrorStream() {
                return getInputStream();
            }

            public void disconnect() {
            }

            public boolean usingProxy() {
                return false;
            }

            public void connect() {
            }
        };
    }

    @Test
    public void realtimeStreamOutcomesResetRecordOrReportFailures() throws Exception {
        SharedPreferences sp = ctx.getSharedPreferences("frc", 0);
        com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = new com.google.firebase.remoteconfig.internal.ConfigMetadataClient(sp);
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
        int[] errors = {0};
        com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient client = new com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient(metadata, scheduler, () -> { }, () -> errors[0]++);
        client.httpRetriesRemaining = 3;
        sp.edit().putInt("num_failed_realtime_streams", 4).commit();
        new MultiTask(0, client, new com.google.android.gms.tasks.CompletedTask(connection(200, "{}\n"), null)).then(null);
        assertEquals(7, client.httpRetriesRemaining); // reset to 8, then one reconnect scheduled
        assertEquals(0, sp.getInt("num_failed_realtime_streams", -1));

        long before = System.currentTimeMillis();
        new MultiTask(0, client, new com.google.android.gms.tasks.CompletedTask(connection(503, ""), null)).then(null);
        assertEquals(1, sp.getInt("num_failed_realtime_streams", -1));
        assertTrue(sp.getLong("realtime_backoff_end_time_in_millis", 0) >= before + 120000);
        new MultiTask(0, client, new com.google.android.gms.tasks.CompletedTask(null, new IOException("offline"))).then(null);
        assertTrue(sp.getInt("num_failed_realtime_streams", -1) == 2 && client.httpRetriesRemaining == 5 && errors[0] == 0);

        new MultiTask(0, client, new com.google.android.gms.tasks.CompletedTask(connection(403, "forbidden"), null)).then(null);
        assertTrue(errors[0] == 1 && client.httpRetriesRemaining == 5 && sp.getInt("num_failed_realtime_streams", -1) == 2);
        scheduler.shutdownNow();
    }

    @Test
    public void fetchOutcomeIsRecordedAndContinuationsPassTheirInterval() {
        SharedPreferences sp = ctx.getSharedPreferences("frc", 0);
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = new com.google.firebase.remoteconfig.internal.ConfigFetchHandler(new com.google.firebase.remoteconfig.internal.ConfigMetadataClient(sp), headers -> new com.google.android.gms.tasks.CompletedTask("fetched", null));
        new MultiTask(17, handler, new Date(1234)).then(new com.google.android.gms.tasks.CompletedTask("ok", null));
        assertEquals(-1, sp.getInt("last_fetch_status", 0));
        assertEquals(1234, sp.getLong("last_fetch_time_in_millis", 0));
        new MultiTask(17, handler, new Date(5678)).then(new com.google.android.gms.tasks.CompletedTask(null, new com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException(0)));
        assertEquals(2, sp.getInt("last_fetch_status", 0));
        new MultiTask(17, handler, new Date(5678)).then(new com.google.android.gms.tasks.CompletedTask(null, new IOException()));
        assertEquals(1, sp.getInt("last_fetch_status", 0));
        assertEquals(1234, sp.getLong("last_fetch_time_in_millis", 0));

        sp.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        com.google.android.gms.tasks.CompletedTask cached = new com.google.android.gms.tasks.CompletedTask("cached", null);
        assertEquals("cached", ((com.google.android.gms.tasks.Task) new DroppedEventWriter(handler, 3600, new HashMap()).then(cached)).getResult());
        assertEquals("fetched", ((com.google.android.gms.tasks.Task) new MultiTask(18, handler, new HashMap()).then(cached)).getResult());
    }

    static List<String> column(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void transportCriticalSectionsWriteTheEventStore() {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store = new com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore(ctx);
        SQLiteDatabase db = store.getDb();
        long[] clock = {1000};
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader = new com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader(store, () -> clock[0], store);
        for (int id = 1; id <= 3; id++) {
            db.execSQL("INSERT INTO events (_id, context_id, transport_name, timestamp_ms, payload) VALUES (?, 1, 't', 0, x'00')", new Object[]{id});
        }
        new MultiTask(0, uploader, List.of(1L, 3L)).execute();
        assertEquals(List.of("2"), column(db, "SELECT _id FROM events"));

        new MultiTask(1, uploader, Map.of("cct", 3)).execute();
        new MultiTask(1, uploader, Map.of("cct", 4, "fcm", 1)).execute();
        assertEquals(List.of("cct 5 7", "fcm 5 1"), column(db, "SELECT log_source || ' ' || reason || ' ' || events_dropped_count FROM log_event_dropped ORDER BY log_source"));

        com.google.android.datatransport.runtime.TransportContext context = new com.google.android.datatransport.runtime.TransportContext("cct", 0);
        new DroppedEventWriter(500, uploader, context).execute();
        clock[0] = 2000;
        new DroppedEventWriter(500, uploader, context).execute();
        assertEquals(List.of("2500"), column(db, "SELECT next_request_ms FROM transport_contexts"));
    }

    @Test
    public void analyticsEventsFanOutToTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        List<Object[]> args = new ArrayList<>();
        exoplayer.AnalyticsCallbacks listener = (exoplayer.AnalyticsCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{exoplayer.AnalyticsCallbacks.class}, (p, m, a) -> {
            calls.add(m.getName());
            args.add(a);
            return null;
        });
        for (int kind = 2; kind <= 12; kind++) new MultiTask(kind, null, null).invoke(listener);
        assertEquals("onMetadata y t0 onVideoSizeChanged r0 onTracksChanged onAudioAttributesChanged r c onPlaybackParametersChanged w c0", String.join(" ", calls));

        calls.clear();
        args.clear();
        exoplayer.AnalyticsCollector collector = new exoplayer.AnalyticsCollector(null);
        Player player = (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Player.class}, (p, m, a) -> null);
        FlagSet flags = new FlagSet.Builder().build();
        new MultiTask(0, collector, player).invoke(listener, flags);
        EventTime eventTime = new EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
        new DroppedEventWriter(0, eventTime, null).invoke(listener);
        new MultiTask(0, (com.google.firebase.inject.Deferred.DeferredHandler) provider -> calls.add("first"), (com.google.firebase.inject.Deferred.DeferredHandler) provider -> calls.add("second")).handle(null);
        assertEquals("onEvents onRenderedFirstFrame first second", String.join(" ", calls));
        exoplayer.AnalyticsListenerEvents events = (exoplayer.AnalyticsListenerEvents) args.get(0)[1];
        assertTrue(args.get(0)[0] == player && events.flags == flags && events.eventTimes == collector.eventTimes && args.get(1)[0] == eventTime);
    }

    static List<Object> trackInfos(int kind, exoplayer.TrackSelectorParameters parameters, Object arg, TrackGroup group) {
        return new MultiTask(kind, parameters, arg).e(0, group, new int[group.length]).list;
    }

    @Test
    public void trackInfoFactoryMarksVideoTracksFittingTheViewport() {
        TrackGroup group = videoGroup(1280, 720, 1024, 576, 960, 540, 1920, 1080, Format.NO_VALUE, Format.NO_VALUE);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(new DefaultTrackSelector.Parameters.Builder().setViewportSize(1000, 1000, false).build().toBundle());
        parcel.setDataPosition(0);
        exoplayer.TrackSelectorParameters viewport = exoplayer.TrackSelectorParameters.CREATOR.createFromParcel(parcel);
        List<Boolean> within = new ArrayList<>();
        for (Object info : trackInfos(1, viewport, new int[]{0}, group)) within.add(((exoplayer.VideoTrackInfo) info).isWithinMaxConstraints);
        // 1024x576 is the smallest track covering 98% of the 1000x563 fit, so it is the limit.
        assertEquals(List.of(false, true, true, false, false), within);
        for (Object info : trackInfos(1, new exoplayer.TrackSelectorParameters(new exoplayer.ParametersBuilder()), new int[]{0}, group)) assertTrue(((exoplayer.VideoTrackInfo) info).isWithinMaxConstraints);

        List<Object> text = trackInfos(14, viewport, "en", group);
        assertEquals(5, text.size());
        assertEquals(4, ((exoplayer.TextTrackInfo) text.get(4)).trackIndex);
    }

    @Test
    public void corePoolThreadCountIsTwiceTheCpuEntriesPlusOne() {
        String[] cpus = new File("/sys/devices/system/cpu/").list((dir, name) -> name.matches("cpu[0-9]+"));
        int cores = cpus != null && cpus.length > 0 ? cpus.length : Runtime.getRuntime().availableProcessors();
        assertEquals(2 * cores + 1, CoreThreadPool.threadCount);
    }

    @Test
    public void lazyComputesOnceRetriesAfterFailureAndValueTypesCompare() {
        int[] runs = {0};
        SynchronizedLazy lazy = new SynchronizedLazy(() -> {
            if (runs[0]++ == 0) throw new IllegalStateException("first");
            return null;
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertEquals(2, runs[0]);
        assertEquals("null", lazy.toString());

        assertNotEquals(new Duo("a", "b"), new Duo("b", "a"));
        assertEquals(new Duo(null, "b"), new Duo(null, "b"));
        assertEquals(67338, Version.CURRENT.code);
    }
}

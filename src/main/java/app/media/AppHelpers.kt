/*
 * Collects stateless helpers for media playback, preference storage, logging, native-library
 * lookup and process reporting, as one class plus companion utilities. The class implements many
 * single-purpose interfaces so one object can serve as bitmap pool, metadata decoder factory,
 * load-error policy, preference serializer, track-selection factory and more; most overrides are
 * no-ops or fixed answers. The main data paths are readFrom and writeTo, which convert between
 * MutablePreferences and the PreferenceMap proto, and the load-error helpers, which turn a
 * LoadErrorInfo into a fallback choice or a retry delay. No fields are shared between calls, so
 * methods can be called in any order.
 */
package app.media

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.MigrationStep
import androidx.datastore.core.Serializer
import androidx.datastore.core.UncloseableOutputStream
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import okio.Buffer
import bytes.ByteString
import bytes.OkioUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import com.google.android.exoplayer2.upstream.PlaceholderDataSource
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.getkeepsafe.relinker.ApkLibraryInstaller.ZipFileInZipEntry
import com.getkeepsafe.relinker.ReLinkerInstance
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.model.ProcessDetails
import com.google.firebase.crashlytics.internal.model.ProcessDetailsBuilder
import bytes.HexDigits
import errors.LoadErrorInfo
import okhttp3.Protocol
import loading.LoadErrorPolicy
import model.Element
import net.ProtocolSupport
import preferences.MutablePreferences
import preferences.PreferenceKey
import proto.PreferenceMap
import proto.PreferenceValue
import proto.StringSet
import seeking.Seeker
import selection.AdaptiveTrackSelection
import selection.BaseTrackSelection
import selection.FixedTrackSelection
import selection.TrackSelection
import selection.TrackSelectionDefinition
import selection.TrackSelectionFactory
import upstream.CleartextNotPermittedException
import upstream.InvalidResponseCodeException
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.Collections
import java.util.LinkedHashMap
import java.util.zip.ZipFile
import kotlin.coroutines.CoroutineContext

// Shared helper implementing several small callback interfaces, plus static utilities.
open class AppHelpers : ElementTransform, BitmapPool, MetadataDecoderFactory,
    CoroutineContext.Key<CoroutineContext.Element>, LoadErrorPolicy, Seeker, ProtocolSupport, CorruptionHandler,
    TrackSelectionFactory, Serializer, DataSource.Factory, Option.CacheKeyUpdater<Any> {

    /**
     * The named instances are separate objects, but AppHelpers has no instance fields, so they
     * differ only in identity and can be used in place of each other.
     */
    companion object {
        @JvmField
        var instance: AppHelpers? = null

        @JvmField
        val DEFAULT = AppHelpers()

        @JvmField
        val SERIALIZER = AppHelpers()

        @JvmField
        val LOGGER = AppHelpers()

        @JvmField
        val DECODER_FACTORY = AppHelpers()

        @JvmField
        val TRACK_SELECTION_FACTORY = AppHelpers()

        /**
         * Offers a fallback only when the failure is an InvalidResponseCodeException with status
         * 403, 404, 410, 416, 500 or 503; any other exception, or an HTTP 401 for example, yields
         * null and the caller falls back to its own handling.
         */
        @JvmStatic
        fun getFallbackSelectionFor(options: FallbackOptions, info: LoadErrorInfo): FallbackSelection? {
            val exception = info.exception
            val isResponseCodeFailure = if (exception is InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 ||
                    responseCode == 500 || responseCode == 503
            } else {
                false
            }
            if (!isResponseCodeFailure) {
                return null
            }
            // A location fallback is preferred over a track fallback when both are available, and
            // each carries its own duration.
            if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) {
                return FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION,
                    DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS
                )
            }
            if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)) {
                return FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK,
                    DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS
                )
            }
            // Neither fallback type is available, so the error is left to the retry logic.
            return null
        }

        /**
         * Returns how long to wait before retrying, or C.TIME_UNSET when the error should not be
         * retried at all.
         */
        @JvmStatic
        fun getRetryDelayMsFor(info: LoadErrorInfo): Long {
            var cause: Throwable? = info.exception
            // Parser errors, missing files, blocked cleartext traffic and unexpected loader errors
            // are never retried and fall straight through to the unset result.
            if (cause !is ParserException && cause !is FileNotFoundException &&
                cause !is CleartextNotPermittedException && cause !is UnexpectedLoaderException
            ) {
                // Looks for a read position out of range anywhere in the cause chain.
                var positionOutOfRange = false
                while (true) {
                    // Reaching the end of the chain without a match means the error is retryable.
                    if (cause == null) {
                        positionOutOfRange = false
                        break
                    }
                    if (cause is DataSourceException &&
                        cause.reason == PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE
                    ) {
                        positionOutOfRange = true
                        break
                    }
                    // Walks to the next cause; a chain that loops back on itself would keep this
                    // loop running.
                    cause = cause.cause
                }
                if (!positionOutOfRange) {
                    // Delay grows by one second per earlier failure and caps at five: errorCount 1
                    // gives 0 ms, 3 gives 2000 ms, 7 or more gives 5000 ms.
                    return Math.min((info.errorCount - 1) * 1000, 5000).toLong()
                }
            }
            // Unset time: do not retry.
            return C.TIME_UNSET
        }

        /**
         * Decides by comparing the java.vm.name system property with the fixed string "Dalvik"; a
         * missing property gives false.
         */
        @JvmStatic
        fun isAndroid(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Wraps a fresh copy of the whole array, so later changes to bytes do not reach the
         * returned ByteString.
         */
        @JvmStatic
        fun byteStringOf(bytes: ByteArray): ByteString {
            val length = bytes.size
            OkioUtil.checkOffsetAndCount(bytes.size, 0, length)
            return ByteString(bytes.copyOfRange(0, length))
        }

        /**
         * Runs the migrations through api.updateData, then runs every clean-up that the migration
         * step collected into cleanUps.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun runMigrations(helpers: AppHelpers, migrations: List<*>, api: InitializerApi) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // If updateData throws, the exception escapes here and no clean-up runs.
            api.updateData(MigrationStep(migrations, cleanUps, null))
            // The first failure is thrown after all clean-ups ran; later ones are suppressed into it.
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            val failure = cleanUpFailure
            if (failure != null) {
                throw failure
            }
        }

        /**
         * Produces the protocol names used for ALPN negotiation, keeping the input order.
         */
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP/1.0 is dropped because it has no ALPN name; every other protocol passes
            // through.
            val filtered = protocols.filter { it != Protocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        /**
         * Builds details for a process that is not the default one; pid and importance default to
         * 0 when not given.
         */
        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): ProcessDetails {
            val builder = ProcessDetailsBuilder(16)
            builder.processName = processName
            builder.pid = pid
            builder.importance = importance
            builder.isDefaultProcess = false
            return builder.build()
        }

        /**
         * Null is accepted and ignored; only IOException from close is swallowed, so runtime
         * exceptions still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
        }

        /**
         * Encodes the names in ALPN wire form, each preceded by a single length byte: HTTP_2 and
         * HTTP_1_1 give 2,'h','2',8,'http/1.1', twelve bytes in all.
         */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // The length byte counts characters, which matches the UTF-8 byte count for these
                // ASCII names.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }

        /**
         * Turns each pair of hex characters into one byte, so "0aff" yields two bytes.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // An odd number of characters cannot form whole bytes and raises
            // IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first character of each pair supplies the upper four bits and the second the
                // lower four.
                val high = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        /**
         * Encodes the text as UTF-8 and stores the source string in the ByteString's utf8 field
         * alongside the bytes.
         */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            byteString.utf8 = text
            return byteString
        }

        /**
         * Searches the base APK and then every split APK for lib/<abi>/<libraryName>, trying the
         * ABIs in the order given; the first hit is returned with its ZipFile still open, so the
         * caller owns and must close it.
         */
        @JvmStatic
        fun findApkWithLibrary(
            context: Context,
            abis: Array<String>,
            libraryName: String,
            logger: ReLinkerInstance
        ): ZipFileInZipEntry? {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            val sourceDirs: Array<String?>
            // The base APK is always searched first, with the splits following in the order the
            // system lists them.
            if (splitSourceDirs != null && splitSourceDirs.size != 0) {
                sourceDirs = arrayOfNulls(splitSourceDirs.size + 1)
                sourceDirs[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, sourceDirs, 1, splitSourceDirs.size)
            } else {
                sourceDirs = arrayOf(applicationInfo.sourceDir)
            }
            var zipFile: ZipFile? = null
            for (sourceDir in sourceDirs) {
                // Reset for each APK so that a file that fails to open is not confused with the
                // previous APK's handle.
                zipFile = null
                var tries = 0
                // Opening is attempted up to five times; if every attempt throws IOException,
                // zipFile stays null and this APK is skipped.
                while (tries++ < 5) {
                    try {
                        zipFile = ZipFile(File(sourceDir), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        continue
                    }
                    break
                }
                if (zipFile != null) {
                    tries = 0
                    while (tries++ < 5) {
                        // Entry paths use the platform separator, so on Android a lookup reads
                        // like lib/arm64-v8a/libfoo.so.
                        for (abi in abis) {
                            val libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
                            logger.log("Looking for %s in APK %s...", libraryPath, sourceDir)
                            val entry = zipFile.getEntry(libraryPath)
                            if (entry != null) {
                                return ZipFileInZipEntry(zipFile, entry)
                            }
                        }
                    }
                    // No ABI matched in this APK, so its handle is closed before the next one is
                    // tried.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                        // Ignored.
                    }
                }
            }
            // Null means no APK holds the library for any of the given ABIs.
            return null
        }

        /**
         * Lists every running process that shares this app's uid, marking the one whose name
         * matches the app's main process name as the default.
         */
        @JvmStatic
        fun getAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            val systemService = context.getSystemService("activity")
            // A missing or unexpected activity service gives an empty list instead of an error.
            val activityManager = if (systemService is ActivityManager) systemService else null
            var runningAppProcesses: List<ActivityManager.RunningAppProcessInfo?>? = null
            if (activityManager != null) {
                runningAppProcesses = activityManager.runningAppProcesses
            }
            val processes = (runningAppProcesses ?: emptyList()).filterNotNull()
            // Processes of other apps are filtered out by uid, so an app running in two processes
            // yields two entries.
            val appProcesses = processes.filter { it.uid == uid }
            return appProcesses.mapTo(ArrayList(appProcesses.size)) { info ->
                val builder = ProcessDetailsBuilder(16)
                // A running process without a name aborts the whole call with
                // NullPointerException.
                val infoProcessName = info.processName ?: throw NullPointerException("Null processName")
                builder.processName = infoProcessName
                builder.pid = info.pid
                builder.importance = info.importance
                builder.isDefaultProcess = info.processName == processName
                builder.build()
            }
        }
    }

    fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // Progressive live media gets 6 minimum retries; every other type gets 3.
        return if (dataType == C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE) {
            DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT_PROGRESSIVE_LIVE
        } else {
            DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT
        }
    }

    /**
     * Parses a PreferenceMap proto from the stream and rebuilds it as MutablePreferences,
     * converting each stored value to its Kotlin type.
     */
    fun readFrom(input: FileInputStream): MutablePreferences {
        // Malformed bytes are reported as CorruptionException, which the datastore passes to its
        // corruption handler; handleCorruption below rethrows it.
        val preferencesProto = try {
            PreferenceMap.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        // Values are collected here first and copied into a fresh instance at the end.
        val mutablePreferences = MutablePreferences(false)
        mutablePreferences.checkNotFrozen()
        val preferencesMap = preferencesProto.preferencesMap
        for ((name, value) in preferencesMap) {
            val key: PreferenceKey
            val converted: Any
            // Every case builds the key from the name alone, so a value's type is carried only by
            // the runtime class of converted.
            when (value.valueCase) {
                PreferenceValue.ValueCase.BOOLEAN -> {
                    key = PreferenceKey(name)
                    converted = value.boolean
                }
                PreferenceValue.ValueCase.FLOAT -> {
                    key = PreferenceKey(name)
                    converted = value.float
                }
                PreferenceValue.ValueCase.DOUBLE -> {
                    key = PreferenceKey(name)
                    converted = value.double
                }
                PreferenceValue.ValueCase.INTEGER -> {
                    key = PreferenceKey(name)
                    converted = value.integer
                }
                PreferenceValue.ValueCase.LONG -> {
                    key = PreferenceKey(name)
                    converted = value.long
                }
                PreferenceValue.ValueCase.STRING -> {
                    key = PreferenceKey(name)
                    converted = value.string
                }
                PreferenceValue.ValueCase.STRING_SET -> {
                    key = PreferenceKey(name)
                    // The proto list becomes a set, so duplicate strings collapse into one entry.
                    converted = value.stringSet.stringsList.toSet()
                }
                // An entry with no value set, or an unknown case, marks the whole file as corrupt.
                PreferenceValue.ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.")
                null -> throw CorruptionException("Value case is null.")
            }
            mutablePreferences.setUnchecked(key, converted)
        }
        val unmodifiableMap = Collections.unmodifiableMap(mutablePreferences.preferencesMap)
        // The result is built from a LinkedHashMap copy of the collected entries, so it is not
        // tied to the temporary instance.
        return MutablePreferences(LinkedHashMap(unmodifiableMap), true)
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles; the two lists must stay in
     * step, or a supported format would fail at decoder creation.
     */
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
            "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
            "application/vnd.dvb.ait" == mimeType
    }

    /**
     * All three log helpers write under the FirebaseCrashlytics tag and go through canLog first.
     */
    fun verbose(message: String) {
        if (canLog(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warn(message: String, exception: Exception?) {
        if (canLog(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * Serializes the preferences as a PreferenceMap proto, choosing each entry's proto value case
     * from the runtime type of its value.
     */
    @Throws(IOException::class)
    fun writeTo(preferences: Any, output: UncloseableOutputStream) {
        // The cast fails with ClassCastException for anything other than MutablePreferences.
        val preferencesMap = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
        val protoBuilder = PreferenceMap.newBuilder()
        // Each branch below creates a fresh PreferenceValue builder, so no value leaks into the
        // next entry.
        for ((key, value) in preferencesMap) {
            val name = key.name
            val valueBuilder = when (value) {
                is Boolean -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setBoolean(builder.instance as PreferenceValue, value)
                    builder
                }
                is Float -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setFloat(builder.instance as PreferenceValue, value.toFloat())
                    builder
                }
                is Double -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setDouble(builder.instance as PreferenceValue, value.toDouble())
                    builder
                }
                is Int -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setInteger(builder.instance as PreferenceValue, value.toInt())
                    builder
                }
                is Long -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setLong(builder.instance as PreferenceValue, value.toLong())
                    builder
                }
                is String -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    PreferenceValue.setString(builder.instance as PreferenceValue, value)
                    builder
                }
                is Set<*> -> {
                    // Set elements are added as given, with no check that each one is a String.
                    val builder = PreferenceValue.newBuilder()
                    val stringSetBuilder = StringSet.newBuilder()
                    stringSetBuilder.copyOnWrite()
                    StringSet.addAllStrings(stringSetBuilder.instance as StringSet, value)
                    builder.copyOnWrite()
                    PreferenceValue.setStringSet(builder.instance as PreferenceValue, stringSetBuilder)
                    builder
                }
                else -> throw IllegalStateException(
                    "PreferencesSerializer does not support type: " + value.javaClass.name
                )
            }
            // A value of any other type stops serialization with IllegalStateException before
            // anything is written.
            val protoValue = valueBuilder.build() as PreferenceValue
            protoBuilder.copyOnWrite()
            PreferenceMap.internalGetMutablePreferences(protoBuilder.instance as PreferenceMap).put(name, protoValue)
        }
        // The proto is complete before any byte goes to the stream, so a type error never leaves a
        // partly written file.
        val preferencesProto = protoBuilder.build() as PreferenceMap
        val serializedSize = preferencesProto.serializedSize
        // Buffer at most 4 KiB before writing through to the stream.
        val bufferSize = if (serializedSize > CodedOutputStream.DEFAULT_BUFFER_SIZE) {
            CodedOutputStream.DEFAULT_BUFFER_SIZE
        } else {
            serializedSize
        }
        // With the cap noted above, a 100-byte proto gets a 100-byte buffer, while a 10000-byte
        // proto gets the default size and is written out in several chunks.
        val encoder = CodedOutputStream.newInstance(output, bufferSize)
        preferencesProto.writeTo(encoder)
        // Bytes still held in the encoder's buffer reach the stream only when flushed; an empty
        // map writes nothing and skips the flush.
        if (encoder.totalBytesWritten > 0) {
            encoder.flush()
        }
    }

    /**
     * Nothing is pooled: every request allocates a new bitmap, so the pool's size is 0 and
     * trimMemory and clearMemory have nothing to free.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Bitmaps handed back are freed at once instead of being kept for reuse.
     */
    override fun put(bitmap: Bitmap) {
        // The recycled bitmap must not be used after it is put back.
        bitmap.recycle()
    }

    /**
     * Adds nothing to the digest, so this option's value never changes a cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
    }

    /**
     * Reports the stream as unseekable with an unknown duration.
     */
    override fun createSeekMap(): SeekMap {
        return SeekMap.Unseekable(C.TIME_UNSET)
    }

    /**
     * Like get, this always allocates a new bitmap, since there is no pooled one to hand out.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Each call returns the same shared placeholder data source.
     */
    override fun createDataSource(): DataSource {
        return PlaceholderDataSource.INSTANCE
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Rethrows the error, so corrupt data is reported to the caller and not replaced with a
     * default.
     */
    override fun handleCorruption(exception: CorruptionException): Any? {
        throw exception
    }

    /**
     * Always returns -1 without reading from the input.
     */
    override fun read(input: ExtractorInput): Long {
        return -1L
    }

    override fun clearMemory() {
    }

    /**
     * Reports a capacity of 0, in line with a pool that keeps nothing.
     */
    override fun getMaxSize(): Long {
        return 0
    }

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    /**
     * Does nothing; with no seek position kept, startSeek and read need no particular order.
     */
    override fun startSeek(targetGranule: Long) {
    }

    /**
     * Returns the element unchanged, whatever the scope.
     */
    override fun transform(element: Element, scope: ElementScope): Element {
        return element
    }

    fun canLog(level: Int): Boolean {
        // Info and higher levels always log; verbose and debug log only when the tag is enabled.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Maps a format's sample MIME type to a new decoder instance on each call.
     */
    override fun createDecoder(format: Format): MetadataDecoder {
        val mimeType = format.sampleMimeType
        // A null MIME type skips the lookup and reaches the exception below.
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
                "application/x-icy" -> return IcyDecoder()
                "application/id3" -> return Id3Decoder()
                "application/x-emsg" -> return EventMessageDecoder()
                "application/x-scte35" -> return SpliceInfoDecoder()
                else -> {
                }
            }
        }
        // Reached for null or unknown types, such as "text/plain"; callers should check
        // supportsFormat first.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    /**
     * Builds one selection per definition, keeping the input's index positions, so the result
     * always has the same length as definitions.
     */
    fun createTrackSelections(
        definitions: Array<TrackSelectionDefinition?>,
        bandwidthMeter: BandwidthMeter
    ): Array<TrackSelection?> {
        // Checkpoints are computed once for all definitions and looked up by the same index as
        // each definition.
        val adaptationCheckpoints = AdaptiveTrackSelection.getAdaptationCheckpoints(definitions)
        val selections = arrayOfNulls<TrackSelection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            // A null definition or one with no tracks leaves null at that index.
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val selection: BaseTrackSelection
                    // A single track needs no adaptation and is fixed; two or more tracks get an
                    // adaptive selection.
                    if (tracks.size == 1) {
                        selection = FixedTrackSelection(tracks[0], definition.type, definition.group)
                    } else {
                        val group = definition.group
                        val type = definition.type
                        val checkpoints = adaptationCheckpoints[i] as ImmutableList<*>
                        // The adaptive selection uses the library's default durations for raising
                        // quality, lowering quality and keeping buffered media after a discard.
                        selection = AdaptiveTrackSelection(
                            group, tracks, type, bandwidthMeter,
                            DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS.toLong(),
                            DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS.toLong(),
                            DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS.toLong(), checkpoints
                        )
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    /**
     * Debug messages appear only when the tag is loggable at DEBUG level, per canLog.
     */
    fun debug(message: String) {
        if (canLog(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }
}

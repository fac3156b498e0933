/*
 * Stores a kind code, a target and an argument, and implements many listener and task interfaces.
 * Each interface method casts the target and argument to the types it needs, and where several
 * behaviors share one method it switches on kind to pick one. An instance therefore only works for
 * the interface and kind it was built for, because a mismatched cast throws ClassCastException.
 * The paths cover Remote Config fetch bookkeeping and realtime connections, transport event
 * deletion and drop counts, Realm category updates, track info lists, analytics dispatch, a
 * purchase report and screen navigation.
 */
package app.tasks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import api.ApiClient;


import app.player.ApiResponseHandler;

import codec.JsonCodec;

import collect.ImmutableCollectionBuilder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Tasks;

import app.fragments.ActivationFragment;
import app.fragments.ItemSelectListener;
import app.fragments.SearchFragment;

import app.live.LiveTvFragment;
import app.live.SeriesFragment;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.dialogs.PinConfirmListener;


import org.json.JSONObject;

import prefs.AppPreferences;

import data.ContentRepository;

import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.activities.MoviePlayerActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.SeriesModel;

import utils.AppUtils;


public final class MultiTask implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, ListenerSet.Event<Object>, ListenerSet.IterationFinishedEvent<Object>, exoplayer.TrackInfoFactory, com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation, ItemSelectListener, Realm.Transaction, com.android.billingclient.api.b_2, PinConfirmListener {
    public final Object target;
    public final Object arg;
    /**
     * Chooses the branch inside then, onConfirm, e, both execute methods and the one-argument
     * invoke, and unmatched values take each default branch; onItemSelected, handle, d and the
     * two-argument invoke ignore it.
     */
    public final int kind;

    public MultiTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Runs once the realtime connection task completes. Whatever happens, the finally block closes
     * the stream, clears the running flag and then either propagates errors or schedules a retry,
     * and the method still returns a task that succeeded with null.
     */
    private com.google.android.gms.tasks.CompletedTask onConnectionResult() {
        com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient handler = (com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient) this.target;
        com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) this.arg;
        HttpURLConnection httpURLConnection = null;
        Integer responseCode = null;
        try {
            if (!task.isSuccessful()) {
                // Turning a failed task into an IOException sends it down the logging path with
                // responseCode still null, which the finally block counts as retryable.
                throw new IOException(task.getException());
            }
            handler.setIsHttpConnectionRunning(true);
            httpURLConnection = (HttpURLConnection) task.getResult();
            responseCode = httpURLConnection.getResponseCode();
            // Only a 200 resets the retry budget to 8, under the handler's lock, and clears the
            // stored backoff before listening for notifications.
            if (responseCode == 200) {
                synchronized (handler) {
                    handler.httpRetriesRemaining = 8;
                }
                handler.metadataClient.setRealtimeBackoffMetadata(com.google.firebase.remoteconfig.internal.ConfigMetadataClient.NO_BACKOFF_TIME, 0);
                handler.startAutoFetch(httpURLConnection).listenForNotifications();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.closeRealtimeHttpStream(httpURLConnection);
            handler.setIsHttpConnectionRunning(false);
            // A null code means no status was read, so it is treated like a retryable status; both
            // cases record the current time as the last failed connection for backoff.
            boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode);
            if (retryable) {
                long currentTimeMillis = System.currentTimeMillis();
                handler.updateBackoffMetadataWithLastFailedStreamConnectionTime(new Date(currentTimeMillis));
            }
            // propagateErrors runs only for a non-retryable status other than 200; every other
            // outcome, including a 200 once its stream has ended, goes to
            // retryHttpConnectionWhenBackoffEnds.
            if (!retryable && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // A 403 takes its message from the connection's error stream instead of the
                // formatted text.
                String errorMessage = responseCode == 403 ? com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(httpURLConnection.getErrorStream()) : message;
                int statusCode = responseCode;
                new com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException(statusCode, errorMessage, 0);
                handler.propagateErrors();
            } else {
                handler.retryHttpConnectionWhenBackoffEnds();
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // Kind 17 records the outcome of a finished fetch, kind 18 starts a fetch with zero delay,
        // and any other kind treats the task as a realtime connection attempt.
        switch (this.kind) {
            case 17: {
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler manager = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target;
                Date time = (Date) this.arg;

                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient settings = manager.frcMetadata;
                    // Holding frcInfoLock keeps the status and time in one edit, which stores -1
                    // as the status and the milliseconds of the arg date as the time.
                    synchronized (settings.frcInfoLock) {
                        settings.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", time.getTime()).apply();
                    }
                } else {
                    // A failed task with no exception leaves the stored state untouched; throttled
                    // fetches go to updateLastFetchAsThrottled() and all others to updateLastFetchAsFailed().
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException) {
                            manager.frcMetadata.updateLastFetchAsThrottled();
                        } else {
                            manager.frcMetadata.updateLastFetchAsFailed();
                        }
                    }
                }
                // Returning the task itself passes its result or exception unchanged to the next
                // continuation.
                return task;
            }
            case 18: {
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler manager2 = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target;
                Map arg3 = (Map) this.arg;
                // The same fetch as DroppedEventWriter.then, but with a fixed delay of 0 instead
                // of a stored one.
                return manager2.fetchIfCacheExpiredAndNotThrottled(0L, task, arg3);
            }
            default:
                return onConnectionResult();
        }
    }

    @Override
    public final void onConfirm() {
        // Kind 25 expects an Integer arg for LiveTvFragment.selectCategory; every other kind
        // expects a SeriesFragment target and a SeriesModel arg.
        switch (kind) {
            case 25: {
                LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                liveTvFragment.selectCategory((Integer) arg);
                break;
            }
            default: {
                SeriesFragment seriesFragment = (SeriesFragment) target;
                SeriesModel seriesModel = (SeriesModel) arg;
                Intent intent = new Intent(seriesFragment.context, SeasonActivity.class);
                // SeasonActivity receives only the series id from the model.
                intent.putExtra("series_id", seriesModel.getSeries_id());
                seriesFragment.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final void onItemSelected(int position, String key) {
        MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) target;
        SearchFragment searchFragment = (SearchFragment) arg;
        // finish() only marks the activity for closing, so its categoryId and startActivity are
        // still usable below; the search fragment is dismissed before the new activity starts.
        moviePlayerActivity.finish();
        moviePlayerActivity.finish();
        Intent intent = new Intent(moviePlayerActivity, MovieInfoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("position", position);
        intent.putExtra("category_id", moviePlayerActivity.categoryId);
        searchFragment.dismiss();
        moviePlayerActivity.startActivity(intent);
    }

    /**
     * Hands the same provider to the target handler first and then to the arg handler.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider value) {
        ((com.google.firebase.inject.Deferred.DeferredHandler) target).handle(value);
        ((com.google.firebase.inject.Deferred.DeferredHandler) arg).handle(value);
    }

    /**
     * Does nothing unless billingResult.a is 0; otherwise it posts the purchase details and passes
     * the fragment and 3 to the ApiResponseHandler that receives the reply.
     */
    @Override
    public final void d(com.android.billingclient.api.i_2 billingResult) {
        ActivationFragment activationFragment = (ActivationFragment) target;
        Purchase purchase = (Purchase) arg;
        if (billingResult.a == 0) {
            String optString = purchase.c.optString("orderId");
            MediaType mediaType = null;
            // An empty orderId becomes null, and JSONObject.put with a null value removes the key,
            // so order_id is then left out of the payload.
            if (TextUtils.isEmpty(optString)) {
                optString = null;
            }
            JSONObject jSONObject = purchase.c;
            // The token comes from "token", falling back to "purchaseToken" when that key is
            // absent.
            String optString2 = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            JSONObject jSONObject2 = new JSONObject();
            // All four puts share one try, so an exception from one skips the puts after it and
            // the payload is sent without them.
            try {
                jSONObject2.put("device_id", JsonCodec.encode(AppUtils.getDeviceId(activationFragment.context)));
                jSONObject2.put("price", activationFragment.price);
                jSONObject2.put("order_id", optString);
                jSONObject2.put("purchase_token", optString2);
            } catch (Exception ignored) {
            }
            // The inner payload is encoded as one string and sent as the "data" field of an outer
            // JSON body.
            String str = JsonCodec.encodeJson(jSONObject2);
            try {
                // If the media type cannot be parsed it stays null and the body is created without
                // one.
                mediaType = MediaType.get("application/json");
            } catch (IllegalArgumentException ignored) {
            }
            JSONObject body = new JSONObject();
            try {
                body.put("data", str);
            } catch (Exception ignored) {
            }
            RequestBody create = RequestBody.create(body.toString(), mediaType);
            ApiClient.create("https://api.player-backend.example/").sendPurchase(create).enqueue(new ApiResponseHandler(activationFragment, 3));
        }
    }

    /**
     * Kind 14 builds one TextTrackInfo per track; any other kind builds VideoTrackInfo entries marked
     * by whether each track fits the viewport pixel limit.
     */
    @Override
    public final exoplayer.TrackInfoList e(int x, TrackGroup trackGroup, int[] formatSupport) {
        switch (kind) {
            case 14: {
                exoplayer.TrackSelectorParameters parameters = (exoplayer.TrackSelectorParameters) target;
                String str = (String) arg;
                // Starts with room for 4 and grows through expandedCapacity only when the next
                // item would not fit, so a group of 5 tracks grows once, on the fifth;
                // asImmutableList wraps the first size items.
                Object[] items = new Object[4];
                int size = 0;
                for (int i = 0; i < trackGroup.length; i++) {
                    // Each text track carries the arg string along with its own format support
                    // value.
                    exoplayer.TextTrackInfo item = new exoplayer.TextTrackInfo(x, trackGroup, i, parameters, formatSupport[i], str);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, ImmutableCollectionBuilder.expandedCapacity(items.length, newSize));
                    }
                    items[size] = item;
                    size = newSize;
                }
                return exoplayer.TrackInfoList.asImmutableList(items, size);
            }
            default: {
                exoplayer.TrackSelectorParameters parameters = (exoplayer.TrackSelectorParameters) target;
                int[] adaptiveSupport = (int[]) arg;
                // The x-th adaptive support value is shared by every VideoTrackInfo built for this
                // group.
                int selectedSupport = adaptiveSupport[x];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxPixelCount;
                // A pixel limit is derived only when both viewport dimensions are set; if either
                // is Integer.MAX_VALUE every track counts as within size.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixelCount = Integer.MAX_VALUE;
                    for (int i = 0; i < trackGroup.length; i++) {
                        Format format = trackGroup.getFormat(i);
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int fitWidth;
                                int fitHeight;
                                // Swap the viewport when it may rotate and its orientation differs from the format's
                                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    fitHeight = viewportWidth;
                                    fitWidth = viewportHeight;
                                } else {
                                    fitWidth = viewportWidth;
                                    fitHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division, and
                                // (n + d - 1) / d rounds up. For a 1920x1080 format in a 1280x720
                                // viewport both products are 1382400, so the fitted point is
                                // (1280, 720).
                                int scaledWidth = width * fitHeight;
                                int scaledHeight = height * fitWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(fitWidth, (scaledHeight + width - 1) / width);
                                } else {
                                    point = new Point((scaledWidth + height - 1) / height, fitHeight);
                                }
                                int pixelCount = width * height;
                                // A format covering at least 98% of the fitted size in both
                                // dimensions becomes the limit if it is the smallest so far. With
                                // that viewport, 1920x1080 (2073600 pixels) qualifies, then
                                // 1280x720 (921600) replaces it, since 1280 >= 1254 and 720 >=
                                // 705.
                                if (width >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixelCount) {
                                    maxPixelCount = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixelCount = Integer.MAX_VALUE;
                }
                Object[] items = new Object[4];
                int size = 0;
                for (int i = 0; i < trackGroup.length; i++) {
                    int pixelCount = trackGroup.getFormat(i).getPixelCount();
                    // With a limit of 921600, a 640x360 track is within size, while a 1920x1080
                    // track and a track whose pixel count is -1 are not. If no format qualified
                    // above, the limit stays Integer.MAX_VALUE and every track passes.
                    boolean withinMaxSize = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
                    exoplayer.VideoTrackInfo item = new exoplayer.VideoTrackInfo(x, trackGroup, i, parameters, formatSupport[i], selectedSupport, withinMaxSize);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, ImmutableCollectionBuilder.expandedCapacity(items.length, newSize));
                    }
                    items[size] = item;
                    size = newSize;
                }
                return exoplayer.TrackInfoList.asImmutableList(items, size);
            }
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                Iterable eventIds = (Iterable) this.arg;
                com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader transportContext = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target;
                com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) transportContext.eventStore;

                // An empty id list issues no statement; otherwise all the ids are deleted in one
                // DELETE.
                if (eventIds.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.toIdList(eventIds);
                    eventStore.getDb().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                Map map = (Map) this.arg;
                com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader batchData = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target;

                // Each entry records its value as the drop count for its log source with reason
                // INVALID_PAYLOD; a value that is not an Integer throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD;
                    String logSource = (String) entry.getKey();
                    ((com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) batchData.clientHealthMetricsStore).recordLogEventDropped(count, reason, logSource);
                }
                return null;
            }
        }
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 22: {
                AppPreferences appPreferences = (AppPreferences) target;
                Context context = (Context) arg;
                String[] categoryTypes = AppUtils.categoryTypes;
                // Restores hidden state and item counts for each category type
                for (int i = 0; i < 3; i++) {
                    String type = categoryTypes[i];
                    RealmQuery query = realm.where(CategoryModel.class);
                    query.equalTo("type", type);
                    OrderedRealmCollectionImpl realmResults = query.findAll();
                    // vod_category and series_category map to their own preference keys; every
                    // other type reads invisible_live_categories.
                    String hiddenKey = !type.equals("vod_category")
                            ? !type.equals("series_category") ? "invisible_live_categories"
                            : "invisible_series_categories" : "invisible_vod_categories";
                    JSONObject hiddenCategories;
                    // A missing preference gives an empty string, which fails to parse just like
                    // bad JSON, so the empty JSONObject leaves every category of that type
                    // visible.
                    try {
                        hiddenCategories = new JSONObject(appPreferences.preferences.getString(hiddenKey + AppPreferences.keySuffix, ""));
                    } catch (Exception ignored) {
                        hiddenCategories = new JSONObject();
                    }
                    OsResults.Iterator realmIterator = new OrderedRealmCollectionImpl.RealmCollectionIterator(realmResults);
                    while (realmIterator.hasNext()) {
                        CategoryModel category = (CategoryModel) realmIterator.next();
                        // A category is hidden when the stored JSON has a key made of its id
                        // followed directly by its name.
                        category.setHidden(hiddenCategories.has(category.getId() + category.getName()));
                        int count = ContentRepository.countItems(context, category.getId(), type);
                        // Special categories count one more item than the repository returns.
                        if (AppUtils.isSpecialCategory(category.getId())) {
                            ++count;
                        }
                        category.setItems_size(count);
                        // Only live categories get a count of EPG channels, taken from the
                        // catch-up channel list in the current live sort order.
                        if (type.equalsIgnoreCase("live_category")) {
                            category.setEpg_channels(ContentRepository.getCatchUpChannels(context, "", category.getId(), AppUtils.getLiveSortOrder(context)).size());
                        }
                    }
                }
                break;
            }
            default: {
                // Expects a List target and a type String arg. The list is inserted before the
                // query, so any rows it adds with type "new" are retyped along with those already
                // stored.
                List list = (List) target;
                String type = (String) arg;
                realm.checkIfValid();
                // realm.checkIfValid() runs before the transaction check; calling this outside a write
                // transaction throws before anything changes.
                if (!realm.sharedRealm.isInTransaction()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                if (list == null) {
                    throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
                }
                // An empty list skips the insert but still retypes existing "new" categories.
                if (!list.isEmpty()) {
                    realm.configuration.schemaMediator.insert(realm, list);
                }
                RealmQuery newQuery = realm.where(CategoryModel.class);
                newQuery.equalTo("type", "new");
                OrderedRealmCollectionImpl newCategories = newQuery.findAll();
                OsResults.Iterator newIterator = new OrderedRealmCollectionImpl.RealmCollectionIterator(newCategories);
                while (newIterator.hasNext()) {
                    ((CategoryModel) newIterator.next()).setType(type);
                }
                break;
            }
        }
    }

    /**
     * Wraps the flag set together with the collector's eventTimes and passes the Player held in
     * arg.
     */
    @Override
    public final void invoke(Object x, FlagSet listener) {
        ((exoplayer.AnalyticsCallbacks) x).onEvents((Player) this.arg, new exoplayer.AnalyticsListenerEvents(listener, ((exoplayer.AnalyticsCollector) this.target).eventTimes));
    }

    @Override
    public final void invoke(Object viewObj) {
        // Kinds 3, 4, 8, 9, 11 and 12 call methods that take no arguments, so target and arg are
        // not read for them.
        exoplayer.AnalyticsCallbacks subscriberView = (exoplayer.AnalyticsCallbacks) viewObj;
        switch (this.kind) {
            case 2:
                subscriberView.onMetadata((EventTime) this.target, (Metadata) this.arg);
                break;
            case 3:
                subscriberView.y();
                break;
            case 4:
                subscriberView.t0();
                break;
            case 6:
                subscriberView.onTracksChanged((EventTime) this.target, (Tracks) this.arg);
                break;
            case 7:
                subscriberView.onAudioAttributesChanged((EventTime) this.target, (AudioAttributes) this.arg);
                break;
            case 8:
                subscriberView.r();
                break;
            case 9:
                subscriberView.c();
                break;
            case 10:
                subscriberView.onPlaybackParametersChanged((EventTime) this.target, (PlaybackParameters) this.arg);
                break;
            case 11:
                subscriberView.w();
                break;
            case 12:
                subscriberView.c0();
                break;
            // Every unlisted kind lands here and needs an EventTime target and a VideoSize arg;
            // onVideoSizeChanged is called before r0.
            default: {
                EventTime eventTime = (EventTime) this.target;
                VideoSize state = (VideoSize) this.arg;
                subscriberView.onVideoSizeChanged(eventTime, state);
                subscriberView.r0();
                break;
            }
        }
    }
}

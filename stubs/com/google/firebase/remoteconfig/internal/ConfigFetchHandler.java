// Stand-in for Firebase Remote Config's ConfigFetchHandler. The backend call is handed in,
// since no Firebase backend exists here.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.function.Function;

public final class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;
    private final Function<Map, com.google.android.gms.tasks.Task> backend;

    public ConfigFetchHandler(ConfigMetadataClient metadata, Function<Map, com.google.android.gms.tasks.Task> backend) {
        this.frcMetadata = metadata;
        this.backend = backend;
    }

    /** Cached result while fresh, throttled failure during backoff, else fetch. */
    public Object fetchIfCacheExpiredAndNotThrottled(long minimumFetchIntervalSeconds, com.google.android.gms.tasks.Task cachedFetchTask, Map headers) {
        long now = System.currentTimeMillis();
        long lastFetch = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
        if (cachedFetchTask.isSuccessful() && lastFetch >= 0 && now < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return com.google.android.gms.tasks.Tasks.forResult(cachedFetchTask.getResult());
        }
        long backoffEnd = frcMetadata.frcMetadata.getLong("backoff_end_time_in_millis", -1L);
        if (now < backoffEnd) return new com.google.android.gms.tasks.CompletedTask(null, new com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException(backoffEnd));
        return backend.apply(headers);
    }
}

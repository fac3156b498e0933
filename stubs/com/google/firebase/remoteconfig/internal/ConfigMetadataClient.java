// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch and backoff state in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public final class ConfigMetadataClient {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.frcMetadata = preferences;
    }

    public void setRealtimeBackoffMetadata(Date backoffEndTime, int numFailedStreams) {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }

    public void updateLastFetchAsFailed() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void updateLastFetchAsThrottled() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}

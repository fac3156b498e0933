// Stand-in for Firebase Remote Config's ConfigMetadataClient (obfuscated m8.m_2): fetch and backoff state in SharedPreferences.
package m8;

import android.content.SharedPreferences;

import java.util.Date;

public final class m_2 {
    /** NO_BACKOFF_TIME. */
    public static final Date f = new Date(-1L);
    public final SharedPreferences a;
    public final Object b = new Object();

    public m_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** setRealtimeBackoffMetadata. */
    public void e(Date backoffEndTime, int numFailedStreams) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }

    /** updateLastFetchAsFailed. */
    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** updateLastFetchAsThrottled. */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}

// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated m8.j_2). The backend call is handed in,
// since no Firebase backend exists here.
package m8;

import java.util.Map;
import java.util.function.Function;

public final class j_2 {
    /** frcMetadata. */
    public final m_2 g;
    private final Function<Map, q5.i_2> backend;

    public j_2(m_2 metadata, Function<Map, q5.i_2> backend) {
        this.g = metadata;
        this.backend = backend;
    }

    /** fetchIfCacheExpiredAndNotThrottled: cached result while fresh, throttled failure during backoff, else fetch. */
    public Object b(long minimumFetchIntervalSeconds, q5.i_2 cachedFetchTask, Map headers) {
        long now = System.currentTimeMillis();
        long lastFetch = g.a.getLong("last_fetch_time_in_millis", -1L);
        if (cachedFetchTask.h() && lastFetch >= 0 && now < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return com.google.android.gms.tasks.Tasks.forResult(cachedFetchTask.g());
        }
        long backoffEnd = g.a.getLong("backoff_end_time_in_millis", -1L);
        if (now < backoffEnd) return new q5.p_2(null, new l8.e_2(backoffEnd));
        return backend.apply(headers);
    }
}

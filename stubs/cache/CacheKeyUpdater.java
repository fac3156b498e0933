// Stand-in for Glide's Option.CacheKeyUpdater (non-generic).
package cache;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}

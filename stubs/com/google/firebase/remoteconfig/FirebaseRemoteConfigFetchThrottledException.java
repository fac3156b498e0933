// Stand-in for FirebaseRemoteConfigFetchThrottledException.
package com.google.firebase.remoteconfig;

/**
 * Not a FirebaseRemoteConfigException, unlike Remote Config's.
 */
public final class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}

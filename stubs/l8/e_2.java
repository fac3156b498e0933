// Stand-in for FirebaseRemoteConfigFetchThrottledException (obfuscated l8.e_2).
package l8;

public final class e_2 extends Exception {
    public final long throttleEndTimeMillis;

    public e_2(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}

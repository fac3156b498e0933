// Stand-in for FirebaseRemoteConfigServerException: HTTP status, message, error code.
package com.google.firebase.remoteconfig;

/**
 * Not a FirebaseRemoteConfigException, unlike Remote Config's.
 */
public final class FirebaseRemoteConfigServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}

// Stand-in for FirebaseRemoteConfigServerException (obfuscated l8.f_2): HTTP status, message, error code.
package l8;

public final class f_2 extends Exception {
    public final int httpStatusCode;
    public final int code;

    public f_2(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}

// Stand-in for ExoPlayer's HttpDataSource.InvalidResponseCodeException: an HTTP status outside 2xx.
package upstream;

public final class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode, null, 2004);
        this.responseCode = responseCode;
    }
}

// Stands in for okhttp3.MediaType under this name; holds the real one.
package app.http;

public final class MediaType {
    public final okhttp3.MediaType type;

    public MediaType(okhttp3.MediaType type) {
        this.type = type;
    }
}

// Stands in for okhttp3.MediaType.get: throws IllegalArgumentException on bad input.
package app.httputil;

import app.http.MediaType;

public final class MediaTypeParser {
    public static MediaType parse(String mediaType) {
        return new MediaType(okhttp3.MediaType.get(mediaType));
    }
}

// Stands in for okhttp3.RequestBody.create(MediaType, String) under this name; hands on to okhttp3.
package app.http;

import java.io.IOException;

import okio.BufferedSink;

public final class RequestBody extends okhttp3.RequestBody {
    private final okhttp3.RequestBody body;

    private RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    public static RequestBody create(MediaType mediaType, String content) {
        return new RequestBody(okhttp3.RequestBody.create(content, mediaType == null ? null : mediaType.type));
    }

    @Override
    public okhttp3.MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}

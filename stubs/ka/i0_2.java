package ka;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Stands in for okhttp3.RequestBody.create(MediaType, String) under its obfuscated name. */
public final class i0_2 extends RequestBody {
    private final RequestBody body;

    private i0_2(RequestBody body) {
        this.body = body;
    }

    public static i0_2 create(w_2 mediaType, String content) {
        return new i0_2(RequestBody.create(content, mediaType == null ? null : mediaType.type));
    }

    @Override
    public MediaType contentType() {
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

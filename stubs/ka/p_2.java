// Stands in for okhttp3.FormBody's (encodedNames, encodedValues) constructor; hands on to FormBody.
package ka;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class p_2 extends RequestBody {
    private final FormBody body;

    public p_2(List<String> encodedNames, List<String> encodedValues) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < encodedNames.size(); i++) {
            builder.addEncoded(encodedNames.get(i), encodedValues.get(i));
        }
        body = builder.build();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}

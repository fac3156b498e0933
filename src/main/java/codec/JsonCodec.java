/*
 * Base64-encodes text from its UTF-8 bytes; for example, "ab" gives "YWI=". String.valueOf turns a
 * null into the text "null" before encoding instead of failing.
 */
package codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

/**
 * Transport encoding of the check-in and purchase payloads: Base64 of the UTF-8 text. The
 * backend decodes both the payload and the device id inside it.
 */
public final class JsonCodec {
    private JsonCodec() {
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeJson(JSONObject json) {
        return encode(json.toString());
    }
}

// Stands in for OkHttp's internal HttpUrl canonicalize as called for form fields (form encode
// set, not yet encoded): hands the text to FormBody.Builder.add and returns its encoded form.
package d5;

import java.nio.charset.Charset;

import okhttp3.FormBody;

public final class j_2 {
    public static String s(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                           boolean strict, boolean plusIsSpace, boolean unicodeAllowed, Charset charset, int defaults) {
        return new FormBody.Builder(charset).add(input, "").build().encodedName(0);
    }
}

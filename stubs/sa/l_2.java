package sa;

import ka.w_2;
import okhttp3.MediaType;

/** Stands in for OkHttp's MediaType parser (MediaType.get): throws IllegalArgumentException on bad input. */
public final class l_2 {
    public static w_2 n(String mediaType) {
        return new w_2(MediaType.get(mediaType));
    }
}

package ka;

import okhttp3.MediaType;

/** Stands in for okhttp3.MediaType under its obfuscated name; holds the real one. */
public final class w_2 {
    public final MediaType type;

    public w_2(MediaType type) {
        this.type = type;
    }
}

// Stand-in for okio's ByteString as AppHelpers uses it (its constructor and utf8 cache are okio-internal);
// the bytes live in a real okio.ByteString.
package bytes;

public final class ByteString {
    public final okio.ByteString bytes;
    /** Cached text of the bytes; null until set. */
    public String utf8;

    public ByteString(byte[] data) {
        // okio's own constructor keeps the array it is given, but ByteString.of copies it, so
        // later changes to data do not show in bytes.
        this.bytes = okio.ByteString.of(data);
    }
}

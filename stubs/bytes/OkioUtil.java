// Stand-in for okio's checkOffsetAndCount (Util.kt; internal in okio).
package bytes;

public final class OkioUtil {
    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}

// Stands in for the range helper (streams.StreamHelper): indices(n) is 0 until n.
package streams;

import java.util.stream.IntStream;

public final class StreamHelper {

    public static IntStream indices(int count) {
        return IntStream.range(0, count);
    }
}

// Stand-in for DataStore's UncloseableOutputStream: writes through; close only flushes, the file stays open for sync.
package androidx.datastore.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class UncloseableOutputStream extends FilterOutputStream {
    public UncloseableOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // FilterOutputStream's own version writes one byte at a time through write(int), whereas
        // this override passes the whole range to the wrapped stream in one call.
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        out.flush();
    }
}

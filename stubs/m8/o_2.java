// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (obfuscated m8.o_2). Opening the stream
// and telling listeners of errors are handed in, since no Firebase backend exists here.
package m8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class o_2 {
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    /** httpRetriesRemaining. */
    public int c = 8;
    /** metadataClient. */
    public final m_2 o;
    private final ScheduledExecutorService scheduler;
    private final Runnable beginStream;
    private final Runnable errorListener;
    private boolean running;

    public o_2(m_2 metadataClient, ScheduledExecutorService scheduler, Runnable beginStream, Runnable errorListener) {
        this.o = metadataClient;
        this.scheduler = scheduler;
        this.beginStream = beginStream;
        this.errorListener = errorListener;
    }

    /** setIsHttpConnectionRunning. */
    public synchronized void i(boolean isRunning) {
        running = isRunning;
    }

    /** startAutoFetch: the returned stream reads update messages until the server closes it. */
    public Stream k(HttpURLConnection connection) {
        return new Stream(connection);
    }

    public final class Stream {
        private final HttpURLConnection connection;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** listenForNotifications. */
        public void c() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                while (reader.readLine() != null) {
                }
            }
        }
    }

    /** closeRealtimeHttpStream. */
    public static void b(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    /** isStatusCodeRetryable. */
    public static boolean d(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** updateBackoffMetadataWithLastFailedStreamConnectionTime. */
    public synchronized void l(Date failedStreamTime) {
        int failures = o.a.getInt("num_failed_realtime_streams", 0) + 1;
        long backoff = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(failures, BACKOFF_MINUTES.length) - 1]);
        o.e(new Date(failedStreamTime.getTime() + backoff), failures);
    }

    /** parseForbiddenErrorResponseMessage: the error body, or a fixed text when none can be read. */
    public static String f(InputStream errorStream) {
        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) response.append(line);
        } catch (IOException | RuntimeException e) {
            if (response.length() == 0) return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return response.toString();
    }

    /** propagateErrors. */
    public synchronized void g() {
        errorListener.run();
    }

    /** retryHttpConnectionWhenBackoffEnds: reconnect when the stored backoff ends, while retries remain. */
    public synchronized void h() {
        if (running) return;
        if (c <= 0) {
            g();
            return;
        }
        c--;
        long delay = Math.max(0, o.a.getLong("realtime_backoff_end_time_in_millis", -1L) - System.currentTimeMillis());
        scheduler.schedule(beginStream, delay, TimeUnit.MILLISECONDS);
    }
}

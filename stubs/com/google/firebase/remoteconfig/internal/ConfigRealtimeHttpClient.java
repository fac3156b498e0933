// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient. Opening the stream
// and telling listeners of errors are handed in, since no Firebase backend exists here.
package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigRealtimeHttpClient {
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public int httpRetriesRemaining = 8;
    public final ConfigMetadataClient metadataClient;
    private final ScheduledExecutorService scheduler;
    private final Runnable beginStream;
    private final Runnable errorListener;
    private boolean running;

    public ConfigRealtimeHttpClient(ConfigMetadataClient metadataClient, ScheduledExecutorService scheduler, Runnable beginStream, Runnable errorListener) {
        this.metadataClient = metadataClient;
        this.scheduler = scheduler;
        this.beginStream = beginStream;
        this.errorListener = errorListener;
    }

    public synchronized void setIsHttpConnectionRunning(boolean isRunning) {
        running = isRunning;
    }

    /** The returned stream reads update messages until the server closes it. */
    public Stream startAutoFetch(HttpURLConnection connection) {
        return new Stream(connection);
    }

    public final class Stream {
        private final HttpURLConnection connection;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listenForNotifications() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                // Each line is read and dropped here; Remote Config's ConfigAutoFetch parses the
                // update messages and fetches the new template.
                while (reader.readLine() != null) {
                }
            }
        }
    }

    public static void closeRealtimeHttpStream(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean isStatusCodeRetryable(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public synchronized void updateBackoffMetadataWithLastFailedStreamConnectionTime(Date failedStreamTime) {
        int failures = metadataClient.frcMetadata.getInt("num_failed_realtime_streams", 0) + 1;
        long backoff = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(failures, BACKOFF_MINUTES.length) - 1]);
        metadataClient.setRealtimeBackoffMetadata(new Date(failedStreamTime.getTime() + backoff), failures);
    }

    /** The error body, or a fixed text when none can be read. */
    public static String parseForbiddenErrorResponseMessage(InputStream errorStream) {
        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) response.append(line);
        } catch (IOException | RuntimeException e) {
            if (response.length() == 0) return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return response.toString();
    }

    public synchronized void propagateErrors() {
        errorListener.run();
    }

    /** Reconnect when the stored backoff ends, while retries remain. */
    public synchronized void retryHttpConnectionWhenBackoffEnds() {
        if (running) return;
        if (httpRetriesRemaining <= 0) {
            propagateErrors();
            return;
        }
        httpRetriesRemaining--;
        long delay = Math.max(0, metadataClient.frcMetadata.getLong("realtime_backoff_end_time_in_millis", -1L) - System.currentTimeMillis());
        scheduler.schedule(beginStream, delay, TimeUnit.MILLISECONDS);
    }
}

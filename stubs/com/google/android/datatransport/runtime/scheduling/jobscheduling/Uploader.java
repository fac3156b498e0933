// Stand-in for datatransport's Uploader: its event store, clock and client-health store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Unlike datatransport's Uploader, this stub only holds three collaborators and has no upload
 * logic.
 */
public final class Uploader {
    public final Object eventStore;
    public final Object clock;
    public final Object clientHealthMetricsStore;

    public Uploader(com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore, com.google.android.datatransport.runtime.time.Clock clock, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore clientHealthStore) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.clientHealthMetricsStore = clientHealthStore;
    }
}

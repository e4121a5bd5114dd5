/*
 * Uploads one transport context's stored event batch to its backend, running on the executor.
 * enqueueUpload hands the work to attemptUpload, which cleans the store, then either reschedules
 * when offline or calls upload, and always runs the callback. upload loads a batch and sends it,
 * and handleUploadResult records the outcome and decides the next scheduled job. Every event store
 * call goes through the synchronizer, and a SynchronizationException becomes a retry at the next
 * attempt number.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.time.Clock;

public class EventUploader {
    private final Context context;
    private final BackendRegistry backendRegistry;
    private final EventStore eventStore;
    private final WorkScheduler scheduler;
    private final Executor executor;
    /**
     * Runs each store operation as one unit and returns the lambda's result, which is how the
     * loaded batch reaches upload.
     */
    private final WorkerThreadRunner synchronizer;
    private final Clock clock;

    public EventUploader(
            Context context,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            WorkScheduler scheduler,
            Executor executor,
            WorkerThreadRunner synchronizer,
            Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;
    }

    private Iterable<PersistedEvent> loadEvents(TransportContext transportContext) {
        return eventStore.loadBatch(transportContext);
    }

    private Object handleUploadResult(BackendResponse response,
                                      Iterable<PersistedEvent> events, TransportContext transportContext, int attemptNumber) {
        // A transient error keeps the batch as failed and retries with attemptNumber + 1, for
        // example attempt 2 becomes 3.
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            eventStore.recordFailure(events);
            scheduler.schedule(transportContext, attemptNumber + 1);
            return null;
        }

        // Every other status, including the fatal error that upload builds for an unknown backend,
        // is recorded as success, so that batch is not retried.
        eventStore.recordSuccess(events);

        if (response.getStatus() == BackendResponse.Status.OK) {
            // The next allowed call time is now plus the backend's wait, for example 10000 + 5000
            // = 15000 ms on the clock.
            eventStore.recordNextCallTime(
                    transportContext, clock.getTime() + response.getNextRequestWaitMillis());
        }

        if (eventStore.hasPendingEventsFor(transportContext)) {
            // Remaining events start a fresh cycle at attempt 1, with the extra flag set to true.
            scheduler.schedule(transportContext, 1, true);
        }

        return null;
    }

    private Object scheduleRetry(TransportContext transportContext, int attemptNumber) {
        scheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }

    private void attemptUpload(final TransportContext transportContext, final int attemptNumber, Runnable callback) {
        try {
            // Cleanup runs before any network check, so it happens even when the upload is
            // skipped.
            synchronizer.run(eventStore::cleanUp);

            if (!isNetworkAvailable()) {
                // Offline attempts count as tries: the next job gets attemptNumber + 1.
                synchronizer.run(() -> scheduleRetry(transportContext, attemptNumber));
            } else {
                upload(transportContext, attemptNumber);
            }
        } catch (SynchronizationException e) {
            scheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            // Runs after success, offline rescheduling and synchronization failure alike, so the
            // caller is always released.
            callback.run();
        }
    }

    boolean isNetworkAvailable() {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE key. A missing active network counts
        // as unavailable.
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    void upload(final TransportContext transportContext, final int attemptNumber) {
        TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
        // The backend is looked up before the batch is read, but a missing backend only matters
        // once the batch is non-empty.
        final Iterable<PersistedEvent> events = synchronizer.run(() -> loadEvents(transportContext));
        final BackendResponse response;

        if (!events.iterator().hasNext()) {
            // An empty batch ends the upload without a result, so nothing is recorded or
            // rescheduled.
            return;
        }

        if (backend == null) {
            Logging.d(
                    "Uploader",
                    "Unknown backend for %s, deleting event batch for it...",
                    transportContext);
            response = BackendResponse.fatalError();
        } else {
            List<EventInternal> payloads = new ArrayList<>();
            // Only the event payloads are sent; the PersistedEvent wrappers are kept so the result
            // can be recorded against them.
            for (PersistedEvent event : events) {
                payloads.add(event.getEvent());
            }
            response =
                    backend.send(
                            BackendRequest.builder()
                                    .setEvents(payloads)
                                    .setExtras(transportContext.getExtras())
                                    .build());
        }
        synchronizer.run(() -> handleUploadResult(response, events, transportContext, attemptNumber));
    }

    public void enqueueUpload(
            final TransportContext transportContext,
            final int attemptNumber,
            final Runnable callback) {
        executor.execute(
                () -> attemptUpload(transportContext, attemptNumber, callback));
    }
}

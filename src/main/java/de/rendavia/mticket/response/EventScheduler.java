/*
 * Accepts events and runs the real work on an executor, where the backend named by the event's
 * transport context is looked up. A registered backend decorates the event. Inside the worker
 * guard, the decorated event is then written to the event store and a job is scheduled. The
 * callback gets null on success. An unknown backend or any thrown exception is logged and reported
 * to the callback instead.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.concurrent.Executor;
import java.util.logging.Logger;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class EventScheduler implements TransportSender {
    /**
     * Logs under TransportRuntime's class name, not under this class's name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final WorkScheduler jobScheduler;
    private final EventStore eventStore;
    private final WorkerThreadRunner workerGuard;

    public EventScheduler(Executor executor,
                          BackendRegistry backendRegistry,
                          WorkScheduler jobScheduler,
                          EventStore eventStore,
                          WorkerThreadRunner workerGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.workerGuard = workerGuard;
    }

    /**
     * Runs on the executor thread. The callback receives an IllegalArgumentException for an
     * unknown backend, null after the persist step was handed to the guard, or the exception
     * caught along the way.
     */
    private void scheduleEvent(
            final TransportContext transportContext,
            final ExceptionCallback callback,
            final EventInternal event) {
        try {
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
                String message =
                        String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(message);
                callback.onError(new IllegalArgumentException(message));
                return;
            }

            final EventInternal finalEvent = backend.decorate(event);
            // The lambda captures the decorated event, so the store receives the backend's version
            // rather than the original.
            workerGuard.run(() -> this.persistAndSchedule(transportContext, finalEvent));

            // A null argument reports success.
            callback.onError(null);
        } catch (Exception ex) {
            logger.warning("Error scheduling event " + ex.getMessage());
            callback.onError(ex);
        }
    }

    /**
     * Persists before scheduling, so the store holds the event by the time the job is requested.
     * It returns null only because it runs as a value-returning lambda.
     */
    private Object persistAndSchedule(
            TransportContext transportContext,
            EventInternal event) {
        eventStore.persist(transportContext, event);
        jobScheduler.schedule(transportContext, 1);
        return null;
    }

    @Override
    public void deliver(
            final TransportContext transportContext,
            final EventInternal event,
            final ExceptionCallback callback) {
        // Returns at once; lookup, decoration and storage all happen later on the executor.
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        EventScheduler.this.scheduleEvent(transportContext, callback, event);
                    }
                });
    }
}

/*
 * Schedules delivery work for every active transport context. execute only submits
 * scheduleSendEvents to the executor, which runs sendEvents through the worker-thread runner.
 * sendEvents loads the active contexts from the event store and passes each one to the work
 * scheduler with the value 1.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class EventSender {
    private final Executor executor;
    private final EventStore eventStore;
    private final WorkScheduler scheduler;
    private final WorkerThreadRunner syncRunner;

    EventSender(Executor executor, EventStore eventStore, WorkScheduler scheduler, WorkerThreadRunner workerThreadRunner) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.syncRunner = workerThreadRunner;
    }

    private Object sendEvents() {
        Iterator<com.google.android.datatransport.runtime.TransportContext> it = this.eventStore.loadActiveContexts().iterator();
        while (it.hasNext()) {
            // Makes one schedule call per context; an empty store schedules nothing.
            this.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    private void scheduleSendEvents() {
        this.syncRunner.run(() -> sendEvents());
    }

    public void execute() {
        this.executor.execute(() -> scheduleSendEvents());
    }
}

package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.concurrent.Executor;

public class EventSender {
    private final Executor executor;
    private final EventRecordStore eventStore;
    private final ClockSource scheduler;
    private final WorkerThreadRunner syncRunner;

    EventSender(Executor executor, EventRecordStore eventStore, ClockSource scheduler, WorkerThreadRunner workerThreadRunner) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.syncRunner = workerThreadRunner;
    }

    /**
     * Each stored context is scheduled once, always with the same second argument, 1.
     */
    private Object sendEvents() {
        Iterator<com.google.android.datatransport.runtime.TransportContext> it = this.eventStore.loadContexts().iterator();
        while (it.hasNext()) {
            this.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    private void scheduleSendEvents() {
        this.syncRunner.run(() -> sendEvents());
    }

    /**
     * There are two hops: the executor thread only hands the work to syncRunner, and the runner
     * performs the send.
     */
    public void execute() {
        this.executor.execute(() -> scheduleSendEvents());
    }
}

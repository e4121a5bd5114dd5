package de.rendavia.mticket.response;

/**
 * Holds a coroutine job. A null job is rejected.
 */
public final class JobHolder implements Listener {
    private final CoroutineJob job;

    public JobHolder(CoroutineJob job) {
        Intrinsics.f(job, "job");
        this.job = job;
    }
}

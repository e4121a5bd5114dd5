/*
 * Keeps a coroutine Job as a Listener; it only stores the job and adds no behaviour of its own.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.Job;

public final class JobHolder implements Listener {
    private final Job job;

    public JobHolder(Job job) {
        Intrinsics.f(job, "job");
        this.job = job;
    }
}

package de.rendavia.mticket.response;

public abstract class JobSchedulerBridge {

    /**
     * Thin static bridge so callers in this package obtain the scheduler through one place.
     */
    static com.google.android.datatransport.runtime.scheduling.jobscheduling.c createJobScheduler(Dependency2 dependency) {
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.c.f(dependency);
    }
}

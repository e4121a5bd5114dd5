/*
 * Returns the datatransport runtime's default SchedulerConfig for the given Clock, adding no
 * settings of its own.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class JobSchedulerBridge {

    static SchedulerConfig createJobScheduler(Clock dependency) {
        return SchedulerConfig.getDefault(dependency);
    }
}

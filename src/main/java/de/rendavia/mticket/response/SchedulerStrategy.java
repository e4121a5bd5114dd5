/*
 * Abstract job scheduling strategy whose factory picks an implementation by Android version.
 */
package de.rendavia.mticket.response;

import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SchedulerStrategy {
    public static final Factory factory = new Factory(null);

    public SchedulerStrategy(DefaultConstructorMarker marker) {
        this();
    }

    public abstract boolean schedule(BaseParcelable parcelable, JobSpec jobSpec);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SchedulerStrategy create() {
            // Below API 26, or when DeviceQuirks.hasBrokenJobScheduler is set, this gives
            // JobStrategy(false); on API 26 and 27 the AlarmStrategy singleton; above that
            // JobStrategy(true). The quirk is checked first, so API 27 with the quirk gets
            // JobStrategy(false).
            return (Build.VERSION.SDK_INT < 26 || DeviceQuirks.hasBrokenJobScheduler) ? new JobStrategy(false) : (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) ? AlarmStrategy.INSTANCE : new JobStrategy(true);
        }
    }

    private SchedulerStrategy() {
    }
}

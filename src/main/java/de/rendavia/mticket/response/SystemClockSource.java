/*
 * Time source returning milliseconds since boot, counting deep sleep, from
 * SystemClock.elapsedRealtime.
 */
package de.rendavia.mticket.response;

import android.os.SystemClock;

public class SystemClockSource implements TimeSource {

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }

}

package de.rendavia.mticket.response

import android.app.ActivityManager

/**
 * Whether the device's sensors may be trusted: a device running in a test harness is restricted,
 * so its simulated sensors are never taken as available.
 */
object DeviceCheck {
    @JvmStatic
    fun isRestricted(): Boolean = ActivityManager.isRunningInTestHarness()
}

package de.rendavia.mticket.response

import android.app.Activity
import android.app.ActivityManager
import androidx.core.content.getSystemService

/** Whether the browser may be warmed up ahead of a custom tab. */
object WarmupPolicy {

    /** Not on low-memory devices, where warming up the browser would cost the app memory. */
    @JvmStatic
    fun canWarmUp(activity: Activity): Boolean =
        activity.getSystemService<ActivityManager>()?.isLowRamDevice == false
}

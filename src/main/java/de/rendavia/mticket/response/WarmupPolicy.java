package de.rendavia.mticket.response;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether the browser may be warmed up ahead of a custom tab.
 */
public final class WarmupPolicy {
    private WarmupPolicy() {
    }

    /** Not on low-memory devices, where warming up the browser would cost the app memory. */
    public static boolean canWarmUp(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && !activityManager.isLowRamDevice();
    }
}

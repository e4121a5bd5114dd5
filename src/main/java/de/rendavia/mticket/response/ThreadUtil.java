/*
 * Tells whether the caller is on the main thread by comparing the main looper with the current
 * thread's looper.
 */
package de.rendavia.mticket.response;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}

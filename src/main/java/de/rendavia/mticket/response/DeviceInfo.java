/*
 * Static helpers that read device facts. They report build strings, check connectivity and choose
 * a thread count from the memory class and core count. The thread count and its inputs are cached
 * in static fields after the first computation.
 */
package de.rendavia.mticket.response;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public final class DeviceInfo {
    /**
     * -1 marks "not yet read" for all three caches.
     */
    private static int cachedCoreCount = -1;
    private static int cachedMemoryClass = -1;
    private static int cachedThreadCount = -1;

    public static int getThreadCount(Context context) {
        if (cachedThreadCount < 0) {
            if (cachedMemoryClass < 0) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    cachedMemoryClass = activityManager.getMemoryClass();
                }
            }
            // If the activity service is missing, the memory class stays -1. That counts as 32 or
            // less, so the result is a cached 1.
            if (cachedMemoryClass <= 32) {
                cachedThreadCount = 1;
            } else {
                if (cachedCoreCount < 0) {
                    cachedCoreCount = Runtime.getRuntime().availableProcessors();
                }
                // Example: memory class 256 and 8 cores give 9 threads.
                cachedThreadCount = cachedCoreCount + 1;
            }
        }
        return cachedThreadCount;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        // Runs only when the active network is missing or unusable. Any other available network
        // that is connected or connecting still counts as online.
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    public static String getDeviceModel() {
        // Gives "model (device)", the model name with the device code in brackets.
        return Build.MODEL + " (" + Build.DEVICE + ")";
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    public static String getOsVersion() {
        // Example: release "13" and SDK 33 give "Android 13 (SDK: 33)".
        return "Android " + Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")";
    }
}

/*
 * Answers whether the app holds location permissions. Each check is reduced to a test of one
 * permission that treats any error as denial. The general check depends on the platform level,
 * while the foreground check looks only at fine or coarse access.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class LocationPermissions {

    public static final boolean hasLocationPermission(Context context) {
        return checkBackgroundOrForeground(context);
    }

    public static final boolean hasForegroundLocation(Context context) {
        return hasFineOrCoarseLocation(context);
    }

    private static final boolean checkBackgroundOrForeground(Context context) {
        // From Android 10 (Q) on, only the background permission decides the result, so fine or
        // coarse grants alone return false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isPermissionGranted(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        return hasFineOrCoarseLocation(context);
    }

    private static final boolean hasFineOrCoarseLocation(Context context) {
        // Either permission is enough, and coarse is checked only when fine is not granted.
        if (isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION") || isPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return true;
        }
        return false;
    }

    // Any failure while checking counts as not granted.
    private static final boolean isPermissionGranted(Context context, String permission) {
        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        } catch (Throwable th) {
        }
        return granted;
    }
}

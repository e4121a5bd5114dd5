/*
 * Looks up the storage and activity system managers once, from the application context, at
 * construction, and returns those same instances from its getters.
 */
package de.rendavia.mticket.response;

import android.app.ActivityManager;
import android.os.storage.StorageManager;

public final class SystemManagers extends BaseModule {
    private final ActivityManager activityManager;
    private final StorageManager storageManager;

    public SystemManagers(ApplicationContextHolder contextModule) {
        // contextModule must be non-null; both managers come from its application context.
        Intrinsics.checkParameterIsNotNull(contextModule, "contextModule");
        this.storageManager = SystemServices.getStorageManager(contextModule.getAppContext());
        this.activityManager = SystemServices.getActivityManager(contextModule.getAppContext());
    }

    public final ActivityManager getActivityManager() {
        return this.activityManager;
    }

    public final StorageManager getStorageManager() {
        return this.storageManager;
    }
}

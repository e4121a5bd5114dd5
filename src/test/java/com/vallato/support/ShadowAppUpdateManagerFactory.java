package com.vallato.support;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for Play's in-app update service, which Robolectric's device does not have: the app's
 * update manager is Play Core's own FakeAppUpdateManager, offering the version a test sets, and a
 * test asks it whether the update flow showed.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static int availableVersion;
    private static FakeAppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        manager = new FakeAppUpdateManager(context);
        if (availableVersion > 0) {
            manager.setUpdateAvailable(availableVersion);
        }
        return manager;
    }

    /** The version the store offers to the managers made from now on. */
    public static void setUpdateAvailable(int version) {
        availableVersion = version;
    }

    public static FakeAppUpdateManager getManager() {
        return manager;
    }

    @Resetter
    public static void reset() {
        availableVersion = 0;
        manager = null;
    }
}

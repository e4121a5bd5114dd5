/*
 * Manages a Custom Tabs service binding for one activity. bindCustomTabsService binds to a lazily
 * found provider package, and the connection callback stores the client and may warm it up.
 * newSession then creates sessions that forward navigation events, and unbindService releases the
 * binding. client is null until connected and again after a disconnect or unbind, so newSession
 * returns null in those states; bind first, wait for the connection, then create sessions.
 */
package de.rendavia.mticket.response;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomTabsManager implements ServiceConnectionCallback {
    private final Activity activity;
    private CustomTabsClient client;
    /**
     * Lazy, so the package lookup runs once, on the first getPackageName call, and its result,
     * including null, is reused.
     */
    private final Lazy packageName;
    private CustomTabsServiceConnection serviceConnection;

    public CustomTabsManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Resolved once, on first access.
        final class PackageNameLookup extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return CustomTabsPackages.INSTANCE.findPackageName(activity);
            }

            PackageNameLookup() {
                super(0);
            }
        }
        this.packageName = kotlin.LazyKt.lazy(new PackageNameLookup());
    }

    public final String getPackageName() {
        return (String) this.packageName.getValue();
    }

    public final void bindCustomTabsService() {
        String strPackageName = getPackageName();
        // When no provider package is found, nothing is bound and serviceConnection stays null, so
        // a later unbindService does nothing.
        if (strPackageName == null) {
            return;
        }
        CallbackServiceConnection connection = new CallbackServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(this.activity, strPackageName, connection);
        // A second bind overwrites this reference, leaving only the latest connection for
        // unbindService to release.
        this.serviceConnection = connection;
    }

    public final CustomTabsSession newSession(final Function1<? super CustomTabsNavigationEvent, Unit> function1) {
        CustomTabsClient customTabsClient = this.client;
        if (customTabsClient == null) {
            return null;
        }
        return customTabsClient.newSession(new CustomTabsNavigationCallback(function1));
    }

    @Override
    public void onCustomTabsServiceConnected(CustomTabsClient customTabsClient) {
        Intrinsics.checkNotNullParameter(customTabsClient, "client");
        this.client = customTabsClient;
        // The client is stored before this check, so sessions work even when warm-up is not
        // allowed.
        if (!WarmupPolicy.canWarmUp(this.activity)) {
            return;
        }
        try {
            customTabsClient.warmup(0L);
        } catch (SecurityException e) {
            // A warm-up failure is reported rather than thrown, and the client stays set.
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onServiceDisconnected() {
        this.client = null;
    }

    public final void unbindService() {
        CustomTabsServiceConnection customTabsServiceConnection = this.serviceConnection;
        Unit unit = null;
        if (customTabsServiceConnection != null) {
            this.activity.unbindService(customTabsServiceConnection);
            unit = Unit.INSTANCE;
        }
        // unit stays null only when no connection was bound; in that case client is left
        // untouched.
        if (unit == null) {
            return;
        }
        this.client = null;
        this.serviceConnection = null;
    }

    /**
     * Static accessor giving other classes access to the private activity.
     */
    public static final Activity getActivity(CustomTabsManager customTabsManager) {
        return customTabsManager.activity;
    }
}

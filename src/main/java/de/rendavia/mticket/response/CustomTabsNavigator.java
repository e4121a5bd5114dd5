package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.vallato.core.model.AppInfo;

/**
 * Opens web links in a custom tab of the browser that the custom tabs manager found. Links of the
 * app's own deep-link scheme go to the URI callback instead, and with no browser serving custom
 * tabs a link goes to any app that views it.
 */
public final class CustomTabsNavigator {
    private final Context context;
    private final Activity activity;
    private final Supplier<UriCallback> uriCallback;
    private final CustomTabsManager customTabsManager;
    private final AppInfo appInfo;

    public CustomTabsNavigator(Context context, Activity activity, Supplier<UriCallback> uriCallback, CustomTabsManager customTabsManager, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(uriCallback, "uriCallback");
        Intrinsics.checkNotNullParameter(customTabsManager, "customTabsManager");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.context = context;
        this.activity = activity;
        this.uriCallback = uriCallback;
        this.customTabsManager = customTabsManager;
        this.appInfo = appInfo;
    }

    public final void openUrl(Uri uri, String referrer, String title) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (Intrinsics.areEqual(uri.getScheme(), this.appInfo.getDeepLinkSchema())) {
            this.uriCallback.get().handleUri(uri, referrer, title);
            return;
        }
        String packageName = this.customTabsManager.getPackageName();
        if (packageName == null) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                ErrorReporter.report(e);
            }
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(this.customTabsManager.newSession(null))
                .setShowTitle(title != null)
                .build();
        customTabsIntent.intent.setPackage(packageName);
        if (referrer != null) {
            customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer));
        }
        customTabsIntent.launchUrl(this.activity, uri);
    }

    /** Bit 2 of mask leaves the title out. */
    public static void openUrlWithDefaults$default(CustomTabsNavigator navigator, Uri uri, String title, String referrer, int mask, Object marker) {
        navigator.openUrl(uri, referrer, (mask & 2) != 0 ? null : title);
    }
}

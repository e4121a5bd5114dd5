package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that serves custom tabs.
 */
public final class CustomTabsPackages {
    public static final CustomTabsPackages INSTANCE = new CustomTabsPackages();

    private CustomTabsPackages() {
    }

    /** The default browser when it serves custom tabs, else the first that does; null for none. */
    public final String findPackageName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0);
        List<String> browsers = new ArrayList<>(activities.size());
        for (ResolveInfo info : activities) {
            browsers.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, browsers);
    }
}

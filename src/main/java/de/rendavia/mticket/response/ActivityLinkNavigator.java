/*
 * Opens external targets from the hosting Activity: the SMS composer, the phone dialer, or
 * outbound links. Web links and plain URLs go through CustomTabsNavigator, while other links are
 * sent as VIEW intents, optionally pinned to one app package. When no installed app can handle an
 * intent, the ActivityNotFoundException is swallowed and the call does nothing.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class ActivityLinkNavigator implements Navigator {
    private final Activity activity;
    private final CustomTabsNavigator customTabsNavigator;

    public ActivityLinkNavigator(Activity activity, CustomTabsNavigator customTabsNavigator) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(customTabsNavigator, "customTabsNavigator");
        this.activity = activity;
        this.customTabsNavigator = customTabsNavigator;
    }

    @Override
    public void navToScreen(String smsNumber) {
        Intrinsics.f(smsNumber, "smsNumber");
        // The number is appended to the smsto: scheme, so "12345" becomes the URI smsto:12345,
        // which opens a message draft to that number.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(Intrinsics.m("smsto:", smsNumber)));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }

    @Override
    public void navToOutboundLink(OutboundLink outboundLink, String referrer) {
        Intrinsics.f(outboundLink, "link");
        if (outboundLink instanceof WebLink) {
            // Web links open in a custom tab with the given referrer and never reach the intent
            // path below.
            CustomTabsNavigator.openUrlWithDefaults$default(this.customTabsNavigator, outboundLink.getUri(), null, referrer, 2, null);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", outboundLink.getUri());
        // A package name restricts the intent to that one app; if it is not installed,
        // startActivity throws and the catch below ignores it.
        if (outboundLink.getPackageName() != null) {
            intent.setPackage(outboundLink.getPackageName());
        }
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }

    @Override
    public void navToUrl(String url, String referrer, String title) {
        Intrinsics.f(url, "url");
        CustomTabsNavigator customTabsNavigator = this.customTabsNavigator;
        Uri uri = Uri.parse(url);
        Intrinsics.e(uri, "parse(url)");
        customTabsNavigator.openUrl(uri, referrer, title);
    }

    @Override
    public void navToPath(String phoneNumber) {
        Intrinsics.f(phoneNumber, "phoneNumber");
        // DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(Intrinsics.m("tel:", phoneNumber)));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }
}

/*
 * Handles an Intent only when its data URI resolves to the Play Store deep link. In that case it
 * builds the store link from the activity and AppInfo and hands the link to the navigator.
 * Returning true marks the intent as consumed.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;

public final class DeepLinkHandler implements DeepLinkHandler2 {
    private final AppCompatActivity activity;
    private final AppInfo appInfo;
    private final CompositeNavigator navigator;

    public DeepLinkHandler(AppCompatActivity activity, AppInfo appInfo, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.activity = activity;
        this.appInfo = appInfo;
        this.navigator = navigator;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        // Stays null for an intent without data, and null fails the equality check below, so the
        // method returns false.
        ConstructorGuard resolve = null;
        if (data != null) {
            resolve = DeepLinkParser.resolve(new DeepLinkUri(data));
        }
        // Any other resolved link is left to other handlers by returning false.
        if (!Intrinsics.areEqual(resolve, PlayStoreDeepLink.INSTANCE)) {
            return false;
        }
        OutboundLink storeLink = StoreLinksKt.storeLink(this.activity, this.appInfo);
        // storeLink may be null, and then no navigation happens.
        if (storeLink != null) {
            Navigator.NavigatorDefaults.navToOutboundLink(this.navigator, storeLink, null, 2, null);
        }
        // Returns true even when no store link could be built, so the intent still counts as
        // handled.
        return true;
    }
}

/*
 * Handles an incoming Android intent by parsing its data URI as a deep link. Only links that
 * resolve to a web deep link are handled: their URL is opened through the composite navigator and
 * the method returns true. An intent without data, or any other link type, returns false and opens
 * nothing.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

public final class DeepLinkIntentHandler implements DeepLinkHandler2 {

    public DeepLinkIntentHandler(CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    private final CompositeNavigator navigator;

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        // Only web deep links are handled, by opening their URL
        ConstructorGuard deepLink = data == null ? null : DeepLinkParser.resolve(new DeepLinkUri(data));

        if (deepLink instanceof WebDeepLink) {
            // Only the URL is supplied here; the remaining arguments are left for navToUrl to fill
            // with its own defaults.
            Navigator.NavigatorDefaults.navToUrl(navigator, ((WebDeepLink) deepLink).getUrl(), null, null, 6, null);
            return true;
        } else {
            return false;
        }
    }
}

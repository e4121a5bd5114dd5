package de.rendavia.mticket.response;

import android.net.Uri;

/**
 * A link to the app store ("market" scheme or play.google.com); ActivityLinkNavigator hands it to
 * whichever app opens it.
 */
public final class StoreLink extends ExternalLink {

    public StoreLink(Uri uri) {
        super(uri);
        Intrinsics.checkNotNullParameter(uri, "uri");
    }
}

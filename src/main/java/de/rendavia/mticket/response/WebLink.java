package de.rendavia.mticket.response;

import android.net.Uri;

/**
 * A web page; ActivityLinkNavigator opens it in a custom tab.
 */
public final class WebLink extends ExternalLink {

    public WebLink(Uri uri) {
        super(uri);
        Intrinsics.checkNotNullParameter(uri, "uri");
    }
}

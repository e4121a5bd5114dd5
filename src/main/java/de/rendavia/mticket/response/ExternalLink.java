package de.rendavia.mticket.response;

import android.net.Uri;

/**
 * A link that leaves the app for the web or the app store (DeepLinkFactory.createWebOrStoreLink
 * makes a WebLink or a StoreLink); it names no package, so any app that handles the URI opens it.
 */
public abstract class ExternalLink extends OutboundLink {

    public ExternalLink(Uri uri) {
        super(uri, null);
    }
}

package de.rendavia.mticket.response;

import android.net.Uri;

/**
 * A link that leaves the app: a web page (opened in a custom tab) or a link for another app,
 * which the package name restricts to that app when it is given.
 */
public abstract class OutboundLink {
    private final Uri uri;
    private final String packageName;

    public OutboundLink(Uri uri, String packageName) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.packageName = packageName;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}

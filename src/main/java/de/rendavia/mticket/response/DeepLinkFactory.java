/*
 * Turns URL strings into link objects: a blank string gives null, otherwise the string is parsed
 * as a Uri and wrapped as a UriEntry deep link or as a store or web link.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

public final class DeepLinkFactory {
    public static final UriEntry createDeepLink(String deepLinkUrl, String title) {
        Intrinsics.f(deepLinkUrl, "deepLinkUrl");
        if (kotlin.text.StringsKt.isBlank(deepLinkUrl)) {
            return null;
        }
        Uri parse = Uri.parse(deepLinkUrl);
        Intrinsics.e(parse, "parse(deepLinkUrl)");
        return new UriEntry(parse, title);
    }

    public static final ExternalLink createWebOrStoreLink(String webUrl) {
        Intrinsics.f(webUrl, "webUrl");
        if (kotlin.text.StringsKt.isBlank(webUrl)) {
            return null;
        }
        Uri uri = Uri.parse(webUrl);
        // A Uri whose scheme is market, or whose host is play.google.com, becomes a StoreLink; any
        // other scheme or host becomes a WebLink.
        if (Intrinsics.b(uri.getScheme(), "market") || Intrinsics.b(uri.getHost(), "play.google.com")) {
            Intrinsics.e(uri, "uri");
            return new StoreLink(uri);
        }
        Intrinsics.e(uri, "uri");
        return new WebLink(uri);
    }
}

/*
 * Builds deep-link URIs that start with the app's scheme from AppInfo and use the host "go",
 * through one shared instance. The web builder wraps a full URL as a query parameter, and the path
 * builder pastes in a raw path. The route builder points at a fixed path. The rewrite builder
 * moves an existing link onto the app's scheme and keeps its path and query.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

import com.vallato.core.model.AppInfo;

public final class DeepLinkFactory2 {
    public static final DeepLinkFactory2 instance = new DeepLinkFactory2();

    private DeepLinkFactory2() {
    }

    public final Uri buildWebLink(AppInfo app, String url) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(url, "url");
        // appendQueryParameter encodes the url, so characters such as & or ? inside it stay within
        // the single url parameter.
        Uri uri = Uri.parse(Intrinsics.stringPlus(app.getDeepLinkSchema(), "://go/web")).buildUpon().appendQueryParameter("url", url).build();
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"${app.deepLinkSch\u2026url)\n            .build()");
        return uri;
    }

    public final Uri buildPathLink(AppInfo app, String path) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(path, "path");
        // The path is added as given, with no encoding, so its first segment becomes the URI host;
        // for example "go/x" gives host "go".
        Uri uri = Uri.parse(app.getDeepLinkSchema() + "://" + path);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"${app.deepLinkSchema}://$path\")");
        return uri;
    }

    public final Uri buildRouteLink(AppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Uri uri = Uri.parse(Intrinsics.stringPlus(app.getDeepLinkSchema(), "://go/route"));
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"${app.deepLinkSch\u2026PP_DEEP_LINK_HOST/route\")");
        return uri;
    }

    public final Uri rewriteLink(AppInfo appInfo, Uri link) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(link, "link");
        String encodedPath = link.getEncodedPath();
        // Only the literal "/go/" is replaced, case-sensitively, by "/". For example
        // "/go/tickets/5" becomes "/tickets/5", while "/tickets" is unchanged. A null path stays
        // null.
        String path = encodedPath == null ? null : kotlin.text.StringsKt.replace(encodedPath, "/go/", "/", false);
        Uri uri = Uri.parse(Intrinsics.stringPlus(appInfo.getDeepLinkSchema(), "://go")).buildUpon().encodedPath(path).encodedQuery(link.getEncodedQuery()).build();
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"${appInfo.deepLin\u2026ery)\n            .build()");
        return uri;
    }
}

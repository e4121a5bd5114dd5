/*
 * Turns the "url" entry of a push message's data into a deep link for the given app through
 * DeepLinkParser, returning null when no url is present.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;

public final class RemoteMessageMapper {
    public static final DeepLinkUri parseDeepLink(com.google.firebase.messaging.RemoteMessage message, AppInfo app) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(app, "app");
        String url = message.getData().get("url");
        return url == null ? null : DeepLinkParser.fromSchemeAndPath(url, app);
    }
}

package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.core.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a push's link and a web link into the app's own deep link, so the link handlers that
 * follow resolve it.
 */
public final class DeepLinkRouter {
    private DeepLinkRouter() {
    }

    /**
     * A tapped push carries its link, such as "go/tickets", in the "url" extra (see
     * NotificationsKt.createLaunchIntent); an intent without data gets it as its data. Only http
     * and https links whose path starts with "/go/" are rewritten, in place in the intent; every
     * other intent is left as it is.
     */
    public static void route(Intent intent, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Uri data = intent.getData();
        if (data == null) {
            String pushLink = DeepLinkParser.getUrlFromIntent(intent);
            if (pushLink != null) {
                intent.setData(DeepLinkFactory2.instance.buildPathLink(appInfo, pushLink));
            }
            return;
        }
        String scheme = data.getScheme();
        String path = data.getEncodedPath();
        if (("http".equals(scheme) || "https".equals(scheme)) && path != null && path.startsWith("/go/")) {
            intent.setData(DeepLinkFactory2.instance.rewriteLink(appInfo, data));
        }
    }
}

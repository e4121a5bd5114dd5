/*
 * Implements AuthorizeUrlFactory by returning an https Uri.Builder for the authorize path, with
 * the PKCE challenge attached as query parameters.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

public final class PkceAuthorizeUrlBuilder implements AuthorizeUrlFactory {
    PkceAuthorizeUrlBuilder() {
    }

    @Override
    public Uri.Builder buildAuthorizeUrl(String str) {
        Intrinsics.f(str, "challenge");
        // Only scheme, path and the two challenge parameters are set; no host is added here, and
        // the method is fixed at S256.
        Uri.Builder appendQueryParameter = new Uri.Builder().scheme("https").appendPath("auth").appendPath("oauth2").appendPath("realms").appendPath("root").appendPath("realms").appendPath("customers").appendPath("authorize").appendQueryParameter("code_challenge_method", "S256").appendQueryParameter("code_challenge", str);
        Intrinsics.e(appendQueryParameter, "Builder()\n              \u2026de_challenge\", challenge)");
        return appendQueryParameter;
    }
}

package de.rendavia.mticket.response;

import android.net.Uri;

/**
 * Builds the URL of an authorization request.
 */
public interface AuthorizeUrlFactory {
    Uri.Builder buildAuthorizeUrl(String redirectUri);
}

/*
 * OutboundLink subtype whose Uri and string go unchanged to the superclass.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

public final class UriEntry extends OutboundLink {
    public UriEntry(Uri uri, String str) {
        super(uri, str);
    }
}

/*
 * A UriSource for a given Uri. It passes mask 2 with null, so the superclass's second parameter
 * takes its default.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

public final class UriFetchRequest extends UriSource {
    public UriFetchRequest(Uri uri) {
        super(uri, null, 2, null);
        Intrinsics.checkNotNullParameter(uri, "uri");
    }
}

/*
 * Maps file-scheme URIs to java.io.File objects, declining those whose first path segment is
 * android_asset or missing.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

import androidx.core.net.UriKt;

import java.io.File;

public final class LocalFileUriLoader implements FilterMapper<Uri, File> {
    @Override
    public boolean accepts(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "data");
        boolean accepted = false;
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            String str = UriExtensions.firstPathSegment(uri);
            if (!(str == null || Intrinsics.areEqual(str, "android_asset"))) {
                accepted = true;
            }
        }
        return accepted;
    }

    @Override
    public File transform(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "data");
        // Meant to follow a true accepts result, since toFile handles only file-scheme URIs.
        return UriKt.toFile(uri);
    }
}

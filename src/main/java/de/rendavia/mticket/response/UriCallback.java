/*
 * Callback that receives a Uri together with flow and data strings.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

public interface UriCallback {

    void handleUri(Uri result, String flow, String data);

}

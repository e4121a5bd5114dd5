/*
 * Callback for an HTTP call, reporting either an I/O failure or a response.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(HttpCall call, IOException exception);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}

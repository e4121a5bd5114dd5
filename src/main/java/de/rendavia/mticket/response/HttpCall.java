/*
 * Abstracts an HTTP call on an OkHttp Request: it can run blocking or via callback, be cancelled
 * and report whether it ran, and a Factory creates calls from requests.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import okhttp3.Request;

public interface HttpCall extends Cloneable{
    Request getRequest();

    HttpResponse execute() throws IOException;

    void enqueue(ResponseCallback responseCallback);

    void cancel();

    boolean isExecuted();

    interface Factory {
        HttpCall newCall(Request httpRequest);
    }
}

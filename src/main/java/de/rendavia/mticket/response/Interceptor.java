/*
 * Request interceptor contract. intercept receives a Chain that exposes the current request,
 * connection and event listener. It calls proceed with a request to get the response from the rest
 * of the chain.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.EventListener;

public interface Interceptor {

    public interface Chain {
        DestinationProvider connection();

        EventListener eventListener();

        Request request();

        Response proceed(Request request) throws IOException;
    }

    Response intercept(Chain chain) throws IOException;
}

package de.rendavia.mticket.response;

import java.io.IOException;

/**
 * Intercepts a request. An implementation can call chain.proceed to continue to the next step or
 * return its own response.
 */
public interface Interceptor {

    public interface Chain {
        DestinationProvider connection();

        CallEventListener eventListener();

        Request request();

        /**
         * Passes a request on down the chain and may throw IOException.
         */
        Response proceed(Request request) throws IOException;
    }

    Response intercept(Chain chain) throws IOException;
}

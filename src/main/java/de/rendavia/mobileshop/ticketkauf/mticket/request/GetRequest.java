package de.rendavia.mobileshop.ticketkauf.mticket.request;

import android.content.Context;

import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.InvalidSignatureException;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * HTTP GET request.
 * Subclasses decide in {@link #isAuthRequired()} whether {@link #prepare()} runs
 * and process the response in {@link #parseResponse(HttpResponse)}.
 */
public abstract class GetRequest<T> extends HttpRequest<T> {

    public GetRequest(final Context context, final URL url) {
        super(context, url);
    }

    /**
     * Validates server response and throws exceptions, if processing is not required
     */
    protected final void validateResponse(final HttpResponse response) throws HttpResponseException {
        final HttpResponseStatus status = response.getStatus();
        // A 401 passes validation so that subclasses can handle it in parseResponse; every other
        // non-200 code throws.
        switch (status.getStatusCode()) {
            case HttpResponseStatus.OK:
            case HttpResponseStatus.UNAUTHORIZED:
                return;

            default:
                throw new HttpResponseException(response);
        }
    }

    protected final void configureConnection(final HttpURLConnection connection) {
        try {
            connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void prepare() {

    }

    @Override
    protected final void beforeSend() {
    }

    @Override
    protected final void afterResponse(final HttpResponse response) throws InvalidSignatureException {

    }
}

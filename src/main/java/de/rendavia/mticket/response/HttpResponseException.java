/*
 * Exception that wraps an HttpResponse and builds its message from the response's status code and
 * status message. getStatus reads the status from the stored response on every call.
 */
package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;

public final class HttpResponseException extends TicketException {

    private HttpResponse response;

    public HttpResponseException(HttpResponse response) {
        // The response must be non-null because its status is read here. For example, code 404
        // with message Not Found gives the message "404 - Not Found".
        super(response.getStatus().getStatusCode() + " - " + response.getStatus().getStatusCodeMessage());
        this.response = response;
    }

    public final HttpResponseStatus getStatus() {
        return this.response.getStatus();
    }

    public final HttpResponse getResponse() {
        return this.response;
    }
}

/*
 * Unchecked exception whose message reads like "HTTP 404: Not Found", built from the response's
 * code and message.
 */
package de.rendavia.mticket.response;

public final class HttpResponseException2 extends RuntimeException {
    public HttpResponseException2(Response response) {
        super("HTTP " + response.getCode() + ": " + response.getMessage());
        Intrinsics.f(response, "response");
    }
}

package de.rendavia.mticket.response;

import java.util.Objects;

/**
 * Unchecked exception whose message is "HTTP <code> <message>", e.g. "HTTP 404 Not Found".
 */
public class HttpException extends RuntimeException {
    public HttpException(HttpResponse<?> response) {
        super(buildMessage(response));
        response.code();
        response.message();
    }

    private static String buildMessage(HttpResponse<?> response) {
        // Null check runs inside the super call, before the constructor body.
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }
}

/*
 * Unchecked exception for a Retrofit response, with a message such as "HTTP 404 Not Found" built
 * from the status code and reason.
 */
package de.rendavia.mticket.response;

import retrofit2.Response;
import java.util.Objects;

public class HttpException extends RuntimeException {
    public HttpException(Response<?> response) {
        super(buildMessage(response));
        response.code();
        response.message();
    }

    private static String buildMessage(Response<?> response) {
        // Runs inside the super call, so a null response fails here with the message "response ==
        // null".
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }
}

/*
 * Sends a batch of log messages to the backend log endpoint as JSON under a "logs" key. create
 * serializes the list with Gson, builds the URL from the access token and keeps the list, so
 * parseResponse can return it in a LogResponse together with the HTTP status. Response validation
 * and the after-response hook do nothing, and the request reports no auth requirement.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.request.AuthenticatedJsonRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponse;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;

public final class LogRequest extends AuthenticatedJsonRequest {
    private List<LogMessage> logMessages;

    public static LogRequest create(Context context, String accessToken, List<LogMessage> logMessages) {
        // The anonymous TypeToken keeps the generic List<LogMessage> type, which Gson needs to
        // serialize each element as a LogMessage.
        Type lType = new TypeToken<List<LogMessage>>() {
        }.getType();
        JsonObject jObj = new JsonObject();
        jObj.add("logs", GsonProvider.getGson().toJsonTree(logMessages, lType));
        BackendRegistry2.getActiveBackend();
        URL lUrl = Backend.buildUrl(accessToken, Backend.LOG_ENDPOINT);
        return new LogRequest(context, lUrl, jObj.toString(), logMessages);
    }

    private LogRequest(Context context, URL url, String content, List<LogMessage> logMessages) {
        super(context, url, content);
        this.logMessages = logMessages;
    }

    @Override
    protected final void validateResponse(HttpResponse response) throws HttpResponseException {
    }

    @Override
    protected final boolean isAuthRequired() {
        return false;
    }

    @Override
    protected final void afterResponse(HttpResponse response) throws InvalidApiSignatureException {
    }

    @Override
    protected final Object parseResponse(HttpResponse response) {
        LogResponse logResponse = new LogResponse();
        logResponse.setLogs(this.logMessages);
        // A null response still yields a LogResponse that carries the sent logs, just without a
        // status.
        if (response != null) {
            logResponse.setStatus(response.getStatus());
        }
        return logResponse;
    }
}

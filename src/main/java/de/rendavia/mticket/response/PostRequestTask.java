/*
 * Base for HTTP requests sent as POST. configureConnection switches the connection to POST with
 * output enabled, and writeBody sets the headers and stores the body for HttpRequest to send.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public abstract class PostRequestTask<T> extends HttpRequest<T> {
    public PostRequestTask(Context context, URL requestUrl) {
        super(context, requestUrl);
    }

    protected final void writeBody(String body, String contentType) {
        // writeBody uses this.connection, so it can only run once HttpRequest has opened the
        // connection.
        this.connection.setRequestProperty("Content-Type", contentType);
        // Content-Length counts bytes in the platform default charset, not characters: "ä" is 2
        // bytes under UTF-8, so "ä1" gives a length of 3.
        this.connection.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));
        this.requestBody = body;
    }

    @Override
    protected final void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }
}

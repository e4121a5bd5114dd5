/*
 * Captures one HTTP outcome as status, headers and body, either read from a finished connection or
 * built from an exception, and passes it between Android components as a Parcelable. The
 * connection constructor reads the body from the success or error stream. For non-200 codes it
 * also pulls a server message from a JSON body into the status. getServerTimeOffset compares the
 * Date header with the send time that HttpRequest records.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mticket.response.DeviceInfo;
import de.rendavia.mticket.response.HttpHeaders;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.InvalidSignatureException;
import de.rendavia.mticket.response.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.SSLException;

public class HttpResponse implements Parcelable {

    private static final String logTag = HttpResponse.class.getSimpleName();

    private HttpResponseStatus status;
    private HttpHeaders headers;
    private String body;


    public HttpResponse(final HttpURLConnection connection) throws IOException {
        // setup header & status
        status = new HttpResponseStatus(connection);
        headers = new HttpHeaders(connection.getHeaderFields());

        // read body
        String body;
        try {
            // Codes below 400 are read from the input stream and codes of 400 and above from the
            // error stream; for example, a 404 body comes from getErrorStream.
            final InputStream is = status.getStatusCode() < HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getInputStream()
                    : connection.getErrorStream();
            body = NetworkUtils.readStreamAsString(is);
        } catch (IOException io) {
            LogCat.stackTrace(logTag, io.getClass().getSimpleName() + " while reading input stream. "
                    + io.getMessage(), io);
            // A failed read is logged and leaves body null instead of failing the whole response,
            // so status and headers stay available.
            body = null;
        }
        this.body = body;

        // If http response code is not ok, we try to parse the response body to hold the error-message from backend
        if (status.getStatusCode() != HttpResponseStatus.OK) {
            status.setServerMessage(parseServerMessage());
            if (status.hasServerMessage()) {
                LogCat.w(logTag, "Server responds with: " + status.getServerMessage());
            }
        }

    }

    /**
     * Determine errorMessage from server.
     *
     * @return ErrorMessage from the response body or null
     */
    private String parseServerMessage() {
        String errorMessage = null;
        String contentType = getHeader("Content-Type");
        // Content-type must be set.
        // Content-type must be json.
        // Body must not be null nor empty
        if (body != null && body.length() > 0 && contentType != null && contentType.startsWith("application/json")) {
            try {
                JsonElement element = new JsonParser().parse(body);
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    if (jsonObject.has("message")) {
                        JsonElement msgElement = jsonObject.get("message");
                        if (msgElement.isJsonPrimitive() && ((JsonPrimitive) msgElement).isString()) {
                            errorMessage = ((JsonPrimitive) msgElement).getAsString();
                        }
                    }
                }
            } catch (Exception e) {
                LogCat.stackTrace(logTag, "getErrorMessageFromServer() parsing of json body failed", e);

            }
        }
        return errorMessage;
    }

    /**
     * Returns the server clock minus requestTime in milliseconds, or 0 when the Date header is
     * missing or does not parse. Example: if the parsed Date is 1500 ms after requestTime, the
     * result is 1500, meaning the server clock is ahead.
     */
    public final long getServerTimeOffset(long requestTime) {
        long offset = 0;
        String dateString = getHeader("Date");
        if (dateString == null) {
            return offset;
        }
        try {
            // A new formatter is made on each call, so no SimpleDateFormat, which is not
            // thread-safe, is shared. The English locale lets day and month names parse whatever
            // the device language.
            final SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            Date serverDate = sdf.parse(dateString);
            offset = serverDate.getTime() - requestTime;
        } catch (IllegalArgumentException iae) {
            LogCat.stackTrace(logTag, iae.getClass().getSimpleName() + " in getServerTimeOffset: "
                    + iae.getMessage(), iae);
        } catch (ParseException pe) {
            LogCat.stackTrace(logTag, pe.getClass().getSimpleName() + " in getServerTimeOffset: "
                    + pe.getMessage(), pe);
        }
        return offset;
    }

    /**
     * Builds a response for a failed request. An HttpResponseException shares the status object,
     * headers and body of the response it carries, and the exception itself is not recorded. Any
     * other exception gets an app-level code and is stored on the status, while headers and body
     * stay null.
     */
    public HttpResponse(final Context context, final Throwable e) {

        if (e instanceof HttpResponseException) {
            // clone
            HttpResponseException responseException = (HttpResponseException) e;
            status = responseException.getResponse().status;
            headers = responseException.getResponse().headers;
            body = responseException.getResponse().body;
            return;
        }

        if (e instanceof ConnectException) {
            status = new HttpResponseStatus(HttpResponseStatus.NETWORK_CONNECTION_TIMEOUT);

        } else if (e instanceof SocketTimeoutException) {
            status = new HttpResponseStatus(HttpResponseStatus.NETWORK_SOCKET_TIMEOUT);

        } else if (e instanceof SSLException) {
            // SSL failures are reported with the same socket-timeout code as read timeouts.
            status = new HttpResponseStatus(HttpResponseStatus.NETWORK_SOCKET_TIMEOUT);

        } else if (e instanceof InvalidSignatureException) {
            status = new HttpResponseStatus(HttpResponseStatus.INVALID_SIGNATURE);

        } else if (e instanceof UnknownHostException) {
            // An unknown host counts as unreachable when the device reports a network connection,
            // and as no internet otherwise.
            if (DeviceInfo.isNetworkConnected(context)) {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_UNREACHABLE);
            } else {
                status = new HttpResponseStatus(HttpResponseStatus.NETWORK_NO_INTERNET);
            }
        } else {
            status = new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR);
        }

        status.setException(e);
    }

    @NonNull
    public final HttpResponseStatus getStatus() {
        return status;
    }

    public final String getBody() {
        return body;
    }

    /**
     * Returns null when there are no headers, as in exception-built responses, or when the name is
     * absent.
     */
    public final String getHeader(final String name) {
        if (headers != null && headers.contains(name)) {
            return headers.get(name);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, 0);
        // Only a response built from a connection or HttpResponseException has headers; for other
        // exceptions headers is null, so an empty bundle is written instead.
        dest.writeBundle(headers != null ? headers.toBundle() : new Bundle());
        dest.writeString(body);
    }


    /**
     * Reads status, header bundle and body in the order writeToParcel wrote them; headers is
     * always non-null here, even when the bundle is empty.
     */
    private HttpResponse(Parcel source) {
        status = source.readParcelable(HttpResponseStatus.class.getClassLoader());
        headers = new HttpHeaders(source.readBundle(HttpResponse.class.getClassLoader()));
        body = source.readString();
    }

    public static final Creator CREATOR = new Creator() {
        public HttpResponse createFromParcel(Parcel in) {
            return new HttpResponse(in);
        }

        public HttpResponse[] newArray(int size) {
            return new HttpResponse[size];
        }
    };
}

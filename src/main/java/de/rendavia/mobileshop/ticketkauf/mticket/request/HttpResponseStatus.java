/*
 * Describes the outcome of a request: an HTTP status code and reason phrase read from a
 * connection, or an app-level code for failures with no HTTP response. It also holds an optional
 * server message, the causing exception and error-dialog info. HttpResponse creates and fills it,
 * and it travels with that response through parcels.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.request;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.error.ErrorDialogInfo;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponseStatus implements Parcelable {

    private static final String logTag = HttpResponseStatus.class.getSimpleName();

    public static final int OK = HttpURLConnection.HTTP_OK; // 200
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = HttpURLConnection.HTTP_UNAUTHORIZED; // 401
    public static final int FORBIDDEN = HttpURLConnection.HTTP_FORBIDDEN; // 403
    public static final int NOT_FOUND = HttpURLConnection.HTTP_NOT_FOUND; // 404
    public static final int OUTDATED_APP_VERSION = 409;
    public static final int OUTDATED_OS_VERSION = 410;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int SYSTEM_MAINTENANCE = 503;

    /**
     * This status will only be set by the application, not by the server.
     */
    @Deprecated
    public static final int NETWORK_NO_HTTP_RESPONSE = 1;
    /**
     * The app-level codes from -1 to 5 all lie below the lowest HTTP status code of 100, so the
     * two groups never collide.
     */
    public static final int NETWORK_UNREACHABLE = 0;
    public static final int NETWORK_CONNECTION_TIMEOUT = 2;
    public static final int NETWORK_SOCKET_TIMEOUT = 3;
    public static final int NETWORK_NO_INTERNET = 4;
    public static final int INVALID_SIGNATURE = 5;
    public static final int UNKNOWN_ERROR = -1;


    /**
     * message from server
     */
    private String serverMessage;
    /**
     * exception, if this response is a response of an exception
     */
    private Throwable exception;
    /**
     * mAPI error dialog info from server
     */
    private ErrorDialogInfo errorDialog;

    /**
     * status code from http response
     */
    private int statusCode;
    private String statusCodeMessage;

    public HttpResponseStatus() {
        // Both messages start as empty strings, so hasServerMessage is false and toString prints
        // an empty reason phrase until they are set.
        this.serverMessage = "";
        this.statusCodeMessage = "";
        setStatusCode(UNKNOWN_ERROR);
    }

    public HttpResponseStatus(int statusCode) {
        this.serverMessage = "";
        this.statusCodeMessage = "";
        setStatusCode(statusCode);
    }

    public HttpResponseStatus(final HttpURLConnection connection) throws IOException {
        this.serverMessage = "";
        this.statusCodeMessage = "";
        // setup status
        try {
            // Before Android KitKat, getResponseCode can throw an IOException mentioning an
            // authentication challenge when a 401 arrives without a WWW-Authenticate header. Only
            // that case is mapped to UNAUTHORIZED; any other IOException is rethrown to the
            // caller.
            setStatusCode(connection.getResponseCode());
        } catch (final IOException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                    && e.getMessage() != null
                    && e.getMessage().contains("authentication challenge")) {
                LogCat.w(logTag, "getResponseStatus(): Response header \"WWW-Authenticate\" is missing");
                setStatusCode(UNAUTHORIZED);
            } else {
                throw e;
            }
        }
        // The reason phrase, such as "Not Found" for 404; it can be null when the server sends
        // none.
        setStatusCodeMessage(connection.getResponseMessage());
    }

    public ErrorDialogInfo getErrorDialog() {
        return errorDialog;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Callers must check hasException first, since this reads the stored exception directly.
     */
    public String getExceptionMessage() {
        return exception.getMessage();
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeMessage() {
        return statusCodeMessage;
    }

    public boolean hasException() {
        return exception != null;
    }

    public boolean hasExceptionMessage() {
        // isGraphic requires at least one visible character, so a message made only of spaces
        // counts as absent.
        return hasException() && exception.getMessage() != null && TextUtils.isGraphic(exception.getMessage());
    }

    public boolean hasServerMessage() {
        // Also guards against null, which setServerMessage receives when a response body holds no
        // usable message.
        return serverMessage != null && TextUtils.isGraphic(serverMessage);
    }

    public void setErrorDialog(ErrorDialogInfo errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeMessage(String statusCodeMessage) {
        this.statusCodeMessage = statusCodeMessage;
    }

    @Override
    public String toString() {
        // Example output: HttpResponseStatus{status_code = 404, status_code_msg = Not Found,
        // server_message = Unknown ticket}; the server message and exception parts appear only
        // when present.
        String str =
                HttpResponseStatus.class.getSimpleName() + "{" +
                        "status_code = " + statusCode;
        str += ", status_code_msg = " + statusCodeMessage;
        if (hasServerMessage()) {
            str += ", server_message = " + serverMessage;
        }
        if (hasException()) {
            str += ", exception = " + exception.getClass().getSimpleName() + ": " + exception.getMessage();
        }
        str += "}";
        return str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads these five values in this same order. The exception
        // travels by Java serialization, and the error dialog as a nested Parcelable.
        dest.writeInt(statusCode);
        dest.writeString(statusCodeMessage);
        dest.writeString(serverMessage);
        dest.writeSerializable(exception);
        dest.writeParcelable(errorDialog, flags);
    }


    private HttpResponseStatus(Parcel source) {
        statusCode = source.readInt();
        statusCodeMessage = source.readString();
        serverMessage = source.readString();
        exception = (Throwable) source.readSerializable();
        errorDialog = source.readParcelable(ErrorDialogInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<HttpResponseStatus> CREATOR = new Parcelable.Creator<HttpResponseStatus>() {
        public HttpResponseStatus createFromParcel(Parcel in) {
            return new HttpResponseStatus(in);
        }

        public HttpResponseStatus[] newArray(int size) {
            return new HttpResponseStatus[size];
        }
    };
}

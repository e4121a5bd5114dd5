/*
 * Sends a JSON body as a signed, authenticated POST and checks the signature on the reply. The
 * constructor normalizes and writes the body and stores it in requestBody. prepare() adds one form
 * of credentials based on the auth type stored by MobileShopAuth. beforeSend() stamps a date and
 * an HMAC-SHA512 signature over the body, target and headers. afterResponse() recomputes the
 * server's signature from the response body, date and content type, and validateResponse() turns
 * non-200 replies into HttpResponseException. Both signatures use the active backend's signing
 * key.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.request;

import android.content.Context;

import de.rendavia.android.libesp.MobileShopAuth;
import de.rendavia.android.libesp.MobileShopAuthType;
import com.google.gson.JsonParseException;
import de.rendavia.mobileshop.ticketkauf.mticket.model.error.ErrorDialogInfo;
import de.rendavia.mticket.response.AuthenticationRequiredException;
import de.rendavia.mticket.response.BackendRegistry2;
import de.rendavia.mticket.response.CryptoUtils;
import de.rendavia.mticket.response.DefaultResponseScreen;
import de.rendavia.mticket.response.ErrorMessageException;
import de.rendavia.mticket.response.GsonProvider;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.NetworkUtils;
import de.rendavia.mticket.response.PostRequestTask;
import de.rendavia.mticket.response.InvalidApiSignatureException;

import java.util.TimeZone;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AuthenticatedJsonRequest<T> extends PostRequestTask<T> {
    /**
     * Produces RFC 1123 style dates such as "Mon, 02 Jan 2023 10:00:00 GMT"; Locale.US keeps the
     * day and month names English whatever the device locale is.
     */
    protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    static {
        // Without this the formatter would use the device zone while still printing the literal
        // 'GMT' suffix.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Explicit credentials; while both stay null the stored auth type decides and a 401 may log
     * the user out.
     */
    private String username = null;
    private String password = null;
    private boolean authRetryEnabled = true;

    public AuthenticatedJsonRequest(Context context, URL url,
            String requestBody) {
        super(context, url);

        // A null or empty body is sent as an empty JSON object, so there is always something to
        // MAC.
        if (requestBody == null || requestBody.length() == 0) {
            requestBody = "{}";
        }

        // Escaping happens before both writing and storing, so the body that is sent and the body
        // that is signed in beforeSend are the same string.
        requestBody = NetworkUtils.escapeNonPrintable(requestBody);

        this.writeBody(requestBody, "application/json; charset=utf-8");
        this.connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        this.connection.setRequestProperty("Content-Length", String.valueOf(requestBody.getBytes().length));

        this.requestBody = requestBody;
    }

    @Override
    protected void prepare() throws ErrorMessageException {
        // Adds exactly one kind of credential header per request, chosen by the auth type stored
        // in the context.
        switch (MobileShopAuth.getAuthType(this.getContext())) {
            case TCONNECT:
                this.connection.addRequestProperty("Authorization", "Bearer " + MobileShopAuth.getAccessToken(this.getContext()));
                return;
            case ANONYMOUS:
                this.connection.addRequestProperty("X-TICKeos-Anonymous", "1");
                return;
            case USER_PASSWORD: {
                // Explicit credentials take precedence over stored ones; both must be non-null or
                // the stored pair is used.
                if (this.username != null && this.password != null) {
                    this.setBasicAuth(this.username + ":" + this.password);
                    return;
                }
                // fall back to the credentials stored by the auth library
                String storedUsername;
                String storedPassword;
                try {
                    storedUsername = MobileShopAuth.getUsername(this.getContext());
                    storedPassword = MobileShopAuth.getPassword(this.getContext());
                } catch (final DefaultResponseScreen e) {
                    // Both lookup failures are reported the same way, naming only the service
                    // path.
                    throw new ErrorMessageException("Authentication required for Service: " + this.url.getPath());
                } catch (AuthenticationRequiredException e) {
                    throw new ErrorMessageException("Authentication required for Service: " + this.url.getPath());
                }
                this.setBasicAuth(storedUsername + ":" + storedPassword);
                return;
            }
            default:
                // Unknown auth types can only proceed with explicit credentials.
                if (this.username == null || this.password == null) {
                    throw new ErrorMessageException("Authentication required for Service: " + this.url.getPath());
                }
                this.setBasicAuth(this.username + ":" + this.password);
                break;
        }
    }

    @Override
    protected void validateResponse(final HttpResponse response) throws HttpResponseException {
        HttpResponseStatus status = response.getStatus();

        final int statusCode = status.getStatusCode();

        // A 401 on a request without explicit credentials means the stored login is no longer
        // valid, so the session is cleared. The request still fails below, because 401 is not OK.
        if (statusCode == HttpResponseStatus.UNAUTHORIZED && this.username == null && this.authRetryEnabled) {
            MobileShopAuthType authType = MobileShopAuth.getAuthType(this.getContext());
            if (authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.TCONNECT) {
                if (MobileShopAuth.isLoggedIn(this.getContext())) {
                    MobileShopAuth.logout(this.getContext());
                }
            }
        }

        if (statusCode != HttpResponseStatus.OK) {
            String responseBody = response.getBody();
            // An empty body or one that is not valid JSON leaves the status without error dialog
            // info; the exception is thrown either way.
            if (responseBody != null && responseBody.length() > 0) {
                try {
                    ErrorDialogInfo errorInfo = GsonProvider.getGson().fromJson(responseBody, ErrorDialogInfo.class);
                    status.setErrorDialog(errorInfo);
                } catch (JsonParseException e) {
                    // ignore
                }
            }
            throw new HttpResponseException(response);
        }
    }

    @Override
    protected final void beforeSend() {
        // The date header must be set before the signature is built, because the signature reads
        // it back from the connection.
        final String date = DATE_FORMAT.format(new Date());

        this.connection.setRequestProperty("X-Eos-Date", date);

        // signature over the body MAC, host, port, path and selected headers
        this.connection.setRequestProperty("X-Api-Signature", CryptoUtils.hmacSha512Hex(
                CryptoUtils.hmacSha512Hex(this.requestBody,
                        BackendRegistry2.getActiveBackend().getSigningKey()) + "|" + this.connection.getURL().getHost() + "|"
                        + (this.connection.getURL().getPort() == -1
                                ? this.connection.getURL().getDefaultPort()
                                : this.connection.getURL().getPort())
                        + "|" + this.connection.getURL().getPath() + "|"
                        + emptyIfNull(this.connection.getRequestProperty("X-Eos-Date")) + "|"
                        + emptyIfNull(this.connection.getRequestProperty("Content-Type")) + "|"
                        + emptyIfNull(this.connection.getRequestProperty("Authorization")) + "|"
                        + emptyIfNull(this.connection.getRequestProperty("X-TICKeos-Anonymous")) + "|"
                        + emptyIfNull(this.connection.getRequestProperty("X-EOS-SSO")) + "|"
                        + emptyIfNull(this.connection.getRequestProperty("User-Agent")),
                BackendRegistry2.getActiveBackend().getSigningKey()));
    }

    @Override
    protected void afterResponse(final HttpResponse response) throws InvalidApiSignatureException {
        // Same two-layer scheme as the request, over the response body, its X-Eos-Date and its
        // Content-Type.
        final String calculatedMac = CryptoUtils.hmacSha512Hex(CryptoUtils.hmacSha512Hex(response.getBody(),
                BackendRegistry2.getActiveBackend().getSigningKey()) + "|" +
                emptyIfNull(response.getHeader("X-Eos-Date")) + "|" +
                emptyIfNull(response.getHeader("Content-Type")),
                BackendRegistry2.getActiveBackend().getSigningKey());

        final String presentedMac = response.getHeader("X-Api-Signature");
        // A missing signature header makes equalsIgnoreCase(null) false, so unsigned replies are
        // rejected too; case is ignored because hex digits may come in either case.
        if (!calculatedMac.equalsIgnoreCase(presentedMac)) {
            throw new InvalidApiSignatureException("API-Signature " + presentedMac + " of Server response is invalid");
        }
    }

    private static String emptyIfNull(String in) {
        return in == null
                ? ""
                : in;
    }
}

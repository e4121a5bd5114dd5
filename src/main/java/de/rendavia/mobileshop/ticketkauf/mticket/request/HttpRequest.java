/*
 * Base for one HTTP request cycle on HttpURLConnection. The constructor opens and configures the
 * connection and calls the subclass's configureConnection. execute then runs prepare (only when
 * auth is required) and beforeSend, and either sends the body or connects. processResponse reads,
 * validates and post-processes the response, and parseResponse then turns it into the result
 * object. Each instance wraps the one connection opened in its constructor, and getResponse
 * returns the response stored by execute.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.request;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import de.rendavia.android.libesp.DynamicContentUtil;
import de.rendavia.android.libesp.MobileShopPrefKey;
import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mticket.response.BackendRegistry;
import de.rendavia.mticket.response.ErrorMessageException;
import de.rendavia.mticket.response.HttpHeaders;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.InvalidSignatureException;
import de.rendavia.mticket.response.MobileShopPrefs;
import de.rendavia.mticket.response.NetworkUtils;
import de.rendavia.mticket.response.ServerTimeUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpRequest<ResponseObject> {
    private HttpResponse response;
    protected String requestBody;
    private long requestStartTime = 0;
    private final Context context;
    protected URL url;
    protected HttpURLConnection connection;

    public HttpRequest(final Context context, final URL url) {
        this.context = context;
        this.url = url;
        // Turns keep-alive off for the whole process through the system property read by the
        // platform HTTP stack, so connections are not pooled for reuse.
        System.setProperty("http.keepAlive", "false");

        try {
            connection = (HttpURLConnection) url.openConnection();
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(NetworkUtils.createSslSocketFactory(context));
                ((HttpsURLConnection) connection).setHostnameVerifier(NetworkUtils.getHostnameVerifier());
            }
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);
            // our timeouts 30s (connect) 60s (read data)
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);

            // Called from this constructor, so it runs before any subclass constructor body or
            // field initializer; implementations must not rely on subclass fields.
            configureConnection(connection);

            int port = url.getPort();
            if (port == -1) {
                port = url.getDefaultPort();
            }

            connection.setRequestProperty("Host", url.getHost() + ":" + port);
            connection.setRequestProperty("Accept-Language", MobileShopPrefs.getString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, "en"));
            connection.setRequestProperty("Accept-Charset", "utf-8");

            /* Set user agent */
            HttpURLConnection urlConnection = connection;
            Backend backend = BackendRegistry.getActiveBackend();
            String deviceInfo = Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'";
            String androidInfo = Build.VERSION.RELEASE + ", SDK: " + Build.VERSION.SDK_INT;
            // The agent joins the app identifier, library version, a fixed segment and the app
            // version with slashes, then adds device, platform, OS release and SDK level in
            // parentheses.
            urlConnection.setRequestProperty("User-Agent",
                    backend.getAppIdentifier() + "/" + Backend.getLibraryVersion() + "/2019.06/" + backend.getAppVersion() +
                            " (" + deviceInfo + "; Android; " + androidInfo + ")");

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected abstract boolean isAuthRequired();

    protected abstract void configureConnection(final HttpURLConnection connection);

    protected abstract void prepare() throws ErrorMessageException;

    protected abstract void beforeSend();

    /**
     * Validates server response and throws exceptions, if processing is not required
     */
    protected abstract void validateResponse(final HttpResponse response) throws HttpResponseException;

    protected abstract void afterResponse(final HttpResponse response) throws InvalidSignatureException;

    /**
     * This method is called after successful validation and after {@link #afterResponse(HttpResponse)}.
     * The sub class is supposed to process the response.
     */
    protected abstract ResponseObject parseResponse(final HttpResponse response);

    protected final Context getContext() {
        return context;
    }

    public final HttpResponse getResponse() {
        return response;
    }

    /**
     * Status, headers and body are read before disconnecting, then validated. If validation
     * throws, the remaining steps are skipped, so afterResponse, the server time offset and the
     * dynamic-content flag are only applied to accepted responses.
     */
    protected HttpResponse processResponse(final HttpURLConnection connection)
            throws InvalidSignatureException, IOException, HttpResponseException {
        HttpResponse response = new HttpResponse(connection);
        connection.disconnect();
        validateResponse(response);
        afterResponse(response);
        ServerTimeUtils.setServerTimeOffset(context, response.getServerTimeOffset(requestStartTime));
        final String dynamicContentRequired = response.getHeader("X-Eos-Dynamic-Content-Required");
        // If the header is absent, the flag is left unchanged; "1" in any letter case enables
        // dynamic content, and any other value, such as "0", disables it.
        if (dynamicContentRequired != null) {
            final boolean isEnabled = "1".equalsIgnoreCase(dynamicContentRequired);
            DynamicContentUtil.setDynamicContentEnabled(context, isEnabled);
        }
        return response;
    }

    /**
     * @return Type dependent return type of {@link #parseResponse(HttpResponse)}.
     * @see #parseResponse(HttpResponse)
     */
    public final ResponseObject execute() throws HttpResponseException, InvalidSignatureException, IOException, ErrorMessageException {
        if (isAuthRequired()) {
            prepare();
        }

        beforeSend();

        HttpHeaders headers = new HttpHeaders(connection.getRequestProperties());

        // Writing to the output stream connects implicitly, so connect is called only for non-POST
        // requests or POSTs without a body. The start time is taken right before sending, so the
        // server time offset is measured from that moment.
        if (connection.getRequestMethod().equals("POST") && requestBody != null) {
            final OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "utf-8");
            requestStartTime = System.currentTimeMillis();
            writer.write(requestBody);
            writer.close();
        } else {
            requestStartTime = System.currentTimeMillis();
            connection.connect();
        }

        response = processResponse(connection);
        return parseResponse(response);
    }

    /**
     * Must be called before execute sends the request, because request headers can no longer be
     * set once the connection is open. NO_WRAP keeps the Base64 text on one line, as a header
     * value needs.
     */
    protected final void setBasicAuth(String token) {
        String encodedToken = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        connection.setRequestProperty("Authorization", "Basic " + encodedToken);
    }
}

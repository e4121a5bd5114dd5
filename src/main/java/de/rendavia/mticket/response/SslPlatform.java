/*
 * Abstracts TLS socket setup: applying extensions for a hostname and a list of OkHttp protocols,
 * reading back the selected protocol, and checking availability and per-socket support.
 */
package de.rendavia.mticket.response;

import java.util.List;

import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;

public interface SslPlatform {
    void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isAvailable();

    boolean isSupported(SSLSocket sslSocket);
}

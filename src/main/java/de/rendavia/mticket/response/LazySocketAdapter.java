package de.rendavia.mticket.response;

import javax.net.ssl.SSLSocket;

/**
 * A socket adapter that is chosen only once a socket is seen: its factory says which sockets it
 * handles and creates the adapter for them.
 */
public interface LazySocketAdapter {
    interface Factory {
        boolean matchesSocket(SSLSocket sslSocket);

        SslPlatform create(SSLSocket sslSocket);
    }
}

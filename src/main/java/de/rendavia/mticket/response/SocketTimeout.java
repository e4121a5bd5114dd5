/*
 * An okio AsyncTimeout bound to one socket. When the timeout fires it closes the socket, and the
 * exceptions it creates for a timeout are SocketTimeoutExceptions with the message "timeout". A
 * failure while closing is logged as a warning instead of propagating.
 */
package de.rendavia.mticket.response;

import okio.AsyncTimeout;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // Keeps the underlying I/O error as the cause when one is given.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = LoggerHolder.getLogger();
            Level level = Level.WARNING;
            logger.log(level, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e2) {
            if (!SinkSourceFactory.isAndroidGetsocknameError(e2)) {
                throw e2;
            }
            LoggerHolder.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
        }
    }
}

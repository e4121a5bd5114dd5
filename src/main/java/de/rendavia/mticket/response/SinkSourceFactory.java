/*
 * Static entry points that pass each call unchanged to JvmIo or CommonIo. Together they create
 * sinks and sources for files, streams and sockets, a sink that discards data, and buffered
 * wrappers around existing sinks and sources.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import okio.Source;

public final class SinkSourceFactory {
    public static final Sink appendingSink(File file) throws FileNotFoundException {
        return JvmIo.appendingSink(file);
    }

    public static final Sink blackholeSink() {
        return CommonIo.blackholeSink();
    }

    /**
     * Wraps an existing sink; the buffering itself happens in CommonIo.bufferSink.
     */
    public static final ByteSink bufferSink(Sink sink) {
        return CommonIo.bufferSink(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        return CommonIo.bufferSource(source);
    }

    public static final boolean isIgnorableAssertion(AssertionError assertionError) {
        return JvmIo.isIgnorableAssertion(assertionError);
    }

    /**
     * Passes the file and flag straight to JvmIo.fileSink, which also raises
     * FileNotFoundException.
     */
    public static final Sink fileSink(File file, boolean z) throws FileNotFoundException {
        return JvmIo.fileSink(file, z);
    }

    public static final Sink outputStreamSink(OutputStream outputStream) {
        return JvmIo.outputStreamSink(outputStream);
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        return JvmIo.socketSink(socket);
    }

    /**
     * Follows Kotlin's default-argument bridge form: the int mask and trailing Object are passed
     * to JvmIo unchanged.
     */
    public static Sink fileSink$default(File file, boolean boolValue, int i, Object obj) throws FileNotFoundException {
        return JvmIo.fileSink$default(file, boolValue, i, obj);
    }

    public static final Source fileSource(File file) throws FileNotFoundException {
        return JvmIo.fileSource(file);
    }

    public static final Source inputStreamSource(InputStream inputStream) {
        return JvmIo.inputStreamSource(inputStream);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        return JvmIo.socketSource(socket);
    }
}

/*
 * Decodes a file by opening it as an input stream and passing that stream, with the requested
 * width and height, to a stream decoder. The stream is closed after decoding, whether decoding
 * succeeds or throws. How a file is opened is set by a FileOpener, and the public constructor uses
 * a shared default opener.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;

public class FileDecoder<T> implements DataFetcher<File, T> {
    /**
     * One opener is shared by all instances built with the public constructor; it keeps no state.
     */
    private static final FileOpener defaultOpener = new FileOpener();
    private DataFetcher<InputStream, T> streamDecoder;
    private final FileOpener opener;

    public FileDecoder(DataFetcher<InputStream, T> streamDecoder) {
        this(streamDecoder, defaultOpener);
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource<T> decode(File source, int width, int height)
            throws IOException {
        // Stays null if open throws, so the finally block closes only a stream that was actually
        // opened.
        InputStream is = null;
        try {
            is = opener.open(source);
            return streamDecoder.decode(is, width, height);
        } finally {
            if (is != null) {
                try {
                    // A failure while closing is swallowed, so it never replaces the decoded
                    // result or the exception from decode.
                    is.close();
                } catch (IOException ignored) { }
            }
        }
    }

    /**
     * Package-private constructor that lets callers in this package supply their own opener in
     * place of the default.
     */
    FileDecoder(DataFetcher<InputStream, T> streamDecoder, FileOpener opener) {
        this.streamDecoder = streamDecoder;
        this.opener = opener;
    }

    static class FileOpener {
        public InputStream open(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }
}

/*
 * Encodes an ImageResource2 by handing it to one of two wrapped encoders: the stream encoder when
 * the resource has an input stream, and the file encoder otherwise.
 */
package de.rendavia.mticket.response;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamOrFileEncoder implements StreamEncoder<ImageResource2> {
    private final StreamEncoder<InputStream> streamEncoder;
    private final StreamEncoder<ParcelFileDescriptor> fileEncoder;
    /**
     * Null until the first getName call. Access is not synchronized, so concurrent first calls may
     * each build the string, and all of them build the same value.
     */
    private String cacheKey;

    public StreamOrFileEncoder(StreamEncoder<InputStream> streamEncoder, StreamEncoder<ParcelFileDescriptor> fileEncoder) {
        this.streamEncoder = streamEncoder;
        this.fileEncoder = fileEncoder;
    }

    @Override
    public String getName() {
        // The name is built once and cached; it is the stream encoder's name followed by the file
        // encoder's name.
        if (this.cacheKey == null) {
            this.cacheKey = this.streamEncoder.getName() + this.fileEncoder.getName();
        }
        return this.cacheKey;
    }

    @Override
    public boolean encode(ImageResource2 imageResource, OutputStream outputStream) {
        // A stream takes precedence. The file descriptor is used only when getStream() returns
        // null, and it is passed on even if it is null too.
        return imageResource.getStream() != null ? this.streamEncoder.encode(imageResource.getStream(), outputStream) : this.fileEncoder.encode(imageResource.getFileDescriptor(), outputStream);
    }
}

/*
 * Adapts a decoder of wrapped image sources to accept a raw InputStream, wrapping the stream with
 * a null second argument and delegating both the id and the decoding.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;

public class StreamResourceDecoder implements DataFetcher<InputStream, ImageResourceHolder> {
    private final DataFetcher<ImageResource2, ImageResourceHolder> decoder;

    public StreamResourceDecoder(DataFetcher<ImageResource2, ImageResourceHolder> decoder) {
        this.decoder = decoder;
    }

    @Override
    public String getId() {
        return this.decoder.getId();
    }

    @Override
    public Resource<ImageResourceHolder> decode(InputStream source, int width, int height) throws IOException {
        // Width and height are passed through unchanged.
        return this.decoder.decode(new ImageResource2(source, null), width, height);
    }
}

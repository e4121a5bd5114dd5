/*
 * Combines a bitmap decoder and a GIF decoder into one decoder for ImageResource2 models that
 * yields ImageResourceHolder results. The constructor builds one CompositeResourceDecoder from
 * both source decoders and the bitmap pool, reuses it as the source decoder, wraps it for file
 * input, and pairs the two encoders; the getters only return these prebuilt parts.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CompositeImageDecoder implements ModelDecoder<ImageResource2, ImageResourceHolder> {
    private final DataFetcher<File, ImageResourceHolder> fileLoader;
    private final DataFetcher<ImageResource2, ImageResourceHolder> modelLoader;
    private final ResourceEncoder<ImageResourceHolder> encoder;
    private final StreamEncoder<ImageResource2> keyFactory;

    public CompositeImageDecoder(
            ModelDecoder<ImageResource2, Bitmap> bitmapDecoder,
            ModelDecoder<InputStream, GifResource> gifDecoder,
            BitmapPool bitmapPool) {
        CompositeResourceDecoder resourceLoader =
                new CompositeResourceDecoder(bitmapDecoder.getSourceDecoder(), gifDecoder.getSourceDecoder(), bitmapPool);
        this.fileLoader = new DecodingFetcher<>(new StreamResourceDecoder(resourceLoader));
        this.modelLoader = resourceLoader;
        this.encoder = new ImageResourceEncoder(bitmapDecoder.getEncoder(), gifDecoder.getEncoder());
        // Only the bitmap decoder's key factory is taken; the GIF decoder's key factory is not
        // used.
        this.keyFactory = bitmapDecoder.getKeyFactory();
    }

    @Override
    public DataFetcher<ImageResource2, ImageResourceHolder> getSourceDecoder() {
        return this.modelLoader;
    }

    @Override
    public ResourceEncoder<ImageResourceHolder> getEncoder() {
        return this.encoder;
    }

    @Override
    public StreamEncoder<ImageResource2> getKeyFactory() {
        return this.keyFactory;
    }

    @Override
    public DataFetcher<File, ImageResourceHolder> getFileDecoder() {
        return this.fileLoader;
    }
}

/*
 * Decodes image data into an ImageResourceHolder that carries either a bitmap resource or an
 * animated GIF resource. decode borrows a scratch buffer, and decodeImage takes the stream path
 * when the source has a stream. That path sniffs the header: GIF data goes to the GIF decoder,
 * while other data, or a GIF whose decoder returns null, falls back to the bitmap decoder. The
 * header parser and stream wrapper can be replaced through the package-private constructor.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public class GifImageDecoder implements DataFetcher<ImageResource2, ImageResourceHolder> {
    private static final ImageTypeParserFactory defaultHeaderParserFactory = new ImageTypeParserFactory();
    private static final RecyclableStreamFactory defaultStreamFactory = new RecyclableStreamFactory();
    private final DataFetcher<ImageResource2, Bitmap> bitmapDecoder;
    /**
     * Built lazily by getId from the two decoders' ids and reused after that.
     */
    private String cacheKey;
    private final BitmapPool arrayPool;
    private final DataFetcher<InputStream, GifDrawable> gifDecoder;
    private final ImageTypeParserFactory headerParserFactory;
    private final RecyclableStreamFactory streamFactory;

    public GifImageDecoder(DataFetcher<ImageResource2, Bitmap> bitmapDecoder, DataFetcher<InputStream, GifDrawable> gifDecoder, BitmapPool arrayPool) {
        this(bitmapDecoder, gifDecoder, arrayPool, defaultHeaderParserFactory, defaultStreamFactory);
    }

    GifImageDecoder(DataFetcher<ImageResource2, Bitmap> bitmapDecoder, DataFetcher<InputStream, GifDrawable> gifDecoder, BitmapPool arrayPool, ImageTypeParserFactory headerParserFactory, RecyclableStreamFactory streamFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
        this.headerParserFactory = headerParserFactory;
        this.streamFactory = streamFactory;
    }

    /**
     * Returns null when the GIF decoder yields no resource. Otherwise the holder's first slot
     * carries a bitmap and the second a GIF, and exactly one of the two is set.
     */
    private ImageResourceHolder decodeGif(InputStream stream, int width, int height) throws IOException {
        Resource<GifDrawable> gifDrawableResource = this.gifDecoder.decode(stream, width, height);
        GifDrawable drawable;
        if (gifDrawableResource != null) {
            drawable = gifDrawableResource.get();
            // Single-frame GIFs are handled as a plain bitmap
            if (drawable.getFrameCount() > 1) {
                return new ImageResourceHolder(null, gifDrawableResource);
            }
            BitmapResource bitmapResource = new BitmapResource(drawable.getFirstFrame(), this.arrayPool);
            return new ImageResourceHolder(bitmapResource, null);
        }
        return null;
    }

    private ImageResourceHolder decodeGifStream(ImageResource2 source, int width, int height, byte[] bytesForImageHeaderParsing) throws IOException {
        InputStream bis = this.streamFactory.wrap(source.getStream(), bytesForImageHeaderParsing);
        // If the header parser reads more than 2048 bytes, the mark may be invalidated and the
        // reset below may fail.
        bis.mark(2048);
        ImageHeaderParser.ImageType type = this.headerParserFactory.parseType(bis);
        // Rewinding lets the chosen decoder read from the first byte, not from where header
        // parsing stopped.
        bis.reset();
        ImageResourceHolder result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = decodeGif(bis, width, height);
        }
        // The fallback decodes the wrapped stream bis with the source's metadata, not the raw
        // source stream.
        return result != null ? result : decodeBitmap(new ImageResource2(bis, source.getMetadata()), width, height);
    }

    private ImageResourceHolder decodeBitmap(ImageResource2 source, int width, int height) throws IOException {
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height);
        if (bitmapResource != null) {
            return new ImageResourceHolder(bitmapResource, null);
        }
        return null;
    }

    private ImageResourceHolder decodeImage(ImageResource2 source, int width, int height, byte[] bytesForImageHeaderParsing) throws IOException {
        if (source.getStream() != null) {
            return decodeGifStream(source, width, height, bytesForImageHeaderParsing);
        }
        // A source without a stream skips header sniffing and is always decoded as a bitmap.
        return decodeBitmap(source, width, height);
    }

    @Override
    public String getId() {
        if (this.cacheKey == null) {
            // For example, ids "gif" and "bmp" give the key "gifbmp", since the GIF decoder's id
            // comes first.
            this.cacheKey = this.gifDecoder.getId() + this.bitmapDecoder.getId();
        }
        return this.cacheKey;
    }

    @Override
    public Resource<ImageResourceHolder> decode(ImageResource2 source, int width, int height) throws IOException {
        ImageResourceHolder image;
        ByteArrayPool pool = ByteArrayPool.getInstance();
        // The scratch bytes back the header-parsing wrapper, and the finally block returns them to
        // the pool even when decoding throws.
        byte[] tempBytes = pool.acquire();
        try {
            image = decodeImage(source, width, height, tempBytes);
        } finally {
            pool.release(tempBytes);
        }
        ImageResourceHolder data = image;
        if (data != null) {
            return new DataResource(data);
        }
        // A null from every decoder path becomes a null resource rather than an exception.
        return null;
    }

    static class RecyclableStreamFactory {
        public InputStream wrap(InputStream stream, byte[] buffer) {
            return new RecyclableInputStream(stream, buffer);
        }
    }

    static class ImageTypeParserFactory {
        public ImageHeaderParser.ImageType parseType(InputStream is) throws IOException {
            return new ImageHeaderParser(is).getType();
        }
    }
}

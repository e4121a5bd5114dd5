/*
 * Bundles the bitmap codec pieces behind one ModelDecoder: a stream decoder built from the given
 * bitmap pool and decode format, a bitmap encoder, a stream encoder, and a file decoder. Each
 * getter returns the same instance created in the constructor, so callers share these objects.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Class wrapping each of required (Bitmap, InputStream, File) components responsible for encoding & decoding
 */
public class StreamBitmapDataProvider implements ModelDecoder<InputStream, Bitmap> {

    private final StreamBitmapDecoder streamDecoder; //InputStream -> Bitmap
    private final BitmapEncoder bitmapEncoder;
    private final InputStreamEncoder streamEncoder;
    private final FileDecoder<Bitmap> fileDecoder; //File -> Bitmap

    public StreamBitmapDataProvider(BitmapPool dispatcher, ImageDecodeFormat format) {
        streamDecoder = new StreamBitmapDecoder(dispatcher, format);
        bitmapEncoder = new BitmapEncoder();
        streamEncoder = new InputStreamEncoder();
        // Wraps the stream decoder, so file decoding uses the same pool and format as stream
        // decoding.
        fileDecoder = new FileDecoder<>(streamDecoder);
    }

    @Override
    public DataFetcher<InputStream, Bitmap> getStreamDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getBitmapEncoder() {
        return bitmapEncoder;
    }

    @Override
    public StreamEncoder<InputStream> getStreamEncoder() {
        return streamEncoder;
    }

    @Override
    public DataFetcher<File, Bitmap> getFileDecoder() {
        return fileDecoder;
    }
}

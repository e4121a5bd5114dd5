/*
 * Decodes Bitmaps from ParcelFileDescriptors for Glide. decode hands the source, the target width
 * and height, the BitmapPool and the configured ImageDecodeFormat to a VideoThumbnailDecoder, then
 * wraps the Bitmap it returns in a BitmapResource tied to the same pool.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link ResourceDecoder} that can decode {@link Bitmap}s from
 * {@link android.os.ParcelFileDescriptor}s.
 */
public class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final VideoThumbnailDecoder decoder;
    private final BitmapPool bitmapPool;

    private ImageDecodeFormat decodeFormat;

    public FileDescriptorBitmapDecoder(BitmapPool bitmapPool, ImageDecodeFormat decodeFormat) {
        // The short constructor makes a new VideoThumbnailDecoder for each instance; the long one
        // lets a caller pass its own.
        this(new VideoThumbnailDecoder(), bitmapPool, decodeFormat);
    }

    public FileDescriptorBitmapDecoder(VideoThumbnailDecoder decoder,
                                BitmapPool bitmapPool, ImageDecodeFormat decodeFormat) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height)
            throws IOException {
        Bitmap bitmap = decoder.decode(source, bitmapPool, width, height, decodeFormat);
        // BitmapResource.obtain gives null for a null Bitmap; otherwise recycling the resource
        // hands the Bitmap back to the pool.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        // Glide builds cache keys from this id, so it has to stay stable.
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
    }
}

/*
 * Bundles the decoders and encoders that turn a ParcelFileDescriptor or File into a Bitmap: a file
 * decoder and a descriptor decoder, both built over the given BitmapPool and ImageDecodeFormat,
 * plus a bitmap transcoder and a descriptor encoder. All four are created once in the constructor,
 * and each getter returns that same instance every time.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ParcelFileDescriptorBitmapProvider implements BitmapResourceDecoder<ParcelFileDescriptor, Bitmap> {
    private final DataFetcher<File, Bitmap> fileDecoder;
    private final FileDescriptorBitmapDecoder descriptorDecoder;
    private final BitmapTranscoder bitmapTranscoder;
    private final StreamEncoder<ParcelFileDescriptor> fileDescriptorEncoder;

    public ParcelFileDescriptorBitmapProvider(BitmapPool bitmapPool, ImageDecodeFormat decodeFormat) {
        // The file path wraps a stream decoder in FileDecoder, while descriptors get a decoder of
        // their own; both share one pool and one decode format.
        this.fileDecoder = new FileDecoder<>(new StreamBitmapDecoder2(bitmapPool, decodeFormat));
        this.descriptorDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat);
        this.bitmapTranscoder = new BitmapTranscoder();
        this.fileDescriptorEncoder = Observables.createEncoder();
    }

    @Override
    public DataFetcher<ParcelFileDescriptor, Bitmap> getDescriptorDecoder() {
        return this.descriptorDecoder;
    }

    @Override
    public ResponseCallback2<Bitmap> getBitmapEncoder() {
        return this.bitmapTranscoder;
    }

    @Override
    public StreamEncoder<ParcelFileDescriptor> getFileDescriptorEncoder() {
        return this.fileDescriptorEncoder;
    }

    @Override
    public DataFetcher<File, Bitmap> getFileDecoder() {
        return this.fileDecoder;
    }
}

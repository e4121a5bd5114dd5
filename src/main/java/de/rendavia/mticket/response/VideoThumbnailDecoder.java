/*
 * Decodes one video frame from a ParcelFileDescriptor into a Bitmap, using a
 * MediaMetadataRetriever from a replaceable factory. A non-negative frame time selects that
 * timestamp, while the default of -1 lets the retriever choose. The pool, size and format
 * arguments are not used.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class VideoThumbnailDecoder implements Labeled<ParcelFileDescriptor> {
    private static final RetrieverFactory DEFAULT_FACTORY = new RetrieverFactory();
    private int frameTime;
    private RetrieverFactory retrieverFactory;

    public Bitmap decode(ParcelFileDescriptor parcelFileDescriptor, BitmapPool dispatcher, int i, int i2, ImageDecodeFormat imageDecodeFormat) throws IOException {
        MediaMetadataRetriever mediaMetadataRetrieverCreate = this.retrieverFactory.create();
        mediaMetadataRetrieverCreate.setDataSource(parcelFileDescriptor.getFileDescriptor());
        int frameTime = this.frameTime;
        // The timed form of getFrameAtTime takes microseconds; the no-argument form picks a
        // representative frame.
        Bitmap frameAtTime = frameTime >= 0 ? mediaMetadataRetrieverCreate.getFrameAtTime(frameTime) : mediaMetadataRetrieverCreate.getFrameAtTime();
        // The retriever is released and the descriptor is closed here, so callers must not reuse
        // the descriptor afterwards.
        mediaMetadataRetrieverCreate.release();
        parcelFileDescriptor.close();
        return frameAtTime;
    }

    public VideoThumbnailDecoder() {
        this(DEFAULT_FACTORY, -1);
    }

    VideoThumbnailDecoder(RetrieverFactory retrieverFactory, int i) {
        this.retrieverFactory = retrieverFactory;
        this.frameTime = i;
    }

    static class RetrieverFactory {
        public MediaMetadataRetriever create() {
            return new MediaMetadataRetriever();
        }

        RetrieverFactory() {
        }
    }
}

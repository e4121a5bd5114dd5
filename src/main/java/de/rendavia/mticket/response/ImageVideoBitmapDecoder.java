/*
 * Turns an ImageResource2 into a Bitmap resource with two delegate decoders in turn: the stream
 * decoder when the source has a stream, then the file-descriptor decoder when the first gave
 * nothing.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a bitmap from the source's stream first and falls back to its file descriptor.
 */
public class ImageVideoBitmapDecoder implements ResourceDecoder<ImageResource2, Bitmap> {
  private static final String TAG = "ImageVideoDecoder";
  private static final String ID = "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";

  private final ResourceDecoder<InputStream, Bitmap> streamDecoder;
  private final ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;

  public ImageVideoBitmapDecoder(ResourceDecoder<InputStream, Bitmap> streamDecoder,
                                 ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
    this.streamDecoder = streamDecoder;
    this.fileDescriptorDecoder = fileDescriptorDecoder;
  }

  @Override
  public Resource<Bitmap> decode(ImageResource2 source, int width, int height) throws
      IOException {
    Resource<Bitmap> bitmapResource = null;
    InputStream is = source.getStream();
    // A null stream skips straight to the descriptor.
    if (is != null) {
      try {
        bitmapResource = streamDecoder.decode(is, width, height);
      } catch (IOException e) {
        // The IOException is not rethrown, so control falls through to the descriptor attempt.
        Log.isLoggable(TAG, Log.VERBOSE);
      }
    }

    // Reached when there was no stream, or the stream decoder returned null or threw.
    if (bitmapResource == null) {
      ParcelFileDescriptor fileDescriptor = source.getFileDescriptor();
      if (fileDescriptor != null) {
        // An IOException from this decoder propagates; with neither stream nor descriptor the
        // method returns null.
        bitmapResource = fileDescriptorDecoder.decode(fileDescriptor, width, height);
      }
    }

    return bitmapResource;
  }

  @Override
  public String getId() {
    return ID;
  }
}

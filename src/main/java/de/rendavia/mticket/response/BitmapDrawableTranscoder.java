package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Wraps a decoded bitmap in a drawable resource bound to the app resources.
 */
public class BitmapDrawableTranscoder implements Transformer<Bitmap, ResourceBitmapDrawable> {
  private final Dispatcher bitmapPool;
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources, Dispatcher bitmapPool) {
    this.resources = resources;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Stream<ResourceBitmapDrawable> transform(Stream<Bitmap> toTranscode) {
    ResourceBitmapDrawable drawable = new ResourceBitmapDrawable(resources, toTranscode.get());
    // The bitmap pool is handed to the wrapper for when the resource is released.
    return new ResourceDrawableWrapper(drawable, bitmapPool);
  }

  @Override
  public String getName() {
    // Fixed identifier string; changing it changes the key this transcoder is known by.
    return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
  }
}

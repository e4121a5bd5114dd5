/*
 * Glide transcoder that wraps a decoded Bitmap resource in a ResourceBitmapDrawable built with the
 * given Resources. It returns that drawable inside a ResourceDrawableWrapper that also holds the
 * BitmapPool.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableTranscoder implements Transformer<Bitmap, ResourceBitmapDrawable> {
  private final BitmapPool bitmapPool;
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
    this.resources = resources;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<ResourceBitmapDrawable> transform(Resource<Bitmap> toTranscode) {
    ResourceBitmapDrawable drawable = new ResourceBitmapDrawable(resources, toTranscode.get());
    return new ResourceDrawableWrapper(drawable, bitmapPool);
  }

  @Override
  public String getName() {
    // Fixed identifier returned as this transcoder's name; it does not depend on the resources or
    // the pool.
    return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
  }
}

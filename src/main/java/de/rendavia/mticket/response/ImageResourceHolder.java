/*
 * Wraps exactly one Glide resource, either a Bitmap or GIF data. The choice is enforced at
 * construction, so getSize can delegate to whichever one is set.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;

/**
 * Holds either a bitmap based resource or a gif based resource
 *
 */
public class ImageResourceHolder {

  private final Resource<Bitmap> bitmapResource;
  private final Resource<GifDrawableData> gifResource;

  public ImageResourceHolder(Resource<Bitmap> bitmapResource,
      Resource<GifDrawableData> gifResource) {
    // Passing both or neither throws IllegalArgumentException, so after construction exactly one
    // field is non-null.
    if (bitmapResource != null && gifResource != null) {
      throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
    }
    if (bitmapResource == null && gifResource == null) {
      throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
    }

    this.bitmapResource = bitmapResource;
    this.gifResource = gifResource;
  }

  public Resource<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  public Resource<GifDrawableData> getGifResource() {
    return gifResource;
  }

  public int getSize() {
    // Since one field is always set, reaching the gifResource branch never dereferences null.
    if (bitmapResource != null) {
      return bitmapResource.getSize();
    } else {
      return gifResource.getSize();
    }
  }
}

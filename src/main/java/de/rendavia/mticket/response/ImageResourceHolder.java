package de.rendavia.mticket.response;

import android.graphics.Bitmap;

/**
 * Holds either a bitmap based resource or a gif based resource
 *
 */
public class ImageResourceHolder {

  /**
   * Exactly one of the two resources is non-null, as the constructor enforces.
   */
  private final Stream<Bitmap> bitmapResource;
  private final Stream<GifDrawableData> gifResource;

  public ImageResourceHolder(Stream<Bitmap> bitmapResource,
      Stream<GifDrawableData> gifResource) {
    // Both or neither resource is rejected with IllegalArgumentException.
    if (bitmapResource != null && gifResource != null) {
      throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
    }
    if (bitmapResource == null && gifResource == null) {
      throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
    }

    this.bitmapResource = bitmapResource;
    this.gifResource = gifResource;
  }

  public Stream<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  public Stream<GifDrawableData> getGifResource() {
    return gifResource;
  }

  /**
   * Size of whichever resource is present; the constructor rules out both being null.
   */
  public int getSize() {
    if (bitmapResource != null) {
      return bitmapResource.getSize();
    } else {
      return gifResource.getSize();
    }
  }
}

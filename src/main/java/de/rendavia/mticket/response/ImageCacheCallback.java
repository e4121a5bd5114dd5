/*
 * Cache contract keyed by TransformationSpec: lookup returns an ImageRequestResult, isValid checks
 * a bitmap, store saves one, onStatusChanged reports an int status.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

public interface ImageCacheCallback {
  ImageRequest.ImageRequestResult lookup(TransformationSpec spec);

  boolean isValid(Bitmap bitmap);

  void store(TransformationSpec spec, Bitmap bitmap, boolean flag, int value);

  void onStatusChanged(int status);
}

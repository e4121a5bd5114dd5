/*
 * Contract for a pool that hands out bitmaps by width, height and config, takes them back with
 * put, reports a bitmap's size, and builds string keys from those same dimensions.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

interface BitmapPool {

    Bitmap removeLast();

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    int getSize(Bitmap bitmap);

    String createKey(int width, int height, Bitmap.Config configuration);

    String getBitmapKey(Bitmap bitmap);
}

/*
 * Declares operations to get, create, store and key bitmaps by width, height and config, and a
 * factory that chooses an implementation by Android API level.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Px;

public interface BitmapCache {

    Factory FACTORY = Factory.INSTANCE;

    Bitmap getBitmap();

    Bitmap createBitmap(@Px int width, @Px int height, Bitmap.Config config);

    String getBitmapKey(Bitmap bitmap);

    void putBitmap(Bitmap bitmap);

    String getKey(@Px int width, @Px int height, Bitmap.Config config);

    final class Factory {

        static final Factory INSTANCE = new Factory();

        public final BitmapCache create() {
            // API 19 and above get SizeStrategy; older releases fall back to LegacyStrategy.
            return Build.VERSION.SDK_INT >= 19 ? new SizeStrategy()
                : new LegacyStrategy();
        }

        private Factory() {
        }
    }
}

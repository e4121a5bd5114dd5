package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Bitmap config checks: a hardware config cannot be drawn into, so it is swapped for ARGB_8888
 * where a mutable bitmap is needed.
 */
final class BitmapConfigs {
    private BitmapConfigs() {
    }

    static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    static Bitmap.Config toSoftwareConfig(Bitmap.Config config) {
        return config == null || isHardware(config) ? Bitmap.Config.ARGB_8888 : config;
    }
}

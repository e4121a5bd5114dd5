/*
 * Helpers for Android bitmaps: they measure how many bytes a bitmap occupies, map a config to
 * bytes per pixel, and replace a missing or hardware config with ARGB_8888. getAllocationSize
 * rejects recycled bitmaps and falls back to BitmapUtils when the platform size calls throw.
 * nonHardwareConfig builds on isHardwareConfig.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapKt {
    public static final int getAllocationSize(Bitmap bitmap) {
        int allocationByteCount;
        Intrinsics.f(bitmap, "<this>");
        // A recycled bitmap has no pixel memory left to measure, so the call fails fast and puts
        // the bitmap's size and config in the message.
        if (!(!bitmap.isRecycled())) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                allocationByteCount = bitmap.getAllocationByteCount();
            } else {
                // Before API 19 the size is row bytes times height; for example, 400 row bytes
                // times 100 rows gives 40,000.
                allocationByteCount = bitmap.getRowBytes() * bitmap.getHeight();
            }
            return allocationByteCount;
        } catch (Exception e) {
            // If either platform call throws, the size is computed from width, height and config
            // instead.
            return BitmapUtils.INSTANCE.allocationSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        }
    }

    public static final int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            return 2;
        }
        // RGBA_F16 exists only from API 26, so older devices, and any config not matched above
        // (null included), count as 4 bytes.
        if (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) {
            return 4;
        }
        return 8;
    }

    public static final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
        Intrinsics.f(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        Intrinsics.f(config, "<this>");
        // HARDWARE exists only from API 26, so earlier releases always report false.
        if (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE) {
            return false;
        }
        return true;
    }

    public static final Bitmap.Config nonHardwareConfig(Bitmap.Config config) {
        // Null and hardware configs both map to ARGB_8888, and every other config is returned
        // unchanged.
        if (config == null) {
            return Bitmap.Config.ARGB_8888;
        }
        return isHardwareConfig(config) ? Bitmap.Config.ARGB_8888 : config;
    }
}

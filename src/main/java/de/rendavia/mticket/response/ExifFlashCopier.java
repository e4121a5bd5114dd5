/*
 * Copies the flash state reported by a camera capture result into an EXIF data builder with one
 * static call.
 */
package de.rendavia.mticket.response;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class ExifFlashCopier {

    public static void copyFlashState(CameraCaptureResult result, ExifData.Builder exifBuilder) {
        exifBuilder.setFlashState(result.getFlashState());
    }
}

/*
 * Reads the input image format option of a CameraX image input config as an int.
 */
package de.rendavia.mticket.response;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputConfigUtil {
    public static int getInputFormat(ImageInputConfig imageInputConfig) {
        return imageInputConfig.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT).intValue();
    }
}

/*
 * Reads the camera filter stored under the CameraX option key in a camera config, returning
 * CameraFilters.ANY when the config does not set one.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Config;

public final class CameraFilterConfig {
    @NonNull
    public static CameraFilter getCameraFilter(CameraConfig cameraConfig) {
        return cameraConfig.retrieveOption(Config.Option.create("camerax.core.camera.cameraFilter", CameraFilter.class), CameraFilters.ANY);
    }
}

package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraFilters;

public final class CameraFilterConfig {
    @NonNull
    public static CameraFilter getCameraFilter(CameraConfig cameraConfig) {
        return cameraConfig.retrieveOption(CameraConfig.OPTION_CAMERA_FILTER, CameraFilters.ANY);
    }
}

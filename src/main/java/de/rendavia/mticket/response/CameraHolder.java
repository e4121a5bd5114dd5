/*
 * Pairs an android.hardware.Camera with its integer id in an immutable holder.
 */
package de.rendavia.mticket.response;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import java.util.Objects;

public class CameraHolder {

    public final Camera camera;

    public final int cameraId;

    private CameraHolder(@NonNull Camera camera, int cameraId) {
        this.camera = Objects.requireNonNull(camera, "Camera cannot be null");
        this.cameraId = cameraId;
    }

    /**
     * Returns null rather than throwing when camera is null, so callers must check the result; the
     * constructor's requireNonNull is reached only with a non-null camera.
     */
    public static CameraHolder of(Camera camera, int cameraId) {
        if (camera == null) {
            return null;
        }
        return new CameraHolder(camera, cameraId);
    }
}

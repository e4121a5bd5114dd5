/*
 * Static accessors that read camera options from a CameraX UseCaseConfig by key and cast each
 * value to its expected type. Every option has two forms: a plain getter that passes only the key,
 * and an OrDefault getter that also passes a fallback. The methods hold no state and only delegate
 * to the config.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class UseCaseConfigOptions {

    @NonNull
    public static CameraSelector getCameraSelector(UseCaseConfig useCaseConfig) {
        // retrieveOption with only a key throws IllegalArgumentException when the option is
        // absent, which is why this form is marked NonNull.
        return (CameraSelector) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
    }

    @Nullable
    public static CameraSelector getCameraSelectorOrDefault(UseCaseConfig useCaseConfig, CameraSelector cameraSelector) {

        // The fallback is returned unchanged when the option is missing, so a null fallback yields
        // null, hence Nullable.
        return (CameraSelector) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
    }

    @NonNull
    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpacker(UseCaseConfig useCaseConfig) {
        // The cast throws ClassCastException if a value of another type was stored under this key.
        return (CaptureConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    @Nullable
    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpackerOrDefault(UseCaseConfig useCaseConfig, CaptureConfig.OptionUnpacker optionUnpacker) {

        return (CaptureConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
    }

    @NonNull
    public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig useCaseConfig) {
        return (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }


    @Nullable
    public static CaptureConfig getDefaultCaptureConfigOrDefault(UseCaseConfig useCaseConfig, CaptureConfig captureConfig) {
        // The fallback is only a value to return; it is not written back into the config.
        return (CaptureConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
    }

    @NonNull
    public static SessionConfig getDefaultSessionConfig(UseCaseConfig useCaseConfig) {
        return (SessionConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }


    @Nullable
    public static SessionConfig getDefaultSessionConfigOrDefault(UseCaseConfig useCaseConfig, SessionConfig sessionConfig) {
        return (SessionConfig) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    @NonNull
    public static SessionConfig.OptionUnpacker getSessionConfigUnpacker(UseCaseConfig useCaseConfig) {
        return (SessionConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    @Nullable
    public static SessionConfig.OptionUnpacker getSessionConfigUnpackerOrDefault(UseCaseConfig useCaseConfig, SessionConfig.OptionUnpacker optionUnpacker) {
        return (SessionConfig.OptionUnpacker) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
    }

    public static int getSurfaceOccupancyPriority(UseCaseConfig useCaseConfig) {
        // The stored Integer is unboxed here, so a missing option fails inside retrieveOption
        // rather than returning zero.
        return ((Integer) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY)).intValue();
    }

    public static int getSurfaceOccupancyPriorityOrDefault(UseCaseConfig useCaseConfig, int priority) {
        // The int fallback is boxed to match the option's Integer type. For example, priority 2
        // with no stored option returns 2.
        return ((Integer) useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(priority))).intValue();
    }
}

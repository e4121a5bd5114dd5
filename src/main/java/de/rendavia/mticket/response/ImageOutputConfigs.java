/*
 * Static accessors for the CameraX ImageOutputConfig options: default, maximum and target
 * resolution, supported resolutions, target aspect ratio and target rotation. Each get variant
 * calls retrieveOption with no fallback, which throws IllegalArgumentException when the option is
 * absent. Each find variant returns the given fallback instead. hasTargetAspectRatio lets a caller
 * test before calling getTargetAspectRatio, which has no find counterpart.
 */
package de.rendavia.mticket.response;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputConfigs {
	@NonNull
	public static Size getDefaultResolution(ImageOutputConfig config) {
		return config.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
	}

	@Nullable
	public static Size findDefaultResolution(ImageOutputConfig config, Size valueIfMissing) {
		return config.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, valueIfMissing);
	}

	@NonNull
	public static Size getMaxResolution(ImageOutputConfig config) {
		return config.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
	}

	@Nullable
	public static Size findMaxResolution(ImageOutputConfig config, Size valueIfMissing) {
		return config.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, valueIfMissing);
	}

	@NonNull
	public static List getSupportedResolutions(ImageOutputConfig config) {
		return config.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
	}

	@Nullable
	public static List findSupportedResolutions(ImageOutputConfig config, List valueIfMissing) {
		return config.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, valueIfMissing);
	}

	public static int getTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
		// The option holds a boxed Integer, which intValue unboxes to the primitive return type.
		return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO).intValue();
	}

	@NonNull
	public static Size getTargetResolution(ImageOutputConfig config) {
		return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
	}

	@Nullable
	public static Size findTargetResolution(ImageOutputConfig config, Size valueIfMissing) {
		return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, valueIfMissing);
	}

	public static int getTargetRotation(ImageOutputConfig imageOutputConfig) {
		return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION).intValue();
	}

	public static int findTargetRotation(ImageOutputConfig imageOutputConfig, int valueIfMissing) {
		// The int fallback is boxed for retrieveOption and the result is unboxed again, so a
		// missing rotation with valueIfMissing 0 returns 0.
		return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(valueIfMissing)).intValue();
	}

	public static boolean hasTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
		return imageOutputConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
	}
}

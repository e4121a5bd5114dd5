/*
 * Static helpers reading the target class and target name options from a CameraX TargetConfig.
 * Each comes in two forms: one requiring the option to be set, and one returning a caller-supplied
 * fallback when it is absent.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.TargetConfig;

public final class TargetConfigUtils {

    @NonNull
    public static Class<?> getTargetClass(TargetConfig<?> targetConfig) {
        // The single-argument retrieveOption throws when the option is not present.
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
    }

    @Nullable
    public static Class<?> getTargetClass(TargetConfig<?> targetConfig, Class<?> cls) {
        // Returns cls when no target class option is set.
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, cls);
    }

    @NonNull
    public static String getTargetName(TargetConfig<?> targetConfig) {
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    @Nullable
    public static String getTargetName(TargetConfig<?> targetConfig, String str) {
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME, str);
    }
}

/*
 * Static helpers that read the background executor option from a CameraX ThreadConfig.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadConfigExtensions {
    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig) {
        // The one-argument retrieveOption has no fallback and fails when the option is not set,
        // although the result is marked NonNull.
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }

    @Nullable
    public static Executor getBackgroundExecutorOrDefault(ThreadConfig threadConfig, Executor defaultValue) {
        // Returns defaultValue, which may itself be null, when the option is not set.
        return threadConfig.retrieveOption(
                ThreadConfig.OPTION_BACKGROUND_EXECUTOR, defaultValue);
    }
}

/*
 * Static helpers that read the IO executor option from a CameraX IoConfig. One is for when the
 * option must be set; the other falls back to the given value.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoConfigAccess {
    @NonNull
    public static Executor getIoExecutor(IoConfig ioConfig) {
        return ioConfig.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }

    @Nullable
    public static Executor getIoExecutorOrDefault(IoConfig ioConfig, Executor valueIfMissing) {
        return ioConfig.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, valueIfMissing);
    }
}

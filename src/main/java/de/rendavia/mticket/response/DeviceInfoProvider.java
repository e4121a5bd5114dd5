/*
 * Builds a RuntimeDeviceInfo from the context, the JVM Runtime and a PackageInfoProvider. The
 * single static cache reference, which starts null, is passed to every instance created, so all of
 * them share it.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public class DeviceInfoProvider {

    private static final AtomicReference<Boolean> cache = new AtomicReference<>(null);

    @NonNull
    @Deprecated
    public static DeviceInfo create(@NonNull Context context) {
        return new RuntimeDeviceInfo(
                context,
                Runtime.getRuntime(),
                new PackageInfoProvider(context, context.getPackageManager()),
                cache
        );
    }
}

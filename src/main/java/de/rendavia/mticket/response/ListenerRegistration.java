/*
 * Immutable value that groups three objects for one client type: two typed by Play services
 * internal classes and one Runnable.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public final class ListenerRegistration {
    public final com.google.android.gms.common.api.internal.f<PlayServicesApi.BaseClient, ?> registerMethod;
    public final com.google.android.gms.common.api.internal.k<PlayServicesApi.BaseClient, ?> unregisterMethod;
    public final Runnable clearTask;

    public ListenerRegistration(
                    @NonNull com.google.android.gms.common.api.internal.f<PlayServicesApi.BaseClient, ?> registerMethod,
                    @NonNull com.google.android.gms.common.api.internal.k<PlayServicesApi.BaseClient, ?> unregisterMethod,
                    @NonNull Runnable clearTask
    ) {
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
        this.clearTask = clearTask;
    }
}

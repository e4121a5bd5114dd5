/*
 * Connects to a Play services telemetry service. Its settings come from overrides of the
 * superclass's methods: the descriptor and start-action strings, the supported features, and an
 * extra Bundle built from the stored options. p wraps the bound binder in a
 * ClientTelemetryService.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.Feature;

public final class TelemetryClient extends com.google.android.gms.common.internal.d {
    private final ClientOptions telemetryConfig;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, ClientOptions clientOptions, ResultListener connectionResultListener, ConnectionFailureListener connectionFailedListener) {
        // The fixed 270, the settings and both listeners go straight to the superclass; only the
        // options are kept here.
        super(context, looper, 270, clientSettings, connectionResultListener, connectionFailedListener);
        // Read later by w; the constructor does not null-check it, so a null options object fails
        // when the bundle is built.
        this.telemetryConfig = clientOptions;
    }

    // minimum required services APK version
    @Override
    public final int e() {
        return 203390000;
    }

    // supported features
    @Override
    public final Feature[] s() {
        return ClientTelemetryFeatures.features;
    }

    // extra arguments for the service request
    @Override
    protected final Bundle w() {
        // A fresh bundle comes from the options on every call.
        return this.telemetryConfig.toBundle();
    }

    // service descriptor
    @Override
    @NonNull
    protected final String A() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    // start service action
    @Override
    @NonNull
    protected final String B() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean E() {
        return true;
    }

    // wraps the binder in the telemetry service interface
    @Override
    @Nullable
    protected final IInterface p(IBinder service) {
        if (service == null) {
            return null;
        }
        // A same-process implementation is returned as it is; otherwise a new
        // ClientTelemetryService is created around the binder.
        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof ClientTelemetryService ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(service);
    }
}

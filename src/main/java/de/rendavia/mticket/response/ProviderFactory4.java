package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Stateless singleton; every call returns a new FusedLocationProvider bound to the given context.
 */
@StabilityInferred(parameters = 0)
public final class ProviderFactory4 {
    public static final ProviderFactory4 INSTANCE = new ProviderFactory4();

    private ProviderFactory4() {
    }

    public final LocationSource createProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FusedLocationProvider(context);
    }
}

/*
 * Declares the CLIENT_TELEMETRY feature at version 1, both on its own and as a one-element array,
 * for API calls that require it.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryFeatures {

    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] features = {clientTelemetryFeature};
}

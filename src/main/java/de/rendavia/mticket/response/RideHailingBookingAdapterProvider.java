/*
 * Zero-argument function that builds a new Moshi with JsonTypeAdapterFactory registered each time
 * invoke runs and returns its RideHailingBooking adapter; DeepLinkParser passes INSTANCE to
 * LazyFactory for ride-hailing booking links.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.core.model.RideHailingBooking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RideHailingBookingAdapterProvider extends Lambda<JsonAdapter<RideHailingBooking>> implements Function0<JsonAdapter<RideHailingBooking>> {
    public static final RideHailingBookingAdapterProvider INSTANCE = new RideHailingBookingAdapterProvider();

    RideHailingBookingAdapterProvider() {
        super(0);
    }

    @Override
    public final JsonAdapter<RideHailingBooking> invoke() {
        return new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(RideHailingBooking.class);
    }
}

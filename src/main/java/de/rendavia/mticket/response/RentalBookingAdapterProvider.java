/*
 * Zero-argument function that builds a new Moshi with JsonTypeAdapterFactory registered each time
 * invoke runs and returns its RentalNotificationBooking adapter; DeepLinkParser passes INSTANCE to
 * LazyFactory for rental booking links.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.navigator.linking.RentalNotificationBooking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RentalBookingAdapterProvider extends Lambda<JsonAdapter<RentalNotificationBooking>> implements Function0<JsonAdapter<RentalNotificationBooking>> {
    public static final RentalBookingAdapterProvider INSTANCE = new RentalBookingAdapterProvider();

    RentalBookingAdapterProvider() {
        super(0);
    }

    @Override
    public final JsonAdapter<RentalNotificationBooking> invoke() {
        return new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(RentalNotificationBooking.class);
    }
}

/*
 * Zero-argument function that builds a new Moshi with JsonTypeAdapterFactory registered each time
 * invoke runs and returns its SharingBooking adapter; DeepLinkParser passes INSTANCE to
 * LazyFactory for sharing booking links.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.core.model.SharingBooking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharingBookingAdapterProvider extends Lambda<JsonAdapter<SharingBooking>> implements Function0<JsonAdapter<SharingBooking>> {
    public static final SharingBookingAdapterProvider INSTANCE = new SharingBookingAdapterProvider();

    SharingBookingAdapterProvider() {
        super(0);
    }

    @Override
    public final JsonAdapter<SharingBooking> invoke() {
        return new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(SharingBooking.class);
    }
}

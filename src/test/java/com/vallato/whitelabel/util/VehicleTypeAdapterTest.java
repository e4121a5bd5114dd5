/*
 * Builds a Moshi instance with the app's VehicleType adapter. It checks that the adapter reads a
 * known type name, turns a name outside the enum into UNKNOWN instead of failing, and writes a
 * type back as its plain name string.
 */
package com.vallato.whitelabel.util;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.core.model.VehicleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicle type of a server response, read through Moshi with the app's adapter. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTypeAdapterTest {

    /**
     * Moshi serves the registered adapter whenever VehicleType is asked for.
     */
    private final JsonAdapter<VehicleType> adapter =
            new Moshi.Builder().add(VehicleTypeAdapter.INSTANCE).build().adapter(VehicleType.class);

    @Test
    public void readsKnownTypesAndMapsUnknownOnesToUnknown() throws Exception {
        assertEquals(VehicleType.KICK_SCOOTER, adapter.fromJson("\"KICK_SCOOTER\""));
        assertEquals(VehicleType.UNKNOWN, adapter.fromJson("\"HOVERBOARD\""));
        assertEquals("\"BIKE\"", adapter.toJson(VehicleType.BIKE));
    }
}

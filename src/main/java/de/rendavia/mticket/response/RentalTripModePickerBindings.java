/*
 * Supplies a RentalTripModePickerFragment's RentalService by writing its service field directly,
 * with no null check.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalTripModePickerFragment;

public final class RentalTripModePickerBindings {
    public static void setDependency(RentalTripModePickerFragment rentalTripModePickerFragment, RentalService service) {
        rentalTripModePickerFragment.service = service;
    }
}

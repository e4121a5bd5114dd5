/*
 * Static setters that write a location source, a locale provider and a rental service straight
 * into the matching fields of a RentalEditFragment, so they can be filled from outside the class.
 * No check is made, so passing null stores null.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.edit.RentalEditFragment;

public final class RentalEditFragmentSetters {
    public static void setLocationProvider(RentalEditFragment rentalEditFragment, LocationSource locationSource) {
        rentalEditFragment.locationProvider = locationSource;
    }

    public static void setLocaleProvider(RentalEditFragment rentalEditFragment, LocaleProvider2 localeProvider) {
        rentalEditFragment.localeProvider = localeProvider;
    }

    public static void setService(RentalEditFragment rentalEditFragment, RentalService rentalApi) {
        rentalEditFragment.service = rentalApi;
    }
}

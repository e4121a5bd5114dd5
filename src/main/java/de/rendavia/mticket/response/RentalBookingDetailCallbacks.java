/*
 * Dagger Android injector for RentalBookingDetailFragment, with a nested Listener factory type
 * that creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;

public interface RentalBookingDetailCallbacks extends AndroidInjector<RentalBookingDetailFragment> {

    interface Listener extends AndroidInjector.Factory<RentalBookingDetailFragment> {
    }
}

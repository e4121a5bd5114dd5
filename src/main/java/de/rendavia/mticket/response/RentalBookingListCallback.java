/*
 * Injector type for RentalBookingListFragment, with a nested factory type for the same fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment;

public interface RentalBookingListCallback extends FragmentInjector<RentalBookingListFragment> {

    interface Callback extends FragmentInjector.Factory<RentalBookingListFragment> {
    }
}

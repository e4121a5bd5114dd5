/*
 * Through AndroidInjector, declares injection of dependencies into a RentalBookingListFragment
 * instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment;

/**
 * Injection subcomponent for RentalBookingListFragment.
 */
public interface RentalBookingListComponent extends AndroidInjector<RentalBookingListFragment> {

    /**
     * The factory's create takes that fragment and returns its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalBookingListFragment> { }
}

/*
 * Inherits from AndroidInjector an inject call that fills the members of a
 * RentalBookingDetailFragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;

/**
 * Injection subcomponent for RentalBookingDetailFragment.
 */
public interface RentalBookingDetailComponent extends AndroidInjector<RentalBookingDetailFragment> {

    /**
     * create receives the fragment instance and returns its injector.
     */
    interface Builder extends AndroidInjector.Factory<RentalBookingDetailFragment> { }
}

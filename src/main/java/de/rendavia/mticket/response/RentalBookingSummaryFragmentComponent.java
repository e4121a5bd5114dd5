/*
 * Declares member injection for a RentalBookingSummaryFragment through AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;

/**
 * Injection subcomponent for RentalBookingSummaryFragment.
 */
public interface RentalBookingSummaryFragmentComponent extends AndroidInjector<RentalBookingSummaryFragment> {

    /**
     * Named Factory here; create takes the summary fragment and returns an injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<RentalBookingSummaryFragment> { }
}

/*
 * An injector for SharedVehicleBookingSummaryFragment, with a nested type extending
 * FragmentInjector.Factory for the same fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;

public interface SharedVehicleBookingSummaryView extends FragmentInjector<SharedVehicleBookingSummaryFragment> {
    interface SharedVehicleBookingSummaryViewCallbacks extends FragmentInjector.Factory<SharedVehicleBookingSummaryFragment> {}
}

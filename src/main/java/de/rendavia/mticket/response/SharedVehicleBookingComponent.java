/*
 * A Dagger Android subcomponent that injects SharedVehicleBookingFragment. Dagger uses the nested
 * Builder as the factory that creates it for a fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;

/**
 * Injection subcomponent for SharedVehicleBookingFragment.
 */
public interface SharedVehicleBookingComponent extends AndroidInjector<SharedVehicleBookingFragment> {

    interface Builder extends AndroidInjector.Factory<SharedVehicleBookingFragment> { }
}

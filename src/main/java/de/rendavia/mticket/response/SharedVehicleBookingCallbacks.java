/*
 * Dagger Android injector for SharedVehicleBookingFragment, with a nested factory type that Dagger
 * uses to create it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;

/**
 * Declares no members beyond those of AndroidInjector.
 */
public interface SharedVehicleBookingCallbacks extends AndroidInjector<SharedVehicleBookingFragment> {

    /**
     * Factory through which an injector for a given fragment instance is created.
     */
    interface SharedVehicleBookingCallbacksListener extends AndroidInjector.Factory<SharedVehicleBookingFragment> {
    }
}

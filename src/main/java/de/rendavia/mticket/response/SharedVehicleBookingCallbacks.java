package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;

/**
 * Declares no members beyond those of Fragment2.
 */
public interface SharedVehicleBookingCallbacks extends Fragment2<SharedVehicleBookingFragment> {

    interface SharedVehicleBookingCallbacksListener extends Fragment2.Factory<SharedVehicleBookingFragment> {
    }
}

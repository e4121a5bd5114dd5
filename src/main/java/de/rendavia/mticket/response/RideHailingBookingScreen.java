/*
 * Declares an injector for the ride-hailing booking fragment, with a nested Callback as its
 * factory type.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.booking.RideHailingBookingFragment;

public interface RideHailingBookingScreen extends FragmentInjector<RideHailingBookingFragment> {

    public interface Callback extends FragmentInjector.Factory<RideHailingBookingFragment> {
    }
}

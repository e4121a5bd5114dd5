package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;

/**
 * Ties the ride-hailing pickup fragment to the AndroidInjector contract, with Callback as its factory.
 */
public interface RideHailingPickupListener extends AndroidInjector<RideHailingPickupFragment> {

    interface Callback extends AndroidInjector.Factory<RideHailingPickupFragment> {
    }
}

package de.rendavia.mticket.response;

import com.vallato.ridehailing.pickup.RideHailingPickupFragment;

/**
 * Ties the ride-hailing pickup fragment to the Fragment2 contract, with Callback as its factory.
 */
public interface RideHailingPickupListener extends Fragment2<RideHailingPickupFragment> {

    interface Callback extends Fragment2.Factory<RideHailingPickupFragment> {
    }
}

package de.rendavia.mticket.response;

import com.vallato.pt.trip.TripFragment;

/**
 * Injector for TripFragment; the nested factory builds it.
 */
public interface TripContract extends Injector<TripFragment> {
    public interface TripContractFactory extends Injector.Factory<TripFragment> {

    }
}

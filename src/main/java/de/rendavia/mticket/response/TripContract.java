/*
 * Dagger Android injector for TripFragment, with a nested factory interface that creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.trip.TripFragment;

public interface TripContract extends AndroidInjector<TripFragment> {
    public interface TripContractFactory extends AndroidInjector.Factory<TripFragment> {

    }
}

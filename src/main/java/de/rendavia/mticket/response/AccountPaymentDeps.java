package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.nearbystops.NearbyStopsFragment;

/**
 * A AndroidInjector for NearbyStopsFragment. The nested builder type is its Factory.
 */
public interface AccountPaymentDeps extends AndroidInjector<NearbyStopsFragment> {

    public interface AccountPaymentDepsBuilder extends AndroidInjector.Factory<NearbyStopsFragment> {
    }
}

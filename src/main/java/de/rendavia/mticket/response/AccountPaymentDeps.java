package de.rendavia.mticket.response;

import com.vallato.pt.nearbystops.NearbyStopsFragment;

/**
 * A Fragment2 for NearbyStopsFragment. The nested builder type is its Factory.
 */
public interface AccountPaymentDeps extends Fragment2<NearbyStopsFragment> {

    public interface AccountPaymentDepsBuilder extends Fragment2.Factory<NearbyStopsFragment> {
    }
}

package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;

/**
 * AndroidInjector bound to NearbyStopDeparturesFragment, with a matching builder interface.
 */
public interface LocationSearchDeps extends AndroidInjector<NearbyStopDeparturesFragment> {
    interface LocationSearchDepsBuilder extends AndroidInjector.Factory<NearbyStopDeparturesFragment> {}
}

package de.rendavia.mticket.response;

import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment;

/**
 * Fragment2 bound to NearbyStopDeparturesFragment, with a matching builder interface.
 */
public interface LocationSearchDeps extends Fragment2<NearbyStopDeparturesFragment> {
    interface LocationSearchDepsBuilder extends Fragment2.Factory<NearbyStopDeparturesFragment> {}
}

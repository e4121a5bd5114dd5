package de.rendavia.mticket.response;

import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;

/**
 * Fragment2 for RsLocationSearchFragment, built through the matching Fragment2 factory.
 */
public interface RsLocationSearchSubcomponent extends Fragment2<RsLocationSearchFragment> {

    interface RsLocationSearchSubcomponentBuilder extends Fragment2.Factory<RsLocationSearchFragment> {
    }
}

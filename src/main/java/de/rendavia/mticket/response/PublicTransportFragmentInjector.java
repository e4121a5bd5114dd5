package de.rendavia.mticket.response;

import com.vallato.pt.publictransport.PublicTransportFragment;

/**
 * Injector contract for PublicTransportFragment.
 */
public interface PublicTransportFragmentInjector extends Fragment2<PublicTransportFragment> {

    interface Factory extends Fragment2.Factory<PublicTransportFragment> {
    }
}

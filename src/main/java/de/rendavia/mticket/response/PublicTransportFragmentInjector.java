/*
 * Dagger Android injector contract for PublicTransportFragment, with the nested Factory type
 * Dagger uses to build that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.publictransport.PublicTransportFragment;

public interface PublicTransportFragmentInjector extends AndroidInjector<PublicTransportFragment> {

    interface Factory extends AndroidInjector.Factory<PublicTransportFragment> {
    }
}

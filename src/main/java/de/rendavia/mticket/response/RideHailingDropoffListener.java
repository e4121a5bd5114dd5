package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ridehailing.options.RideHailingDropoffFragment;

/**
 * AndroidInjector typed to RideHailingDropoffFragment, with a matching factory type.
 */
public interface RideHailingDropoffListener extends AndroidInjector<RideHailingDropoffFragment> {
    public interface Callback extends AndroidInjector.Factory<RideHailingDropoffFragment> {
    }
}

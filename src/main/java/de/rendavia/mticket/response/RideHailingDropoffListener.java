package de.rendavia.mticket.response;

import com.vallato.ridehailing.options.RideHailingDropoffFragment;

/**
 * Fragment2 typed to RideHailingDropoffFragment, with a matching factory type.
 */
public interface RideHailingDropoffListener extends Fragment2<RideHailingDropoffFragment> {
    public interface Callback extends Fragment2.Factory<RideHailingDropoffFragment> {
    }
}

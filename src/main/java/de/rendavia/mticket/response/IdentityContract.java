package de.rendavia.mticket.response;

import com.vallato.account.profile.identity.IdentityFragment;

/**
 * Ties the contract to IdentityFragment, and its Presenter is a factory for that same type.
 */
public interface IdentityContract extends Fragment2<IdentityFragment> {

    interface Presenter extends Fragment2.Factory<IdentityFragment> {
    }
}

package de.rendavia.mticket.response;

import com.vallato.account.requirement.personal.AddressDetailsFragment;

/**
 * Ties AddressDetailsFragment to the Fragment2 contract. It declares no members of its own.
 */
public interface AddressDetailsContract extends Fragment2<AddressDetailsFragment> {

    interface Factory extends Fragment2.Factory<AddressDetailsFragment> {
    }
}

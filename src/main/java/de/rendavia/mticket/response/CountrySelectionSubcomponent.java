package de.rendavia.mticket.response;

import com.vallato.account.modal.CountrySelectionModal;

/**
 * Component bound to CountrySelectionModal, with a nested builder typed to the same modal.
 */
public interface CountrySelectionSubcomponent extends Fragment2<CountrySelectionModal> {

    public interface CountrySelectionSubcomponentBuilder extends Factory<CountrySelectionModal> {
    }
}

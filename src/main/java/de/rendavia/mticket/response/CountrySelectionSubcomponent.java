/*
 * Dagger Android injector for CountrySelectionModal, with a nested factory interface for building
 * it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.modal.CountrySelectionModal;

public interface CountrySelectionSubcomponent extends AndroidInjector<CountrySelectionModal> {

    public interface CountrySelectionSubcomponentBuilder extends Factory<CountrySelectionModal> {
    }
}

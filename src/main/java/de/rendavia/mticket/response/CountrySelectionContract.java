package de.rendavia.mticket.response;

import com.vallato.settings.region.CountrySelectionFragment;

/**
 * Contract type tying the country selection screen to its factory callbacks.
 */
public interface CountrySelectionContract extends Fragment2<CountrySelectionFragment> {
    interface CountrySelectionCallbacks extends Fragment2.Factory<CountrySelectionFragment> {
    }
}

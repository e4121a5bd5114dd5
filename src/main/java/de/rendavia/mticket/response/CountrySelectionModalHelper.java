/*
 * Stores the given list directly in the modal's localizedCountries field, keeping the caller's
 * list reference.
 */
package de.rendavia.mticket.response;

import com.vallato.account.modal.CountrySelectionModal;

import java.util.List;

public final class CountrySelectionModalHelper {
    public static void setCountries(CountrySelectionModal countrySelectionModal, List<Country> list) {
        countrySelectionModal.localizedCountries = list;
    }
}

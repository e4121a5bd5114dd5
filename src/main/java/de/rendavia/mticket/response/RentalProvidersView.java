/*
 * View contract for listing rental providers for one trip mode, or showing an empty state instead.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalTripMode;

import java.util.List;

public interface RentalProvidersView {
    void showEmptyState();
    void showProviders(List<Provider> list, RentalTripMode rentalTripMode);
}

/*
 * Static setters that write a location source, a region, a config and a ticket store directly into
 * fields of a CountrySelectionFragment, with each method assigning one field and doing no checks.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.core.model.Region;
import com.vallato.settings.region.CountrySelectionFragment;

public final class CountrySelectionInjector {
    /**
     * The setters can be called in any order, since each one touches only its own field and
     * overwrites any earlier value.
     */
    public static void injectPresenter(CountrySelectionFragment e, LocationSource locationProvider) {
        e.locationProvider = locationProvider;
    }

    public static void injectRegion(CountrySelectionFragment e, Region region) {
        e.region = region;
    }

    public static void injectConfig(CountrySelectionFragment e, Config config) {
        e.config = config;
    }

    public static void injectNavigator(CountrySelectionFragment e, TicketStore permissionLauncher) {
        e.permissionLauncher = permissionLauncher;
    }
}

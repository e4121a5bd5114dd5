/*
 * Static member injectors for RentalResultsFragment. Each method writes one dependency directly
 * into the matching field of the given fragment, with no null check, and must run before the
 * fragment reads that field.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalResultsFragment;

public final class RentalResultsFragmentInjector {
    public static void injectAppImageLoader(RentalResultsFragment instance, AppImageLoader appImageLoader) {
        instance.appImageLoader = appImageLoader;
    }
    public static void injectLocaleProvider(RentalResultsFragment instance, LocaleProvider2 localeProvider) {
        instance.localeProvider = localeProvider;
    }
    public static void injectNewIntegrationsController(RentalResultsFragment instance, NewIntegrationsController newIntegrationsController) {
        instance.newIntegrationsController = newIntegrationsController;
    }
}

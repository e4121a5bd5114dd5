package de.rendavia.mticket.response;

import com.vallato.whitelabel.splash.SplashFragment;

import java.util.Set;

/**
 * Field setters used to fill the SplashFragment's dependencies.
 */
public final class SplashFragmentInjector {

    public static void injectSettings(SplashFragment fragment, SettingsRepository settingsRepository) {
        fragment.settingsRepository = settingsRepository;
    }

    public static void injectLanguage(SplashFragment fragment, LanguageRepository languageRepository) {
        fragment.languageRepository = languageRepository;
    }

    public static void injectCountries(SplashFragment fragment, LazyValue<Set<CountryEntry>> countries) {
        fragment.countries = countries;
    }

    /**
     * Stores the monitor into the fragment's networkStateReceiver field.
     */
    public static void injectTracker(SplashFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }

    public static void injectSession(SplashFragment fragment, SessionManager sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    /**
     * Regions, like countries, are given as a lazy value rather than a resolved set.
     */
    public static void injectRegions(SplashFragment fragment, LazyValue<Set<RegionEntry>> regions) {
        fragment.regions = regions;
    }
}

/*
 * Injects members into a SettingsFragment: each static method writes one dependency into one field
 * of the given fragment, with no checks and no required order between calls. Several parameter
 * names differ from the field they fill; for example, the analyticsTracker argument goes into
 * globalScope and permissionsChecker goes into router, so match each method by the field it
 * assigns. The fragment must already exist, and each field stays unset until its method has been
 * called.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Locale;
import com.vallato.core.model.Region;
import com.vallato.core.model.SupportedLocales;
import com.vallato.remoteconfig.value.AppUpdate;
import com.vallato.remoteconfig.value.ConfigValueProvider;
import com.vallato.settings.SettingsFragment;

public final class SettingsFragmentInjector {
    public static void setAppUpdate(SettingsFragment instance, AppUpdate appUpdate) {
        instance.appUpdate = appUpdate;
    }

    public static void setAnalyticsTracker(SettingsFragment instance, CoroutineContextOwner analyticsTracker) {
        // The CoroutineContextOwner argument ends up in globalScope, whatever its parameter name
        // says.
        instance.globalScope = analyticsTracker;
    }

    public static void setConfigValueProvider(SettingsFragment instance, ConfigValueProvider configValueProvider) {
        instance.configValueProvider = configValueProvider;
    }

    public static void setCurrentLocale(SettingsFragment instance, Locale currentLocale) {
        instance.currentLocale = currentLocale;
    }

    public static void setCurrentRegion(SettingsFragment instance, Region currentRegion) {
        instance.currentRegion = currentRegion;
    }

    public static void setNetworkConfig(SettingsFragment instance, TermsConfigStore networkConfig) {
        // The TermsConfigStore argument fills configStore.
        instance.configStore = networkConfig;
    }

    public static void setProfileLoader(SettingsFragment instance, UserSession profileLoader) {
        instance.userStore = profileLoader;
    }

    /**
     * The AppUpdateController argument fills appUpdateController; the sessionStore name does not
     * match that field.
     */
    public static void setSessionStore(SettingsFragment instance, AppUpdateController sessionStore) {
        instance.appUpdateController = sessionStore;
    }

    public static void setPermissionsChecker(SettingsFragment instance, ActionRegistry permissionsChecker) {
        instance.router = permissionsChecker;
    }

    public static void setSupportedLocales(SettingsFragment instance, SupportedLocales supportedLocales) {
        instance.supportedLocales = supportedLocales;
    }

    /**
     * The TermsUpdater argument fills termsManager, not a field named after syncState.
     */
    public static void setSyncState(SettingsFragment instance, TermsUpdater syncState) {
        instance.termsManager = syncState;
    }
}

/*
 * Handles a language-change call from outside. It always stores the new locale code, then compares
 * it with the language of the activity's current configuration. Only on a mismatch does it drop
 * the cached terms config, provider manuals and remote config and restart the activity. It returns
 * whether it restarted.
 */
package de.rendavia.mticket.response;

import android.content.res.Configuration;
import android.os.Build;

import com.vallato.whitelabel.MainActivity;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LanguageChangedHandler extends Lambda<Boolean> implements Function1<ExternalCall.LanguageChanged, Boolean> {
    final AppSettings appSettings;
    final MainActivity activity;
    final TermsConfigStore configStore;
    final ProviderManualsStore manualStore;
    final RemoteConfigVersionStore remoteConfigStore;

    LanguageChangedHandler(AppSettings s, MainActivity mainactivity, TermsConfigStore termsconfigstore, ProviderManualsStore providermanualsstore, RemoteConfigVersionStore remoteConfigVersionStore) {
        super(1);
        appSettings = s;
        activity = mainactivity;
        configStore = termsconfigstore;
        manualStore = providermanualsstore;
        remoteConfigStore = remoteConfigVersionStore;
    }

    @Override
    public final Boolean invoke(ExternalCall.LanguageChanged action) {
        Intrinsics.checkNotNullParameter(action, "it");
        this.appSettings.setSelectedLocaleCode(action.getLocale().getCode());
        Configuration config = this.activity.getResources().getConfiguration();
        // API 24 and later read the first entry of the locale list; older versions use the single
        // legacy locale field.
        Locale currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        // Only reset cached data and restart when the language actually changed
        if (!Intrinsics.areEqual(action.getLocale().getCode(), currentLocale == null ? null : currentLocale.getLanguage())) {
            this.configStore.setConfig(null);
            this.manualStore.setProviderManuals(null);
            this.remoteConfigStore.clear();
            ActivityRestarter.restart(this.activity);
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Builds the language list once, in the constructor, by zipping three parallel LanguageConfig
 * arrays. getCurrentLocale then tries the stored setting, then the device locale, then a fixed
 * English entry. Both lookups scan the list in order and return the first locale whose code
 * matches.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Locale;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describes languages selection behaviour and provides available languages
 */
@StabilityInferred(parameters = 0)
public final class LocaleRepository implements LocaleProvider2 {

    private final Resources resources;
    private final AppSettings appSettings;
    /**
     * The fallback used when neither lookup matches. It is built here rather than taken from the
     * list, so it is a separate object even if the list holds an English entry.
     */
    private final Locale englishLocale = new Locale("en", "en", "English");
    private final List<Locale> locales;

    public LocaleRepository(Resources resources, AppSettings appSettings) {
        this.resources = resources;
        this.appSettings = appSettings;

        final String[] codes = LanguageConfig.LANGUAGE_CODES;
        Intrinsics.checkNotNullExpressionValue(codes, "LANGUAGE_CODES");
        final String[] apiCodes = LanguageConfig.LANGUAGE_API_CODES;
        Intrinsics.checkNotNullExpressionValue(apiCodes, "LANGUAGE_API_CODES");
        final String[] localizedNames = LanguageConfig.LANGUAGE_LOCALIZED_NAMES;
        Intrinsics.checkNotNullExpressionValue(localizedNames, "LANGUAGE_LOCALIZED_NAMES");

        // Extra entries in a longer array are dropped. For example, lengths 5, 5 and 4 give 4
        // locales, each built from index i of all three arrays.
        int count = Math.min(codes.length, Math.min(apiCodes.length, localizedNames.length));
        List<Locale> zipped = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            zipped.add(LocaleFactory.INSTANCE.invoke(codes[i], apiCodes[i], localizedNames[i]));
        }
        locales = zipped;
    }

    @Nullable
    private Locale findSystemLocale() {
        // The candidates are the bare language and the language-country form, for example de and
        // de-DE. A list code matches only if it equals one of them exactly.
        java.util.Locale systemLocale = resources.getConfiguration().locale;
        List<String> possibleLocaleCodes = CollectionUtils.listOf(
            systemLocale.getLanguage(),
            String.format("%s-%s", systemLocale.getLanguage(), systemLocale.getCountry())
        );
        for (Locale locale : getAvailableLocales()) {
            if (possibleLocaleCodes.contains(locale.getCode())) {
                return locale;
            }
        }
        return null;
    }

    @Nullable
    private Locale findSettingsLocale() {
        for (Locale locale : getAvailableLocales()) {
            // areEqual compares null-safely, so a missing stored code ends this loop with null and
            // hands the choice to the system lookup.
            if (Intrinsics.areEqual(locale.getCode(), appSettings.getSelectedLocaleCode2())) {
                return locale;
            }
        }
        return null;
    }

    @Override
    public Locale getCurrentLocale() {
        Locale locale = findSettingsLocale();
        if (locale == null) {
            locale = findSystemLocale();
            if (locale == null) {
                locale = englishLocale;
            }
        }
        return locale;
    }

    @Override
    public List<Locale> getAvailableLocales() {
        // Returns the list built in the constructor, the same instance on every call.
        return locales;
    }
}

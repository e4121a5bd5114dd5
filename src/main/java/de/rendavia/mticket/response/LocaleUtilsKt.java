/*
 * Converts the app's Locale model into a java.util.Locale by splitting its code on hyphens.
 */
package de.rendavia.mticket.response;

import java.util.List;
import java.util.Locale;

public final class LocaleUtilsKt
{
    public static final Locale toLocale(final com.vallato.core.model.Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "<this>");
        // For "de-DE" the parts are de and DE. A code without a hyphen yields a single part and an
        // empty country, and any third segment is ignored.
        final List parts = kotlin.text.StringsKt.split(locale.getCode(), new char[] { '-' }, false, 0);
        final String language = (String)CollectionUtils.first(parts);
        String country = (String)CollectionUtils.getOrNull(parts, 1);
        if (country == null) {
            country = "";
        }
        return new Locale(language, country);
    }
}

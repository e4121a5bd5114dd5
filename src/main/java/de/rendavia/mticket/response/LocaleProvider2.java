/*
 * Supplies the current locale and the list of available locales.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Locale;

import java.util.List;

public interface LocaleProvider2 {

    Locale getCurrentLocale();

    List<Locale> getAvailableLocales();
}

package de.rendavia.mticket.response;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats an amount, given as its decimal text, in a currency given by its ISO 4217 code, e.g.
 * ("2.5", "EUR") as "€2.50" in an English locale. Null when the amount or the code can't be read.
 */
public final class CurrencyFormatter {

    public static final String format(String amount, String currency, Locale locale) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(locale, "locale");
        if (currency == null) {
            return null;
        }
        try {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
            numberFormat.setCurrency(Currency.getInstance(currency));
            return numberFormat.format(new BigDecimal(amount));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static final String format(String amount, String currency) {
        return format(amount, currency, Locale.getDefault());
    }

    /** Bit 4 of the mask means the locale was omitted: the default locale is used. */
    public static String format$default(String amount, String currency, Locale locale, int mask, Object marker) {
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return format(amount, currency, locale);
    }

    public static String formatPriceWithDefaultLocale(String amount, String currency, Locale locale, int mask, Object marker) {
        return format$default(amount, currency, locale, mask, marker);
    }
}

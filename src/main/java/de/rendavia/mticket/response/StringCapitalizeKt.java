/*
 * Holds two string helpers. capitalize title-cases the first character when it is lowercase,
 * optionally for a given locale, and keeps the rest; nullIfBlank turns null or blank strings into
 * null.
 */
package de.rendavia.mticket.response;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringCapitalizeKt {
    public static final String capitalize(String str, Locale locale) {
        Intrinsics.checkParameter(str, "<this>");
        // Empty input returns at once, so charAt(0) below never fails. "abc" becomes "Abc", while
        // "Abc" and "1bc" pass through unchanged.
        if (!(str.length() > 0)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        char charAt = str.charAt(0);
        String valueOf;
        if (Character.isLowerCase(charAt)) {
            // With no locale, or if the locale-based call yields null, the locale-free titlecase
            // is used.
            valueOf = locale == null ? null : CharsKt.titlecase(charAt, locale);
            if (valueOf == null) {
                valueOf = CharsKt.titlecase(charAt);
            }
        } else {
            valueOf = String.valueOf(charAt);
        }
        sb.append(valueOf.toString());
        String substring = str.substring(1);
        Intrinsics.checkExpression(substring, "(this as java.lang.String).substring(startIndex)");
        sb.append(substring);
        return sb.toString();
    }

    public static String capitalize$default(String str, Locale locale, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = null;
        }
        return capitalize(str, locale);
    }

    public static final String nullIfBlank(String str) {
        // Whitespace-only input such as "  " gives null; other strings come back unchanged, not
        // trimmed.
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return str;
    }
}

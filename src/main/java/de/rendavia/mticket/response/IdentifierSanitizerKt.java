/*
 * Replaces each character that is not a letter of any script or an ASCII digit 0-9 with one
 * underscore, so "Zug 2.0" becomes "Zug_2_0".
 */
package de.rendavia.mticket.response;

import kotlin.text.Regex;

public final class IdentifierSanitizerKt {
    private static final Regex nonAlphanumericRegex;

    static {
        new IdentifierSanitizerKt();
        nonAlphanumericRegex = new Regex("[^\\p{L}\\p{Digit}]");
    }

    private IdentifierSanitizerKt() {}

    public static final String sanitize(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return nonAlphanumericRegex.replace(name, "_");
    }
}

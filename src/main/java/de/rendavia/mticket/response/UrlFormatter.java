/*
 * Joins a UrlParts base and query with '?'; a null or blank query returns the base alone, and
 * query 'a=1' gives base?a=1.
 */
package de.rendavia.mticket.response;

public final class UrlFormatter {
    public static final String formatUrl(UrlParts ups) {
        return buildUrlText(ups);
    }

    private static final String buildUrlText(UrlParts ups) {
        String query = ups.getQuery();
        if (query == null || kotlin.text.StringsKt.isBlank(query)) {
            return ups.getBase();
        }
        return ups.getBase() + "?" + ups.getQuery();
    }
}

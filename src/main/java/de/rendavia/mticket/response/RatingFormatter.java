/*
 * Formats a Rating's value as text with exactly one decimal place; String.format without a locale
 * uses the default one, so 3.14 gives "3.1" or "3,1" depending on it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Rating;

import java.util.Arrays;

public final class RatingFormatter {
    public static final String formatRating(Rating rating) {
        return formatRatingValue(rating);
    }

    private static final String formatRatingValue(Rating rating) {
        String str = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating.getValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(this, *args)");
        return str;
    }
}

/*
 * Maps a payment method type string to a drawable resource ID for that brand's icon through one
 * shared instance. The lookup ignores letter case and returns null for any type it does not know,
 * so callers must handle a missing icon.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.R;

import java.util.Locale;

public final class CardIconMapper {
    public static final CardIconMapper INSTANCE = new CardIconMapper();

    private CardIconMapper() {
    }

    /**
     * The match ignores case because the type is lowercased first, so "VISA" and "Visa" both
     * become "visa" and yield the visa drawable. Locale.US keeps the lowercasing the same whatever
     * the device locale is. Without it, a Turkish locale would turn "I" into a dotless i and break
     * matching.
     */
    public final Integer getCardIcon(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "");
        String lowerCase = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        switch (lowerCase) {
            case "amex":
            case "american_express":
                return Integer.valueOf(R.drawable.payment_amex);
            case "bcmc":
                return Integer.valueOf(R.drawable.payment_bancontact);
            case "cash":
                return Integer.valueOf(R.drawable.payment_cash);
            case "diners":
                return Integer.valueOf(R.drawable.payment_diners_club);
            case "discover":
                return Integer.valueOf(R.drawable.payment_discover);
            case "maestro":
                return Integer.valueOf(R.drawable.payment_maestro);
            case "mastercard":
            case "mc":
                return Integer.valueOf(R.drawable.payment_mastercard);
            case "visa":
                return Integer.valueOf(R.drawable.payment_visa);
            // Any type not listed above gives null rather than a fallback icon.
            default:
                return null;
        }
    }
}

package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.LatLng;

import java.util.Locale;

/**
 * Distances as the screens show them: metres below a kilometre, else kilometres with one decimal
 * ("850 m", "1.2 km"), in the language of the device.
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
    }

    /** meters as text; abbreviated drops the space before the unit ("850m"). */
    public static String format(Context context, int meters, boolean abbreviated) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String space = abbreviated ? "" : " ";
        if (meters < 1000) {
            return meters + space + "m";
        }
        return String.format(locale, "%.1f", meters / 1000.0) + space + "km";
    }

    /** Java form of the default argument: bit 4 of mask leaves abbreviated at false. */
    public static String format$default(Context context, int meters, boolean abbreviated, int mask, Object marker) {
        return format(context, meters, (mask & 4) != 0 ? false : abbreviated);
    }

    /** The straight-line distance between from and to. */
    public static String formatDistance(Context context, LatLng from, LatLng to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        return format(context, (int) Math.round(GeoDistance.distanceBetween(from, to)), false);
    }
}

package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

/**
 * Reads a coordinate written as "lat,lng" (as in the deep links' fromCoord and toCoord).
 */
public final class LatLngParser {
    private LatLngParser() {
    }

    /**
     * Returns null unless the text holds exactly two comma-separated numbers.
     */
    public static LatLng parse(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

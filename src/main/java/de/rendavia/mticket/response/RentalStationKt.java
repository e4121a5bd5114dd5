/*
 * isEmpty2 is true only when a rental station has no image URLs and its description is null, empty
 * or whitespace-only.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalStation;

import kotlin.text.StringsKt;

public final class RentalStationKt {
    public static final boolean isEmpty2(RentalStation station) {
        return hasNoImagesOrDescription(station);
    }

    private static final boolean hasNoImagesOrDescription(RentalStation station) {
        String description = station.getDescription();
        return station.getImageUrls().isEmpty() && (description == null || StringsKt.isBlank(description));
    }
}

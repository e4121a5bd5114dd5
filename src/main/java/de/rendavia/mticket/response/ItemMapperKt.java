/*
 * Maps a MapItemModel to a StationIndicator.Dot that carries only its color, through a private
 * builder.
 */
package de.rendavia.mticket.response;

public final class ItemMapperKt {
    public static final StationIndicator toItemModel(MapItemModel dotAnnotation) {
        return buildItemModel(dotAnnotation);
    }

    private static final StationIndicator buildItemModel(MapItemModel dotAnnotation) {
        return new StationIndicator.Dot(dotAnnotation.getColor());
    }
}

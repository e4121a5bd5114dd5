package de.rendavia.mticket.response;

public final class ItemMapperKt {
    /**
     * A dot annotation maps to a dot indicator of the same color.
     */
    public static final StationIndicator toItemModel(DotAnnotation dotAnnotation) {
        return buildItemModel(dotAnnotation);
    }

    private static final StationIndicator buildItemModel(DotAnnotation dotAnnotation) {
        return new StationIndicator.DotIndicator(dotAnnotation.getColor());
    }
}

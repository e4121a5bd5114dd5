package com.vallato.mapannotation

/**
 * How large map annotations are drawn. Parcels store a size by its name.
 */
enum class AnnotationSize {
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE;

    companion object {
        /** Below zoom 14.5 annotations are drawn small, from there on large. */
        fun fromZoom(zoom: Float): AnnotationSize = if (zoom < 14.5f) SMALL else LARGE
    }
}

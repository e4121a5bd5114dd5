/*
 * Builds annotations for the stops in a transit map response. Stops with an empty schedule list
 * are dropped, and each remaining stop goes through createStopAnnotation with the size, a flag
 * that is true unless the size is SMALL, and whether the scale counts as a high zoom level.
 * stopAnnotations is the public entry and only delegates.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StopWithSchedules;
import com.vallato.core.model.TransitMapObjectsResponse;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StopAnnotationFactory {
    private static final List<Object> buildStopAnnotations(TransitMapObjectsResponse transitMapObjectsResponse, AnnotationSize annotationSize, float scale) {
        List<StopWithSchedules> stops;
        boolean isNotSmall = annotationSize != AnnotationSize.SMALL;
        List emptyList = CollectionUtils.emptyMutableList();
        stops = transitMapObjectsResponse.getStops();
        // Only stops that have schedules get an annotation.
        ArrayList stopsWithSchedules = new ArrayList();
        for (Object stop : stops) {
            // getSchedules() must not return null, otherwise isEmpty throws NullPointerException.
            if (!((StopWithSchedules) stop).getSchedules().isEmpty()) {
                stopsWithSchedules.add(stop);
            }
        }
        Collection annotations = new ArrayList();
        Iterator iterator = stopsWithSchedules.iterator();
        while (iterator.hasNext()) {
            // Stops are highlighted from the high zoom levels on.
            StopAnnotation createStopAnnotation = TransportIngredientsKt.createStopAnnotation((StopWithSchedules) iterator.next(), isNotSmall, annotationSize, StopAnnotation.Companion.isHighZoomLevel(scale));
            // createStopAnnotation may return null for a stop; such stops get no annotation.
            if (createStopAnnotation != null) {
                annotations.add(createStopAnnotation);
            }
        }
        return CollectionUtils.minusCollection(emptyList, annotations);
    }

    public static final List stopAnnotations(TransitMapObjectsResponse transitMapObjectsResponse, AnnotationSize annotationSize, float scale) {
        return buildStopAnnotations(transitMapObjectsResponse, annotationSize, scale);
    }
}

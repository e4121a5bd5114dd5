/*
 * Turns a stop's transports into icon ingredients and wraps a stop with its schedules into a
 * StopAnnotation. Ingredients are deduplicated first by transport id, then by icon, keeping the
 * first occurrence and the original order. Each one pairs an icon with its parsed transport color
 * and white.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StopWithSchedules;
import com.vallato.core.model.Transport;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.Ingredient;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TransportIngredientsKt {
  // One ingredient per transport, skipping repeated ids and then repeated icons.
  public static final List<Ingredient> buildIngredients(List<Transport> transports) {
    Intrinsics.checkNotNullParameter(transports, "<this>");
    HashSet uniqueIds = new HashSet<>();
    ArrayList distinctById = new ArrayList<>();
    Iterator<Transport> iterator = transports.iterator();

    while (iterator.hasNext()) {
      Transport transport = iterator.next();
      // HashSet.add returns false for a repeat, so only the first transport with each id is kept.
      if (uniqueIds.add(transport.getId())) {
        distinctById.add(transport);
      }
    }

    HashSet uniqueIcons = new HashSet<>();
    ArrayList distinctByIcon = new ArrayList<>();
    Iterator iconIterator = distinctById.iterator();

    while (iconIterator.hasNext()) {
      Transport transport = (Transport) iconIterator.next();
      // Example: A(id 1, icon x), B(id 1, icon y) and C(id 2, icon x) reduce to A, C by id, then
      // to A alone by icon.
      if (uniqueIcons.add(transport.getIcon())) {
        distinctByIcon.add(transport);
      }
    }

    ArrayList<Ingredient> ingredients = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(distinctByIcon, 10));
    for (Transport transport : (ArrayList<Transport>) distinctByIcon) {
      ingredients.add(new Ingredient(transport.getIcon(), ColorUtils2.parseColor(transport.getColor(), 0, 1, null), android.graphics.Color.WHITE));
    }

    return ingredients;
  }

  public static final StopAnnotation createStopAnnotation(StopWithSchedules schedules, boolean showScheduleBadges, AnnotationSize annotationSize, boolean isHighlighted) {
    Intrinsics.checkNotNullParameter(schedules, "<this>");
    Intrinsics.checkNotNullParameter(annotationSize, "annotationSize");
    StopAnnotation annotation;
    // A stop with no transports yields null instead of an annotation.
    if (!schedules.getStop().getTransports().isEmpty()) {
      // The default icon comes from the first transport in the unfiltered list, which is also the
      // first ingredient's icon.
      annotation = new StopAnnotation(schedules, buildIngredients(schedules.getStop().getTransports()), schedules.getStop().getTransports().get(0).getIcon(), showScheduleBadges, annotationSize, isHighlighted);
    } else {
      annotation = null;
    }

    return annotation;
  }
}

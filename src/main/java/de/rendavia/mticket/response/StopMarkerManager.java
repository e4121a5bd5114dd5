/*
 * Adapts StopAnnotation values to the generic MapIconDelegate. The Object-typed overrides cast and
 * forward to StopAnnotation overloads, several of which hand back to the interface's default
 * implementations. Icons, anchors, snippets and cluster titles all come from rebuilding a
 * StopIconArtistInput in buildStyle and giving its parts to the shared TypeIconRenderer. Markers
 * sit at the stop's location, and updates move one only when that location changes.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Schedule;
import com.vallato.map.MapFeature;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.Ingredient;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;

public final class StopMarkerManager implements MapIconDelegate {
  private final TypeIconRenderer iconArtist;

  public StopMarkerManager(TypeIconRenderer stopMapIconArtist) {
    Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
    this.iconArtist = stopMapIconArtist;
  }

  /**
   * Rebuilt on every call rather than cached, so each icon, anchor and label reflects the
   * annotation's current ingredients, badges and size.
   */
  private StopIconArtistInput buildStyle(StopAnnotation annotation) {
    List<Ingredient> ingredients = annotation.getIngredients();
    List badges;
    // Badges appear only when the annotation asks for them: one per schedule, in schedule order;
    // otherwise the list is empty.
    if (annotation.getShowScheduleBadges()) {
      Iterable schedules = annotation.getStopWithSchedules().getSchedules();
      badges = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(schedules, 10));
      for (Schedule schedule : (Iterable<Schedule>) schedules) {
        badges.add(FlexboxMeasurer.toScheduleBadge(schedule));
      }
    } else {
      badges = CollectionUtils.emptyMutableList();
    }

    AnnotationSize annotationSize = annotation.getAnnotationSize();
    return new StopIconArtistInput(ingredients, badges, annotationSize, null, null, 8, null);
  }

  @Override
  public void updateMarker(MarkerContext context, Object oldAnnotation, Object newAnnotation) {
    // Each Object override here casts and forwards; an argument that is not a StopAnnotation
    // throws ClassCastException, and canHandle reports whether an object would pass that cast.
    updateMarker(context, (StopAnnotation) oldAnnotation, (StopAnnotation) newAnnotation);
  }

  @Override
  public String getLabel(Object annotation) {
    return getLabel((StopAnnotation) annotation);
  }

  @Override
  public boolean isSelectable(Object annotation) {
    return isSelectable((StopAnnotation) annotation);
  }

  @Override
  public String getClusterTitle(List annotations) {
    Intrinsics.checkNotNullParameter(annotations, "<this>");
    // The last annotation stands for the cluster, so an icon string s and 3 annotations give s +
    // "_3"; an empty list gives null.
    StopAnnotation anyAnnotation = (StopAnnotation) CollectionUtils.lastOrNullList(annotations);
    return anyAnnotation == null ? null : this.buildStyle(anyAnnotation).getIconString() + "_" + annotations.size();
  }

  @Override
  public void onMarkerChanged(PolylineRenderer renderer, Object oldAnnotation, Object newAnnotation) {
    onMarkerChanged(renderer, (StopAnnotation) oldAnnotation, (StopAnnotation) newAnnotation);
  }

  @Override
  public MapFeature.MapFeatureOptions createMarkerOptions(Object annotation, Object icon) {
    return createMarkerOptions((StopAnnotation) annotation, icon);
  }

  @Override
  public Object loadIcon(Object annotation, ImageConverter iconFactory) {
    return loadIcon((StopAnnotation) annotation, iconFactory);
  }

  @WorkerThread
  public Object loadIcon(StopAnnotation annotation, ImageConverter iconFactory) {
    Intrinsics.checkNotNullParameter(annotation, "<this>");
    Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
    // Renders a bitmap on the calling thread, hence the worker-thread annotation; the factory then
    // turns it into the map's icon object.
    Bitmap bitmap = this.iconArtist.renderType(this.buildStyle(annotation).getIcon3());
    return iconFactory.convertBitmap(bitmap);
  }

  @Override
  public boolean canHandle(Object any) {
    // A null argument fails this check with an exception rather than returning false.
    Intrinsics.checkNotNullParameter(any, "any");
    return any instanceof StopAnnotation;
  }

  @Override
  public View createInfoView(Object annotation, ViewGroup parent, boolean isTemp, Function3 callback) {
    return createInfoView((StopAnnotation) annotation, parent, isTemp, callback);
  }

  @Override
  public void updatePayload(MarkerHolder holder, Object oldModel, Object newModel, Object icon) {
    updatePayload(holder, (StopAnnotation) oldModel, (StopAnnotation) newModel, icon);
  }

  @Override
  @WorkerThread
  public Pair createIcons(List annotations, ImageConverter iconFactory) {
    Intrinsics.checkNotNullParameter(annotations, "<this>");
    Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
    ArrayList indicators = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(annotations, 10));
    Iterator iterator = annotations.iterator();

    while (iterator.hasNext()) {
      // One indicator per annotation, in list order, so measuring and stacking see the same
      // sequence.
      indicators.add(this.buildStyle((StopAnnotation) iterator.next()).getIcon3());
    }

    Pair<Float, Float> anchorSizes = this.iconArtist.measureTypes(indicators);
    Bitmap renderStack = this.iconArtist.renderStack(indicators);
    // Anchors are measured even when rendering gives no bitmap; in that case the whole result is
    // null.
    return renderStack == null ? null : AnnotationUtilsKt.createAnchorAnnotation(iconFactory.convertBitmap(renderStack), anchorSizes);
  }

  @Override
  public String getSnippet(Object annotation) {
    return getSnippet((StopAnnotation) annotation);
  }

  public MapFeature.MapFeatureOptions createMarkerOptions(StopAnnotation annotation, Object icon) {
    Intrinsics.checkNotNullParameter(annotation, "<this>");
    MarkerModel marker = null;
    String clusterGroupId = null;

    // Without an icon no marker is built and the method returns null.
    if (icon != null) {
      Pair<Float, Float> anchorSizes = this.iconArtist.measureType(this.buildStyle(annotation).getIcon3());
      float anchorX = ((Number) anchorSizes.getFirst()).floatValue();
      float anchorY = ((Number) anchorSizes.getSecond()).floatValue();
      LatLng position = annotation.getStopWithSchedules().getStop().getLocation();
      StationIndicator indicator = this.buildStyle(annotation).getIcon3();

      // Dot and double indicators are left without a cluster group.
      if (!(indicator instanceof StationIndicator.Dot) && !(indicator instanceof StationIndicator.Double)) {
        if (indicator instanceof StationIndicator.Single) {
          clusterGroupId = annotation.getClusterGroupId();
        } else {
          if (!(indicator instanceof StationIndicator.StationOperatorIndicator)) {
            // Every indicator kind not listed above is rejected with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
          }

          clusterGroupId = annotation.getClusterGroupId();
        }
      }

      // Every marker built here gets cluster radius 30, but only Single and operator indicators
      // carry a cluster group id.
      Integer clusterRadius = 30;
      marker = new MarkerModel(position, icon, false, 4.0F, anchorX, anchorY, 0.0F, 0.0F, 0.0F, 0.0F, clusterGroupId, clusterRadius, 960, null);
    }

    return marker;
  }

  public boolean isSelectable(StopAnnotation annotation) {
    // Keeps the interface's default behavior; the same pattern serves createInfoView,
    // onMarkerChanged and updateMarker below.
    return MapIconDelegate.DefaultImpls.isSelectable(this, annotation);
  }

  public String getSnippet(StopAnnotation annotation) {
    Intrinsics.checkNotNullParameter(annotation, "<this>");
    // The snippet is the same icon string that prefixes cluster titles.
    return this.buildStyle(annotation).getIconString();
  }

  public View createInfoView(StopAnnotation annotation, ViewGroup parent, boolean isTemp,
      Function3<? super String, ? super Integer, ? super ImageView, Unit> callback) {
    return MapIconDelegate.DefaultImpls.createInfoView(this, annotation, parent, isTemp, callback);
  }

  public String getLabel(StopAnnotation annotation) {
    Intrinsics.checkNotNullParameter(annotation, "<this>");
    // Labels depend only on the stop id, so stop 42 gives "stop_annotation_42", and two
    // annotations for one stop share a label.
    return "stop_annotation_" + annotation.getStopWithSchedules().getStop().getId();
  }

  public void updatePayload(MarkerHolder<?> holder, StopAnnotation oldModel, StopAnnotation newModel, Object icon) {
    Intrinsics.checkNotNullParameter(holder, "<this>");
    Intrinsics.checkNotNullParameter(oldModel, "oldModel");
    Intrinsics.checkNotNullParameter(newModel, "newModel");
    // Anchors come from the new model, so a changed indicator kind re-anchors the marker.
    Pair<Float, Float> anchorSizes = this.iconArtist.measureType(this.buildStyle(newModel).getIcon3());
    float anchorX = ((Number) anchorSizes.getFirst()).floatValue();
    float anchorY = ((Number) anchorSizes.getSecond()).floatValue();
    // A null icon keeps the marker's current image, but the anchor is still reset.
    if (icon != null) {
      holder.setIcon(icon);
    }

    holder.setAnchor(anchorX, anchorY);
    // Position is written only when the location differs, which avoids moving markers whose stop
    // stayed put.
    if (!Intrinsics.areEqual(newModel.getStopWithSchedules().getStop().getLocation(), oldModel.getStopWithSchedules().getStop().getLocation())) {
      holder.setPosition(newModel.getStopWithSchedules().getStop().getLocation());
    }

  }

  public void onMarkerChanged(PolylineRenderer<?> renderer, StopAnnotation oldAnnotation, StopAnnotation newAnnotation) {
    MapIconDelegate.DefaultImpls.onMarkerChanged(this, renderer, oldAnnotation, newAnnotation);
  }

  public void updateMarker(MarkerContext<?> context, StopAnnotation oldAnnotation, StopAnnotation newAnnotation) {
    MapIconDelegate.DefaultImpls.updateMarker(this, context, oldAnnotation, newAnnotation);
  }
}

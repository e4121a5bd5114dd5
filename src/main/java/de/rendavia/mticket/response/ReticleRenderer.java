/*
 * Draws one fixed reticle marker on the map for a MapItemModel. The icon is always the same
 * drawable, the marker sits at the model's location, and later updates only swap the icon or move
 * the marker. Each Object-typed interface method casts to MapItemModel and forwards to a typed
 * overload. Where the reticle needs nothing special, the overload defers to the
 * MarkerRenderer.DefaultImpls behaviour. Icon loading is marked as worker-thread work.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.map.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class ReticleRenderer implements MarkerRenderer {

    /**
     * The renderer holds no state, so one shared instance serves every marker.
     */
    public static final ReticleRenderer INSTANCE = new ReticleRenderer();

    private ReticleRenderer() {
    }

    @Override
    public String getClusterTitle(List list) {
        return MarkerRenderer.DefaultImpls.getClusterTitle(this, list);
    }

    @Override
    @WorkerThread
    public Pair createIcons(List list, ImageConverter imageConverter) {
        return MarkerRenderer.DefaultImpls.createIcons(this, list, imageConverter);
    }

    /**
     * A model of any other type makes the cast fail with ClassCastException, and the same holds
     * for every Object-typed bridge below.
     */
    @Override
    public Object loadIcon(Object model, ImageConverter imageConverter) {
        return loadIcon((MapItemModel) model, imageConverter);
    }

    @WorkerThread
    public Object loadIcon(MapItemModel model, ImageConverter imageConverter) {
        Intrinsics.f(model, "<this>");
        Intrinsics.f(imageConverter, "iconFactory");
        // The model is checked for null but not otherwise used, so every reticle gets the
        // identical icon.
        return imageConverter.createImageFromResource(R.drawable.ic_reticle);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(Object model, Object obj) {
        return createMarkerOptions((MapItemModel) model, obj);
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(MapItemModel model, Object obj) {
        Intrinsics.f(model, "<this>");
        // No marker is made until an icon exists. The mask 4080 keeps defaults for the trailing
        // options, while the location, the icon, true and 100.0f are given.
        return obj == null ? null : new MarkerModel(model.getLocation(), obj, true, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    @Override
    public boolean isSelectable(Object model) {
        return isSelectable((MapItemModel) model);
    }

    public boolean isSelectable(MapItemModel model) {
        return MarkerRenderer.DefaultImpls.isSelectable(this, model);
    }

    @Override
    public View createInfoView(Object model, ViewGroup parent, boolean addToParent, Function3 func) {
        return createInfoView((MapItemModel) model, parent, addToParent, func);
    }

    public View createInfoView(MapItemModel model, ViewGroup parent, boolean addToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> func) {
        return MarkerRenderer.DefaultImpls.createInfoView(this, model, parent, addToParent, func);
    }

    @Override
    public void updatePayload(MarkerHolder markerHolder, Object oldModel, Object newModel, Object obj) {
        updatePayload(markerHolder, (MapItemModel) oldModel, (MapItemModel) newModel, obj);
    }

    /**
     * A given icon replaces the old one; the position is set only when the location changed.
     */
    public void updatePayload(MarkerHolder<?> markerHolder, MapItemModel oldModel, MapItemModel newModel, Object obj) {
        Intrinsics.f(markerHolder, "<this>");
        Intrinsics.f(oldModel, "oldModel");
        Intrinsics.f(newModel, "newModel");
        // A null icon leaves the marker's current icon in place.
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        // Locations are compared with an equality check, so an unchanged location skips
        // setPosition entirely.
        if (Intrinsics.b(oldModel.getLocation(), newModel.getLocation())) {
            return;
        }
        markerHolder.setPosition(newModel.getLocation());
    }

    @Override
    public void onMarkerChanged(PolylineRenderer polylineRenderer, Object newModel, Object existingModel) {
        onMarkerChanged(polylineRenderer, (MapItemModel) newModel, (MapItemModel) existingModel);
    }

    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, MapItemModel newModel, MapItemModel existingModel) {
        MarkerRenderer.DefaultImpls.onMarkerChanged(this, polylineRenderer, newModel, existingModel);
    }

    @Override
    public void updateMarker(MarkerContext markerContext, Object oldModel, Object newModel) {
        updateMarker(markerContext, (MapItemModel) oldModel, (MapItemModel) newModel);
    }

    public void updateMarker(MarkerContext<?> markerContext, MapItemModel oldModel, MapItemModel newModel) {
        MarkerRenderer.DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }

    @Override
    public String getSnippet(Object model) {
        return getSnippet((MapItemModel) model);
    }

    public String getSnippet(MapItemModel model) {
        Intrinsics.f(model, "<this>");
        // Snippet and label are the same constant for every model.
        return "reticle";
    }

    @Override
    public String getLabel(Object model) {
        return getLabel((MapItemModel) model);
    }

    public String getLabel(MapItemModel model) {
        Intrinsics.f(model, "<this>");
        return "reticle";
    }
}

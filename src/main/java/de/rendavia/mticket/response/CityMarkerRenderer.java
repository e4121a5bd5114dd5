/*
 * Draws map markers for city annotations and accepts only CityAnnotation objects. On a worker
 * thread, loadIcon turns a city id into a drawable resource name and looks it up for the app.
 * createMarkerOptions then places that icon at the annotation's location, or places nothing when
 * no icon exists. When an annotation changes, updatePayload swaps the icon and moves the marker
 * only if the location differs. Snippet and label share the same city text.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.core.model.AppInfo;
import com.vallato.map.MapFeature;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Map renderer for city annotations. Clustering, views, binding and the special flag use the
 * MapIconDelegate defaults.
 */
public final class CityMarkerRenderer implements MapIconDelegate<CityAnnotation> {
    /**
     * Used only to reach the app's Resources when an icon is resolved.
     */
    private final Context context;
    /**
     * Passed to the drawable lookup along with the resource name.
     */
    private final AppInfo appInfo;

    public CityMarkerRenderer(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }

    @Override
    @WorkerThread
    public Object loadIcon(CityAnnotation cityAnnotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(cityAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        Resources resources = context.getResources();
        // The resource name is the fixed prefix followed by the city id; for example, city id 42
        // looks up annotation_ic_city_map_42.
        Number resourceId = DrawableResources.findDrawableId(resources, appInfo, Intrinsics.stringPlus("annotation_ic_city_map_", cityAnnotation.getCityId()));
        // Without a drawable id no image is created; createMarkerOptions turns that null into no
        // marker.
        return resourceId == null ? null : iconFactory.createImageFromResource(resourceId.intValue());
    }

    @Override
    public boolean canHandle(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "any");
        return obj instanceof CityAnnotation;
    }

    @Override
    @WorkerThread
    public Pair createIcons(List list, ImageConverter imageConverter) {
        return MapIconDelegate.DefaultImpls.createIcons(this, list, imageConverter);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(CityAnnotation cityAnnotation, Object obj) {
        Intrinsics.checkNotNullParameter(cityAnnotation, "<this>");
        // Returns null when the icon is null; otherwise the marker sits at the annotation's
        // location with the given icon and the fixed numeric settings passed here.
        return obj == null ? null : new MarkerModel(cityAnnotation.getLocation(), obj, false, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    @Override
    public boolean isSelectable(CityAnnotation cityAnnotation) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, cityAnnotation);
    }

    @Override
    public String getSnippet(CityAnnotation cityAnnotation) {
        Intrinsics.checkNotNullParameter(cityAnnotation, "<this>");
        return Intrinsics.stringPlus("city_", cityAnnotation.getCityId());
    }

    @Override
    public View createInfoView(CityAnnotation cityAnnotation, ViewGroup viewGroup, boolean z, Function3<? super String, ? super Integer, ? super ImageView, Unit> function3) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, cityAnnotation, viewGroup, z, function3);
    }

    @Override
    public String getLabel(CityAnnotation cityAnnotation) {
        Intrinsics.checkNotNullParameter(cityAnnotation, "<this>");
        return Intrinsics.stringPlus("city_", cityAnnotation.getCityId());
    }


    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, CityAnnotation cityAnnotation, CityAnnotation cityAnnotation2, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(cityAnnotation, "oldModel");
        Intrinsics.checkNotNullParameter(cityAnnotation2, "newModel");
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        // The marker is moved only when the old and new locations differ by equals, so an
        // unchanged location causes no setPosition call.
        if (!Intrinsics.areEqual(cityAnnotation.getLocation(), cityAnnotation2.getLocation())) {
            markerHolder.setPosition(cityAnnotation2.getLocation());
        }
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, CityAnnotation cityAnnotation, CityAnnotation cityAnnotation2) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, cityAnnotation, cityAnnotation2);
    }

    @Override
    public void updateMarker(MarkerContext<?> mapItemHolder, CityAnnotation cityAnnotation, CityAnnotation cityAnnotation2) {
        MapIconDelegate.DefaultImpls.updateMarker(this, mapItemHolder, cityAnnotation, cityAnnotation2);
    }
}

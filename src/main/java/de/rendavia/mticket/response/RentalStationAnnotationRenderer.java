/*
 * Map icon delegate for ProviderRentalStationAnnotation markers. Each Object-typed override casts
 * its arguments to that type and calls a typed overload, and canHandle reports whether an object
 * has the type. The private createAnnotationOptions turns an annotation into a
 * StopIconArtistInput, which the TypeIconRenderer either renders into an icon for loadIcon or
 * measures into the anchor pair used by createMarkerOptions and updatePayload. Marker updates,
 * change notices, icon batches and cluster titles go to the MapIconDelegate default
 * implementations.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.core.model.RentalStation;
import com.vallato.core.model.VehicleType;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.ProviderRentalStationAnnotation;
import com.vallato.ondemand.rental.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class RentalStationAnnotationRenderer implements MapIconDelegate {
    /**
     * Renders and measures the icon3 part of each annotation's StopIconArtistInput.
     */
    private final TypeIconRenderer stopMapIconArtist;

    public RentalStationAnnotationRenderer(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        this.stopMapIconArtist = stopMapIconArtist;
    }

    @Override
    public void updateMarker(MarkerContext markerContext, Object obj, Object obj2) {
        // An argument of any other type throws ClassCastException here; the same holds for every
        // cast bridge below.
        updateMarker(markerContext, (ProviderRentalStationAnnotation) obj, (ProviderRentalStationAnnotation) obj2);
    }

    public void updateMarker(MarkerContext<?> markerContext, ProviderRentalStationAnnotation providerRentalStationAnnotation, ProviderRentalStationAnnotation providerRentalStationAnnotation2) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, providerRentalStationAnnotation, providerRentalStationAnnotation2);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer polylineRenderer, Object obj, Object obj2) {
        onMarkerChanged(polylineRenderer, (ProviderRentalStationAnnotation) obj, (ProviderRentalStationAnnotation) obj2);
    }

    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, ProviderRentalStationAnnotation providerRentalStationAnnotation, ProviderRentalStationAnnotation providerRentalStationAnnotation2) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, providerRentalStationAnnotation, providerRentalStationAnnotation2);
    }

    @Override
    public View createInfoView(Object obj, ViewGroup parent, boolean z2, Function3 loadImage) {
        return createInfoView((ProviderRentalStationAnnotation) obj, parent, z2, loadImage);
    }

    public View createInfoView(ProviderRentalStationAnnotation providerRentalStationAnnotation, ViewGroup parent, boolean z2, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        // Returns null for every annotation once the three arguments pass their checks.
        return null;
    }

    @Override
    @WorkerThread
    public Pair createIcons(List models, ImageConverter imageConverter) {
        // Batch icon creation is left to the interface's default implementation.
        return MapIconDelegate.DefaultImpls.createIcons(this, models, imageConverter);
    }

    @Override
    public Object loadIcon(Object obj, ImageConverter imageConverter) {
        return loadIcon((ProviderRentalStationAnnotation) obj, imageConverter);
    }

    @WorkerThread
    public Object loadIcon(ProviderRentalStationAnnotation providerRentalStationAnnotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // Rebuilds the input from the annotation, renders its icon3 with the renderer and hands
        // the result to convertBitmap.
        return iconFactory.convertBitmap(this.stopMapIconArtist.renderType(createAnnotationOptions(providerRentalStationAnnotation).getIcon3()));
    }

    @Override
    public com.vallato.map.MapFeature.MapFeatureOptions createMarkerOptions(Object obj, Object obj2) {
        return createMarkerOptions((ProviderRentalStationAnnotation) obj, obj2);
    }

    public com.vallato.map.MapFeature.MapFeatureOptions createMarkerOptions(ProviderRentalStationAnnotation providerRentalStationAnnotation, Object obj) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        // Stays null when no icon object is given, so no marker options are produced until an icon
        // exists.
        MarkerModel markerModel = null;
        if (obj != null) {
            // The same measured pair that updatePayload passes to setAnchor, read here as two
            // floats.
            Pair<Float, Float> renderType = this.stopMapIconArtist.measureType(createAnnotationOptions(providerRentalStationAnnotation).getIcon3());
            float floatValue = ((Number) renderType.getFirst()).floatValue();
            float floatValue2 = ((Number) renderType.getSecond()).floatValue();
            // The marker sits at the station's coordinate with the given icon; 4032 is 0xFC0, bits
            // 6 to 11, which line up with the four 0.0f and two null arguments, the same mask
            // scheme NavigatingItem's defaults constructor uses.
            markerModel = new MarkerModel(providerRentalStationAnnotation.getStationWithAvailabilities().getStation().getLocation().getCoordinate(), obj, false, 4.0f, floatValue, floatValue2, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4032, null);
        }
        return markerModel;
    }

    @Override
    public String getSnippet(Object obj) {
        return getSnippet((ProviderRentalStationAnnotation) obj);
    }

    public String getSnippet(ProviderRentalStationAnnotation providerRentalStationAnnotation) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        // The snippet is the icon string of the rebuilt StopIconArtistInput.
        return createAnnotationOptions(providerRentalStationAnnotation).getIconString();
    }

    @Override
    public boolean isSelectable(Object obj) {
        return isSelectable((ProviderRentalStationAnnotation) obj);
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Needs a non-null argument; instances of any subclass of the annotation type also match.
        return any instanceof ProviderRentalStationAnnotation;
    }

    @Override
    public String getLabel(Object obj) {
        return getLabel((ProviderRentalStationAnnotation) obj);
    }

    public String getLabel(ProviderRentalStationAnnotation providerRentalStationAnnotation) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        // Prefixes the station id, e.g. station id "42" yields "vehicle_rental_station_42".
        return Intrinsics.stringPlus("vehicle_rental_station_", providerRentalStationAnnotation.getStationWithAvailabilities().getStation().getId());
    }

    public boolean isSelectable(ProviderRentalStationAnnotation providerRentalStationAnnotation) {
        Intrinsics.checkNotNullParameter(providerRentalStationAnnotation, "<this>");
        // Selectability follows the annotation's clickable flag.
        return providerRentalStationAnnotation.getClickable();
    }

    @Override
    public void updatePayload(MarkerHolder markerHolder, Object obj, Object obj2, Object obj3) {
        updatePayload(markerHolder, (ProviderRentalStationAnnotation) obj, (ProviderRentalStationAnnotation) obj2, obj3);
    }

    public void updatePayload(MarkerHolder<?> markerHolder, ProviderRentalStationAnnotation oldModel, ProviderRentalStationAnnotation newModel, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // The anchor is measured from the new model, since its icon input may differ from the old
        // one.
        Pair<Float, Float> renderType = this.stopMapIconArtist.measureType(createAnnotationOptions(newModel).getIcon3());
        float floatValue = ((Number) renderType.getFirst()).floatValue();
        float floatValue2 = ((Number) renderType.getSecond()).floatValue();
        // A null payload keeps the current icon; a non-null one replaces it.
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        markerHolder.setAnchor(floatValue, floatValue2);
        // The position is written only when the station location changed, compared with areEqual
        // on the location objects; the anchor above is reset on every call.
        if (Intrinsics.areEqual(newModel.getStationWithAvailabilities().getStation().getLocation(), oldModel.getStationWithAvailabilities().getStation().getLocation())) {
            return;
        }
        markerHolder.setPosition(newModel.getStationWithAvailabilities().getStation().getLocation().getCoordinate());
    }

    private final StopIconArtistInput createAnnotationOptions(ProviderRentalStationAnnotation providerRentalStationAnnotation) {
        VehicleGroupInfo vehicleGroupInfo;
        int drawable;
        // The icon input lists exactly one element, the annotation's ingredient.
        List listOf = CollectionUtils.listOfOne(providerRentalStationAnnotation.getIngredient());
        RentalStation station = providerRentalStationAnnotation.getStationWithAvailabilities().getStation();
        // Always an empty list here; no badges are added.
        List<SmallScheduleBadge> badges = CollectionUtils.emptyMutableList();
        AnnotationSize annotationSize = providerRentalStationAnnotation.getAnnotationSize();
        // With the info bubble off, vehicleGroupInfo stays null and the input carries no vehicle
        // group.
        if (!providerRentalStationAnnotation.getInfoBubbleEnabled()) {
            vehicleGroupInfo = null;
        } else {
            VehicleType vehicleType = providerRentalStationAnnotation.getStationWithAvailabilities().getStation().getVehicleType();
            // A null vehicle type falls back to the car drawable, as UNKNOWN does.
            if (vehicleType == null) {
                drawable = R.drawable.transport_car;
            } else {
                switch (vehicleType) {
                    case BIKE:
                        drawable = R.drawable.transport_bike;
                        break;
                    case CAR:
                        drawable = R.drawable.transport_car;
                        break;
                    case SCOOTER:
                        drawable = R.drawable.transport_scooter;
                        break;
                    case KICK_SCOOTER:
                        drawable = R.drawable.transport_kickscooter;
                        break;
                    case UNKNOWN:
                        drawable = R.drawable.transport_car;
                        break;
                    // Any VehicleType constant not listed above reaches this branch and throws.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // Counts the entries in the availability list, e.g. three entries give 3; the fill
            // comes from the ingredient and the last flag is fixed to false.
            int availabilities = providerRentalStationAnnotation.getStationWithAvailabilities().getAvailabilities().size();
            int fill = providerRentalStationAnnotation.getIngredient().getFill();
            vehicleGroupInfo = new VehicleGroupInfo(drawable, availabilities, fill, false);
        }
        // Station, size and the single ingredient go into the input whatever the bubble setting.
        return new StopIconArtistInput(listOf, badges, annotationSize, vehicleGroupInfo, station);
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }
}

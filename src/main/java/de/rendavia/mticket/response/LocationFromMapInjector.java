/*
 * Static setters that assign dependencies straight into fields of a LocationFromMapFragment, one
 * setter per field. Each value is stored as given, with no null check, so the fragment only sees a
 * dependency after the matching setter has run. Each setter is independent of the others, so the
 * order in which they run does not matter.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import com.vallato.locationsearch.LocationFromMapFragment;

public final class LocationFromMapInjector {
    public static void injectAnnotationManager(LocationFromMapFragment locationFromMapActivity,
            AnnotationManager<Object> annotationManager) {
        // Overwrites any manager already in the field.
        locationFromMapActivity.annotationManager = annotationManager;
    }

    public static void injectCityManager(LocationFromMapFragment locationFromMapActivity,
            CityManager cityManager) {
        locationFromMapActivity.cityManager = cityManager;
    }

    public static void injectMainThreadExecutor(LocationFromMapFragment locationFromMapActivity,
            RegionRepository mainThreadExecutor) {
        // Stores the RegionRepository in the field named mainThreadExecutor, as the parameter type
        // and field name stand.
        locationFromMapActivity.mainThreadExecutor = mainThreadExecutor;
    }

    public static void injectMapBinding(LocationFromMapFragment locationFromMapActivity,
            MapController<Object> mapBinding) {
        locationFromMapActivity.mapBinding = mapBinding;
    }

    public static void injectRegion(LocationFromMapFragment locationFromMapActivity,
            Region region) {
        // The region is stored as given and is not checked or copied.
        locationFromMapActivity.region = region;
    }

    public static void injectReverseGeocode(LocationFromMapFragment locationFromMapActivity,
            ConfigSource reverseGeocode) {
        // Stores the ConfigSource in the reverseGeocode field.
        locationFromMapActivity.reverseGeocode = reverseGeocode;
    }
}

/*
 * Static setters that write one dependency each straight into a public field of a
 * LocationSearchFragment, with no null checks or other logic. They must be called before the
 * fragment reads those fields. A second call to the same setter overwrites the earlier value, so
 * the last one wins.
 */
package de.rendavia.mticket.response;

import com.vallato.locationsearch.LocationSearchFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class LocationSearchInjector {
    public static void injectAppImageLoader(LocationSearchFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    public static void injectAutocomplete(LocationSearchFragment fragment, LocationService autocomplete) {
        fragment.autocomplete = autocomplete;
    }

    public static void injectChristmasIcons(LocationSearchFragment fragment, ChristmasIcons christmasIcons) {
        fragment.christmasIcons = christmasIcons;
    }

    /**
     * The favoritePlacesStore field receives the favourite places store.
     */
    public static void injectFavoritePlacesStore(LocationSearchFragment fragment, LocalStore favoritePlacesStore) {
        fragment.favoritePlacesStore = favoritePlacesStore;
    }

    public static void injectLocationProvider(LocationSearchFragment fragment, LocationSource locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    public static void injectMyPlaceStore(LocationSearchFragment fragment, MyPlacesStore myPlaceStore) {
        fragment.myPlaceStore = myPlaceStore;
    }

    public static void injectRecentLocationSearchStore(LocationSearchFragment fragment, LocationFilterStore recentLocationSearchStore) {
        fragment.recentLocationSearchStore = recentLocationSearchStore;
    }

    /**
     * The reverse geocoder goes into the reverseGeocode field, which the fragment reads directly.
     */
    public static void injectReverseGeocode(LocationSearchFragment fragment, ReverseGeocoder reverseGeocode) {
        fragment.reverseGeocode = reverseGeocode;
    }
}

/*
 * Static setters that each write one dependency straight into a field of RsLocationSearchFragment,
 * with no checks and no other work. Because the fields are written from another package, they must
 * be public. A field whose setter is never called keeps its previous value. Setters can be called
 * in any order, since each one touches a distinct field.
 */
package de.rendavia.mticket.response;

import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class RsLocationSearchInjector {
    public static void setAppImageLoader(RsLocationSearchFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    public static void setAutocomplete(RsLocationSearchFragment fragment, LocationService autocomplete) {
        // The LocationService passed here is stored in the fragment's autocomplete field.
        fragment.autocomplete = autocomplete;
    }

    public static void setChristmasIcons(RsLocationSearchFragment fragment, ChristmasIcons christmasIcons) {
        fragment.christmasIcons = christmasIcons;
    }

    /**
     * favoritePlacesStore takes a LocalStore, while myPlaceStore below takes a MyPlacesStore; the
     * two are separate fields.
     */
    public static void setFavoritePlacesStore(RsLocationSearchFragment fragment, LocalStore favoritePlacesStore) {
        fragment.favoritePlacesStore = favoritePlacesStore;
    }

    public static void setLocationProvider(RsLocationSearchFragment fragment, LocationSource locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    public static void setMyPlaceStore(RsLocationSearchFragment fragment, MyPlacesStore myPlaceStore) {
        fragment.myPlaceStore = myPlaceStore;
    }


    public static void setRecentLocationSearchStore(RsLocationSearchFragment fragment, LocationFilterStore recentLocationSearchStore) {
        fragment.recentLocationSearchStore = recentLocationSearchStore;
    }


    /**
     * A ConfigSource is stored under the name reverseGeocodeService.
     */
    public static void setReverseGeocodeService(RsLocationSearchFragment fragment, ConfigSource reverseGeocodeService) {
        fragment.reverseGeocodeService = reverseGeocodeService;
    }

    public static void setRouter(RsLocationSearchFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void setSuggestedLocationsStore(RsLocationSearchFragment fragment, SuggestedLocationsStore suggestedLocationsStore) {
        fragment.suggestedLocationsStore = suggestedLocationsStore;
    }
}

/*
 * Maps between location-search models: favorites and locations become AutoCompleteLocation,
 * locations and my-places become LocationSearchOutput, and search inputs become analytics
 * PlaceType values. prependDistinct puts an entry in front of an autocomplete list while dropping
 * repeated ids. The public entry points delegate to private or package helpers, and the enum
 * mappings switch on each type constant.
 */
package com.vallato.locationsearch;

import com.vallato.analytics.PlaceType;
import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.LocationType;
import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.locationsearch.model.LocationSearchOutput;
import com.vallato.locationsearch.model.MyPlace;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import de.rendavia.mticket.response.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class LocationSearchMappingKt {

    /**
     * Returns the favorite's stored AutoCompleteLocation object through
     * extractAutoCompleteLocation, with no conversion.
     */
    public static final AutoCompleteLocation favoriteToAutoComplete(FavoriteLocation $this$favoriteToAutoComplete) {
        return extractAutoCompleteLocation($this$favoriteToAutoComplete);
    }

    /**
     * The id slot of the output stays null for plain locations; only the my-place path fills it.
     */
    public static final LocationSearchOutput toSearchOutput(Location $this$toSearchOutput, LocationSearchOutput.Type type) {
        return buildSearchOutput($this$toSearchOutput, type);
    }

    public static final LocationSearchOutput myPlaceToSearchOutput(MyPlace $this$myPlaceToSearchOutput, String rawLocationSearchId) {
        return buildMyPlaceOutput($this$myPlaceToSearchOutput, rawLocationSearchId);
    }

    private static final AutoCompleteLocation extractAutoCompleteLocation(FavoriteLocation $this$extractAutoCompleteLocation) {
        return $this$extractAutoCompleteLocation.getAutoCompleteLocationObject();
    }

    public static final AutoCompleteLocation locationToAutoComplete(Location $this$locationToAutoComplete) {
        Intrinsics.f($this$locationToAutoComplete, "<this>");
        String displayName = LocationKt.getDisplayName($this$locationToAutoComplete);
        // A location yields an entry only when its display name is non-null and not blank; the
        // name then fills two slots, the type is COORDINATE, and address and coordinate are passed
        // through, otherwise null is returned.
        return displayName != null && !StringsKt.isBlank(displayName) ? new AutoCompleteLocation(displayName, LocationType.COORDINATE, displayName, null, $this$locationToAutoComplete.getAddress(), null, null, $this$locationToAutoComplete.getCoordinate(), null) : null;
    }

    public static final PlaceType toAnalyticsOrigin(LocationSearchInput $this$toAnalyticsOrigin) {
        Intrinsics.f($this$toAnalyticsOrigin, "<this>");
        LocationSearchInput.Type type = $this$toAnalyticsOrigin.getType();

        PlaceType origin;
        // Each of the five input types maps to one PlaceType, with SET_FAVORITE going to
        // FAVOURITE. Any other constant throws NoWhenBranchMatchedException, and a null type
        // throws NullPointerException from the switch itself.
        switch (type) {
            case FROM:
                origin = PlaceType.FROM;
                break;
            case TO:
                origin = PlaceType.TO;
                break;
            case SET_HOME:
                origin = PlaceType.HOME;
                break;
            case SET_WORK:
                origin = PlaceType.WORK;
                break;
            case SET_FAVORITE:
                origin = PlaceType.FAVOURITE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return origin;
    }

    static final LocationSearchOutput buildSearchOutput(Location $this$buildSearchOutput, LocationSearchOutput.Type type) {
        return new LocationSearchOutput(type, (String)null, $this$buildSearchOutput);
    }

    private static final LocationSearchOutput buildMyPlaceOutput(MyPlace $this$buildMyPlaceOutput, String rawLocationSearchId) {

        LocationSearchOutput.Type type;
        // Only HOME and WORK keep their own output types, and every other my-place type becomes
        // OTHER, so unlike toAnalyticsOrigin this switch does not throw for a non-null type.
        switch ($this$buildMyPlaceOutput.getType()) {
            case HOME:
                type = LocationSearchOutput.Type.HOME;
                break;
            case WORK:
                type = LocationSearchOutput.Type.WORK;
                break;
            default:
                type = LocationSearchOutput.Type.OTHER;
        }

        // rawLocationSearchId is passed unchanged as the output's id argument.
        return new LocationSearchOutput(type, rawLocationSearchId, $this$buildMyPlaceOutput.getLocation());
    }

    // Default-argument variant: bit 0 of the mask selects Type.OTHER
    static LocationSearchOutput buildSearchOutput$default(Location location, LocationSearchOutput.Type type, int mask, Object marker) {
        // For example, a mask of 1 or 3 replaces type with OTHER, while 0 or 2 keeps the type
        // passed in; marker is never read.
        return buildSearchOutput(location, (mask & 1) != 0 ? LocationSearchOutput.Type.OTHER : type);
    }

    public static final List<AutoCompleteLocation> prependDistinct(List<AutoCompleteLocation> $this$prependDistinct, AutoCompleteLocation element) {
        Intrinsics.f($this$prependDistinct, "<this>");
        Intrinsics.f(element, "element");
        // element is passed to CollectionsKt.H0 ahead of the receiver list, and the loop keeps
        // entries in the order that the returned iterable yields them.
        Iterable combined = CollectionsKt.H0(CollectionsKt.d(element), $this$prependDistinct);
        HashSet seenIds = new HashSet<>();
        ArrayList<AutoCompleteLocation> distinct = new ArrayList<>();
        Iterator iterator = combined.iterator();

        while (iterator.hasNext()) {
            AutoCompleteLocation location = (AutoCompleteLocation) iterator.next();
            // HashSet.add returns false for an id already seen, so only the first entry for each
            // id is kept; ids A, B, A, C in iteration order give A, B, C. A null id is tracked
            // too, so only the first entry with a null id survives.
            if (seenIds.add(location.getId())) {
                distinct.add(location);
            }
        }

        // The result is a new ArrayList, and the receiver list is not modified here.
        return distinct;
    }
}

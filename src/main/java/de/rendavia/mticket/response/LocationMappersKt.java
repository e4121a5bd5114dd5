/*
 * Converts between location models: Location to AutoCompleteLocation or LocationSearchOutput, and
 * AutoCompleteLocation or a search output to FavoriteLocation. It also merges a new favorite into
 * a list without duplicates. Each public function delegates to a private builder. The builders
 * return null when the source has no usable display name or coordinate, so callers receive null
 * instead of a partly filled object.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.LocationType;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.LocationSearchOutput;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;

public final class LocationMappersKt {
    public static final AutoCompleteLocation toAutoCompleteLocation(Location location) {
        return buildAutoCompleteLocation(location);
    }

    public static final FavoriteLocation toFavoriteLocation(AutoCompleteLocation autoCompleteLocation) {
        return buildFavoriteLocation(autoCompleteLocation);
    }

    public static final FavoriteLocation toFavoriteFromSearchOutput(LocationSearchOutput locationSearchOutput) {
        return buildFavoriteFromOutput(locationSearchOutput);
    }

    public static final List prependDistinctFavorites(List list, FavoriteLocation favoriteLocation) {
        return distinctFavorites(list, favoriteLocation);
    }

    public static final LocationSearchOutput toSearchOutput(Location location) {
        return buildSearchOutput(location);
    }

    private static final AutoCompleteLocation buildAutoCompleteLocation(Location location) {
        boolean z;
        // A null, empty or whitespace-only display name such as "  " produces null.
        String displayName = LocationKt.getDisplayName(location);
        if (displayName != null && !StringsKt.isBlank(displayName)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return null;
        }
        // The display name fills both the first and third constructor arguments, the type is
        // always COORDINATE, and only the address and coordinate are copied from the Location.
        return new AutoCompleteLocation(displayName, LocationType.COORDINATE, displayName, null, location.getAddress(), null, null, location.getCoordinate(), null);
    }

    private static final FavoriteLocation buildFavoriteLocation(AutoCompleteLocation autoCompleteLocation) {
        // An entry without a coordinate cannot become a favorite.
        if (autoCompleteLocation.getCoordinate() == null) {
            return null;
        }
        return new FavoriteLocation(autoCompleteLocation, null);
    }

    private static final FavoriteLocation buildFavoriteFromOutput(LocationSearchOutput locationSearchOutput) {
        // This path goes through the display-name check but not the coordinate check, so a located
        // output with a display name and no coordinate still yields a favorite.
        AutoCompleteLocation autoCompleteLocation = buildAutoCompleteLocation(locationSearchOutput.getLocation());
        if (autoCompleteLocation != null) {
            return new FavoriteLocation(autoCompleteLocation, null);
        }
        return null;
    }

    // Puts the given favorite first and keeps only the first entry per location id
    private static final List<FavoriteLocation> distinctFavorites(List<FavoriteLocation> list, FavoriteLocation favoriteLocation) {
        boolean z;
        // The new favorite is placed first, so it wins over an older entry that has the same id.
        Iterable candidates = CollectionsKt.plus(CollectionsKt.listOf(favoriteLocation), list);
        HashSet seenIds = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : candidates) {
            // HashSet.add returns false for an id already seen. Example: merging new A'(id 1) into
            // [A(id 1), B(id 2)] gives [A', B].
            if (seenIds.add(((FavoriteLocation) element).getAutoCompleteLocationObject().getId())) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                distinct.add(element);
            }
        }
        return distinct;
    }

    private static final LocationSearchOutput buildSearchOutput(Location location) {
        // The type is always OTHER and the second argument is null; the Location is wrapped as is.
        return new LocationSearchOutput(LocationSearchOutput.Type.OTHER, null, location);
    }
}

/*
 * Holds state for a location search list in final fields: four flags, optional home and work
 * places, and four non-null lists of autocomplete, favorite, recent and suggested locations.
 * Instances come from the main constructor, from a mask constructor that fills a few defaults, or
 * from copy and copy$default, which derive a new instance from an existing one. equals and
 * hashCode both use all ten fields, so instances with equal content are interchangeable as map
 * keys or when comparing states.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UiData4 {
    private final boolean showLoading;
    private final boolean showNoResults;
    private final boolean showOnlyLocationSearchResults;
    private final boolean showCurrentLocation;
    private final MyPlace home;
    private final MyPlace work;
    private final List<AutoCompleteLocation> autoCompleteLocations;
    private final List<FavoriteLocation> favoriteLocations;
    private final List<AutoCompleteLocation> recentLocations;
    private final List<Location> suggestedLocations;

    /**
     * home and work are not checked and may be null, while the four lists must be non-null; the
     * lists are stored as given, not copied.
     */
    public UiData4(boolean showLoading, boolean showNoResults, boolean showOnlyLocationSearchResults, boolean showCurrentLocation, MyPlace home, MyPlace work, List<AutoCompleteLocation> autoCompleteLocations, List<FavoriteLocation> favoriteLocations, List<AutoCompleteLocation> recentLocations, List<Location> suggestedLocations) {
        Intrinsics.checkNotNullParameter(autoCompleteLocations, "autoCompleteLocations");
        Intrinsics.checkNotNullParameter(favoriteLocations, "favoriteLocations");
        Intrinsics.checkNotNullParameter(recentLocations, "recentLocations");
        Intrinsics.checkNotNullParameter(suggestedLocations, "suggestedLocations");
        this.showLoading = showLoading;
        this.showNoResults = showNoResults;
        this.showOnlyLocationSearchResults = showOnlyLocationSearchResults;
        this.showCurrentLocation = showCurrentLocation;
        this.home = home;
        this.work = work;
        this.autoCompleteLocations = autoCompleteLocations;
        this.favoriteLocations = favoriteLocations;
        this.recentLocations = recentLocations;
        this.suggestedLocations = suggestedLocations;
    }

    public final List<AutoCompleteLocation> getAutoCompleteLocations() {
        return autoCompleteLocations;
    }

    public final List<FavoriteLocation> getFavoriteLocations() {
        return favoriteLocations;
    }

    /**
     * May be null, since the constructors accept a null home.
     */
    public final MyPlace getHome() {
        return home;
    }

    public final List<AutoCompleteLocation> getRecentLocations() {
        return recentLocations;
    }

    public final boolean getShowCurrentLocation() {
        return showCurrentLocation;
    }

    public final boolean getShowLoading() {
        return showLoading;
    }

    public final boolean getShowNoResults() {
        return showNoResults;
    }

    public final boolean getShowOnlyLocationSearchResults() {
        return showOnlyLocationSearchResults;
    }

    public final List<Location> getSuggestedLocations() {
        return suggestedLocations;
    }

    public final MyPlace getWork() {
        return work;
    }

    // Bits of the mask select the default value for the matching parameter
    public UiData4(boolean z, boolean z2, boolean z3, boolean z4, MyPlace myPlace, MyPlace myPlace2, List list, List list2, List list3, List list4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 1, 2 and 4 (the first three flags, default false) and 64
        // (autoCompleteLocations, default empty list) are read; every other argument is used as
        // passed, even if its bit is set. Example: mask 65 gives showLoading false and an empty
        // autoCompleteLocations, with everything else taken from the arguments.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? false : z3, z4, myPlace, myPlace2, (i & 64) != 0 ? CollectionUtils.emptyList() : list, list2, list3, list4);
    }

    /**
     * Here a set bit keeps the existing field and a clear bit takes the argument, for all ten bits
     * from 1 to 512, and obj is ignored. Example: mask 1021 has every bit except 2, so only
     * showNoResults comes from z2 and the rest is copied from uiData4.
     */
    public static UiData4 copy$default(UiData4 uiData4, boolean z, boolean z2, boolean z3, boolean z4, MyPlace myPlace, MyPlace myPlace2, List list, List list2, List list3, List list4, int i, Object obj) {
        return uiData4.copy((i & 1) != 0 ? uiData4.showLoading : z, (i & 2) != 0 ? uiData4.showNoResults : z2, (i & 4) != 0 ? uiData4.showOnlyLocationSearchResults : z3, (i & 8) != 0 ? uiData4.showCurrentLocation : z4, (i & 16) != 0 ? uiData4.home : myPlace, (i & 32) != 0 ? uiData4.work : myPlace2, (i & 64) != 0 ? uiData4.autoCompleteLocations : list, (i & 128) != 0 ? uiData4.favoriteLocations : list2, (i & 256) != 0 ? uiData4.recentLocations : list3, (i & 512) != 0 ? uiData4.suggestedLocations : list4);
    }

    /**
     * Runs the same list checks as the constructor and returns a new instance; the receiver is
     * unchanged and shares its list references with the result.
     */
    public final UiData4 copy(boolean showLoading, boolean showNoResults, boolean showOnlyLocationSearchResults, boolean showCurrentLocation, MyPlace home, MyPlace work, List<AutoCompleteLocation> autoCompleteLocations, List<FavoriteLocation> favoriteLocations, List<AutoCompleteLocation> recentLocations, List<Location> suggestedLocations) {
        Intrinsics.checkNotNullParameter(autoCompleteLocations, "autoCompleteLocations");
        Intrinsics.checkNotNullParameter(favoriteLocations, "favoriteLocations");
        Intrinsics.checkNotNullParameter(recentLocations, "recentLocations");
        Intrinsics.checkNotNullParameter(suggestedLocations, "suggestedLocations");
        return new UiData4(showLoading, showNoResults, showOnlyLocationSearchResults, showCurrentLocation, home, work, autoCompleteLocations, favoriteLocations, recentLocations, suggestedLocations);
    }

    /**
     * Compares the four flags, then home and work, then the lists, returning false at the first
     * field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiData4)) {
            return false;
        }
        UiData4 uiData4 = (UiData4) obj;
        if (this.showLoading != uiData4.showLoading) {
            return false;
        }
        if (this.showNoResults != uiData4.showNoResults) {
            return false;
        }
        if (this.showOnlyLocationSearchResults != uiData4.showOnlyLocationSearchResults) {
            return false;
        }
        if (this.showCurrentLocation != uiData4.showCurrentLocation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.home, uiData4.home)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.work, uiData4.work)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoCompleteLocations, uiData4.autoCompleteLocations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteLocations, uiData4.favoriteLocations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentLocations, uiData4.recentLocations)) {
            return false;
        }
        return Intrinsics.areEqual(this.suggestedLocations, uiData4.suggestedLocations);
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 when true and 0 when false, a null home or work counts as 0, and
        // each step multiplies by 31 with int wraparound.
        int hashCode = 0;
        boolean z = this.showLoading;
        int hashCode2 = 0;
        if (z) {
            hashCode2 = 1;
        }
        boolean z2 = this.showNoResults;
        int hashCode3 = 0;
        if (z2) {
            hashCode3 = 1;
        }
        boolean z3 = this.showOnlyLocationSearchResults;
        int hashCode4 = 0;
        if (z3) {
            hashCode4 = 1;
        }
        boolean z4 = this.showCurrentLocation;
        int hashCode5 = 0;
        if (z4) {
            hashCode5 = 1;
        }
        // Example: with only showLoading true this gives 1*31*31*31*31 = 923521 before home is
        // added.
        int i = ((((((hashCode2 * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31;
        MyPlace myPlace = this.home;
        int hashCode6 = myPlace == null ? 0 : myPlace.hashCode();
        int i2 = (i + hashCode6) * 31;
        MyPlace myPlace2 = this.work;
        if (myPlace2 != null) {
            hashCode = myPlace2.hashCode();
        }
        // The lists are non-null by the constructor checks, so their hashCode calls need no null
        // guard.
        return ((((((((i2 + hashCode) * 31) + this.autoCompleteLocations.hashCode()) * 31) + this.favoriteLocations.hashCode()) * 31) + this.recentLocations.hashCode()) * 31) + this.suggestedLocations.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label UiData followed by every field in declaration order.
        return "UiData(showLoading=" + this.showLoading + ", showNoResults=" + this.showNoResults + ", showOnlyLocationSearchResults=" + this.showOnlyLocationSearchResults + ", showCurrentLocation=" + this.showCurrentLocation + ", home=" + this.home + ", work=" + this.work + ", autoCompleteLocations=" + this.autoCompleteLocations + ", favoriteLocations=" + this.favoriteLocations + ", recentLocations=" + this.recentLocations + ", suggestedLocations=" + this.suggestedLocations + ")";
    }
}

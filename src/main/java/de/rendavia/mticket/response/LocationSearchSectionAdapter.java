/*
 * Builds the rows of a location search list and hands them to the base DelegateAdapter through
 * submitItems. The constructor registers the row delegates with the superclass and keeps one click
 * callback per kind of row. buildItems turns the caller's data lists into sections in a fixed
 * order and wires each section to its callbacks, while setEmptyState swaps the whole list for a
 * single empty-state row. Each call to either method submits a complete new list, so the rows
 * shown are those of the most recent call.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LocationSearchSectionAdapter extends DelegateAdapter {
    /**
     * Passed to every section builder except the add-favourite one, where it decides whether rows
     * show location icons.
     */
    private final boolean showLocationIcons;
    /**
     * When true the point-on-map section is left out even outside a search; that section needs
     * both this flag and isSearching to be false.
     */
    private final boolean isPickFromMapHidden;
    /**
     * Each click callback below is fixed at construction and passed to exactly one section builder
     * in buildItems.
     */
    private final Function1<AutoCompleteLocation, Unit> autoCompleteLocationClick;
    private final Function0<Unit> currentLocationClick;
    private final Function1<AutoCompleteLocation, Unit> recentLocationClick;
    private final Function1<FavoriteLocation, Unit> favoriteLocationClick;
    private final Function1<Location, Unit> suggestedLocationClick;
    private final Function0<Unit> addFavoriteClick;
    private final Function0<Unit> pickFromMapClick;
    /**
     * The three my-place callbacks and myPlaceSetClick all go to createMyPlaceItems, together with
     * the list of places.
     */
    private final Function2<MyPlace, String, Unit> myPlaceClick;
    private final Function1<MyPlace.Type, Unit> myPlaceSetClick;
    private final Function1<MyPlace, Unit> myPlaceOverflowClick;
    private final Function2<MyPlace, Integer, Unit> myPlaceOverflowItemClick;
    /**
     * The favourite overflow callbacks go to createFavouriteItems alongside favoriteLocationClick;
     * the recent overflow callbacks go to createRecentSearchItems alongside recentLocationClick.
     */
    private final Function0<Unit> favoriteOverflowClick;
    private final Function2<FavoriteLocation, Integer, Unit> favoriteOverflowItemClick;
    private final Function0<Unit> recentOverflowClick;
    private final Function2<AutoCompleteLocation, Integer, Unit> recentOverflowItemClick;

    /**
     * loadStopImage is only handed to StopImageDelegate and is not stored; all other callbacks are
     * stored for buildItems.
     */
    public LocationSearchSectionAdapter(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage,
                                        boolean showLocationIcons, boolean isPickFromMapHidden,
                                        Function1<? super AutoCompleteLocation, Unit> onAutoCompleteLocationClick,
                                        Function0<Unit> onCurrentLocationClick,
                                        Function1<? super AutoCompleteLocation, Unit> onRecentLocationClick,
                                        Function1<? super FavoriteLocation, Unit> onFavoriteLocationClick,
                                        Function1<? super Location, Unit> onSuggestedLocationClick,
                                        Function0<Unit> onAddFavoriteClick,
                                        Function0<Unit> onPickFromMapClick,
                                        Function2<? super MyPlace, ? super String, Unit> onMyPlaceClick,
                                        Function1<? super MyPlace.Type, Unit> onMyPlaceSetClick,
                                        Function1<? super MyPlace, Unit> onMyPlaceOverflowClick,
                                        Function2<? super MyPlace, ? super Integer, Unit> onMyPlaceOverflowItemClick,
                                        Function0<Unit> onFavoriteOverflowClick,
                                        Function2<? super FavoriteLocation, ? super Integer, Unit> onFavoriteOverflowItemClick,
                                        Function0<Unit> onRecentOverflowClick,
                                        Function2<? super AutoCompleteLocation, ? super Integer, Unit> onRecentOverflowItemClick) {
        // Java requires the super call first, so the delegates are built before the null checks
        // below run, and a null loadStopImage reaches StopImageDelegate before its check throws.
        super(new DefaultDelegate(), new StopImageDelegate(loadStopImage), new CurrentLocationDelegate(), new MyPlaceDelegate(), new SuggestedLocationDelegate(), new TicketItemDelegate(), new ItemDelegate(), new DividerItemDelegate());
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        Intrinsics.checkNotNullParameter(onAutoCompleteLocationClick, "onAutoCompleteLocationClick");
        Intrinsics.checkNotNullParameter(onCurrentLocationClick, "onCurrentLocationClick");
        Intrinsics.checkNotNullParameter(onRecentLocationClick, "onRecentLocationClick");
        Intrinsics.checkNotNullParameter(onFavoriteLocationClick, "onFavoriteLocationClick");
        Intrinsics.checkNotNullParameter(onSuggestedLocationClick, "onSuggestedLocationClick");
        Intrinsics.checkNotNullParameter(onAddFavoriteClick, "onAddFavoriteClick");
        Intrinsics.checkNotNullParameter(onPickFromMapClick, "onPickFromMapClick");
        Intrinsics.checkNotNullParameter(onMyPlaceClick, "onMyPlaceClick");
        Intrinsics.checkNotNullParameter(onMyPlaceSetClick, "onMyPlaceSetClick");
        Intrinsics.checkNotNullParameter(onMyPlaceOverflowClick, "onMyPlaceOverflowClick");
        Intrinsics.checkNotNullParameter(onMyPlaceOverflowItemClick, "onMyPlaceOverflowItemClick");
        Intrinsics.checkNotNullParameter(onFavoriteOverflowClick, "onFavoriteOverflowClick");
        Intrinsics.checkNotNullParameter(onFavoriteOverflowItemClick, "onFavoriteOverflowItemClick");
        Intrinsics.checkNotNullParameter(onRecentOverflowClick, "onRecentOverflowClick");
        Intrinsics.checkNotNullParameter(onRecentOverflowItemClick, "onRecentOverflowItemClick");
        this.showLocationIcons = showLocationIcons;
        this.isPickFromMapHidden = isPickFromMapHidden;
        // The wildcard types are narrowed by unchecked casts, which holds because a function
        // accepting a supertype also accepts the narrower argument type.
        this.autoCompleteLocationClick = (Function1<AutoCompleteLocation, Unit>) onAutoCompleteLocationClick;
        this.currentLocationClick = onCurrentLocationClick;
        this.recentLocationClick = (Function1<AutoCompleteLocation, Unit>) onRecentLocationClick;
        this.favoriteLocationClick = (Function1<FavoriteLocation, Unit>) onFavoriteLocationClick;
        this.suggestedLocationClick = (Function1<Location, Unit>) onSuggestedLocationClick;
        this.addFavoriteClick = onAddFavoriteClick;
        this.pickFromMapClick = onPickFromMapClick;
        this.myPlaceClick = (Function2<MyPlace, String, Unit>) onMyPlaceClick;
        this.myPlaceSetClick = (Function1<MyPlace.Type, Unit>) onMyPlaceSetClick;
        this.myPlaceOverflowClick = (Function1<MyPlace, Unit>) onMyPlaceOverflowClick;
        this.myPlaceOverflowItemClick = (Function2<MyPlace, Integer, Unit>) onMyPlaceOverflowItemClick;
        this.favoriteOverflowClick = onFavoriteOverflowClick;
        this.favoriteOverflowItemClick = (Function2<FavoriteLocation, Integer, Unit>) onFavoriteOverflowItemClick;
        this.recentOverflowClick = onRecentOverflowClick;
        this.recentOverflowItemClick = (Function2<AutoCompleteLocation, Integer, Unit>) onRecentOverflowItemClick;
    }

    /**
     * Sections are chained in this order: auto-complete, my places, current location, favourites,
     * add favourite, point on map, recent searches, suggested places, each appended by plusAllIf
     * only when its flag holds. Every builder runs before its flag is tested, because Java
     * evaluates arguments first, so a dropped section is still built. Example: isSearching false
     * and isPickFromMapHidden true gives all sections except point on map, while isSearching true
     * gives only auto-complete rows. isCurrentLocationEnabled does not gate a section; it is
     * passed into createCurrentLocationItems.
     */
    public final void buildItems(Context context, ViewGroup parent, boolean isCurrentLocationEnabled, List<MyPlace> myPlaces, List<AutoCompleteLocation> autoCompleteLocationItems, List<AutoCompleteLocation> recentLocationItems, List<FavoriteLocation> favoritePlacesItems, List<Location> suggestedPlacesItems, boolean isSearching) {
        // Only the list and view arguments are checked for null; the booleans are primitives.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(myPlaces, "myPlaces");
        Intrinsics.checkNotNullParameter(autoCompleteLocationItems, "autoCompleteLocationItems");
        Intrinsics.checkNotNullParameter(recentLocationItems, "recentLocationItems");
        Intrinsics.checkNotNullParameter(favoritePlacesItems, "favoritePlacesItems");
        Intrinsics.checkNotNullParameter(suggestedPlacesItems, "suggestedPlacesItems");
        // Auto-complete results are always shown; every other section only while not searching.
        submitItems(CollectionUtils.toList(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtils.plus(CollectionUtils.emptyList(), SearchItemsKt.createAutoCompleteItems(context, parent, autoCompleteLocationItems, this.autoCompleteLocationClick, this.showLocationIcons)), !isSearching, SearchItemsKt.createMyPlaceItems(context, myPlaces, this.myPlaceClick, this.myPlaceOverflowClick, this.myPlaceOverflowItemClick, this.myPlaceSetClick, this.showLocationIcons)), !isSearching, SearchItemsKt.createCurrentLocationItems(this.currentLocationClick, isCurrentLocationEnabled, this.showLocationIcons)), !isSearching, SearchItemsKt.createFavouriteItems(context, favoritePlacesItems, this.favoriteLocationClick, this.favoriteOverflowClick, this.favoriteOverflowItemClick, this.showLocationIcons)), !isSearching, SearchItemsKt.createAddFavouriteItems(this.addFavoriteClick)), (!this.isPickFromMapHidden) && (!isSearching), SearchItemsKt.createPointOnMapItems(this.pickFromMapClick, this.showLocationIcons)), !isSearching, SearchItemsKt.createRecentSearchItems(context, parent, recentLocationItems, this.recentLocationClick, this.recentOverflowClick, this.recentOverflowItemClick, this.showLocationIcons)), !isSearching, SearchItemsKt.createSuggestedLocationItems(context, suggestedPlacesItems, this.suggestedLocationClick, this.showLocationIcons))));
    }

    /**
     * Replaces every row, including search results, with one empty-state row; a later buildItems
     * call replaces it again.
     */
    public final void setEmptyState(EmptyStateContent emptyStateContent) {
        Intrinsics.checkNotNullParameter(emptyStateContent, "emptyStateContent");
        // listOf yields a one-element list holding the empty-state content.
        submitItems(CollectionUtils.listOf(emptyStateContent));
    }
}

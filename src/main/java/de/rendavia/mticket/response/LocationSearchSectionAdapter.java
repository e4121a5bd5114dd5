package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;

/**
 * Builds the location search list from up to eight sections and renders each item through the
 * delegate whose type matches it.
 */
public final class LocationSearchSectionAdapter extends DelegateAdapter {
    private final boolean showLocationIcons;
    private final boolean isPickFromMapHidden;
    private final Function1<AutoCompleteLocation, UnitValue> autoCompleteLocationClick;
    private final ValueProvider<UnitValue> currentLocationClick;
    private final Function1<AutoCompleteLocation, UnitValue> recentLocationClick;
    private final Function1<FavoriteLocation, UnitValue> favoriteLocationClick;
    private final Function1<Location, UnitValue> suggestedLocationClick;
    private final ValueProvider<UnitValue> addFavoriteClick;
    private final ValueProvider<UnitValue> pickFromMapClick;
    private final ComposableFunction2<MyPlace, String, UnitValue> myPlaceClick;
    private final Function1<MyPlace.Type, UnitValue> myPlaceSetClick;
    private final Function1<MyPlace, UnitValue> myPlaceOverflowClick;
    private final ComposableFunction2<MyPlace, Integer, UnitValue> myPlaceOverflowItemClick;
    private final ValueProvider<UnitValue> favoriteOverflowClick;
    private final ComposableFunction2<FavoriteLocation, Integer, UnitValue> favoriteOverflowItemClick;
    private final ValueProvider<UnitValue> recentOverflowClick;
    private final ComposableFunction2<AutoCompleteLocation, Integer, UnitValue> recentOverflowItemClick;

    public LocationSearchSectionAdapter(ComposableFunction3<? super ImageResource, ? super Integer, ? super ImageView, UnitValue> loadStopImage,
                                        boolean showLocationIcons, boolean isPickFromMapHidden,
                                        Function1<? super AutoCompleteLocation, UnitValue> onAutoCompleteLocationClick,
                                        ValueProvider<UnitValue> onCurrentLocationClick,
                                        Function1<? super AutoCompleteLocation, UnitValue> onRecentLocationClick,
                                        Function1<? super FavoriteLocation, UnitValue> onFavoriteLocationClick,
                                        Function1<? super Location, UnitValue> onSuggestedLocationClick,
                                        ValueProvider<UnitValue> onAddFavoriteClick,
                                        ValueProvider<UnitValue> onPickFromMapClick,
                                        ComposableFunction2<? super MyPlace, ? super String, UnitValue> onMyPlaceClick,
                                        Function1<? super MyPlace.Type, UnitValue> onMyPlaceSetClick,
                                        Function1<? super MyPlace, UnitValue> onMyPlaceOverflowClick,
                                        ComposableFunction2<? super MyPlace, ? super Integer, UnitValue> onMyPlaceOverflowItemClick,
                                        ValueProvider<UnitValue> onFavoriteOverflowClick,
                                        ComposableFunction2<? super FavoriteLocation, ? super Integer, UnitValue> onFavoriteOverflowItemClick,
                                        ValueProvider<UnitValue> onRecentOverflowClick,
                                        ComposableFunction2<? super AutoCompleteLocation, ? super Integer, UnitValue> onRecentOverflowItemClick) {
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
        // The delegates passed here are the only item kinds this adapter can render. An item built
        // by SearchItemsKt with no matching delegate among them cannot be shown.
        super(new DefaultDelegate(), new StopImageDelegate(loadStopImage), new CurrentLocationDelegate(), new MyPlaceDelegate(), new SuggestedLocationDelegate(), new TicketItemDelegate(), new ItemDelegate(), new DividerItemDelegate());
        this.showLocationIcons = showLocationIcons;
        this.isPickFromMapHidden = isPickFromMapHidden;
        this.autoCompleteLocationClick = (Function1<AutoCompleteLocation, UnitValue>) onAutoCompleteLocationClick;
        this.currentLocationClick = onCurrentLocationClick;
        this.recentLocationClick = (Function1<AutoCompleteLocation, UnitValue>) onRecentLocationClick;
        this.favoriteLocationClick = (Function1<FavoriteLocation, UnitValue>) onFavoriteLocationClick;
        this.suggestedLocationClick = (Function1<Location, UnitValue>) onSuggestedLocationClick;
        this.addFavoriteClick = onAddFavoriteClick;
        this.pickFromMapClick = onPickFromMapClick;
        this.myPlaceClick = (ComposableFunction2<MyPlace, String, UnitValue>) onMyPlaceClick;
        this.myPlaceSetClick = (Function1<MyPlace.Type, UnitValue>) onMyPlaceSetClick;
        this.myPlaceOverflowClick = (Function1<MyPlace, UnitValue>) onMyPlaceOverflowClick;
        this.myPlaceOverflowItemClick = (ComposableFunction2<MyPlace, Integer, UnitValue>) onMyPlaceOverflowItemClick;
        this.favoriteOverflowClick = onFavoriteOverflowClick;
        this.favoriteOverflowItemClick = (ComposableFunction2<FavoriteLocation, Integer, UnitValue>) onFavoriteOverflowItemClick;
        this.recentOverflowClick = onRecentOverflowClick;
        this.recentOverflowItemClick = (ComposableFunction2<AutoCompleteLocation, Integer, UnitValue>) onRecentOverflowItemClick;
    }

    /**
     * Each call replaces the whole list. The sections are concatenated in a fixed order:
     * auto-complete, my places, current location, favourites, add-favourite, pick on map, recent,
     * suggested.
     */
    public final void buildItems(Context context, ViewGroup parent, boolean isCurrentLocationEnabled, List<MyPlace> myPlaces, List<AutoCompleteLocation> autoCompleteLocationItems, List<AutoCompleteLocation> recentLocationItems, List<FavoriteLocation> favoritePlacesItems, List<Location> suggestedPlacesItems, boolean isSearching) {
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

    public final void setEmptyState(EmptyStateContent emptyStateContent) {
        Intrinsics.checkNotNullParameter(emptyStateContent, "emptyStateContent");
        // Replaces every section with a single empty-state item. The next buildItems call brings
        // the sections back.
        submitItems(CollectionUtils.listOf(emptyStateContent));
    }
}

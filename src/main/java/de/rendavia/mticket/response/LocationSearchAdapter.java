/*
 * Feeds a delegate-based list adapter with rows for location search. The constructor registers
 * seven row delegates and stores the click callbacks and display flags. bindItems rebuilds the
 * whole item list from the current query state and submits it, and clearItems submits an empty
 * list. With an empty query the candidate groups are my places, pick-from-map and current
 * location, favourites, and recent autocomplete entries; with a non-empty query only the
 * autocomplete group wired to onLocationClick is eligible.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LocationSearchAdapter extends DelegateAdapter {
    /**
     * Passed only to the factory that builds the pick-from-map and current-location rows.
     */
    private final boolean showCurrentLocation;
    /**
     * Passed to every row factory call in bindItems.
     */
    private final boolean isCompact;
    /**
     * Wired to the autocomplete rows built for a non-empty query.
     */
    private final Function1<AutoCompleteLocation, Unit> onLocationClick;
    /**
     * Wired to the autocomplete rows built for an empty query, which are created with the flag
     * true.
     */
    private final Function1<AutoCompleteLocation, Unit> onRecentLocationClick;
    private final Function0<Unit> onPickFromMapClick;
    private final Function0<Unit> onCurrentLocationClick;
    private final Function2<MyPlace, String, Unit> onMyPlaceClick;
    private final Function1<FavoriteLocation, Unit> onFavoriteLocationClick;

    public LocationSearchAdapter(
            Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage,
            boolean showCurrentLocation,
            boolean isCompact,
            Function1<? super AutoCompleteLocation, Unit> onLocationClick,
            Function1<? super AutoCompleteLocation, Unit> onRecentLocationClick,
            Function0<Unit> onPickFromMapClick,
            Function0<Unit> onCurrentLocationClick,
            Function2<? super MyPlace, ? super String, Unit> onMyPlaceClick,
            Function1<? super FavoriteLocation, Unit> onFavoriteLocationClick
    ) {
        // The stop image delegate is the only one that receives a constructor argument, the image
        // loading callback.
        super(new LabelDelegate(), new StopImageDelegate(loadStopImage), new CurrentLocationDelegate(), new MyPlaceDelegate(), new TicketItemDelegate(), new SuggestedLocationDelegate(), new ItemDelegate());
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        Intrinsics.checkNotNullParameter(onLocationClick, "onLocationClick");
        Intrinsics.checkNotNullParameter(onRecentLocationClick, "onRecentLocationClick");
        Intrinsics.checkNotNullParameter(onPickFromMapClick, "onPickFromMapClick");
        Intrinsics.checkNotNullParameter(onCurrentLocationClick, "onCurrentLocationClick");
        Intrinsics.checkNotNullParameter(onMyPlaceClick, "onMyPlaceClick");
        Intrinsics.checkNotNullParameter(onFavoriteLocationClick, "onFavoriteLocationClick");
        this.showCurrentLocation = showCurrentLocation;
        this.isCompact = isCompact;
        this.onLocationClick = (Function1<AutoCompleteLocation, Unit>) onLocationClick;
        this.onRecentLocationClick = (Function1<AutoCompleteLocation, Unit>) onRecentLocationClick;
        this.onPickFromMapClick = onPickFromMapClick;
        this.onCurrentLocationClick = onCurrentLocationClick;
        this.onMyPlaceClick = (Function2<MyPlace, String, Unit>) onMyPlaceClick;
        this.onFavoriteLocationClick = (Function1<FavoriteLocation, Unit>) onFavoriteLocationClick;
    }

    public final void bindItems(
            Context context,
            ViewGroup parent,
            List<MyPlace> myPlaces,
            List<FavoriteLocation> favoritePlacesItems,
            List<AutoCompleteLocation> locationItems,
            boolean showPickFromMap,
            boolean isQueryEmpty,
            boolean showMyPlaces
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(myPlaces, "myPlaces");
        Intrinsics.checkNotNullParameter(favoritePlacesItems, "favoritePlacesItems");
        Intrinsics.checkNotNullParameter(locationItems, "locationItems");
        // Each group of rows is paired with its condition, in order: my places (isQueryEmpty &&
        // showMyPlaces), map and current location, favourites, recent autocomplete (each
        // isQueryEmpty), and autocomplete (!isQueryEmpty). Java evaluates every argument first, so
        // all five groups are built on every call, including both autocomplete groups from the
        // same locationItems. For example, an empty query with showMyPlaces false yields the
        // conditions false, true, true, true, false.
        submitItems(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtils.emptyList(), isQueryEmpty && showMyPlaces, ListItemFactory.createMyPlaceItems(context, myPlaces, onMyPlaceClick, isCompact)), isQueryEmpty, ListItemFactory.createPointOnMapAndCurrentItems(showCurrentLocation, onPickFromMapClick, onCurrentLocationClick, showPickFromMap, isCompact)), isQueryEmpty, ListItemFactory.createFavoriteItems(context, favoritePlacesItems, onFavoriteLocationClick, isCompact)), isQueryEmpty, ListItemFactory.createAutoCompleteItems(context, parent, locationItems, onRecentLocationClick, true, isCompact)), !isQueryEmpty, ListItemFactory.createAutoCompleteItems(context, parent, locationItems, onLocationClick, false, isCompact)));
    }

    public final void clearItems() {
        submitItems(CollectionUtils.emptyList());
    }
}

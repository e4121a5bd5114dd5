package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;

public final class LocationSearchAdapter extends DelegateAdapter {
    private final boolean showCurrentLocation;
    private final boolean isCompact;
    private final Function1<AutoCompleteLocation, UnitValue> onLocationClick;
    private final Function1<AutoCompleteLocation, UnitValue> onRecentLocationClick;
    private final ValueProvider<UnitValue> onPickFromMapClick;
    private final ValueProvider<UnitValue> onCurrentLocationClick;
    private final ComposableFunction2<MyPlace, String, UnitValue> onMyPlaceClick;
    private final Function1<FavoriteLocation, UnitValue> onFavoriteLocationClick;

    public LocationSearchAdapter(
            ComposableFunction3<? super ImageResource, ? super Integer, ? super ImageView, UnitValue> loadStopImage,
            boolean showCurrentLocation,
            boolean isCompact,
            Function1<? super AutoCompleteLocation, UnitValue> onLocationClick,
            Function1<? super AutoCompleteLocation, UnitValue> onRecentLocationClick,
            ValueProvider<UnitValue> onPickFromMapClick,
            ValueProvider<UnitValue> onCurrentLocationClick,
            ComposableFunction2<? super MyPlace, ? super String, UnitValue> onMyPlaceClick,
            Function1<? super FavoriteLocation, UnitValue> onFavoriteLocationClick
    ) {
        // The delegate order passed to the base adapter is fixed here; items from bindItems must
        // be of types these delegates handle.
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
        this.onLocationClick = (Function1<AutoCompleteLocation, UnitValue>) onLocationClick;
        this.onRecentLocationClick = (Function1<AutoCompleteLocation, UnitValue>) onRecentLocationClick;
        this.onPickFromMapClick = onPickFromMapClick;
        this.onCurrentLocationClick = onCurrentLocationClick;
        this.onMyPlaceClick = (ComposableFunction2<MyPlace, String, UnitValue>) onMyPlaceClick;
        this.onFavoriteLocationClick = (Function1<FavoriteLocation, UnitValue>) onFavoriteLocationClick;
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
        // The last list uses the default value for the fifth argument (mask 16)
        submitItems(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllIf(CollectionUtils.emptyList(), isQueryEmpty && showMyPlaces, ListItemFactory.createMyPlaceItems(context, myPlaces, onMyPlaceClick, isCompact)), isQueryEmpty, ListItemFactory.createLocationActionItems(showCurrentLocation, onPickFromMapClick, onCurrentLocationClick, showPickFromMap, isCompact)), isQueryEmpty, ListItemFactory.createFavoriteItems(context, favoritePlacesItems, onFavoriteLocationClick, isCompact)), isQueryEmpty, ListItemFactory.createLocationItems(context, parent, locationItems, onRecentLocationClick, true, isCompact)), !isQueryEmpty, ListItemFactory.createLocationItems$default(context, parent, locationItems, onLocationClick, false, isCompact, 16, null)));
    }

    /**
     * Submits an empty list, so every section is removed regardless of the query state.
     */
    public final void clearItems() {
        submitItems(CollectionUtils.emptyList());
    }
}

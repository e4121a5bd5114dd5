/*
 * Builds mixed row lists for a location search screen: point-on-map and current-location rows,
 * favorite rows, autocomplete results split into stop rows and plain location rows, and home and
 * work shortcut rows. The public create methods only forward to the builders below. Each row
 * carries a click callback that hands its model object back to the caller's function. A boolean
 * picks the Christmas drawable variants throughout. Lists come back as List of Object holding
 * several row types.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.LocationType;
import com.vallato.core.model.ScheduleAtStop;
import com.vallato.locationsearch.FavoriteLocation;
import com.vallato.locationsearch.R;
import com.vallato.locationsearch.model.MyPlace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemFactory {
    public static final List createPointOnMapAndCurrentItems(boolean pointOnMapHidden, Function0 onPointOnMapClick, Function0 onCurrentLocationClick, boolean currentLocationShown, boolean isChristmas) {
        return buildPointAndCurrentLocationItems(pointOnMapHidden, onPointOnMapClick, onCurrentLocationClick, currentLocationShown, isChristmas);
    }

    public static final List createFavoriteItems(Context context, List favorites, Function1 function1, boolean isChristmas) {
        return buildFavoriteItems(context, favorites, function1, isChristmas);
    }

    public static final List createAutoCompleteItems(Context context, ViewGroup parentView, List list, Function1 onClick, boolean isRecentSearchItem, boolean isChristmas) {
        return buildAutoCompleteItems(context, parentView, list, onClick, isRecentSearchItem, isChristmas);
    }

    public static final List createMyPlaceItems(Context context, List myPlaces, Function2 onClick, boolean isChristmas) {
        return buildMyPlaceItems(context, myPlaces, onClick, isChristmas);
    }

    private static final List<Object> buildPointAndCurrentLocationItems(boolean pointOnMapHidden, Function0<Unit> onPointOnMapClick, Function0<Unit> onCurrentLocationClick, boolean currentLocationShown, boolean isChristmas) {
        // Nested plusIf calls start from an empty list and add the point-on-map row, then the
        // current-location row, each gated by its flag. The point-on-map flag is inverted, so
        // pointOnMapHidden true drops that row. Example: hidden false and shown true yields both
        // rows, point-on-map first.
        return CollectionUtilsKt.plusIf(CollectionUtilsKt.plusIf(CollectionUtils.emptyList(), !pointOnMapHidden, new SearchRowItem(isChristmas ? R.drawable.christmas_location_places_point_on_map : R.drawable.location_places_point_on_map, Integer.valueOf(R.string.ROUTE_SEARCH_POINT_ON_MAP_TEXT), null, null, null, onPointOnMapClick, null, null, 220, null)), currentLocationShown, new SearchRowItem(isChristmas ? R.drawable.christmas_location_places_current_location_as_from : R.drawable.location_places_current_location_as_from, Integer.valueOf(R.string.CURRENT_LOCATION_TEXT), null, null, null, onCurrentLocationClick, null, null, 220, null));
    }

    private static final List<Object> buildFavoriteItems(Context context, List<FavoriteLocation> list, final Function1<? super FavoriteLocation, Unit> function1, boolean isChristmas) {
        // The capacity hint comes from collectionSizeOrDefault with 10 as its default; it does not
        // cap the list, which still grows past it.
        ArrayList<Object> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (final FavoriteLocation favoriteLocation : list) {
            int nextIndex = index + 1;
            // index only feeds this overflow guard, which fires if the counter wraps negative past
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            int i = isChristmas ? R.drawable.christmas_location_places_favorite_poi : R.drawable.location_places_favorite_poi;
            String name = favoriteLocation.getAutoCompleteLocationObject().getName();
            String subtitle = favoriteLocation.getSubtitle();
            // A favorite with no subtitle of its own shows the localized favourite label instead,
            // so the row never gets a null subtitle.
            if (subtitle == null) {
                subtitle = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE);
                Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.stri\u2026EARCH_MY_PLACE_FAVOURITE)");
            }
            // The callback captures this favoriteLocation, so tapping a row reports that row's
            // favorite and not the last one iterated.
            arrayList.add(new FavoriteActionItem(i, null, name, subtitle, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    function1.invoke(favoriteLocation);
                    return Unit.INSTANCE;
                }
            }, null, null, 210, null));
            index = nextIndex;
        }
        return arrayList;
    }

    static final List<Object> buildAutoCompleteItems(Context context, ViewGroup viewGroup, List<AutoCompleteLocation> list, final Function1<? super AutoCompleteLocation, Unit> function1, boolean isRecentSearchItem, boolean isChristmas) {
        // The width is computed once per call from the parent view and the screen width, and every
        // stop row built below shares it.
        int itemWidth = new ItemWidthCalculator(viewGroup).calculate(ContextUtilsKt.getScreenWidth(context));
        ArrayList<Object> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (final AutoCompleteLocation autoCompleteLocation : list) {
            LocationType type = autoCompleteLocation.getType();
            // STOPS locations become StopSearchItem rows with icons and schedule badges; every
            // other LocationType falls to the default branch and becomes a plain LocationItem.
            switch (type) {
                case STOPS: {
                    IconStopViewModel icon = TransportMapper.mapTransports(autoCompleteLocation.getTransports());
                    String name = autoCompleteLocation.getName();
                    String direction = autoCompleteLocation.getDirection();
                    ArrayList arrayList2 = null;
                    // With no direction the subtitle stays null; otherwise it is the localized
                    // towards text formatted with the direction.
                    String string = direction != null ? context.getString(R.string.STOP_DIRECTION_TOWARDS, direction) : null;
                    Iterable<ScheduleAtStop> schedules = autoCompleteLocation.getSchedules();
                    // Null schedules leave arrayList2 null, which becomes an empty badge list
                    // below, so a stop without schedules still gets a row.
                    if (schedules != null) {
                        arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(schedules, 10));
                        for (ScheduleAtStop scheduleAtStop : schedules) {
                            String textColor = scheduleAtStop.getTextColor();
                            // The text color is parsed only when present; a missing text color is
                            // passed as null rather than as a default color.
                            arrayList2.add(new SmallScheduleBadge(scheduleAtStop.getName(), scheduleAtStop.getColor(), textColor != null ? Integer.valueOf(ColorUtils.parseColor(textColor)) : null));
                        }
                    }
                    // Each stop row wraps the original AutoCompleteLocation alongside its view
                    // model, and the click lambda returns that same location to function1.
                    arrayList.add(new StopSearchItem(autoCompleteLocation, new CellStopMediumViewModel(icon, name, string, arrayList2 == null ? CollectionUtils.emptyList() : arrayList2, false, itemWidth, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            function1.invoke(autoCompleteLocation);
                            return Unit.INSTANCE;
                        }
                    }, null, null, 400, null)));
                    break;
                }
                default: {
                    // The icon depends on both flags. Example: isChristmas true and
                    // isRecentSearchItem false picks the Christmas point-of-interest icon, while
                    // both false picks the plain point-of-interest icon.
                    int i2 = isChristmas && isRecentSearchItem ? R.drawable.christmas_location_places_recent_search
                            : isChristmas && !isRecentSearchItem ? R.drawable.christmas_location_places_point_of_interest
                            : isRecentSearchItem ? R.drawable.location_places_recent_search
                            : R.drawable.location_places_point_of_interest;
                    // Recent-search rows replace the address line with the localized recent-search
                    // label; other rows show the location's own address.
                    String address = isRecentSearchItem ? context.getString(R.string.LOCATION_SEARCH_RECENT_SEARCH) : autoCompleteLocation.getAddress();
                    LocationViewModel locationViewModel = new LocationViewModel(autoCompleteLocation.getName(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            function1.invoke(autoCompleteLocation);
                            return Unit.INSTANCE;
                        }
                    }, address, i2);
                    arrayList.add(new LocationItem(autoCompleteLocation, locationViewModel));
                    break;
                }
            }
        }
        return arrayList;
    }

    // Default-argument variant: mask bit 0x10 leaves isRecentSearchItem false.
    static List buildAutoCompleteItems$default(Context context, ViewGroup viewGroup, List list, Function1 function1, boolean isRecentSearchItem, boolean isChristmas, int mask, Object marker) {
        return buildAutoCompleteItems(context, viewGroup, list, function1, (mask & 0x10) != 0 ? false : isRecentSearchItem, isChristmas);
    }

    /**
     * Picks the first HOME place and the first WORK place by two separate linear scans; later
     * duplicates and all other types are ignored. Each place found becomes a MyPlaceItem whose
     * click passes the place and its localized label to the callback, and z chooses the Christmas
     * icons.
     */
    private static final List<Object> buildMyPlaceItems(Context context, final List<MyPlace> list, final Function2<? super MyPlace, ? super String, Unit> composableFunction2, boolean z) {
        MyPlace homePlace = null;
        Iterator<MyPlace> it = list.iterator();
        while (it.hasNext()) {
            MyPlace next = it.next();
            if (next.getType() == MyPlace.Type.HOME) {
                homePlace = next;
                break;
            }
        }
        final MyPlace myPlace = homePlace;
        MyPlace workPlace = null;
        Iterator<MyPlace> it2 = list.iterator();
        while (it2.hasNext()) {
            MyPlace next = it2.next();
            if (next.getType() == MyPlace.Type.WORK) {
                workPlace = next;
                break;
            }
        }
        final MyPlace myPlace2 = workPlace;
        // Slot 0 holds home and slot 1 holds work, so home always comes before work when both
        // exist.
        MyPlaceDelegate.MyPlaceItem[] myPlaceItemArr = new MyPlaceDelegate.MyPlaceItem[2];
        MyPlaceDelegate.MyPlaceItem homeItem = null;
        if (myPlace != null) {
            final String string = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_HOME);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ION_SEARCH_MY_PLACE_HOME)");
            MyPlaceViewModel myPlaceViewModel = new MyPlaceViewModel(string, z ? R.drawable.christmas_location_places_home : R.drawable.location_places_home, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    composableFunction2.invoke(myPlace, string);
                    return Unit.INSTANCE;
                }
            }, LocationKt.getDisplayName(myPlace.getLocation()), null, null, 48, null);
            homeItem = new MyPlaceDelegate.MyPlaceItem(myPlace, myPlaceViewModel);
        }
        myPlaceItemArr[0] = homeItem;
        MyPlaceDelegate.MyPlaceItem myPlaceItem = null;
        if (myPlace2 != null) {
            final String string2 = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_WORK);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026ION_SEARCH_MY_PLACE_WORK)");
            MyPlaceViewModel myPlaceViewModel2 = new MyPlaceViewModel(string2, z ? R.drawable.christmas_location_places_work : R.drawable.location_places_work, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    composableFunction2.invoke(myPlace2, string2);
                    return Unit.INSTANCE;
                }
            }, LocationKt.getDisplayName(myPlace2.getLocation()), null, null, 48, null);
            myPlaceItem = new MyPlaceDelegate.MyPlaceItem(myPlace2, myPlaceViewModel2);
        }
        myPlaceItemArr[1] = myPlaceItem;
        // listOfNotNull drops empty slots: an empty input returns an empty list, and a list with
        // only a WORK place returns one item.
        return CollectionUtils.listOfNotNull(myPlaceItemArr);
    }
}

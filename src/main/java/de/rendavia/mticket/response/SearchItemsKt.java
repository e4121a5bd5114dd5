/*
 * Builds the row models for a location search list: each public create method forwards to a
 * private builder that turns data or a single action into a List<Object> of item models. The data
 * covers favourites, autocomplete results, saved home and work places, recent searches and
 * suggestions. Click handlers are small local Lambda classes that capture the element of the
 * current loop iteration and forward it, plus any overflow menu position, to the caller's
 * callback. The christmasMode flag is used only to pick drawable resources. Stop rows get a cell
 * width computed once per call from the parent container and the screen width.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;

import com.vallato.core.model.AutoCompleteLocation;
import com.vallato.core.model.Location;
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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchItemsKt {
   /**
    * Returns a one-entry list holding the add-favourite-destination row, which calls onClick when
    * tapped.
    */
   public static final List createAddFavouriteItems(Function0 onClick) {
      return buildAddFavouriteItem(onClick);
   }

   /**
    * isCurrentLocationAvailable is handed on as the flag that the builder passes to plusIf
    * together with the current-location row.
    */
   public static final List createCurrentLocationItems(Function0 onClick, boolean isCurrentLocationAvailable, boolean christmasMode) {
      return buildCurrentLocationItem(onClick, isCurrentLocationAvailable, christmasMode);
   }

   /**
    * Yields one FavoriteActionItem per favourite, in input order; the overflow button callback is
    * shared by all rows, while the item and overflow-menu clicks carry the row's favourite.
    */
   public static final List createFavouriteItems(Context context, List favouriteLocations, Function1 onFavouriteItemClick, Function0 onFavouriteOverflowClick, Function2 onFavouriteOverflowItemClick, boolean christmasMode) {
      return buildFavouriteItems(context, favouriteLocations, onFavouriteItemClick, onFavouriteOverflowClick, onFavouriteOverflowItemClick, christmasMode);
   }

   public static final List createAutoCompleteItems(Context context, ViewGroup parentContainer, List locations, Function1 onItemClick, boolean christmasMode) {
      return buildAutoCompleteItems(context, parentContainer, locations, onItemClick, christmasMode);
   }

   /**
    * The result always has two entries, home first and then work; each is either a saved-place row
    * or a prompt to set that place.
    */
   public static final List createMyPlaceItems(Context context, List myPlaces, Function2 onMyPlaceItemClick, Function1 onMyPlaceOverflowClick, Function2 onMyPlaceOverflowItemClick, Function1 onSetMyPlaceClick, boolean christmasMode) {
      return buildMyPlaceItems(context, myPlaces, onMyPlaceItemClick, onMyPlaceOverflowClick, onMyPlaceOverflowItemClick, onSetMyPlaceClick, christmasMode);
   }

   /**
    * Yields the point-on-map row framed by a divider above and below.
    */
   public static final List createPointOnMapItems(Function0 onClick, boolean christmasMode) {
      return buildPointOnMapItems(onClick, christmasMode);
   }

   /**
    * Stop entries become stop cells and everything else becomes a plain row; every row gets the
    * shared overflow button and a per-row overflow menu handler.
    */
   public static final List createRecentSearchItems(Context context, ViewGroup parentContainer, List recentSearchItems, Function1 onRecentItemClick, Function0 onRecentOverflowClick, Function2 onRecentItemOverflowItemClick, boolean christmasMode) {
      return buildRecentSearchItems(context, parentContainer, recentSearchItems, onRecentItemClick, onRecentOverflowClick, onRecentItemOverflowItemClick, christmasMode);
   }

   public static final List createSuggestedLocationItems(Context context, List suggestedLocations, Function1 onLocationClick, boolean christmasMode) {
      return buildSuggestedLocationItems(context, suggestedLocations, onLocationClick, christmasMode);
   }

   private static final List<Object> buildAddFavouriteItem(Function0<Unit> onClick) {
      return CollectionUtils.listOfOne(new SearchRowItem(R.drawable.other_plus, Integer.valueOf(R.string.LOCATION_SEARCH_ADD_FAVOURITE_DESTINATION), null, null, null, onClick, null, null, 220, null));
   }

   private static final List<Object> buildCurrentLocationItem(Function0<Unit> onClick, boolean hasCurrentLocationPermissions, boolean christmasMode) {
      // Starts from an empty list; the row is built in either mode first, and only then is it
      // handed to plusIf together with the flag.
      List items = CollectionUtils.emptyList();
      SearchRowItem item;
      // christmasMode changes only the drawable; the title, the callback and the remaining
      // arguments are identical in both branches.
      if (christmasMode) {
         item = new SearchRowItem(R.drawable.christmas_location_places_current_location_as_from, Integer.valueOf(R.string.CURRENT_LOCATION_TEXT), null, null, null, onClick, null, null, 220, null);
      } else {
         item = new SearchRowItem(R.drawable.location_places_current_location_as_from, Integer.valueOf(R.string.CURRENT_LOCATION_TEXT), null, null, null, onClick, null, null, 220, null);
      }

      return CollectionUtilsKt.plusIf(items, hasCurrentLocationPermissions, item);
   }

   private static final List<Object> buildFavouriteItems(Context context, List<FavoriteLocation> favourites, Function1<? super FavoriteLocation, Unit> onFavouriteItemClick, Function0<Unit> onFavouriteOverflowClick, Function2<? super FavoriteLocation, ? super Integer, Unit> onFavouriteOverflowItemClick, boolean christmasMode) {
      // The capacity is presized from the favourites collection, with 10 as the fallback passed to
      // sizeOrDefault.
      ArrayList<Object> items = new ArrayList<>(CollectionUtils.sizeOrDefault(favourites, 10));
      Iterator<FavoriteLocation> iterator = favourites.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         FavoriteLocation favourite = iterator.next();
         // The index serves only as an overflow guard: it turns negative only after the int wraps
         // past Integer.MAX_VALUE, and throwIndexOverflow is then called before the row is built.
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionUtils.throwIndexOverflow();
         }

         int icon = christmasMode ? R.drawable.christmas_location_places_favorite_poi : R.drawable.location_places_favorite_poi;
         String name = favourite.getAutoCompleteLocationObject().getName();
         String subtitle = favourite.getSubtitle();
         // A favourite without its own subtitle falls back to the localized favourite label;
         // checkValue receives the getString result along with a description of the call.
         if (subtitle == null) {
            subtitle = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE);
            Intrinsics.checkValue(subtitle, "context.getString(R.stri\u2026EARCH_MY_PLACE_FAVOURITE)");
         }

         // This is a local class rather than one shared handler: each iteration creates a new
         // instance that captures that iteration's favourite, so a tap reports the row's own
         // favourite. The arity 0 passed to Lambda matches Function0.
         final class FavouriteClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               // This is the generic Function0 entry point; it runs the typed handler and returns
               // Unit.INSTANCE, as the Function0 contract requires.
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onFavouriteItemClick.invoke(favourite);
            }

            FavouriteClick() {
               super(0);
            }
         }

         // Arity-1 wrapper: the overflow menu calls it with a boxed position, which is unboxed and
         // passed together with the captured favourite to onFavouriteOverflowItemClick.
         final class FavouriteOverflowItemClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
               // The argument is cast to Number before unboxing, so a non-numeric argument throws
               // ClassCastException here.
               invoke(((Number) position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int position) {
               onFavouriteOverflowItemClick.invoke(favourite, position);
            }

            FavouriteOverflowItemClick() {
               super(1);
            }
         }

         FavouriteClick click = new FavouriteClick();
         FavouriteOverflowItemClick overflowItemClick = new FavouriteOverflowItemClick();
         // onFavouriteOverflowClick takes no per-row argument, so the same callback object is
         // passed to every row, while click and overflowItemClick are created fresh for each row.
         items.add(new FavoriteActionItem(icon, null, name, subtitle, null, click, onFavouriteOverflowClick, overflowItemClick, 18, null));
         index = nextIndex;
      }

      return items;
   }

   private static final List<Object> buildAutoCompleteItems(Context context, ViewGroup parentContainer, List<AutoCompleteLocation> locations, Function1<? super AutoCompleteLocation, Unit> onItemClick, boolean christmasMode) {
      // The width is computed once per call and reused by every stop cell, so all stop rows in one
      // result share it.
      int cellWidth = new ItemWidthCalculator(parentContainer).calculate(ContextUtilsKt.getScreenWidth(context));
      ArrayList<Object> items = new ArrayList<>(CollectionUtils.sizeOrDefault(locations, 10));
      Iterator<AutoCompleteLocation> iterator = locations.iterator();
      while (iterator.hasNext()) {
         AutoCompleteLocation location = iterator.next();
         LocationType type = location.getType();
         Object item;
         // Only STOPS gets a stop cell, and every other LocationType falls to default and becomes
         // a plain location row. A null type would make the enum switch throw
         // NullPointerException.
         switch (type) {
            case STOPS: {
               IconStopViewModel icon = TransportMapper.mapTransports(location.getTransports());
               String name = location.getName();
               String towards = location.getDirection();
               ArrayList badges = null;
               // With a direction such as X, the subtitle is the STOP_DIRECTION_TOWARDS string
               // formatted with X; without a direction it stays null.
               String direction = towards == null ? null : context.getString(R.string.STOP_DIRECTION_TOWARDS, towards);
               Iterable schedules = location.getSchedules();
               // Each schedule becomes a badge with its name and colour, and its text colour is
               // parsed to an int only when present, otherwise null. A null schedules value leaves
               // badges null, which is then replaced by an empty list, so stopSchedules is never
               // null.
               if (schedules != null) {
                  badges = new ArrayList<>(CollectionUtils.sizeOrDefault(schedules, 10));
                  for (ScheduleAtStop stop : (Iterable<ScheduleAtStop>) schedules) {
                     String textColor;
                     badges.add(new SmallScheduleBadge(stop.getName(), stop.getColor(),
                           (textColor = stop.getTextColor()) == null ? null
                           : Integer.valueOf(ColorUtils2.parseColor(textColor, 0, 1, null))));
                  }
               }

               List stopSchedules = badges == null ? CollectionUtils.emptyList() : badges;

               final class StopClick extends Lambda implements Function0 {
                  @Override
                  public Object invoke() {
                     invoke_2();
                     return Unit.INSTANCE;
                  }

                  public final void invoke_2() {
                     onItemClick.invoke(location);
                  }

                  StopClick() {
                     super(0);
                  }
               }

               // In autocomplete the stop cell gets only the tap handler; the two overflow
               // arguments are null, unlike in the recent search rows.
               CellStopMediumViewModel stopViewModel = new CellStopMediumViewModel(icon, name, direction, stopSchedules, false, cellWidth, new StopClick(), null, null, 400, null);
               item = new StopSearchItem(location, stopViewModel);
               break;
            }
            default: {
               final class PoiClick extends Lambda implements Function0 {
                  @Override
                  public Object invoke() {
                     invoke_2();
                     return Unit.INSTANCE;
                  }

                  public final void invoke_2() {
                     onItemClick.invoke(location);
                  }

                  PoiClick() {
                     super(0);
                  }
               }

               // Non-stop rows show the name and the address, and only the drawable depends on
               // christmasMode.
               item = new LocationItem(location, new LocationViewModel(location.getName(), new PoiClick(), location.getAddress(), christmasMode ? R.drawable.christmas_location_places_point_of_interest : R.drawable.location_places_point_of_interest));
               break;
            }
         }

         items.add(item);
      }

      return items;
   }

   private static final List<Object> buildMyPlaceItems(Context context, List<MyPlace> myPlaces, Function2<? super MyPlace, ? super String, Unit> onMyPlaceItemClick, Function1<? super MyPlace, Unit> onMyPlaceOverflowClick, Function2<? super MyPlace, ? super Integer, Unit> onMyPlaceOverflowItemClick, Function1<? super MyPlace.Type, Unit> onSetMyPlaceClick, boolean christmasMode) {
      // A linear search for the first HOME entry. Null entries are skipped because their type
      // compares as null, and any later HOME entries are ignored. foundHome ends as null when
      // nothing matches.
      Iterator<MyPlace> homeIterator = myPlaces.iterator();
      MyPlace foundHome;
      do {
         if (!homeIterator.hasNext()) {
            foundHome = null;
            break;
         }
         foundHome = homeIterator.next();
      } while ((foundHome == null ? null : foundHome.getType()) != MyPlace.Type.HOME);
      MyPlace homePlace = foundHome;

      // A second, separate pass finds the first WORK entry the same way.
      Iterator<MyPlace> workIterator = myPlaces.iterator();
      MyPlace foundWork;
      do {
         if (!workIterator.hasNext()) {
            foundWork = null;
            break;
         }
         foundWork = workIterator.next();
      } while ((foundWork == null ? null : foundWork.getType()) != MyPlace.Type.WORK);
      MyPlace workPlace = foundWork;

      int homeIcon = christmasMode ? R.drawable.christmas_location_places_home : R.drawable.location_places_home;
      int workIcon = christmasMode ? R.drawable.christmas_location_places_work : R.drawable.location_places_work;
      // There are two fixed slots, index 0 for home and index 1 for work, so the result always has
      // two entries. Example: myPlaces holding only a WORK place yields a set-home prompt followed
      // by the work row; an empty list yields two prompts.
      Object[] items = new Object[2];
      Object homeItem;
      if (homePlace == null) {
         homeItem = null;
      } else {
         // The localized home label is fetched once and captured by HomeClick, which passes it
         // along with the place to onMyPlaceItemClick; the same label also titles the row.
         String homeMyPlaceString = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_HOME);
         Intrinsics.checkValue(homeMyPlaceString, "context.getString(R.stri\u2026ION_SEARCH_MY_PLACE_HOME)");

         final class HomeClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onMyPlaceItemClick.invoke(homePlace, homeMyPlaceString);
            }

            HomeClick() {
               super(0);
            }
         }

         final class HomeOverflowClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onMyPlaceOverflowClick.invoke(homePlace);
            }

            HomeOverflowClick() {
               super(0);
            }
         }

         final class HomeOverflowItemClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
               invoke(((Number) position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int position) {
               onMyPlaceOverflowItemClick.invoke(homePlace, position);
            }

            HomeOverflowItemClick() {
               super(1);
            }
         }

         HomeClick click = new HomeClick();
         // The address text shown under the label comes from the display name of the saved
         // location.
         String displayName = LocationKt.getDisplayName(homePlace.getLocation());
         HomeOverflowClick overflowClick = new HomeOverflowClick();
         HomeOverflowItemClick overflowItemClick = new HomeOverflowItemClick();
         MyPlaceViewModel viewModel = new MyPlaceViewModel(homeMyPlaceString, homeIcon, click, displayName, overflowClick, overflowItemClick);
         homeItem = new MyPlaceDelegate.MyPlaceItem(homePlace, viewModel);
      }

      // homeItem is null only when no HOME place was found; the slot then becomes a prompt whose
      // button reports MyPlace.Type.HOME to onSetMyPlaceClick.
      if (homeItem == null) {
         MyPlace.Type type = MyPlace.Type.HOME;
         String actionString = context.getString(R.string.MY_PLACE_HOME_SET_ACTION);
         int titleRes = R.string.LOCATION_SEARCH_MY_PLACE_HOME;
         Intrinsics.checkValue(actionString, "getString(R.string.MY_PLACE_HOME_SET_ACTION)");

         final class SetHomeClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onSetMyPlaceClick.invoke(MyPlace.Type.HOME);
            }

            SetHomeClick() {
               super(0);
            }
         }

         IconButtonModel viewModel = new IconButtonModel(titleRes, null, actionString, homeIcon, new SetHomeClick(), 2, null);
         homeItem = new MyPlaceSetItem(type, viewModel);
      }

      items[0] = homeItem;
      Object workItem;
      // The work slot mirrors the home slot, using the WORK strings, icon and type, and captures
      // workPlace instead.
      if (workPlace == null) {
         workItem = null;
      } else {
         String workMyPlaceString = context.getString(R.string.LOCATION_SEARCH_MY_PLACE_WORK);
         Intrinsics.checkValue(workMyPlaceString, "context.getString(R.stri\u2026ION_SEARCH_MY_PLACE_WORK)");

         final class WorkClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onMyPlaceItemClick.invoke(workPlace, workMyPlaceString);
            }

            WorkClick() {
               super(0);
            }
         }

         final class WorkOverflowClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onMyPlaceOverflowClick.invoke(workPlace);
            }

            WorkOverflowClick() {
               super(0);
            }
         }

         final class WorkOverflowItemClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
               invoke(((Number) position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(int position) {
               onMyPlaceOverflowItemClick.invoke(workPlace, position);
            }

            WorkOverflowItemClick() {
               super(1);
            }
         }

         WorkClick click = new WorkClick();
         String displayName = LocationKt.getDisplayName(workPlace.getLocation());
         WorkOverflowClick overflowClick = new WorkOverflowClick();
         WorkOverflowItemClick overflowItemClick = new WorkOverflowItemClick();
         MyPlaceViewModel viewModel = new MyPlaceViewModel(workMyPlaceString, workIcon, click, displayName, overflowClick, overflowItemClick);
         workItem = new MyPlaceDelegate.MyPlaceItem(workPlace, viewModel);
      }

      // With no WORK place, the slot becomes a prompt whose button reports MyPlace.Type.WORK to
      // onSetMyPlaceClick.
      if (workItem == null) {
         MyPlace.Type type = MyPlace.Type.WORK;
         String workDefaultActionString = context.getString(R.string.MY_PLACE_WORK_SET_ACTION);
         int titleRes = R.string.LOCATION_SEARCH_MY_PLACE_WORK;
         Intrinsics.checkValue(workDefaultActionString, "getString(R.string.MY_PLACE_WORK_SET_ACTION)");

         final class SetWorkClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onSetMyPlaceClick.invoke(MyPlace.Type.WORK);
            }

            SetWorkClick() {
               super(0);
            }
         }

         IconButtonModel viewModel = new IconButtonModel(titleRes, null, workDefaultActionString, workIcon, new SetWorkClick(), 2, null);
         workItem = new MyPlaceSetItem(type, viewModel);
      }

      items[1] = workItem;
      // listOf builds the list from the two-slot array, keeping home before work.
      return CollectionUtils.listOf(items);
   }

   private static final List<Object> buildPointOnMapItems(Function0<Unit> onClick, boolean christmasMode) {
      // Three slots: a divider, the point-on-map row, then a second divider.
      Object[] items = new Object[3];
      items[0] = new DividerItemDelegate.DividerItem(null, false, false, false, 7, null);
      SearchRowItem pointOnMapItem;
      if (christmasMode) {
         pointOnMapItem = new SearchRowItem(R.drawable.christmas_location_places_point_on_map, Integer.valueOf(R.string.ROUTE_SEARCH_POINT_ON_MAP_TEXT), null, null, null, onClick, null, null, 220, null);
      } else {
         pointOnMapItem = new SearchRowItem(R.drawable.location_places_point_on_map, Integer.valueOf(R.string.ROUTE_SEARCH_POINT_ON_MAP_TEXT), null, null, null, onClick, null, null, 220, null);
      }

      items[1] = pointOnMapItem;
      items[2] = new DividerItemDelegate.DividerItem(null, false, false, false, 7, null);
      return CollectionUtils.listOf(items);
   }

   private static final List<Object> buildRecentSearchItems(Context context, ViewGroup parentContainer, List<AutoCompleteLocation> recentSearchItems, Function1<? super AutoCompleteLocation, Unit> onRecentItemClick, Function0<Unit> onRecentOverflowClick, Function2<? super AutoCompleteLocation, ? super Integer, Unit> onRecentItemOverflowItemClick, boolean christmasMode) {
      // As in buildAutoCompleteItems, the width is computed once per call and shared by every stop
      // cell in the result.
      int cellWidth = new ItemWidthCalculator(parentContainer).calculate(ContextUtilsKt.getScreenWidth(context));
      ArrayList<Object> items = new ArrayList<>(CollectionUtils.sizeOrDefault(recentSearchItems, 10));
      Iterator<AutoCompleteLocation> iterator = recentSearchItems.iterator();
      while (iterator.hasNext()) {
         AutoCompleteLocation location = iterator.next();
         LocationType type = location.getType();
         Object item;
         // The STOPS split matches autocomplete, but both branches here also wire the shared
         // overflow button and a per-row overflow menu handler that carries the location.
         switch (type) {
            case STOPS: {
               IconStopViewModel icon = TransportMapper.mapTransports(location.getTransports());
               String name = location.getName();
               String towards = location.getDirection();
               ArrayList badges = null;
               String direction = towards == null ? null : context.getString(R.string.STOP_DIRECTION_TOWARDS, towards);
               Iterable schedules = location.getSchedules();
               if (schedules != null) {
                  badges = new ArrayList<>(CollectionUtils.sizeOrDefault(schedules, 10));
                  for (ScheduleAtStop stop : (Iterable<ScheduleAtStop>) schedules) {
                     String textColor;
                     badges.add(new SmallScheduleBadge(stop.getName(), stop.getColor(),
                           (textColor = stop.getTextColor()) == null ? null
                           : Integer.valueOf(ColorUtils2.parseColor(textColor, 0, 1, null))));
                  }
               }

               // When there are no schedules, this falls back to an empty list, so the stop cell
               // always receives a list.
               List stopSchedules = badges == null ? CollectionUtils.emptyList() : badges;

               final class RecentStopClick extends Lambda implements Function0 {
                  @Override
                  public Object invoke() {
                     invoke_2();
                     return Unit.INSTANCE;
                  }

                  public final void invoke_2() {
                     onRecentItemClick.invoke(location);
                  }

                  RecentStopClick() {
                     super(0);
                  }
               }

               // Arity-1 wrapper that unboxes the menu position and passes it together with the
               // captured stop location to onRecentItemOverflowItemClick.
               final class RecentStopOverflowItemClick extends Lambda implements Function1 {
                  @Override
                  public Object invoke(Object position) {
                     invoke(((Number) position).intValue());
                     return Unit.INSTANCE;
                  }

                  public final void invoke(int position) {
                     onRecentItemOverflowItemClick.invoke(location, position);
                  }

                  RecentStopOverflowItemClick() {
                     super(1);
                  }
               }

               RecentStopClick click = new RecentStopClick();
               RecentStopOverflowItemClick overflowItemClick = new RecentStopOverflowItemClick();
               // Unlike autocomplete, this stop cell receives the tap handler, the shared
               // onRecentOverflowClick and the per-row overflow item handler.
               CellStopMediumViewModel stopViewModel = new CellStopMediumViewModel(icon, name, direction, stopSchedules, false, cellWidth, click, onRecentOverflowClick, overflowItemClick, 16, null);
               item = new StopSearchItem(location, stopViewModel);
               break;
            }
            default: {
               final class RecentLocationClick extends Lambda implements Function0 {
                  @Override
                  public Object invoke() {
                     invoke_2();
                     return Unit.INSTANCE;
                  }

                  public final void invoke_2() {
                     onRecentItemClick.invoke(location);
                  }

                  RecentLocationClick() {
                     super(0);
                  }
               }

               final class RecentLocationOverflowItemClick extends Lambda implements Function1 {
                  @Override
                  public Object invoke(Object position) {
                     invoke(((Number) position).intValue());
                     return Unit.INSTANCE;
                  }

                  public final void invoke(int position) {
                     onRecentItemOverflowItemClick.invoke(location, position);
                  }

                  RecentLocationOverflowItemClick() {
                     super(1);
                  }
               }

               // Non-stop recent entries become a row with the recent-search icon and subtitle;
               // the string-resource argument used by other rows is null here, and the location
               // name is passed as text instead.
               item = new SearchRowItem(christmasMode ? R.drawable.christmas_location_places_recent_search : R.drawable.location_places_recent_search, null, location.getName(), context.getString(R.string.LOCATION_SEARCH_RECENT_SEARCH), null, new RecentLocationClick(), onRecentOverflowClick, new RecentLocationOverflowItemClick(), 18, null);
               break;
            }
         }

         items.add(item);
      }

      return items;
   }

   private static final List<Object> buildSuggestedLocationItems(Context context, List<Location> suggestedLocations, Function1<? super Location, Unit> onLocationClick, boolean christmasMode) {
      // Presized from the suggestions collection, the same way as the favourites list.
      ArrayList<Object> items = new ArrayList<>(CollectionUtils.sizeOrDefault(suggestedLocations, 10));
      Iterator<Location> iterator = suggestedLocations.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         Location location = iterator.next();
         // The same wrap guard as in buildFavouriteItems: the index goes negative only after int
         // overflow.
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionUtils.throwIndexOverflow();
         }

         // Each instance captures this iteration's location, so tapping a row reports that row's
         // own suggestion to onLocationClick.
         final class SuggestedLocationClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               onLocationClick.invoke(location);
            }

            SuggestedLocationClick() {
               super(0);
            }
         }

         // Each suggestion becomes a row with the point-of-interest icon, the location name and
         // the suggested-location subtitle, and no overflow callbacks are given.
         SearchRowItem item = new SearchRowItem(christmasMode ? R.drawable.christmas_location_places_point_of_interest : R.drawable.location_places_point_of_interest, null, location.getName(), context.getString(R.string.LOCATION_SEARCH_SUGGESTED_LOCATION), null, new SuggestedLocationClick(), null, null, 210, null);
         items.add(item);
         index = nextIndex;
      }

      return items;
   }
}

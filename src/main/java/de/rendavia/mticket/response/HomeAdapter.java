/*
 * Builds the home grid from home items or from a city-choice list, and tells listeners when the
 * grid's span count changes. setHomeItems stores the raw list in an observable delegate. It then
 * turns each item that passes the disc-availability check into a HomeItemModel, with colors,
 * layout mode, pulse flag and matching booking count, and submits those models. setCities clears
 * the stored list and submits a single city item instead. Every change to the stored list
 * recomputes the span count from the disc count and the text-size scale. The static accessors and
 * nested actions let helper objects reach private state.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.City;
import com.vallato.core.model.ComingSoonInfo;
import com.vallato.core.model.HomeItem;
import com.vallato.core.model.HomeItemType;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.util.DisposableKt;
import com.vallato.home.HomeLayoutMode;
import com.vallato.home.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@StabilityInferred(parameters = 0)
public final class HomeAdapter extends DelegatingAdapter {
   /**
    * Reference to the boundHomeItems property, handed to the delegate on each get and set; the
    * array has exactly one entry.
    */
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(HomeAdapter.class, "boundHomeItems", "getBoundHomeItems()Ljava/util/List;", 0))};
   private final Context context;
   /**
    * Decides whether an item shows as a disc; it is used both when building view items and when
    * counting discs for the span count.
    */
   private final Function1<HomeItem, Boolean> discAvailableCheck;
   private final Function1<HomeItem, Unit> discClickListener;
   private final Function1<HomeItem, Boolean> pulseEnabledCheck;
   private final ReadWriteProperty boundHomeItems$delegate;
   /**
    * Observers notified by BoundItemsProperty; addSpanCountListener adds to this list and its
    * returned disposable removes from it.
    */
   private final List<SpanCountObserver> spanCountListeners;

   public HomeAdapter(
      Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
      Context context,
      Function1<? super HomeItem, Boolean> isDiscAvailable,
      Function1<? super HomeItem, Unit> discClickListener,
      Function1<? super HomeItem, Boolean> checkIfPulseEnabled,
      CitySelectionListener citySelectionListener
   ) {
      // Rendering goes to a home-item delegate and a city-choice adapter, and both share the image
      // loader.
      super(new HomeItemDelegate(loadImage), new CityChoiceAdapter(citySelectionListener, loadImage));
      Intrinsics.checkNotNullParameter(loadImage, "loadImage");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(isDiscAvailable, "isDiscAvailable");
      Intrinsics.checkNotNullParameter(discClickListener, "discClickListener");
      Intrinsics.checkNotNullParameter(checkIfPulseEnabled, "checkIfPulseEnabled");
      Intrinsics.checkNotNullParameter(citySelectionListener, "citySelectionListener");
      this.context = context;
      this.discAvailableCheck = (Function1<HomeItem, Boolean>)isDiscAvailable;
      this.discClickListener = (Function1<HomeItem, Unit>)discClickListener;
      this.pulseEnabledCheck = (Function1<HomeItem, Boolean>)checkIfPulseEnabled;
      this.spanCountListeners = new ArrayList<>();
      Delegates delegates = Delegates.INSTANCE;
      // Starts with no bound list, so the span count is 1; the delegate holds this adapter so it
      // can recompute counts and reach the listeners.
      this.boundHomeItems$delegate = new BoundItemsProperty(null, null, this);
   }

   /**
    * Static accessors for private members, used by BoundItemsProperty and the nested action
    * classes.
    */
   public static final Function1 access$getDiscClickListener$p(HomeAdapter $this) {
      return $this.discClickListener;
   }

   public static final int access$getSpanCount(HomeAdapter $this, List homeItems) {
      return $this.computeSpanCount(homeItems);
   }

   public static final List access$getSpanCountListeners$p(HomeAdapter $this) {
      return $this.spanCountListeners;
   }

   /**
    * Only rental and vehicle-subscription items get a booking count, looked up in the matching
    * provider group. The other listed types give null, and an unlisted enum value throws.
    */
   private final Integer countActiveBookings(HomeItem homeItem, Map<ProviderGroupType, ? extends List<?>> activeBookingCounts) {
      switch (homeItem.getType()) {
         case RENTAL:
            return this.countActiveBookings(homeItem, activeBookingCounts, ProviderGroupType.RENTAL);
         case VEHICLE_SUBSCRIPTION:
            return this.countActiveBookings(homeItem, activeBookingCounts, ProviderGroupType.VEHICLE_SUBSCRIPTION);
         case UNKNOWN:
         case COMING_SOON:
         case NEARBY_STOPS:
         case TICKETS:
         case TRANSIT:
         case SHARING:
         case HAILING:
         case PRODUCTS:
         case POOLING:
            return null;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   // Counts the bookings of the given group that match the item's providers and vehicle type.
   private final Integer countActiveBookings(
      HomeItem homeItem, Map<ProviderGroupType, ? extends List<?>> activeBookingCounts, ProviderGroupType type
   ) {
      int totalCount = 0;
      List<?> bookings = activeBookingCounts.get(type);
      if (bookings != null) {
         if (!bookings.isEmpty()) {
            Iterator<?> iterator = bookings.iterator();

            while (iterator.hasNext()) {
               Object element = iterator.next();
               // Entries that are not RentalBooking instances never count.
               RentalBooking booking = (element instanceof RentalBooking) ? (RentalBooking)element : null;
               boolean matches;
               if (booking != null) {
                  boolean providerMatches = homeItem.getProviderIds().contains(booking.getProvider().getId());
                  RentalVehicle vehicle = booking.getVehicle();
                  // A booking counts when its provider id is among the item's providers and its
                  // vehicle type equals the item's sharing vehicle type. A booking without a
                  // vehicle matches only items whose sharing vehicle type is null.
                  if ((vehicle == null ? null : vehicle.getType()) == homeItem.getSharingVehicleType() && providerMatches) {
                     matches = true;
                  } else {
                     matches = false;
                  }
               } else {
                  matches = false;
               }

               if (matches) {
                  totalCount = totalCount + 1;
                  // A count that wraps below zero means integer overflow, and it is reported by
                  // throwing instead of returning.
                  if (totalCount < 0) {
                     CollectionUtils.throwCountOverflow();
                  }
               }
            }
         }
      }

      // Zero comes back as null. For example, three bookings with two matches give 2, and no
      // matches give null.
      return totalCount > 0 ? totalCount : null;
   }

   private final List<HomeItem> getBoundHomeItems() {
      return (List<HomeItem>)this.boundHomeItems$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * NORMAL needs at most two columns and normal text. For example, two discs with normal text
    * give NORMAL; three discs with normal text give span 3 and so NARROW.
    */
   private final HomeLayoutMode getLayoutMode(List<HomeItem> homeItems) {
      HomeLayoutMode layoutMode;
      if (this.computeSpanCount(homeItems) <= 2 && ContextUtilsKt.getTextSizeScale(this.context) == FontScale.NORMAL) {
         layoutMode = HomeLayoutMode.NORMAL;
      } else {
         layoutMode = HomeLayoutMode.NARROW;
      }

      return layoutMode;
   }

   /**
    * Counts items that pass the disc check; a null or empty list gives 0.
    */
   private final int countDiscAvailable(List<HomeItem> homeItems) {
      int available = 0;
      if (homeItems != null && !homeItems.isEmpty()) {
         Iterator<HomeItem> iterator = homeItems.iterator();

         while (iterator.hasNext()) {
            HomeItem item = iterator.next();
            if (this.discAvailableCheck.invoke(item)) {
               available = available + 1;
               if (available < 0) {
                  CollectionUtils.throwCountOverflow();
               }
            }
         }
      }

      return available;
   }

   /**
    * A null list gives 1, and one or two discs give that many columns whatever the text size.
    * Otherwise LARGE or HUGE text overrides with 3 or 2. With normal text, 3, 5, 6 or 9 discs give
    * 3 and 4 discs give 4. Any other count, including 0, 7, 8 and 10 or more, gives 3 on a small
    * screen and 4 elsewhere.
    */
   private final int computeSpanCount(List<HomeItem> homeItems) {
      if (homeItems == null) {
         return 1;
      }
      int available = this.countDiscAvailable(homeItems);
      Integer screenSpanCount;
      switch (available) {
         case 1:
         case 2:
            // Recounting gives the same 1 or 2 already in available.
            return this.countDiscAvailable(homeItems);
         case 3:
         case 5:
         case 6:
         case 9:
            screenSpanCount = this.getScreenSizeSpanCount();
            if (screenSpanCount != null) {
               return screenSpanCount;
            }
            return 3;
         case 4:
            screenSpanCount = this.getScreenSizeSpanCount();
            if (screenSpanCount != null) {
               return screenSpanCount;
            }
            return 4;
         default:
            screenSpanCount = this.getScreenSizeSpanCount();
            if (screenSpanCount != null) {
               return screenSpanCount;
            }
            if (ContextUtilsKt.isSmallScreen(this.context)) {
               return 3;
            }
            return 4;
      }
   }

   /**
    * Text-size override: HUGE gives 2 and LARGE gives 3. NORMAL gives null, so computeSpanCount
    * falls back to its disc-based value.
    */
   private final Integer getScreenSizeSpanCount() {
      Integer spanCount;
      switch (ContextUtilsKt.getTextSizeScale(this.context)) {
         case HUGE:
            spanCount = 2;
            break;
         case LARGE:
            spanCount = 3;
            break;
         case NORMAL:
            spanCount = null;
            break;
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }

      return spanCount;
   }

   /**
    * Setting through the delegate runs BoundItemsProperty, which notifies span listeners when the
    * count changes.
    */
   private final void setBoundHomeItems(List<HomeItem> homeItems) {
      this.boundHomeItems$delegate.setValue(this, $$delegatedProperties[0], homeItems);
   }

   /**
    * Counts discs in the list last bound by setHomeItems; after setCities this is 0, because that
    * call clears the list.
    */
   public final int countAvailableDiscs() {
      return this.countDiscAvailable(this.getBoundHomeItems());
   }

   public final int getHeaderCount() {
      return 0;
   }

   /**
    * Follows the bound list, so it is 1 before any setHomeItems and after setCities.
    */
   public final int getSpanCount() {
      return this.computeSpanCount(this.getBoundHomeItems());
   }

   /**
    * View type 0 counts as a header row.
    */
   public final boolean isHeader(int position) {
      boolean header;
      if (this.getItemViewType(position) == 0) {
         header = true;
      } else {
         header = false;
      }

      return header;
   }

   public final void setCities(List<City> cities) {
      Intrinsics.checkNotNullParameter(cities, "cities");
      // Clearing first resets the span count to 1, and listeners hear about it if the count was
      // different. The single city item is submitted only after that.
      this.setBoundHomeItems(null);
      String nearbyZoomIn = this.context.getString(R.string.NEARBY_ZOOM_IN);
      Intrinsics.checkNotNullExpressionValue(nearbyZoomIn, "context.getString(R.string.NEARBY_ZOOM_IN)");
      String worksIn = this.context.getString(R.string.MULTI_CITIES_WORKS_IN);
      Intrinsics.checkNotNullExpressionValue(worksIn, "context.getString(R.string.MULTI_CITIES_WORKS_IN)");
      // The whole city picker is one item that holds both localized texts and all cities.
      List list = CollectionUtils.listOf(new CityChoiceAdapter.CityItem(nearbyZoomIn, worksIn, cities));
      this.submitItems(list);
   }

   public final void setHomeItems(
      List<HomeItem> homeItems,
      Map<ProviderGroupType, ? extends List<?>> activeBookingCounts
   ) {
      Intrinsics.checkNotNullParameter(homeItems, "homeItems");
      Intrinsics.checkNotNullParameter(activeBookingCounts, "activeBookingCounts");
      // Binding before mapping lets span listeners react to the new count before the new view
      // items are submitted.
      this.setBoundHomeItems(homeItems);
      List<Object> viewItems = new ArrayList<>();
      Iterator<HomeItem> iterator = homeItems.iterator();

      while (iterator.hasNext()) {
         HomeItem homeItem = iterator.next();
         Object viewItem = null;
         // Items that fail the disc check produce no view item and are left out of the submitted
         // list.
         if (this.discAvailableCheck.invoke(homeItem)) {
            // The callback captures this item, so invoking it passes exactly this item to the disc
            // click listener.
            DiscClickAction onClick = new DiscClickAction(this, homeItem);
            String name = homeItem.getName();
            int color = ColorUtils2.parseColor(homeItem.getColor(), 0, 1, null);
            // Derived from the whole input list, so every model built in one call gets the same
            // layout mode.
            HomeLayoutMode layoutMode = this.getLayoutMode(homeItems);
            HomeItemType type = homeItem.getType();
            ComingSoonInfo comingSoonInfo = homeItem.getComingSoonInfo();
            String tag;
            if (comingSoonInfo == null) {
               tag = null;
            } else {
               tag = comingSoonInfo.getTag();
            }

            String icon = homeItem.getIcon();
            String accentColor = homeItem.getAccentColor();
            Integer accentColorValue;
            // A missing accent color stays null and is not parsed to a default.
            if (accentColor != null) {
               accentColorValue = ColorUtils2.parseColor(accentColor, 0, 1, null);
            } else {
               accentColorValue = null;
            }

            boolean pulseEnabled = this.pulseEnabledCheck.invoke(homeItem);
            // Null for item types without booking counts, and when no booking matches.
            Integer bookings = this.countActiveBookings(homeItem, activeBookingCounts);
            viewItem = new HomeItemModel(
               name, color, layoutMode, tag, type, onClick, icon, accentColorValue, pulseEnabled, bookings
            );
         }

         if (viewItem != null) {
            viewItems.add(viewItem);
         }
      }

      this.submitItems(viewItems);
   }

   /**
    * Wraps the callback, registers it, and returns a disposable that removes it. The callback
    * fires only on later span-count changes, never with the current value.
    */
   public final Disposable addSpanCountListener(Function1<? super Integer, Unit> onSpanCountChanged) {
      Intrinsics.checkNotNullParameter(onSpanCountChanged, "onSpanCountChanged");
      SpanCountListener listener = new SpanCountListener(onSpanCountChanged);
      this.spanCountListeners.add(listener);
      return DisposableKt.onceDisposable(new UnregisterAction(this, listener));
   }

   /**
    * Deferred click handler tied to one home item; invoking it forwards that item to the adapter's
    * disc click listener.
    */
   static final class DiscClickAction extends Lambda implements Function0 {
      final HomeAdapter adapter;
      final HomeItem homeItem;

      DiscClickAction(HomeAdapter adapter, HomeItem homeItem) {
         super(0);
         this.adapter = adapter;
         this.homeItem = homeItem;
      }

      @Override
      public Object invoke() {
         performClick();
         return Unit.INSTANCE;
      }

      public final void performClick() {
         HomeAdapter.access$getDiscClickListener$p(this.adapter).invoke(this.homeItem);
      }
   }

   /**
    * Removal action for one span-count listener, run by the disposable that addSpanCountListener
    * returns.
    */
   static final class UnregisterAction extends Lambda implements Function0 {
      final HomeAdapter adapter;
      final SpanCountListener listener;

      UnregisterAction(HomeAdapter adapter, SpanCountListener listener) {
         super(0);
         this.adapter = adapter;
         this.listener = listener;
      }

      @Override
      public Object invoke() {
         unregister();
         return Unit.INSTANCE;
      }

      public final void unregister() {
         HomeAdapter.access$getSpanCountListeners$p(this.adapter).remove(this.listener);
      }
   }
}

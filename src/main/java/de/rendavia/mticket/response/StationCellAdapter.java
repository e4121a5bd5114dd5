/*
 * RecyclerView adapter for rental-station cells. Each StationItem carries a provider, a station
 * with its vehicle availabilities, a badge flag, a walk duration and a click callback.
 * StationViewHolder.bind resolves the station icon, fills the title, subtitle and walk-time texts,
 * and hides empty ones. It then rebuilds one badge per vehicle category, showing the vehicle
 * count, inside a ConstraintLayout Flow. Badges carry a fixed tag so a recycled holder can remove
 * the ones from its previous item before adding new ones.
 */
package de.rendavia.mticket.response;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.StationAvailability;
import com.vallato.core.model.WalkDuration;
import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeSize;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconStop;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class StationCellAdapter extends ItemDiffAdapter<StationCellAdapter.StationItem, StationCellAdapter.StationViewHolder> {

  /**
   * Image-loading function passed on to IconStop.bindModel when the station icon comes from the
   * provider mapping.
   */
  private final Function3<ImageResource, Integer, ImageView, Unit> stopImageLoader;
  private final AppInfo appInfo;

  public StationCellAdapter(@NotNull Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage, @NotNull AppInfo appInfo) {
    super(StationItem.class);
    Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
    Intrinsics.checkNotNullParameter(appInfo, "appInfo");
    // The loader is stored with exact type arguments, and it is only ever passed on to bind.
    this.stopImageLoader = (Function3<ImageResource, Integer, ImageView, Unit>) loadStopImage;
    this.appInfo = appInfo;
  }

  /**
   * Two items are the same row when both the provider id and the station id match, whatever their
   * availabilities or walk durations.
   */
  @Override
  public boolean isSameItem(@NonNull @NotNull StationItem oldItem, @NonNull @NotNull StationItem newItem) {
    return Intrinsics.areEqual(oldItem.getProvider().getId(), newItem.getProvider().getId())
        && Intrinsics.areEqual(oldItem.getStationWithAvailabilities().getStation().getId(), newItem.getStationWithAvailabilities().getStation().getId());
  }

  @Override
  public void bindItem(@NonNull @NotNull StationViewHolder holder, @NonNull @NotNull StationItem item) {
    holder.bind(item, stopImageLoader, appInfo);
  }

  @Override
  public StationViewHolder createViewHolder(@NonNull @NotNull ViewGroup parent) {
    return new StationViewHolder(parent);
  }

  public final class StationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Marker set on every badge this holder creates, so later binds can tell those badges apart
     * from other children of the cell container.
     */
    private final String badgeTag = "category_badge_view";

    public StationViewHolder(@NonNull @NotNull ViewGroup parent) {
      super(ViewExtensionsKt2.inflateView(parent, R.layout.vehicle_rental_cell_station, false));
    }

    /**
     * kUnit serves only as a "handled" marker through the icon chain. First the operator's named
     * icon is looked up as a drawable. If that fails, the provider is mapped to an
     * IconStopViewModel and loaded through loadStopImage. Only when both fail is the icon
     * background made transparent.
     */
    public final void bind(@NonNull @NotNull StationItem item, @NonNull @NotNull Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage,
        @NonNull @NotNull AppInfo appInfo) {
      View itemView = this.itemView;
      String icon = item.getStationWithAvailabilities().getStation().getStationOperator().getIcon();
      Unit kUnit = null;
      if (icon != null) {
        Number res = DrawableResources.findDrawableId(itemView.getContext().getResources(), appInfo, icon);
        if (res != null) {
          ((IconStop)itemView.findViewById(R.id.station_icon)).setImageResource(res.intValue());
          kUnit = Unit.INSTANCE;
        }
      }
      if (kUnit == null) {
        IconStopViewModel iconStopViewModel = ProviderIconMapper.toIconStopViewModel(item.getProvider());
        if (iconStopViewModel != null) {
          IconStop iconStop = itemView.findViewById(R.id.station_icon);
          iconStop.bindModel(iconStopViewModel, loadStopImage);
          kUnit = Unit.INSTANCE;
        }
      }
      if (kUnit == null) {
        ((IconStop)itemView.findViewById(R.id.station_icon)).setBackgroundColor(Color.TRANSPARENT);
      }

      ((TextView)itemView.findViewById(R.id.station_title)).setText(item.getStationWithAvailabilities().getStation().getName());
      ((TextView)itemView.findViewById(R.id.station_subtitle)).setText(LocationKt.getDisplayName(item.getStationWithAvailabilities().getStation().getLocation()));
      TextView station_subtitle = itemView.findViewById(R.id.station_subtitle);
      Intrinsics.checkNotNullExpressionValue(station_subtitle, "station_subtitle");
      CharSequence charSequence = ((TextView)itemView.findViewById(R.id.station_subtitle)).getText();
      // The subtitle is hidden when the station location's display name is null or only
      // whitespace.
      ViewExtensionsKt.setGoneIf(station_subtitle, charSequence == null || StringsKt.isBlank(charSequence));

      TextView textView = itemView.findViewById(R.id.station_walk_duration);
      WalkDuration walkDuration = item.getWalkDuration();
      // A null walk duration sets null text, which the check below then hides.
      textView.setText(walkDuration == null ? null : walkDuration.getText());
      TextView station_walk_duration = itemView.findViewById(R.id.station_walk_duration);
      Intrinsics.checkNotNullExpressionValue(station_walk_duration, "station_walk_duration");
      CharSequence charSequence2 = ((TextView)itemView.findViewById(R.id.station_walk_duration)).getText();
      ViewExtensionsKt.setGoneIf(station_walk_duration, charSequence2 == null || StringsKt.isBlank(charSequence2));

      final Map<String, List<RentalVehicle>> groupedVehicles;
      // With badges disabled an empty map is used. No new badges are built, but the removal of old
      // badges still runs and the Flow ends up hidden.
      if (item.getBadgesEnabled()) {
        Iterable<StationAvailability> availabilities = item.getStationWithAvailabilities().getAvailabilities();
        List categories = new ArrayList();
        Iterator it = availabilities.iterator();
        while (it.hasNext()) {
          RentalVehicle vehicle = ((StationAvailability)it.next()).getVehicle();
          RentalVehicle categorized = null;
          // Vehicles without a category name produce no badge and are not counted.
          if (vehicle.getCategoryName() != null) {
            categorized = vehicle;
          }
          if (categorized != null) {
            categories.add(categorized);
          }
        }

        // LinkedHashMap keeps categories in first-seen order. Vehicles in categories Bike,
        // Scooter, Bike become {Bike=[v1, v3], Scooter=[v2]}, giving the badges "2 Bike" and then
        // "1 Scooter".
        Map groupedCategories = new LinkedHashMap();
        Iterator vehicles = categories.iterator();
        while (vehicles.hasNext()) {
          RentalVehicle vehicle2 = (RentalVehicle)vehicles.next();
          String categoryName = vehicle2.getCategoryName();
          Object group = groupedCategories.get(categoryName);
          if (group == null) {
            group = new ArrayList();
            groupedCategories.put(categoryName, group);
          }
          ((List)group).add(vehicle2);
        }
        groupedVehicles = groupedCategories;
      } else {
        groupedVehicles = MapsKt.emptyMap();
      }

      // Collect the category badges added by a previous bind
      List<View> oldBadges = new ArrayList();
      // Badges are only collected during this index scan and removed afterwards, because removing
      // children while walking them by index would shift later children and skip some.
      int cellContainerChildCount = ((ConstraintLayout)itemView.findViewById(R.id.cell_container)).getChildCount();
      int i = 0;
      if (cellContainerChildCount > 0) {
        do {
          View view = ((ConstraintLayout)itemView.findViewById(R.id.cell_container)).getChildAt(i);
          if (view instanceof Badge) {
            if (Intrinsics.areEqual(((Badge)view).getTag(), badgeTag)) {
              oldBadges.add(view);
            }
          }

          kUnit = Unit.INSTANCE;
          if (++i >= cellContainerChildCount) {
            break;
          }
        } while (true);
      }

      // Each old badge is removed from both the Flow and the container, since new badges are added
      // to both further down.
      for (View view : oldBadges) {
        ((Flow)itemView.findViewById(R.id.badge_flow)).removeView(view);
        ((ConstraintLayout)itemView.findViewById(R.id.cell_container)).removeView(view);
      }

      Set set = groupedVehicles.entrySet();
      List<Badge> badges = new ArrayList<>(set.size());
      for (Object e : set) {
        Map.Entry entry = (Map.Entry)e;
        List vehicles = (List)entry.getValue();
        String categoryName = (String)entry.getKey();
        Badge badge = new Badge(itemView.getContext(), null, 0, BadgeSize.SMALL);

        // Every badge of a cell uses the same color, converted from the provider's color string.
        int color = ColorUtils.parseColor(item.getProvider().getColor(), 0, 1, null);
        // Despite its name, backgroundColorInt holds the badge label: the vehicle count, a space
        // and the category name, for example "2 Bike".
        String backgroundColorInt = vehicles.size() + " " + categoryName;
        BadgeViewModel model = new BadgeViewModel(color, backgroundColorInt, null, null, null, null, null, null, false, 0, false, null, false, 0, 16124, null);

        badge.bind(model, null);

        // Adds 1 dp of margin on the left and right and none on the top and bottom.
        ViewExtensionsKt.setMargins$default(badge, DimensionUtils.dpToPx(badge, 1), 0, DimensionUtils.dpToPx(badge, 1), 0, 10, null);
        // Flow refers to its members by view id, so each badge needs a unique id before it is
        // added to the Flow.
        badge.setId(View.generateViewId());
        // This tag lets the next bind of this recycled holder find and remove this badge.
        badge.setTag(badgeTag);
        kUnit = Unit.INSTANCE;
        badges.add(badge);
      }
      Flow badge_flow = itemView.findViewById(R.id.badge_flow);
      Intrinsics.checkNotNullExpressionValue(badge_flow, "badge_flow");
      // The Flow is shown only when at least one badge was built; otherwise setVisibleOr's default
      // hidden state applies.
      ViewExtensionsKt.setVisibleOr$default(badge_flow, !badges.isEmpty(), null, 2, null);

      kUnit = Unit.INSTANCE;
      for (Badge badge : badges) {
        ((ConstraintLayout)itemView.findViewById(R.id.cell_container)).addView(badge);
        ((Flow)itemView.findViewById(R.id.badge_flow)).addView(badge);
      }

      // The listener is replaced on every bind, so a recycled view always invokes the onClick of
      // its current item.
      itemView.setOnClickListener(view -> item.getOnClick().invoke());
    }
  }

  /**
   * Value type for one station cell. equals and hashCode use all five fields, including the
   * onClick function object, and a null walk duration hashes to 0.
   */
  public static final class StationItem {
    private final Provider provider;
    private final RentalStationWithAvailabilities stationWithAvailabilities;
    private final boolean badgesEnabled;
    private final Function0<Unit> onClick;
    private final WalkDuration walkDuration;

    public StationItem(@NotNull Provider provider, @NotNull RentalStationWithAvailabilities stationWithAvailabilities, boolean badgesEnabled,
        @NotNull Function0<Unit> onClick, @Nullable WalkDuration walkDuration) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Intrinsics.checkNotNullParameter(stationWithAvailabilities, "stationWithAvailabilities");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.provider = provider;
      this.stationWithAvailabilities = stationWithAvailabilities;
      this.badgesEnabled = badgesEnabled;
      this.onClick = onClick;
      this.walkDuration = walkDuration;
    }

    public final boolean getBadgesEnabled() {
      return badgesEnabled;
    }

    @NotNull
    public final Function0<Unit> getOnClick() {
      return onClick;
    }

    @NotNull
    public final Provider getProvider() {
      return provider;
    }

    @NotNull
    public final RentalStationWithAvailabilities getStationWithAvailabilities() {
      return stationWithAvailabilities;
    }

    @Nullable
    public final WalkDuration getWalkDuration() {
      return walkDuration;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof StationItem)) {
        return false;
      } else {
        StationItem that = (StationItem)other;
        if (!Intrinsics.areEqual(this.provider, that.provider)) {
          return false;
        } else if (!Intrinsics.areEqual(this.stationWithAvailabilities, that.stationWithAvailabilities)) {
          return false;
        } else if (this.badgesEnabled != that.badgesEnabled) {
          return false;
        } else if (!Intrinsics.areEqual(this.onClick, that.onClick)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.walkDuration, that.walkDuration);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = this.provider.hashCode();
      result = (result * 31 + this.stationWithAvailabilities.hashCode()) * 31;
      int hashCode = 0;
      if (this.badgesEnabled) hashCode = 1;
      result = (result + hashCode) * 31;
      hashCode = this.onClick.hashCode();
      result = (result + hashCode) * 31;
      WalkDuration duration = this.walkDuration;
      if (duration == null) hashCode = 0; else hashCode = duration.hashCode();
      // The final field is not multiplied by 31. This follows the usual pattern and stays
      // consistent with equals.
      return result + hashCode;
    }

    @Override
    public String toString() {
      return "Item(provider=" + this.provider + ", stationWithAvailabilities=" + this.stationWithAvailabilities + ", badgesEnabled=" + this.badgesEnabled + ", onClick=" + this.onClick + ", walkDuration=" + this.walkDuration + ')';
    }
  }
}

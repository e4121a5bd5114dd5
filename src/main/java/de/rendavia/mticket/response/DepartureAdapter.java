/*
 * Lists the transit departures of an active trip, each wrapped in a DepartureItem. The diff-based
 * base adapter treats two rows as the same entry when destination and schedule id match, and
 * compares their contents with equals over the whole departure. New rows get a view holder that
 * inflates the departure cell. Binding fills the badge, destination, time and realtime marker. The
 * image loader given at construction is stored once and handed to every bind call.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ActiveTripTransitDeparture;
import com.vallato.core.model.Schedule;
import com.vallato.routesearch.details.RouteDetailsKt;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DepartureAdapter extends ItemDiffAdapter<DepartureAdapter.DepartureItem, DepartureAdapter.DepartureViewHolder> {
   /**
    * Kept with its wildcards dropped; it is only passed on to bind, whose parameter accepts the
    * wildcard type again.
    */
   private final Function3<String, Integer, ImageView, Unit> imageLoader;

   public DepartureAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
      super(DepartureItem.class);
      this.imageLoader = (Function3<String, Integer, ImageView, Unit>) loadImage;
   }

   @Override
   public boolean isSameItem(DepartureItem oldItem, DepartureItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Identity uses just destination and schedule id, so a departure whose time or realtime flag
      // changes still counts as the same row. For example, destination X with schedule id A before
      // and after counts as one row even if the time moved. Whether its contents changed is left
      // to DepartureItem.equals.
      return Intrinsics.areEqual(oldItem.getDeparture().getDestination(), newItem.getDeparture().getDestination()) && Intrinsics.areEqual(oldItem.getDeparture().getSchedule().getId(), newItem.getDeparture().getSchedule().getId());
   }

   @Override
   public void bindItem(DepartureViewHolder holder, DepartureItem item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      holder.bind(item, this.imageLoader);
   }

   @Override
   public DepartureViewHolder createViewHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new DepartureViewHolder(parent);
   }

   public static final class DepartureItem {
      private final ActiveTripTransitDeparture departure;

      public DepartureItem(ActiveTripTransitDeparture departure) {
         Intrinsics.checkNotNullParameter(departure, "departure");
         this.departure = departure;
      }

      public final ActiveTripTransitDeparture getDeparture() {
         return this.departure;
      }

      /**
       * Equality is fully delegated to the wrapped departure, so two wrappers are equal exactly
       * when their departures are; hashCode below matches this.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DepartureAdapter.DepartureItem)) {
            return false;
         } else {
            DepartureAdapter.DepartureItem otherItem = (DepartureAdapter.DepartureItem)other;
            if (!Intrinsics.areEqual(this.departure, otherItem.departure)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.departure.hashCode();
      }

      @Override
      public String toString() {
         return "ViewItem(departure=" + this.departure + ")";
      }
   }

   public static final class DepartureViewHolder extends RecyclerView.ViewHolder {
      private final DepartureCellBinding binding;
      private final Context context;

      /**
       * binding.getRoot() runs in the super call before the null check, so a null binding fails
       * there with a NullPointerException rather than at the check.
       */
      public DepartureViewHolder(DepartureCellBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         // Taken from the item view once and reused by bind for every text the formatter builds.
         this.context = this.itemView.getContext();
      }

      public DepartureViewHolder(ViewGroup parent) {
         // Inflates the cell without attaching it to the parent, since RecyclerView attaches row
         // views itself, then binds the views from the inflated root. The parent check only runs
         // after inflation has already used the parent.
         this(DepartureCellBinding.bind(DepartureCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()));
         Intrinsics.checkNotNullParameter(parent, "parent");
      }

      /**
       * Every bind overwrites all shown fields, so a recycled holder keeps nothing from its
       * previous row. The badge comes from the schedule, and both texts come from the formatter
       * with the view's context.
       */
      public final void bind(DepartureAdapter.DepartureItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
         DepartureCellBinding binding = this.binding;
         Schedule schedule = item.getDeparture().getSchedule();
         CellLayoutV2 departureCell = binding.cellLayout;
         Intrinsics.checkNotNullExpressionValue(departureCell, "departureCell");
         // Made visible on each bind, whatever visibility the recycled view had before.
         ViewExtensionsKt2.setVisible(departureCell);
         binding.badge.bind(RouteDetailsKt.scheduleBadge(schedule), loadImage);
         TextView destinationText = binding.body;
         ActiveTripTransitDeparture departure = item.getDeparture();
         Context context = this.context;
         Intrinsics.checkNotNullExpressionValue(context, "context");
         destinationText.setText(TripTextFormatter.getDestinationText(departure, context));
         TextView timeText = binding.time;
         departure = item.getDeparture();
         context = this.context;
         Intrinsics.checkNotNullExpressionValue(context, "context");
         timeText.setText(TripTextFormatter.getDepartureText(departure, context));
         // The realtime flag is applied after the time text, styling the time view for live or
         // scheduled data.
         binding.time.setRealtime(item.getDeparture().isRealtime());
      }
   }
}

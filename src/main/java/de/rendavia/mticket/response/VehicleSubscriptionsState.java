/*
 * Immutable state for a vehicle subscriptions screen, advanced as a reducer: reduce() maps each
 * event to a new copy and never changes the current one. The state holds the subscription home
 * item, the loaded rental bookings and a one-shot effect; click events set an effect and
 * EffectConsumed clears it, so an effect stays set until that event arrives. The companion builds
 * the first state from city and region home items, with no bookings and no effect yet.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.City;
import com.vallato.core.model.HomeItem;
import com.vallato.core.model.HomeItemType;
import com.vallato.core.model.Region;
import com.vallato.core.model.RentalBooking;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class VehicleSubscriptionsState implements Reducer<VehicleSubscriptionsState, VehicleSubscriptionsEvent> {
    public static final Companion Companion = new Companion(null);
    /**
     * One-shot instruction for the UI; null when there is nothing to do, including right after
     * EffectConsumed.
     */
    private final VehicleSubscriptionsEffect effect;
    /**
     * Null until RentalBookingsLoaded arrives, since the initial state passes none.
     */
    private final List<RentalBooking> rentalBookings;
    /**
     * Null when neither city nor region has a VEHICLE_SUBSCRIPTION item, in which case
     * SubscriptionClicked leaves the state unchanged.
     */
    private final HomeItem subscriptionHomeItem;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // The city's vehicle subscription item wins; the region's is the fallback.
        public final VehicleSubscriptionsState createInitialState(City city, Region region) {
            // Region is checked as required while city may be null.
            Intrinsics.f(region, "region");
            HomeItemType homeItemType = HomeItemType.VEHICLE_SUBSCRIPTION;
            HomeItem homeItem = null;
            Iterable cityHomeItems;
            // A null city or a null city item list skips straight to the region; in each list only
            // the first matching item counts.
            if (city != null && (cityHomeItems = city.getHomeItems()) != null) {
                Iterator cityIterator = cityHomeItems.iterator();
                while (true) {
                    if (!cityIterator.hasNext()) {
                        break;
                    }
                    Object next = cityIterator.next();
                    if (((HomeItem) next).getType() == homeItemType) {
                        homeItem = (HomeItem) next;
                        break;
                    }
                }
            }
            if (homeItem == null) {
                // The region's item list is iterated without a null check, so the region must
                // always supply one.
                Iterator<HomeItem> regionIterator = region.getHomeItems().iterator();
                while (true) {
                    if (!regionIterator.hasNext()) {
                        break;
                    }
                    HomeItem regionItem = regionIterator.next();
                    if (regionItem.getType() == homeItemType) {
                        homeItem = regionItem;
                        break;
                    }
                }
            }
            // Mask 6 sets bits 2 and 4, so the marker constructor replaces both rentalBookings and
            // effect with null and keeps only the found item.
            return new VehicleSubscriptionsState(homeItem, null, null, 6, null);
        }
    }

    /** The first state of the tab, as [Companion.createInitialState] builds it. */
    public static final VehicleSubscriptionsState initialState(City city, Region region) {
        return Companion.createInitialState(city, region);
    }

    public VehicleSubscriptionsState(HomeItem subscriptionHomeItem, List<RentalBooking> rentalBookings, VehicleSubscriptionsEffect effect) {
        this.subscriptionHomeItem = subscriptionHomeItem;
        this.rentalBookings = rentalBookings;
        this.effect = effect;
    }

    /**
     * Each set bit in i keeps the current value for that field (1 subscriptionHomeItem, 2
     * rentalBookings, 4 effect); a cleared bit takes the argument as passed, even null. E.g. mask
     * 3 keeps item and bookings and uses the given effect.
     */
    public static VehicleSubscriptionsState copyWithDefaults$default(VehicleSubscriptionsState vehicleSubscriptionsState, HomeItem homeItem, List list, VehicleSubscriptionsEffect effect, int i, Object obj) {
        if ((i & 1) != 0) {
            homeItem = vehicleSubscriptionsState.subscriptionHomeItem;
        }
        if ((i & 2) != 0) {
            list = vehicleSubscriptionsState.rentalBookings;
        }
        if ((i & 4) != 0) {
            effect = vehicleSubscriptionsState.effect;
        }
        return vehicleSubscriptionsState.copy(homeItem, list, effect);
    }

    public final VehicleSubscriptionsState copy(HomeItem homeItem, List<RentalBooking> rentalBookings, VehicleSubscriptionsEffect effect) {
        return new VehicleSubscriptionsState(homeItem, rentalBookings, effect);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleSubscriptionsState)) {
            return false;
        }
        VehicleSubscriptionsState vehicleSubscriptionsState = (VehicleSubscriptionsState) other;
        // Null-aware comparison of all three fields, consistent with hashCode so equal states hash
        // alike.
        return Intrinsics.b(this.subscriptionHomeItem, vehicleSubscriptionsState.subscriptionHomeItem) && Intrinsics.b(this.rentalBookings, vehicleSubscriptionsState.rentalBookings) && Intrinsics.b(this.effect, vehicleSubscriptionsState.effect);
    }

    public final VehicleSubscriptionsEffect getEffect() {
        return this.effect;
    }

    public final List<RentalBooking> getRentalBookings() {
        return this.rentalBookings;
    }

    public final HomeItem getSubscriptionHomeItem() {
        return this.subscriptionHomeItem;
    }

    public int hashCode() {
        HomeItem homeItem = this.subscriptionHomeItem;
        // Combines the fields as (h1 * 31 + h2) * 31 + h3 with 0 for null; e.g. a state with all
        // three fields null hashes to 0.
        int hash = (homeItem == null ? 0 : homeItem.hashCode()) * 31;
        List<RentalBooking> list = this.rentalBookings;
        int hashWithBookings = (hash + (list == null ? 0 : list.hashCode())) * 31;
        VehicleSubscriptionsEffect currentEffect = this.effect;
        return hashWithBookings + (currentEffect != null ? currentEffect.hashCode() : 0);
    }

    @Override
    public VehicleSubscriptionsState reduce(VehicleSubscriptionsEvent event) {
        Intrinsics.f(event, "event");
        // Singleton events are matched with equals against their INSTANCE objects; events with
        // data are matched by type below.
        if (Intrinsics.b(event, VehicleSubscriptionsEvent.EffectConsumed.INSTANCE)) {
            // Mask 3 keeps item and bookings and takes the null effect argument, clearing any
            // pending effect.
            return copyWithDefaults$default(this, null, null, null, 3, null);
        }
        if (Intrinsics.b(event, VehicleSubscriptionsEvent.ActionClicked.INSTANCE)) {
            return copyWithDefaults$default(this, null, null, VehicleSubscriptionsEffect.PerformAction.INSTANCE, 3, null);
        }
        if (Intrinsics.b(event, VehicleSubscriptionsEvent.SubscriptionClicked.INSTANCE)) {
            HomeItem homeItem = this.subscriptionHomeItem;
            // Without a subscription item the click returns this unchanged, so no effect is
            // emitted.
            VehicleSubscriptionsState updatedState = homeItem != null ? copyWithDefaults$default(this, null, null, new VehicleSubscriptionsEffect.OpenSubscription(homeItem), 3, null) : null;
            return updatedState == null ? this : updatedState;
        }
        if (event instanceof VehicleSubscriptionsEvent.RentalBookingsLoaded) {
            // Mask 5 keeps item and effect, so only the bookings change and a pending effect
            // survives a reload.
            return copyWithDefaults$default(this, null, ((VehicleSubscriptionsEvent.RentalBookingsLoaded) event).getRentalBookings(), null, 5, null);
        }
        if (event instanceof VehicleSubscriptionsEvent.ItemClicked) {
            // The clicked item travels inside the OpenItem effect, replacing any effect still
            // pending.
            return copyWithDefaults$default(this, null, null, new VehicleSubscriptionsEffect.OpenItem(((VehicleSubscriptionsEvent.ItemClicked) event).getItem()), 3, null);
        }
        // Reached only for an event that none of the five branches above matches.
        throw new NoWhenBranchMatchedException();
    }

    public String toString() {
        return "VehicleSubscriptionsState(subscriptionHomeItem=" + this.subscriptionHomeItem + ", rentalBookings=" + this.rentalBookings + ", effect=" + this.effect + ")";
    }

    /**
     * Bit 2 of i forces rentalBookings to null and bit 4 forces effect to null;
     * subscriptionHomeItem is always taken as passed.
     */
    public VehicleSubscriptionsState(HomeItem homeItem, List list, VehicleSubscriptionsEffect effect, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(homeItem, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : effect);
    }
}

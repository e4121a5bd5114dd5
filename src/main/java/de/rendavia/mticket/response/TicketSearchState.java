/*
 * Holds the state of a route ticket search: origin and destination stops, the fetched product
 * groups, a loading flag, the last error, a location awaiting a nearby-stop lookup, and a pending
 * side effect for the host. reduce maps each RouteSearchEvent to a new immutable state. Most
 * transitions go through copy$default, whose mask picks which fields keep their current value, and
 * then through withFetchRequest, which clears results, waits, or emits a FetchProducts effect.
 * getViewState and toUiModel derive what the screen shows from these fields, and the Parcelable
 * methods write and read the fields in one fixed order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.GetProductsByRouteRequest;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.RouteStop;
import com.vallato.core.model.Stop;
import com.vallato.core.model.StopWithSchedulesWithDepartures;
import com.vallato.core.model.TicketProductCategory;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductResponse;
import com.vallato.networking.Status;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class TicketSearchState implements Reducer<TicketSearchState, RouteSearchEvent>, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: from, to, group count and
     * groups, fetching flag as int, error, nearby location, effect; a change on one side must be
     * mirrored on the other.
     */
    public static final Parcelable.Creator<TicketSearchState> CREATOR = new Parcelable.Creator<TicketSearchState>() {
        @Override
        public final TicketSearchState createFromParcel(Parcel parcel) {
            Intrinsics.f(parcel, "parcel");
            Stop from = (Stop) parcel.readParcelable(TicketSearchState.class.getClassLoader());
            Stop to = (Stop) parcel.readParcelable(TicketSearchState.class.getClassLoader());
            // The group count written first bounds the loop; a count of 0 yields an empty list.
            int size = parcel.readInt();
            List groups = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                groups.add(parcel.readParcelable(TicketSearchState.class.getClassLoader()));
            }
            return new TicketSearchState(from, to, groups, parcel.readInt() != 0, (Status) parcel.readParcelable(TicketSearchState.class.getClassLoader()), (LatLng) parcel.readParcelable(TicketSearchState.class.getClassLoader()), (SideEffect) parcel.readParcelable(TicketSearchState.class.getClassLoader()));
        }

        @Override
        public final TicketSearchState[] newArray(int size) {
            return new TicketSearchState[size];
        }
    };

    /**
     * Pending one-shot instruction for the host (toggle, open group or fetch products); null when
     * there is none.
     */
    private final SideEffect effect;
    /**
     * Location whose nearest stop should become the origin; while it is non-null, withFetchRequest
     * starts no product fetch.
     */
    private final LatLng findNearbyStopFrom;
    private final Stop from;
    private final Stop to;
    private final List<TicketProductGroup> groups;
    private final boolean isFetching;
    private final Status error;

    public TicketSearchState() {
        // Mask 127 sets all seven bits, so every field takes its default: null stops, error,
        // location and effect, an empty mutable list, and isFetching false.
        this(null, null, null, false, null, null, null, 127, null);
    }

    public TicketSearchState(Stop from, Stop to, List<TicketProductGroup> groups, boolean isFetching, Status error, LatLng findNearbyStopFrom, SideEffect effect) {
        Intrinsics.f(groups, "groups");
        this.from = from;
        this.to = to;
        this.groups = groups;
        this.isFetching = isFetching;
        this.error = error;
        this.findNearbyStopFrom = findNearbyStopFrom;
        this.effect = effect;
    }

    // Each bit set in the mask replaces the corresponding argument by its default value
    public TicketSearchState(Stop from, Stop to, List groups, boolean isFetching, Status error, LatLng findNearbyStopFrom, SideEffect effect, int mask, DefaultConstructorMarker marker) {
        // Mask bits are 1 from, 2 to, 4 groups, 8 isFetching, 16 error, 32 findNearbyStopFrom and
        // 64 effect.
        this((mask & 1) != 0 ? null : from, (mask & 2) != 0 ? null : to, (mask & 4) != 0 ? CollectionUtils.emptyMutableList() : groups, (mask & 8) != 0 ? false : isFetching, (mask & 16) != 0 ? null : error, (mask & 32) != 0 ? null : findNearbyStopFrom, (mask & 64) != 0 ? null : effect);
    }

    private static RouteStop toRouteStop(Stop stop) {
        // Only the id and parent id of a stop are carried into the route request.
        return new RouteStop(stop.getId(), stop.getParentId());
    }

    @Override
    public final TicketSearchState reduce(RouteSearchEvent event) {
        TicketSearchState ticketSearchState;
        Intrinsics.f(event, "event");
        // A LocationUpdated event with a null latLng skips this block and ends at the final return
        // this.
        if (event instanceof RouteSearchEvent.LocationUpdated) {
            LatLng latLng = ((RouteSearchEvent.LocationUpdated) event).getLatLng();
            if (latLng != null) {
                // A nearby stop is only looked up while no origin is chosen
                if (getFrom() == null) {
                    // Mask 95 keeps every field except findNearbyStopFrom, which takes latLng;
                    // withFetchRequest then clears the results if there is no destination, and
                    // otherwise returns unchanged because the origin is still null.
                    ticketSearchState = copy$default(this, null, null, null, false, null, latLng, null, 95, null).withFetchRequest();
                } else {
                    ticketSearchState = null;
                }
                return ticketSearchState != null ? ticketSearchState : this;
            }
        } else {
            if (event instanceof RouteSearchEvent.OriginSelected) {
                // Mask 126 replaces only from; the new origin may start a fetch if a destination
                // is already set.
                return copy$default(this, ((RouteSearchEvent.OriginSelected) event).getStop(), null, null, false, null, null, null, 126, null).withFetchRequest();
            }
            if (event instanceof RouteSearchEvent.DestinationSelected) {
                // Mask 125 replaces only to.
                return copy$default(this, null, ((RouteSearchEvent.DestinationSelected) event).getStop(), null, false, null, null, null, 125, null).withFetchRequest();
            }
            if (event instanceof RouteSearchEvent.NearbyStopsFetched) {
                Result<List<StopWithSchedulesWithDepartures>> result = ((RouteSearchEvent.NearbyStopsFetched) event).getResult();
                if (result instanceof Result.Success) {
                    // The first stop in the nearby list becomes the origin; an empty list gives
                    // null.
                    StopWithSchedulesWithDepartures departures = (StopWithSchedulesWithDepartures) CollectionUtils.firstOrNullList((List) ((Result.Success) ((RouteSearchEvent.NearbyStopsFetched) event).getResult()).getValue());
                    Stop stop = departures != null ? departures.getStop() : null;
                    // Mask 94 sets from and clears findNearbyStopFrom, which unblocks the fetch;
                    // with no stop, mask 95 only clears the pending location and from stays null.
                    return stop != null ? copy$default(this, stop, null, null, false, null, null, null, 94, null).withFetchRequest() : copy$default(this, null, null, null, false, null, null, null, 95, null);
                }
                if (result instanceof Result.Failure) {
                    // A failed lookup likewise just drops the pending location.
                    return copy$default(this, null, null, null, false, null, null, null, 95, null);
                }
                throw new NoWhenBranchMatchedException();
            }
            if (Intrinsics.b(event, RouteSearchEvent.Opened.INSTANCE)) {
                return withFetchRequest();
            }
            if (Intrinsics.b(event, RouteSearchEvent.Retry.INSTANCE)) {
                // Mask 63 replaces only effect; Retry and Dismissed differ only in the Toggle
                // flag.
                return copy$default(this, null, null, null, false, null, null, new SideEffect.Toggle(true), 63, null);
            }
            if (Intrinsics.b(event, RouteSearchEvent.Dismissed.INSTANCE)) {
                return copy$default(this, null, null, null, false, null, null, new SideEffect.Toggle(false), 63, null);
            }
            if (Intrinsics.b(event, RouteSearchEvent.Closed.INSTANCE)) {
                // Origin and destination change places
                return copy$default(this, this.to, this.from, null, false, null, null, null, 124, null).withFetchRequest();
            }
            if (!(event instanceof RouteSearchEvent.ResultFetched)) {
                if (event instanceof RouteSearchEvent.GroupTapped) {
                    // The tapped group is paired with the current stops so that the effect carries
                    // the whole route.
                    return copy$default(this, null, null, null, false, null, null, new SideEffect.OpenGroup(((RouteSearchEvent.GroupTapped) event).getGroup(), this.from, this.to), 63, null);
                }
                if (Intrinsics.b(event, RouteSearchEvent.Cleared.INSTANCE)) {
                    // Removes only the pending effect, leaving stops, groups and error as they
                    // are.
                    return copy$default(this, null, null, null, false, null, null, null, 63, null);
                }
                throw new NoWhenBranchMatchedException();
            }
            Result<TicketProductResponse> productResult = ((RouteSearchEvent.ResultFetched) event).getResult();
            if (!(productResult instanceof Result.Success)) {
                if (productResult instanceof Result.Failure) {
                    // A canceled request keeps the previous error
                    Status status = ((Result.Failure) ((RouteSearchEvent.ResultFetched) event).getResult()).getStatus();
                    // Mask 103 replaces isFetching with false and error with the chosen status, so
                    // loading ends even for a canceled request.
                    return copy$default(this, null, null, null, false, !StatusExtensionsKt.isCanceled(status) ? status : this.error, null, null, 103, null);
                }
                throw new NoWhenBranchMatchedException();
            }
            Iterable<TicketProductCategory> categories = ((TicketProductResponse) ((Result.Success) ((RouteSearchEvent.ResultFetched) event).getResult()).getValue()).getCategories();
            // Groups from all categories are flattened, in category order, into one list.
            ArrayList arrayList = new ArrayList();
            for (TicketProductCategory ticketProductCategory : categories) {
                CollectionUtils.addAllIterable(arrayList, ticketProductCategory.getGroups());
            }
            // Mask 115 replaces groups and sets isFetching to false; stops, error, location and
            // effect are kept.
            return copy$default(this, null, null, arrayList, false, null, null, null, 115, null);
        }
        // Reached only for a LocationUpdated event whose latLng is null.
        return this;
    }

    // Each bit set in the mask keeps the corresponding value of the given state
    public static TicketSearchState copy$default(TicketSearchState state, Stop from, Stop to, List groups, boolean isFetching, Status error, LatLng findNearbyStopFrom, SideEffect effect, int mask, Object marker) {
        if ((mask & 1) != 0) {
            from = state.from;
        }
        if ((mask & 2) != 0) {
            to = state.to;
        }
        Stop newTo = to;
        if ((mask & 4) != 0) {
            groups = state.groups;
        }
        List newGroups = groups;
        if ((mask & 8) != 0) {
            isFetching = state.isFetching;
        }
        // Bits 16, 32 and 64 follow the same keep-or-replace rule inline for error, location and
        // effect.
        return state.copy(from, newTo, newGroups, isFetching, (mask & 16) != 0 ? state.error : error, (mask & 32) != 0 ? state.findNearbyStopFrom : findNearbyStopFrom, (mask & 64) != 0 ? state.effect : effect);
    }

    // Without a destination the result is cleared; with both stops and no pending nearby lookup the products are requested
    private final TicketSearchState withFetchRequest() {
        if (this.to == null) {
            // Mask 59 empties groups and sets effect to Toggle(false), keeping stops, isFetching
            // and error.
            return copy$default(this, null, null, CollectionUtils.emptyMutableList(), false, null, null, new SideEffect.Toggle(false), 59, null);
        }
        // A missing origin or an outstanding nearby lookup means the route is not ready yet, so
        // nothing changes.
        if (this.from == null || this.findNearbyStopFrom != null) {
            return this;
        }
        // Mask 35 keeps from, to and the location and replaces the rest: groups emptied,
        // isFetching true, error null, and a FetchProducts effect built from both stops and the
        // current time in milliseconds.
        return copy$default(this, null, null, CollectionUtils.emptyMutableList(), true, null, null, new SideEffect.FetchProducts(new GetProductsByRouteRequest(toRouteStop(this.from), toRouteStop(this.to), System.currentTimeMillis())), 35, null);
    }

    public final TicketSearchState copy(Stop from, Stop to, List<TicketProductGroup> groups, boolean isFetching, Status error, LatLng findNearbyStopFrom, SideEffect effect) {
        Intrinsics.f(groups, "groups");
        return new TicketSearchState(from, to, groups, isFetching, error, findNearbyStopFrom, effect);
    }

    public final SideEffect getEffect() {
        return this.effect;
    }

    public final LatLng getFindNearbyStopFrom() {
        return this.findNearbyStopFrom;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketSearchState)) {
            return false;
        }
        TicketSearchState ticketSearchState = (TicketSearchState) obj;
        return Intrinsics.b(this.from, ticketSearchState.from) && Intrinsics.b(this.to, ticketSearchState.to) && Intrinsics.b(this.groups, ticketSearchState.groups) && this.isFetching == ticketSearchState.isFetching && Intrinsics.b(this.error, ticketSearchState.error) && Intrinsics.b(this.findNearbyStopFrom, ticketSearchState.findNearbyStopFrom) && Intrinsics.b(this.effect, ticketSearchState.effect);
    }

    public final Stop getFrom() {
        return this.from;
    }

    public final SearchUiModel toUiModel() {
        // The UI model gets both stops plus the view state derived from the remaining fields.
        return new SearchUiModel(this.from, this.to, getViewState());
    }

    @Override
    public final int hashCode() {
        Stop from = this.from;
        int fromHash = (from == null ? 0 : from.hashCode()) * 31;
        Stop to = this.to;
        // Combines the fields in the same order as equals with multiplier 31; null fields
        // contribute 0 and isFetching contributes 1 or 0.
        int groupsHash = (this.groups.hashCode() + ((fromHash + (to == null ? 0 : to.hashCode())) * 31)) * 31;
        int fetching = this.isFetching ? 1 : 0;
        int fetchingHash = (groupsHash + fetching) * 31;
        Status status = this.error;
        int errorHash = (fetchingHash + (status == null ? 0 : status.hashCode())) * 31;
        LatLng latLng = this.findNearbyStopFrom;
        int latLngHash = (errorHash + (latLng == null ? 0 : latLng.hashCode())) * 31;
        SideEffect sideEffect = this.effect;
        return latLngHash + (sideEffect != null ? sideEffect.hashCode() : 0);
    }

    public final SearchViewState getViewState() {
        // The checks run in priority order: loading outranks everything, a pending lookup comes
        // before missing stops, an error shows only once both stops are set, and an empty group
        // list gives the empty-search message.
        if (this.isFetching) {
            return SearchViewState.Loading.INSTANCE;
        }
        if (this.findNearbyStopFrom != null) {
            return SearchViewState.LocatingNearbyStop.INSTANCE;
        }
        if (this.from == null) {
            return SearchViewState.NoOrigin.INSTANCE;
        }
        if (this.to == null) {
            return new SearchViewState.Message(R.string.TICKET_SEARCH_DESTINATION_PROMPT);
        }
        if (this.error != null) {
            return SearchViewState.Error.INSTANCE;
        }
        return this.groups.isEmpty() ? new SearchViewState.Message(R.string.TICKET_SEARCH_EMPTY) : new SearchViewState.Groups(this.groups);
    }

    @Override
    public final String toString() {
        return "TicketSearchState(from=" + this.from + "" + this.to + ", groups=" + this.groups + ", isFetching=" + this.isFetching + ", error=" + this.error + ", findNearbyStopFrom=" + this.findNearbyStopFrom + ", effect=" + this.effect + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the parcel layout that CREATOR reads back.
        Intrinsics.f(parcel, "out");
        parcel.writeParcelable(this.from, flags);
        parcel.writeParcelable(this.to, flags);
        List<TicketProductGroup> list = this.groups;
        parcel.writeInt(list.size());
        Iterator<TicketProductGroup> iterator = list.iterator();
        while (iterator.hasNext()) {
            parcel.writeParcelable(iterator.next(), flags);
        }
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(this.isFetching ? 1 : 0);
        parcel.writeParcelable(this.error, flags);
        parcel.writeParcelable(this.findNearbyStopFrom, flags);
        parcel.writeParcelable(this.effect, flags);
    }
}

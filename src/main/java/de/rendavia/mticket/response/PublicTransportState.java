/*
 * Holds the immutable state behind a public-transport stop list and its map, and turns each
 * StopListEvent into a new state. reduce never changes this instance: every branch builds a fresh
 * one through copyWithDefaults, where a set mask bit keeps the current field and a clear bit takes
 * the passed argument. effect carries one pending map action; some branches set it, Dismissed
 * clears it to null, and MapMoveEnd, ListUpdated and Retry keep it. buildNearbyStopsRequest turns
 * the stored camera center and the enabled filters into a nearby-stops request.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.FilterItem;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.NearbyStopsResponse;
import com.vallato.core.model.StopsWithScheduleNearbyRequest;
import com.vallato.map.model.MapCameraState;
import com.vallato.pt.publictransport.TransportDataState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PublicTransportState implements Reducer<PublicTransportState, StopListEvent> {

    /**
     * Pending map action or null; each reduce branch either replaces it, clears it or keeps it as
     * noted there.
     */
    private final MapAction effect;
    /**
     * Defaults to true in the mask constructor; only the DeparturesShown branch ever writes it,
     * and always with false.
     */
    private final boolean firstLaunch;
    /**
     * Must not be null; its order decides the order of transport ids in the request and of ids in
     * the tracking string.
     */
    private final List<PtFilterItemState> filtersList;
    private final MapCameraState mapCameraState;
    /**
     * Set to true only by BottomSheetLaidOut when a camera is stored, and set back to false only
     * by the MapMoveEnd it then skips.
     */
    private final boolean ignoreNextMapMoveEnd;
    /**
     * Changed only by Retry, which also copies the new value into a loaded list.
     */
    private final boolean showInactiveStops;
    private final ListUiState ui;

    public PublicTransportState(
        MapAction effect,
        boolean firstLaunch,
        List<PtFilterItemState> filtersList,
        MapCameraState mapCameraState,
        boolean ignoreNextMapMoveEnd,
        boolean showInactiveStops,
        ListUiState ui
    ) {
        Intrinsics.checkNotNullParameter(filtersList, "filtersList");
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.effect = effect;
        this.firstLaunch = firstLaunch;
        this.filtersList = filtersList;
        this.mapCameraState = mapCameraState;
        this.ignoreNextMapMoveEnd = ignoreNextMapMoveEnd;
        this.showInactiveStops = showInactiveStops;
        this.ui = ui;
    }

    public final MapAction getEffect() {
        return this.effect;
    }

    public final List<PtFilterItemState> getFiltersList() {
        return this.filtersList;
    }

    public final MapCameraState getMapCameraState() {
        return this.mapCameraState;
    }

    /**
     * Returns null when no camera state or no center is stored. Example: filters A enabled with
     * ids [1,2], B disabled with [3], C enabled with [2] give the ids [1,2,2]; list order is kept
     * and duplicates are not removed.
     */
    public final StopsWithScheduleNearbyRequest buildNearbyStopsRequest() {
        MapCameraState mapCameraState = this.mapCameraState;
        StopsWithScheduleNearbyRequest stopsWithScheduleNearbyRequest = null;
        LatLng centerLatLng = mapCameraState != null ? mapCameraState.getCenterLatLng() : null;
        if (centerLatLng != null) {
            List<PtFilterItemState> filtersList = getFiltersList();
            ArrayList arrayList = new ArrayList();
            Iterator it = filtersList.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                Object next = it.next();
                if (((PtFilterItemState) next).isEnabled()) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CollectionsKt.addAll(arrayList2, ((PtFilterItemState) it2.next()).getFilterItem().getTransportsIds());
            }
            // Only the center and the ids are passed; the user coordinate stays null.
            stopsWithScheduleNearbyRequest = new StopsWithScheduleNearbyRequest(centerLatLng, arrayList2, null);
        }
        return stopsWithScheduleNearbyRequest;
    }

    public final ListUiState getUi() {
        return this.ui;
    }

    /**
     * Compares all seven fields, with the filter lists compared element by element.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublicTransportState)) {
            return false;
        }
        PublicTransportState publicTransportState = (PublicTransportState) other;
        if (!Intrinsics.areEqual(this.effect, publicTransportState.effect)) {
            return false;
        }
        if (this.firstLaunch != publicTransportState.firstLaunch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filtersList, publicTransportState.filtersList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapCameraState, publicTransportState.mapCameraState)) {
            return false;
        }
        return this.ignoreNextMapMoveEnd == publicTransportState.ignoreNextMapMoveEnd && this.showInactiveStops == publicTransportState.showInactiveStops && Intrinsics.areEqual(this.ui, publicTransportState.ui);
    }

    /**
     * Mixes the same seven fields as equals in the same order with factor 31, nulls counting as 0
     * and booleans as 1 or 0, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        MapAction mapAction = this.effect;
        int hashCode = (mapAction != null ? mapAction.hashCode() : 0) * 31;
        int i = this.firstLaunch ? 1 : 0;
        int hashCode2 = (((hashCode + i) * 31) + this.filtersList.hashCode()) * 31;
        MapCameraState mapCameraState = this.mapCameraState;
        int hashCode3 = (hashCode2 + (mapCameraState != null ? mapCameraState.hashCode() : 0)) * 31;
        int i2 = this.ignoreNextMapMoveEnd ? 1 : 0;
        int i3 = (hashCode3 + i2) * 31;
        int i4 = this.showInactiveStops ? 1 : 0;
        return ((i3 + i4) * 31) + this.ui.hashCode();
    }

    @Override
    public String toString() {
        return "PublicTransportState(effect=" + this.effect + ", firstLaunch=" + this.firstLaunch + ", filtersList=" + this.filtersList + ", mapCameraState=" + this.mapCameraState + ", ignoreNextMapMoveEnd=" + this.ignoreNextMapMoveEnd + ", showInactiveStops=" + this.showInactiveStops + ", ui=" + this.ui + ')';
    }


    /**
     * A set bit replaces the argument with a default: 1 effect null, 2 firstLaunch true, 8 camera
     * null, 16 and 32 false, 64 Idle. There is no bit for filtersList, so it is always taken as
     * passed; mask 126 keeps only the given effect and filters.
     */
    public PublicTransportState(MapAction effect, boolean firstLaunch, List filtersList, MapCameraState mapCameraState, boolean ignoreNextMapMoveEnd, boolean showInactiveStops, ListUiState ui, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : effect, (mask & 2) != 0 ? true : firstLaunch, filtersList, (mask & 8) != 0 ? null : mapCameraState, (mask & 16) != 0 ? false : ignoreNextMapMoveEnd, (mask & 32) != 0 ? false : showInactiveStops, (mask & 64) != 0 ? ListUiState.Idle.INSTANCE : ui);
    }

    /**
     * Bits map to fields as 1 effect, 2 firstLaunch, 4 filtersList, 8 camera, 16
     * ignoreNextMapMoveEnd, 32 showInactiveStops, 64 ui, and a set bit keeps this state's value.
     * Example: 126 sets every bit except 1, so only effect takes the argument; 127 would yield an
     * equal copy.
     */
    public static PublicTransportState copyWithDefaults(PublicTransportState publicTransportState, MapAction effect, boolean firstLaunch, List filtersList, MapCameraState mapCameraState, boolean ignoreNextMapMoveEnd, boolean showInactiveStops, ListUiState ui, int mask, Object marker) {
         return publicTransportState.copy(
             (mask & 1) != 0 ? publicTransportState.effect : effect,
             (mask & 2) != 0 ? publicTransportState.firstLaunch : firstLaunch,
             (mask & 4) != 0 ? publicTransportState.filtersList : filtersList,
             (mask & 8) != 0 ? publicTransportState.mapCameraState : mapCameraState,
             (mask & 16) != 0 ? publicTransportState.ignoreNextMapMoveEnd : ignoreNextMapMoveEnd,
             (mask & 32) != 0 ? publicTransportState.showInactiveStops : showInactiveStops,
             (mask & 64) != 0 ? publicTransportState.ui : ui
         );
    }

    /**
     * Requires non-null filtersList and ui, while effect and mapCameraState may be null.
     */
    public final PublicTransportState copy(
        MapAction effect,
        boolean firstLaunch,
        List<PtFilterItemState> filtersList,
        MapCameraState mapCameraState,
        boolean ignoreNextMapMoveEnd,
        boolean showInactiveStops,
        ListUiState ui
    ) {
        Intrinsics.checkNotNullParameter(filtersList, "filtersList");
        Intrinsics.checkNotNullParameter(ui, "ui");
        return new PublicTransportState(effect, firstLaunch, filtersList, mapCameraState, ignoreNextMapMoveEnd, showInactiveStops, ui);
    }

    /**
     * Singleton events are matched by equality and data-carrying ones by instanceof; an event no
     * branch handles throws NoWhenBranchMatchedException.
     */
    @Override
    public PublicTransportState reduce(StopListEvent stopListEvent) {
        // Dismissed keeps every field except effect, which becomes null (mask 126); firstLaunch is
        // not cleared here.
        Intrinsics.checkNotNullParameter(stopListEvent, "event");
        if (Intrinsics.areEqual(stopListEvent, StopListEvent.Dismissed.INSTANCE)) {
            return copyWithDefaults(this, null, false, null, null, false, false, null, 126, null);
        }
        if (Intrinsics.areEqual(stopListEvent, StopListEvent.BottomSheetLaidOut.INSTANCE)) {
            MapCameraState mapCameraState = this.mapCameraState;
            // With a stored camera, mask 110 clears bits 1 and 16, so the effect animates back to
            // that camera and ignoreNextMapMoveEnd becomes true, which makes the next MapMoveEnd
            // leave the stored camera alone. Without one, mask 126 sets only a ResetCamera effect.
            return mapCameraState != null ? copyWithDefaults(this, new MapAction.AnimateMapCameraToState(mapCameraState), false, null, null, true, false, null, 110, null) : copyWithDefaults(this, MapAction.ResetCamera.instance, false, null, null, false, false, null, 126, null);
        } else if (stopListEvent instanceof StopListEvent.FilterItemSelected) {
            // Collects the filters that are currently disabled.
            Iterable iterable = this.filtersList;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (!((PtFilterItemState) obj).isEnabled()) {
                    arrayList.add(obj);
                }
            }
            // selectedDisabledItem ends up non-null only if a disabled filter in this state has
            // the selected item's id; the match is by id, not by the event item's own enabled
            // flag.
            Iterable iterable2 = this.filtersList;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable2) {
                if (!((PtFilterItemState) obj2).isEnabled()) {
                    arrayList2.add(obj2);
                }
            }
            Iterator it = arrayList2.iterator();
            Object selectedDisabledItem = null;
            while (true) {
                if (!it.hasNext()) {
                    selectedDisabledItem = null;
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((PtFilterItemState) next).getFilterItem().getId(), ((StopListEvent.FilterItemSelected) stopListEvent).getSelectedFilterItem().getFilterItem().getId())) {
                    selectedDisabledItem = next;
                    break;
                }
            }
            List plus;
            if (arrayList.isEmpty()) {
                // All filters are enabled: keep only the selected one enabled
                Iterable iterable3 = this.filtersList;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Iterator it2 = iterable3.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(PtFilterItemState.copy$default((PtFilterItemState) it2.next(), null, false, 1, null));
                }
                // The predicate matches by filter id. Example: A, B, C all enabled and B selected
                // gives A off, B on, C off.
                plus = ListReplacer.replaceIf(arrayList3, PtFilterItemState.copy$default(((StopListEvent.FilterItemSelected) stopListEvent).getSelectedFilterItem(), null, true, 1, null), new Function1<PtFilterItemState, Boolean>() {
                    @Override
                    public final Boolean invoke(PtFilterItemState ptFilterItem) {
                        Intrinsics.checkNotNullParameter(ptFilterItem, "ptFilterItem");
                        return Boolean.valueOf(Intrinsics.areEqual(ptFilterItem.getFilterItem().getId(), ((StopListEvent.FilterItemSelected) stopListEvent).getSelectedFilterItem().getFilterItem().getId()));
                    }
                });
            } else if (arrayList.size() == this.filtersList.size() - 1 && selectedDisabledItem == null) {
                // Deselecting the only enabled filter enables all of them again
                Iterable iterable4 = this.filtersList;
                // Example: with only B enabled, disabled is [A, C], its size 2 equals 3 minus 1,
                // and selecting B again finds no disabled match, so all three are enabled again.
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                Iterator it3 = iterable4.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(PtFilterItemState.copy$default((PtFilterItemState) it3.next(), null, true, 1, null));
                }
                plus = arrayList4;
            } else {
                // Otherwise toggle the selected filter
                StopListEvent.FilterItemSelected filterItemSelected = (StopListEvent.FilterItemSelected) stopListEvent;
                // The new flag negates the event item's own isEnabled. Example: only B enabled and
                // disabled A selected gives A and B enabled, C still off.
                plus = ListReplacer.replaceIf(this.filtersList, PtFilterItemState.copy$default(filterItemSelected.getSelectedFilterItem(), null, !filterItemSelected.getSelectedFilterItem().isEnabled(), 1, null), new Function1<PtFilterItemState, Boolean>() {
                    @Override
                    public final Boolean invoke(PtFilterItemState ptFilterItem) {
                        Intrinsics.checkNotNullParameter(ptFilterItem, "ptFilterItem");
                        return Boolean.valueOf(Intrinsics.areEqual(ptFilterItem.getFilterItem().getId(), ((StopListEvent.FilterItemSelected) stopListEvent).getSelectedFilterItem().getFilterItem().getId()));
                    }
                });
            }
            // Tracks the ids of every filter in the new list, enabled or not, joined with commas,
            // for example "A,B,C".
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(plus, 10));
            Iterator it4 = plus.iterator();
            while (it4.hasNext()) {
                arrayList5.add(((PtFilterItemState) it4.next()).getFilterItem());
            }
            // Mask 58 clears bits 1, 4 and 64: the effect becomes the tracking action, the new
            // filter list is stored and ui resets to Idle, while camera and flags are kept.
            return copyWithDefaults(this, new MapAction.TrackFilterItem(CollectionsKt.joinToString$default(arrayList5, ",", null, null, 0, null, new Function1<FilterItem, CharSequence>() {
                @Override
                public final CharSequence invoke(FilterItem filterItem) {
                    Intrinsics.checkNotNullParameter(filterItem, "it");
                    return filterItem.getId();
                }
            }, 30, null)), false, plus, null, false, false, ListUiState.Idle.INSTANCE, 58, null);
        } else {
            ListUiState.Loaded loaded = null;
            if (stopListEvent instanceof StopListEvent.MapMoveEnd) {
                if (this.ignoreNextMapMoveEnd) {
                    // Mask 111 clears only bit 16, so this one move is consumed: the flag goes
                    // back to false and camera, ui and effect stay unchanged.
                    return copyWithDefaults(this, null, false, null, null, false, false, null, 111, null);
                }
                StopListEvent.MapMoveEnd mapMoveEnd = (StopListEvent.MapMoveEnd) stopListEvent;
                MapCameraState mapCameraState2 = new MapCameraState(mapMoveEnd.getVisibleCenter(), mapMoveEnd.getZoom());
                MapCameraState mapCameraState3 = this.mapCameraState;
                // Mask 55 clears bits 8 and 64. ui resets to Idle only when the center moved; a
                // zoom-only change keeps the current list, and with no stored camera the old
                // center counts as null.
                return copyWithDefaults(this, null, false, null, mapCameraState2, false, false, !Intrinsics.areEqual(mapCameraState3 != null ? mapCameraState3.getCenterLatLng() : null, mapMoveEnd.getVisibleCenter()) ? ListUiState.Idle.INSTANCE : this.ui, 55, null);
            } else if (stopListEvent instanceof StopListEvent.ListUpdated) {
                Result<NearbyStopsResponse> result = ((StopListEvent.ListUpdated) stopListEvent).getResult();
                if (result instanceof Result.Success) {
                    NearbyStopsResponse nearbyStopsResponse = (NearbyStopsResponse) ((Result.Success) ((StopListEvent.ListUpdated) stopListEvent).getResult()).getData();
                    Collection stops = nearbyStopsResponse.getStops();
                    // Mask 63 changes only ui: null or empty stops become Failed(Empty), otherwise
                    // Loaded with the stops, the realtime response id and the current
                    // showInactiveStops.
                    return copyWithDefaults(this, null, false, null, null, false, false, (stops == null || stops.isEmpty()) ? new ListUiState.Failed(TransportDataState.Empty) : new ListUiState.Loaded(nearbyStopsResponse.getStops(), nearbyStopsResponse.getRealtimeResponseId(), this.showInactiveStops), 63, null);
                } else if (result instanceof Result.Failure) {
                    // A canceled request keeps the current list state
                    return copyWithDefaults(this, null, false, null, null, false, false, !StatusExtensionsKt.isCanceled(((Result.Failure) ((StopListEvent.ListUpdated) stopListEvent).getResult()).getError()) ? new ListUiState.Failed(TransportDataState.Network) : this.ui, 63, null);
                } else {
                    // A result that is neither Success nor Failure throws.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (Intrinsics.areEqual(stopListEvent, StopListEvent.Empty.INSTANCE)) {
                // Mask 126 changes only the effect, which opens search.
                return copyWithDefaults(this, MapAction.OpenSearch.instance, false, null, null, false, false, null, 126, null);
            } else {
                if (Intrinsics.areEqual(stopListEvent, StopListEvent.DeparturesShown.INSTANCE)) {
                    // DeparturesShown emits Refreshed only on first launch; mask 124 also overwrites
                    // firstLaunch with false, so later retries emit no effect.
                    MapAction mapAction = this.firstLaunch ? MapAction.Refreshed.instance : null;
                    return copyWithDefaults(this, mapAction, false, null, null, false, false, null, 124, null);
                } else if (stopListEvent instanceof StopListEvent.OnDepartureTapped) {
                    // Navigates with the tapped stop and the tapped schedule; mask 126 changes
                    // only the effect.
                    return copyWithDefaults(this, new MapAction.NavigateToNearbyStopDepartures(((StopListEvent.OnDepartureTapped) stopListEvent).getStopWithSchedules(), ((StopListEvent.OnDepartureTapped) stopListEvent).getClickedSchedule()), false, null, null, false, false, null, 126, null);
                } else if (stopListEvent instanceof StopListEvent.OnStopTapped) {
                    // A stop tap navigates with the stop alone, passing no schedule.
                    return copyWithDefaults(this, new MapAction.NavigateToNearbyStopDepartures(((StopListEvent.OnStopTapped) stopListEvent).getStopWithSchedules(), null, 2, null), false, null, null, false, false, null, 126, null);
                } else if (Intrinsics.areEqual(stopListEvent, StopListEvent.Retry.INSTANCE)) {
                    // Retry toggles showInactiveStops and, if a list is loaded, copies the new
                    // flag into it so both stay in step.
                    boolean z = !this.showInactiveStops;
                    ListUiState listUiState = this.ui;
                    if (listUiState instanceof ListUiState.Loaded) {
                        loaded = (ListUiState.Loaded) listUiState;
                    }
                    // Mask 31 clears bits 32 and 64. Example: false with a Loaded list becomes
                    // true in both; an Idle or Failed ui is kept as it is.
                    return copyWithDefaults(this, null, false, null, null, false, z, loaded != null ? ListUiState.Loaded.copyWithDefaults(loaded, null, null, z, 3, null) : this.ui, 31, null);
                } else {
                    // Any other event type throws.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }
    }
}

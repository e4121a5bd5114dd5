/*
 * Holds which route-search results have been seen, rebuilt from tab events through reduce. A
 * DataChanged event maps every tab key to its list of SearchState; reduce gathers the response ids
 * of Fetched states across all tabs into resultIdsShown, and for each tab whose states are all
 * Fetched adds a TabResultIds of the tab key and its ids joined with commas. The new state is
 * built from the event alone, so nothing in the previous state's sets carries over.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RouteSearchResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class RouteSearchAnalyticsState implements Reducer<RouteSearchAnalyticsState, TabResponseState> {

    private final Set<String> resultIdsShown;
    private final Set<TabResultIds> tabResultsReceived;

    public RouteSearchAnalyticsState(Set<String> resultIdsShown, Set<TabResultIds> tabResultsReceived) {
        Intrinsics.checkNotNullParameter(resultIdsShown, "resultIdsShown");
        Intrinsics.checkNotNullParameter(tabResultsReceived, "tabResultsReceived");
        this.resultIdsShown = resultIdsShown;
        this.tabResultsReceived = tabResultsReceived;
    }

    public final Set<String> getResultIdsShown() {
        return this.resultIdsShown;
    }

    public final Set<TabResultIds> getTabResultsReceived() {
        return this.tabResultsReceived;
    }

    @Override // de.rendavia.mticket.response.Reducer
    public RouteSearchAnalyticsState reduce(TabResponseState event) {
        RouteSearchAnalyticsState copy;
        Intrinsics.checkNotNullParameter(event, "event");
        // Only DataChanged events are handled. Any other event type throws NoWhenBranchMatchedException
        // instead of leaving the state unchanged.
        if (!(event instanceof TabResponseState.DataChanged)) {
            throw new NoWhenBranchMatchedException();
        }
        TabResponseState.DataChanged dataChanged = (TabResponseState.DataChanged) event;
        // The lists of all tabs are merged into one sequence, so ids from every tab end up in one
        // collection.
        Iterable flatten = CollectionsKt.flatten(dataChanged.getTabIdToResponseState().values());
        Collection tmp = new ArrayList();
        Iterator iterator = flatten.iterator();
        while (iterator.hasNext()) {
            Object state = iterator.next();
            String str = null;
            // A state contributes an id only if it is Fetched and its response is non-null; a
            // Fetched state with a null response adds nothing.
            Object fetched = state instanceof SearchState.Fetched ? (SearchState.Fetched) state : null;
            if (fetched != null) {
                RouteSearchResponse response = ((SearchState.Fetched) fetched).getResponse();
                str = response == null ? null : response.getId();
            }
            if (str != null) {
                tmp.add(str);
            }
        }
        Set shownIds = CollectionsKt.c1(tmp);
        Collection tmp2 = new ArrayList();
        Iterator<Map.Entry<String, List<SearchState>>> iterator2 = dataChanged.getTabIdToResponseState().entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<String, List<SearchState>> entry = iterator2.next();
            String key = entry.getKey();
            List<SearchState> value = entry.getValue();
            boolean isCollection = value instanceof Collection;
            // a tab is only reported once every search state in it has been fetched
            boolean allFetched = true;
            // A List is always a Collection, so this is a non-empty check; an empty list skips the
            // loop and keeps allFetched true, so a tab with no states is still reported.
            if (!isCollection || !value.isEmpty()) {
                Iterator<SearchState> it = value.iterator();
                while (it.hasNext()) {
                    if (!(it.next() instanceof SearchState.Fetched)) {
                        allFetched = false;
                        break;
                    }
                }
            }
            TabResultIds tabResult;
            if (!allFetched) {
                tabResult = null;
            } else {
                Collection tmp3 = new ArrayList();
                // Every state here is Fetched, yet a null response or null id is still skipped, so
                // a reported tab can carry fewer ids than it has states.
                for (SearchState searchState : value) {
                    Object fetchedState = searchState instanceof SearchState.Fetched ? (SearchState.Fetched) searchState : null;
                    String id = null;
                    if (fetchedState != null) {
                        RouteSearchResponse response2 = ((SearchState.Fetched) fetchedState).getResponse();
                        id = response2 == null ? null : response2.getId();
                    }
                    if (id != null) {
                        tmp3.add(id);
                    }
                }
                // A null tab key is stored as an empty string; e.g. tab "rail" with fetched
                // responses "r1" and "r2" yields TabResultIds("rail", "r1,r2").
                tabResult = new TabResultIds(key == null ? "" : key, CollectionsKt.joinToString$default(tmp3, ",", null, null, 0, null, null, 62, null));
            }
            if (tabResult != null) {
                tmp2.add(tabResult);
            }
        }
        // Both sets replace the previous ones instead of being merged with them.
        copy = copy(shownIds, CollectionsKt.c1(tmp2));
        return copy;
    }

    /**
     * Default-argument constructor: mask bit 1 replaces resultIdsShown and bit 2 replaces
     * tabResultsReceived with SetsKt.emptySet(), ignoring the passed value for each set bit.
     */
    public RouteSearchAnalyticsState(Set resultIdsShown, Set tabResultsReceived, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? SetsKt.emptySet() : resultIdsShown, (mask & 2) != 0 ? SetsKt.emptySet() : tabResultsReceived);
    }

    public RouteSearchAnalyticsState() {
        // Mask 3 sets both bits, so both sets start empty and the null arguments are never used.
        this(null, null, 3, null);
    }

    /**
     * The given sets are stored as passed, so the new state shares them with the caller.
     */
    public final RouteSearchAnalyticsState copy(Set<String> resultIdsShown, Set<TabResultIds> tabResultsReceived) {
        Intrinsics.checkNotNullParameter(resultIdsShown, "resultIdsShown");
        Intrinsics.checkNotNullParameter(tabResultsReceived, "tabResultsReceived");
        return new RouteSearchAnalyticsState(resultIdsShown, tabResultsReceived);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteSearchAnalyticsState)) {
            return false;
        }
        RouteSearchAnalyticsState state = (RouteSearchAnalyticsState) other;
        if (!Intrinsics.areEqual(this.resultIdsShown, state.resultIdsShown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabResultsReceived, state.tabResultsReceived)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares.
        return (this.resultIdsShown.hashCode() * 31) + this.tabResultsReceived.hashCode();
    }

    @Override
    public String toString() {
        return "RouteSearchAnalyticsState(resultIdsShown=" + this.resultIdsShown + ", tabResultsReceived=" + this.tabResultsReceived + ')';
    }
}

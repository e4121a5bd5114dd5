/*
 * Holds the state of a multi-tab route search: the tab list, one SearchState per response key, and
 * the active tab index. reduce turns an event into a new TabsState through copyDefaults and copy,
 * and never modifies the current instance. Most queries look only at the active tab's response
 * keys, through getTabIds and getResponsesByTab. getTabResponses, getFailedTabIds and
 * buildTabItems instead cover all tabs or all responses.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.IntervalDuration;
import com.vallato.core.model.Money;
import com.vallato.core.model.Route;
import com.vallato.core.model.RouteFare;
import com.vallato.core.model.RouteSearchResponse;
import com.vallato.core.model.RouteSearchTab;
import com.vallato.core.model.SustainabilityProperties;
import com.vallato.routesearch.model.RouteSearchTimeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabsState implements Reducer<TabsState, TabsEvent> {

    /**
     * Tabs in display order. The two-argument constructor passes them through filterTabs first;
     * the three-argument constructor stores them as given.
     */
    private final List<RouteSearchTab> tabs;
    /**
     * SearchState per response key. Tabs can share keys, so one state can serve several tabs.
     */
    private final Map<String, SearchState> responses;
    /**
     * Index into tabs, read by getActiveTab and compared with each item's position in
     * buildTabItems.
     */
    private final int activeTabIndex;

    public TabsState(List<RouteSearchTab> config, Map<String, ? extends SearchState> responses, int activeTabIndex) {
        Checks.checkNotNullParameter(config, "config");
        Checks.checkNotNullParameter(responses, "responses");
        this.tabs = config;
        this.responses = (Map<String, SearchState>) responses;
        this.activeTabIndex = activeTabIndex;
    }

    public TabsState(List<RouteSearchTab> config, String selectedTabId) {
        // checkConfig sits in the first argument, so a null config fails before initialResponses
        // or activeTabIndexOf use it. All three helpers work on the filtered tab list.
        this(TabConfigUtils.filterTabs(checkConfig(config)), initialResponses(config), activeTabIndexOf(config, selectedTabId));
    }

    private static List<RouteSearchTab> checkConfig(List<RouteSearchTab> config) {
        Checks.checkNotNullParameter(config, "config");
        return config;
    }

    // Every distinct response key of the tabs starts out as loading.
    private static Map<String, SearchState> initialResponses(List<RouteSearchTab> config) {
        ArrayList<String> keys = new ArrayList<>();
        for (RouteSearchTab tab : TabConfigUtils.filterTabs(config)) {
            CollectionUtils.addAll(keys, TabConfigUtils.getResponseKeys(tab));
        }
        List<String> distinctKeys = CollectionUtils.distinct(keys);
        // LinkedHashMap keeps the keys in order of first appearance, with a capacity of at least
        // 16.
        Map<String, SearchState> initial = new LinkedHashMap<>(kotlin.ranges.RangesKt.coerceAtLeast(MapBuilder.mapCapacity(CollectionUtils.collectionSizeOrDefault(distinctKeys, 10)), 16));
        for (String key : distinctKeys) {
            initial.put(key, SearchState.Loading.INSTANCE);
        }
        return initial;
    }

    /**
     * Returns the position of selectedTabId among the filtered tabs, or 0 when it is absent. For
     * ids [a, b, c], "b" gives 1, while "x" gives -1, which becomes 0.
     */
    private static int activeTabIndexOf(List<RouteSearchTab> config, String selectedTabId) {
        int index = 0;
        Iterator<RouteSearchTab> it = TabConfigUtils.filterTabs(config).iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Checks.areEqual(it.next().getId(), selectedTabId)) {
                break;
            } else {
                index++;
            }
        }
        return index == -1 ? 0 : index;
    }

    /**
     * Pairs each of the active tab's distinct response keys with its state. Keys with no entry in
     * responses are left out, so the result can be smaller than getTabIds.
     */
    private final Map<String, SearchState> getResponsesByTab() {
        List<String> responseIds = getTabIds();
        ArrayList arrayList = new ArrayList();
        for (String key : responseIds) {
            kotlin.Pair<String, SearchState> pair = null;
            SearchState searchState = responses.get(key);
            if (searchState != null) {
                pair = PairFactory.pairOf(key, searchState);
            }

            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return kotlin.collections.MapsKt.toMap(arrayList);
    }

    /**
     * Returns the active tab's response keys, deduplicated in first-seen order.
     */
    private final List<String> getTabIds() {
        return CollectionUtils.distinct(TabConfigUtils.getResponseKeys(getActiveTab()));
    }

    /**
     * Only Fetched states contribute; Idle, Loading, Error and missing keys are skipped. The list
     * follows key order but can be shorter than the key list.
     */
    public final List<RouteSearchResponse> getRouteSearchResponses() {
        List<String> responseIds = getTabIds();
        ArrayList<RouteSearchResponse> arrayList = new ArrayList<>();
        for (String key : responseIds) {
            Object obj = responses.get(key);
            RouteSearchResponse response = null;
            SearchState.Fetched fetched = obj instanceof SearchState.Fetched ? (SearchState.Fetched) obj : null;
            if (fetched != null) {
                response = fetched.getResponse();
            }
            if (response != null) {
                arrayList.add(response);
            }
        }

        return arrayList;
    }

    /**
     * List.get throws when activeTabIndex is outside tabs, for example when the list is empty.
     */
    public final RouteSearchTab getActiveTab() {
        return tabs.get(activeTabIndex);
    }

    /**
     * Returns true only if every active-tab state is settled and empty. Error counts as empty,
     * Fetched counts as empty when it has no routes, and Idle or Loading makes the result false.
     * For {a: Fetched with 0 routes, b: Error} it is true; adding c: Loading makes it false. No
     * tracked keys gives true.
     */
    public final boolean allResponsesEmpty() {
        Map<String, SearchState> responsesByTab = getResponsesByTab();
        boolean allEmpty = true;
        if (responsesByTab.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, SearchState> entry : responsesByTab.entrySet()) {
            SearchState state = entry.getValue();
            boolean isEmpty = false;
            boolean isLoading = false;
            if (Checks.areEqual(state, SearchState.Idle.INSTANCE) ? true : Checks.areEqual(state, SearchState.Loading.INSTANCE)) {
                isLoading = true;
            }
            if (isLoading) {
                isEmpty = false;
            } else if (state instanceof SearchState.Fetched) {
                isEmpty = ((SearchState.Fetched) state).getResponse().getRoutes().isEmpty();
            } else if (state instanceof SearchState.Error) {
                isEmpty = true;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            if (!isEmpty) {
                allEmpty = false;
                break;
            }
        }
        return allEmpty;
    }

    /**
     * Returns the smallest now time among the active tab's fetched responses, or null when none is
     * fetched. Times 1000, 500 and 800 give 500.
     */
    public final Long getEarliestNowMillis() {
        Iterator<RouteSearchResponse> it = getRouteSearchResponses().iterator();
        if (!it.hasNext()) {
            return null;
        }
        Long earliestMillis = RouteSearchTimeKt.getNowMillis(it.next());
        while (it.hasNext()) {
            Long nowMillis = RouteSearchTimeKt.getNowMillis(it.next());
            if (earliestMillis.compareTo(nowMillis) > 0) {
                earliestMillis = nowMillis;
            }
        }
        return earliestMillis;
    }

    /**
     * Covers every tab, not just the active one. Each tab id maps to the states of its response
     * keys in key order, and keys without a state are skipped. If two tabs share an id, toMap
     * keeps the later tab's list.
     */
    public final Map<String, List<SearchState>> getTabResponses() {
        Collection pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tabs, 10));
        for (RouteSearchTab tab : tabs) {
            String id = tab.getId();
            Collection<SearchState> states = new ArrayList<>();
            for (String key : TabConfigUtils.getResponseKeys(tab)) {
                SearchState state = responses.get(key);
                if (state != null) {
                    states.add(state);
                }
            }
            pairs.add(PairFactory.pairOf(id, states));
        }
        return kotlin.collections.MapsKt.toMap(pairs);
    }

    /**
     * Collects every response key, across all tabs, whose state is Loading, in map order.
     */
    public final List<String> getFailedTabIds() {
        Map<String, SearchState> responses = this.responses;
        LinkedHashMap<String, SearchState> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, SearchState> entry : responses.entrySet()) {
            if (entry.getValue() instanceof SearchState.Loading) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionUtils.toList(filtered.keySet());
    }

    public final TabItems buildTabItems() {
        // One tab or none yields null rather than an item list.
        if (tabs.size() <= 1) {
            return null;
        }
        ArrayList<TabItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tabs, 10));
        int index = 0;
        for (RouteSearchTab tab : tabs) {
            int nextIndex = index + 1;
            // index goes negative only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }

            // Only the tab's first criteria tag selects its response. If that state is not
            // Fetched, response stays null, and the item gets no duration or price and a false
            // accessibility flag.
            String criteriaTag = CollectionUtils.firstOrNull(tab.getCriteriaTags());
            RouteSearchResponse response = null;
            if (criteriaTag != null) {
                Object it = responses.get(criteriaTag);
                SearchState.Fetched fetched = it instanceof SearchState.Fetched ? (SearchState.Fetched) it : null;
                if (fetched != null) {
                    response = fetched.getResponse();
                }
            }

            // The tab's preferred route, if its response contains it.
            Route route = null;
            List<Route> routes;
            if (response != null && (routes = response.getRoutes()) != null) {
                for (Route candidate : routes) {
                    // Routes are matched by id against the response's preferred route id; with no
                    // match, route stays null.
                    if (Checks.areEqual(candidate.getId(), response.getPreferredRouteId())) {
                        route = candidate;
                        break;
                    }
                }
            }

            // True when any fetched response has a route with a sustainability index.
            boolean isSustainable = false;
            // The scan ignores which tab is being built, so every item gets the same isSustainable
            // value, recomputed on each pass.
            for (Map.Entry<String, SearchState> entry : responses.entrySet()) {
                Object value = entry.getValue();
                SearchState.Fetched fetched = value instanceof SearchState.Fetched ? (SearchState.Fetched) value : null;
                boolean hasIndex = false;
                if (fetched != null) {
                    List<Route> fetchedRoutes = fetched.getResponse().getRoutes();
                    if (fetchedRoutes != null) {
                        for (Route fetchedRoute : fetchedRoutes) {
                            if (fetchedRoute.getSustainability().getIndex() != null) {
                                hasIndex = true;
                                break;
                            }
                        }
                    }
                }
                if (hasIndex) {
                    isSustainable = true;
                    break;
                }
            }

            String id = tab.getId();
            String icon = tab.getIcon();
            String name = tab.getName();

            String text = null;
            IntervalDuration duration;
            if (route != null && (duration = route.getDuration()) != null) {
                text = duration.getText();
            }

            String price = null;
            RouteFare fare;
            Money total;
            if (route != null && (fare = route.getFare()) != null && (total = fare.getTotal()) != null) {
                price = total.getText();
            }
            // The item's position is compared with activeTabIndex, so exactly one item is selected
            // when the index is in range.
            boolean isSelected = index == activeTabIndex;

            // Accessibility considers every route in the tab's response, not only the preferred
            // one.
            boolean hasAccessibleRoute = false;
            List<Route> responseRoutes;
            if (response != null && (responseRoutes = response.getRoutes()) != null) {
                for (Route responseRoute : responseRoutes) {
                    if (responseRoute.isAccessible()) {
                        hasAccessibleRoute = true;
                        break;
                    }
                }
            }
            // Sustainability comes from the preferred route alone and is null without one.
            SustainabilityProperties sustainability = route == null ? null : route.getSustainability();
            items.add(new TabItem(id, icon, name, text, price, isSelected, sustainability, isSustainable, hasAccessibleRoute));
            index = nextIndex;
        }
        return new TabItems(items);
    }

    /**
     * Returns true when no fetched active-tab response has a route, including when nothing is
     * fetched yet. Unlike allResponsesEmpty, Loading keys do not make it false.
     */
    public final boolean hasNoRoutes() {
        for (RouteSearchResponse response : getRouteSearchResponses()) {
            if (!response.getRoutes().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false as soon as any active-tab state is Idle or Loading. True therefore means every
     * state is Fetched or Error, or that there are no tracked keys.
     */
    public final boolean allLoadingOrFailed() {
        Map<String, SearchState> responsesByTab = getResponsesByTab();
        boolean allLoadingOrFailed = true;
        if (responsesByTab.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, SearchState> entry : responsesByTab.entrySet()) {
            SearchState state = entry.getValue();
            if (CollectionUtils.listOf(new SearchState[]{SearchState.Idle.INSTANCE, SearchState.Loading.INSTANCE}).contains(state)) {
                allLoadingOrFailed = false;
                break;
            }
        }
        return allLoadingOrFailed;
    }

    /**
     * Returns true when any active-tab state is Loading; no tracked keys gives false.
     */
    public final boolean hasFailedResponse() {
        Map<String, SearchState> responsesByTab = getResponsesByTab();
        boolean hasFailedResponse = false;
        if (responsesByTab.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, SearchState> entry : responsesByTab.entrySet()) {
            SearchState state = entry.getValue();
            if (state instanceof SearchState.Loading) {
                hasFailedResponse = true;
                break;
            }
        }
        return hasFailedResponse;
    }

    /**
     * Builds the next state from an event. A response sets its tag's state, a selection moves the
     * index, and a reset marks every known key Loading.
     */
    @Override
    public TabsState reduce(TabsEvent event) {
        Checks.checkNotNullParameter(event, "event");
        TabsState tabsState;
        if (event instanceof TabsEvent.TabResponseEvent) {
            Map<String, SearchState> responses = this.responses;
            TabsEvent.TabResponseEvent responseEvent = (TabsEvent.TabResponseEvent) event;
            String criteriaTag = responseEvent.getCriteriaTag();
            Result<RouteSearchResponse> result = responseEvent.getResult();
            SearchState state;
            // Success becomes Fetched. A failure becomes Error unless isCanceled holds, in which
            // case the key goes back to Loading.
            if (result instanceof Result.Success) {
                state = new SearchState.Fetched((RouteSearchResponse) ((Result.Success) responseEvent.getResult()).getValue());
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                state = StatusExtensionsKt.isCanceled(((Result.Failure) responseEvent.getResult()).getError())
                        ? SearchState.Loading.INSTANCE
                        : new SearchState.Error(((Result.Failure) responseEvent.getResult()).getError());
            }
            // plus returns a new map with the tag's state set, adding the tag if it is absent.
            // Mask 5 (bits 1 and 4) keeps the current tabs and activeTabIndex.
            tabsState = copyDefaults(this, null, kotlin.collections.MapsKt.plus(responses, PairFactory.pairOf(criteriaTag, state)), 0, 5, null);
        } else if (event instanceof TabsEvent.TabSelectedEvent) {
            // The id is looked up in the stored tabs, so the index matches what getActiveTab and
            // buildTabItems use.
            Iterator<RouteSearchTab> it2 = tabs.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i = -1;
                    break;
                } else if (Checks.areEqual(it2.next().getId(), ((TabsEvent.TabSelectedEvent) event).getTabId())) {
                    break;
                } else {
                    i++;
                }
            }
            // Mask 3 keeps tabs and responses and takes the new index.
            tabsState = copyDefaults(this, null, null, i, 3, null);
        } else if (Checks.areEqual(event, TabsEvent.ResetEvent.INSTANCE)) {
            Map<String, SearchState> responses = this.responses;
            // Keeps the same keys in the same order but sets each to Loading, so a tag that never
            // answered stays tracked.
            Map<String, SearchState> reset = new LinkedHashMap<>(MapBuilder.mapCapacity(responses.size()));
            Iterator<Map.Entry<String, SearchState>> it3 = responses.entrySet().iterator();
            while (it3.hasNext()) {
                reset.put(it3.next().getKey(), SearchState.Loading.INSTANCE);
            }
            tabsState = copyDefaults(this, null, reset, 0, 5, null);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return tabsState;
    }

    /**
     * Fills in arguments the way Kotlin default parameters do: each set mask bit takes the current
     * value instead of the passed one (1 tabs, 2 responses, 4 index). Mask 5 with map m gives
     * copy(tabs, m, activeTabIndex).
     */
    public static TabsState copyDefaults(TabsState tabsState, List list, Map map, int i, int mask, Object marker) {
        if ((mask & 1) != 0) {
            list = tabsState.tabs;
        }
        if ((mask & 2) != 0) {
            map = tabsState.responses;
        }
        if ((mask & 4) != 0) {
            i = tabsState.activeTabIndex;
        }
        return tabsState.copy(list, map, i);
    }

    /**
     * Always returns a new instance. The list and map are stored by reference, not copied.
     */
    public final TabsState copy(List<RouteSearchTab> config, Map<String, ? extends SearchState> responses, int activeTabIndex) {
        Checks.checkNotNullParameter(config, "config");
        Checks.checkNotNullParameter(responses, "responses");
        return new TabsState(config, responses, activeTabIndex);
    }

    /**
     * Value equality over tabs, responses and activeTabIndex, consistent with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabsState)) {
            return false;
        }
        TabsState tabsState = (TabsState) other;
        if (!Checks.areEqual(this.tabs, tabsState.tabs)) {
            return false;
        }
        if (!Checks.areEqual(this.responses, tabsState.responses)) {
            return false;
        }
        return this.activeTabIndex == tabsState.activeTabIndex;
    }

    @Override
    public int hashCode() {
        return (((this.tabs.hashCode() * 31) + this.responses.hashCode()) * 31) + this.activeTabIndex;
    }

    @Override
    public String toString() {
        return "TabsState(config=" + this.tabs + ", responses=" + this.responses + ", activeTabIndex=" + this.activeTabIndex + ')';
    }

    /**
     * Bit 1 of i replaces list with an empty list and bit 2 replaces str with null, before
     * delegating to the two-argument constructor.
     */
    public TabsState(List list, String str, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? CollectionUtils.emptyList() : list, (i & 2) != 0 ? null : str);
    }
}

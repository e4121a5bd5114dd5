/*
 * Reducer state for route-search tabs that keeps two TabsState values side by side: one for the
 * configured tabs and one for the accessibility tabs. It also holds flags for whether
 * accessibility tabs exist and whether accessible mode is on. Factory.create builds the starting
 * state from a RouteSearchConfig, reduce returns a new state for each event, and
 * getActiveTabsState picks the one the accessible flag selects. Tab events are applied to both
 * states, so switching mode shows a state that already reflects every earlier event.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RouteSearchConfig;
import com.vallato.core.model.RouteSearchTab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class RouteSearchConfigState implements Reducer<RouteSearchConfigState, RouteSearchConfigEvent> {

	public static final Factory Factory = new Factory(null);

	public static final class Factory {
		private Factory() {}

		/**
		 * Bit 2 of the mask defaults activeTabId to null and bit 4 defaults isAccessible to false.
		 */
		public static RouteSearchConfigState create$default(Factory factory, RouteSearchConfig routeSearchConfig, String str, boolean z, int i, Object obj) {
			if ((i & 2) != 0) {
				str = null;
			}
			if ((i & 4) != 0) {
				z = false;
			}
			return factory.create(routeSearchConfig, str, z);
		}

		public final RouteSearchConfigState create(RouteSearchConfig routeSearchConfig, String activeTabId, boolean isAccessible) {
			Intrinsics.f(routeSearchConfig, "config");
			// Both states start on the same active tab id. The accessibility state uses the merged
			// list, and the ^ true makes the enabled flag true only when the config's
			// accessibility tab list is non-empty.
			return new RouteSearchConfigState(
					new TabsState(routeSearchConfig.getTabs(), activeTabId), new TabsState(
							mergeTabs(routeSearchConfig.getAccessibilityTabs(), routeSearchConfig.getTabs()), activeTabId),
					routeSearchConfig.getAccessibilityTabs().isEmpty() ^ true, isAccessible);
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		// Appends to the first list the tabs of the second list whose id it does not contain yet.
		private final List<RouteSearchTab> mergeTabs(List<RouteSearchTab> list, List<RouteSearchTab> list2) {
			Collection arrayList = new ArrayList();
			for (Object obj : list2) {
				RouteSearchTab routeSearchTab = (RouteSearchTab) obj;
				int i = 1;
				// i2 is 0 only for an empty first list; in that case the id scan is skipped and
				// every tab of the second list is collected.
				int i2 = !(list instanceof Collection) || !list.isEmpty() ? 1 : 0;
				if (i2 != 0) {
					for (RouteSearchTab routeSearchTab2 : list) {
						if (Intrinsics.b(routeSearchTab2.getId(), routeSearchTab.getId())) {
							i = 0;
							break;
						}
					}
				}
				// For first-list ids a and b and second-list ids b and c, only c is collected.
				if (i != 0) {
					arrayList.add(obj);
				}
			}
			return CollectionUtils.H0(list, arrayList);
		}
	}

	private TabsState defaultTabsState;
	private final boolean accessible;
	private TabsState accessibilityTabsState;
	private final boolean accessibilityTabsEnabled;

	/**
	 * True only in accessible mode, where the active state is the accessibility one, and only
	 * while that state has no failed response and not every response is empty.
	 */
	public final boolean isAccessibilityTabsActive() {
		if (accessible && !getActiveTabsState().hasFailedResponse() && !getActiveTabsState().allResponsesEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RouteSearchConfigState)) {
			return false;
		}
		RouteSearchConfigState otherObj = (RouteSearchConfigState) other;
		if (!Intrinsics.b(this.defaultTabsState, otherObj.defaultTabsState)) {
			return false;
		}
		if (!Intrinsics.b(this.accessibilityTabsState, otherObj.accessibilityTabsState)) {
			return false;
		}
		if (this.accessibilityTabsEnabled != otherObj.accessibilityTabsEnabled) {
			return false;
		}
		return this.accessible == otherObj.accessible;
	}

	public final TabsState getActiveTabsState() {
		return this.accessible ? this.accessibilityTabsState : this.defaultTabsState;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier combination; each boolean adds 1 when true and 0 when false.
		int i = ((this.defaultTabsState.hashCode() * 31) + this.accessibilityTabsState.hashCode()) * 31;
		int i2 = this.accessibilityTabsEnabled ? 1 : 0;
		int i3 = 1;
		if (i2 != 0) {
			i2 = 1;
		}
		i = (i + i2) * 31;
		int i4 = this.accessible ? 1 : 0;
		if (i4 == 0) {
			i3 = i4;
		}
		return i + i3;
	}

	public final boolean isAccessible() {
		return this.accessible;
	}

	@Override
	public String toString() {
		return "RouteSearchConfigState(defaultTabsState=" + this.defaultTabsState + ", accessibilityTabsState=" + this.accessibilityTabsState + ", isAccessibilityTabsEnabled=" + this.accessibilityTabsEnabled + ", isAccessible=" + this.accessible + ")";
	}

	@Override
	public RouteSearchConfigState reduce(RouteSearchConfigEvent event) {
		RouteSearchConfigState routeSearchConfigState;
		Intrinsics.f(event, "event");
		if (event instanceof RouteSearchConfigEvent.ToggleAccessibility) {
			// Mask 7 keeps both tab states and the enabled flag, and flips only accessible.
			return copy$default(this, null, null, false, !this.accessible, 7, null);
		}
		if (event instanceof RouteSearchConfigEvent.TabsEvent) {
			RouteSearchConfigEvent.TabsEvent tabsEvent = (RouteSearchConfigEvent.TabsEvent) event;
			TabsState reduce = this.accessibilityTabsState.reduce(tabsEvent.getEvent());
			// Mask 12 keeps the enabled flag and the accessible mode unchanged while both new tab
			// states are taken.
			routeSearchConfigState = copy$default(this, this.defaultTabsState.reduce(tabsEvent.getEvent()), reduce, false, false, 12, null);
		} else {
			// Any other event type ends here with NoWhenBranchMatchedException.
			throw new NoWhenBranchMatchedException();
		}
		return routeSearchConfigState;
	}

	public RouteSearchConfigState(TabsState defaultTabsState, TabsState accessibilityTabsState, boolean accessibilityTabsEnabled, boolean accessible) {
		Intrinsics.f(defaultTabsState, "defaultTabsState");
		Intrinsics.f(accessibilityTabsState, "accessibilityTabsState");
		this.defaultTabsState = defaultTabsState;
		this.accessibilityTabsState = accessibilityTabsState;
		this.accessibilityTabsEnabled = accessibilityTabsEnabled;
		this.accessible = accessible;
	}

	public RouteSearchConfigState(TabsState tabsState, TabsState tabsState2, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
		// Each set mask bit replaces its argument: bits 1 and 2 build a TabsState from its own
		// defaults, and bits 4 and 8 use false.
		this((i & 1) != 0 ? new TabsState(null, null, 3, null) : tabsState, (i & 2) != 0 ? new TabsState(null, null, 3, null) : tabsState2, (i & 4) != 0 ? false : z, (i & 8) != 0 ? false : z2);
	}

	/**
	 * Each set bit takes that field's current value instead of the argument, with bits 1, 2, 4 and
	 * 8 matching the four constructor parameters in order.
	 */
	public static RouteSearchConfigState copy$default(RouteSearchConfigState routeSearchConfigState, TabsState tabsState, TabsState tabsState2, boolean z, boolean z2, int i, Object obj) {
		if ((i & 1) != 0) {
			tabsState = routeSearchConfigState.defaultTabsState;
		}
		if ((i & 2) != 0) {
			tabsState2 = routeSearchConfigState.accessibilityTabsState;
		}
		if ((i & 4) != 0) {
			z = routeSearchConfigState.accessibilityTabsEnabled;
		}
		if ((i & 8) != 0) {
			z2 = routeSearchConfigState.accessible;
		}
		return routeSearchConfigState.copy(tabsState, tabsState2, z, z2);
	}

	public final RouteSearchConfigState copy(TabsState defaultTabsState, TabsState accessibilityTabsState, boolean isAccessibilityTabsEnabled, boolean isAccessible) {
		Intrinsics.f(defaultTabsState, "defaultTabsState");
		Intrinsics.f(accessibilityTabsState, "accessibilityTabsState");
		return new RouteSearchConfigState(defaultTabsState, accessibilityTabsState, isAccessibilityTabsEnabled, isAccessible);
	}

	public final boolean isAccessibilityTabsEnabled() {
		return this.accessibilityTabsEnabled;
	}

	public RouteSearchConfigState() {
		// Mask 15 sets all four bits, so both tab states are defaults and both flags are false.
		this(null, null, false, false, 15, null);
	}
}

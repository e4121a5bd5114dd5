/*
 * Base type for tab search response states. Its nested subtype DataChanged carries a map from each
 * tab id to that tab's list of search states, and its equality, hashing and text form depend only
 * on that map.
 */
package de.rendavia.mticket.response;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TabResponseState {

    private TabResponseState() {
    }

    /**
     * DataChanged passes null here; the marker is ignored, and the call only chains to the private
     * constructor.
     */
    public TabResponseState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class DataChanged extends TabResponseState {
        private final Map<String, List<SearchState>> tabIdToResponseState;

        public DataChanged(Map<String, ? extends List<? extends SearchState>> tabIdToResponseState) {
            super(null);
            Intrinsics.checkNotNullParameter(tabIdToResponseState, "tabIdToResponseState");
            // The caller's map reference is stored as is, with only an unchecked cast, so later
            // changes to that map show through the getter.
            this.tabIdToResponseState = (Map<String, List<SearchState>>) (Map) tabIdToResponseState;
        }

        public final Map<String, List<SearchState>> getTabIdToResponseState() {
            return this.tabIdToResponseState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DataChanged)) {
                return false;
            }
            DataChanged dataChanged = (DataChanged) other;
            return Intrinsics.areEqual(this.tabIdToResponseState, dataChanged.tabIdToResponseState);
        }

        @Override
        public int hashCode() {
            return this.tabIdToResponseState.hashCode();
        }

        @Override
        public String toString() {
            return "DataChanged(tabIdToResponseState=" + this.tabIdToResponseState + ')';
        }
    }
}

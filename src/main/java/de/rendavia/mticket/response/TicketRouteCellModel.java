/*
 * Holds the departure and destination names for a ticket route cell. Two models are equal when
 * both names match.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TicketRouteCellModel {
    private final String departureName;
    private final String destinationName;

    public TicketRouteCellModel(String departureName, String destinationName) {
        this.departureName = departureName;
        this.destinationName = destinationName;
    }

    public final String getDepartureName() {
        return this.departureName;
    }

    public final String getDestinationName() {
        return this.destinationName;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TicketRouteCellModel)) {
            return false;
        }
        TicketRouteCellModel cellTicketRouteViewModel = (TicketRouteCellModel) object;
        if (!Intrinsics.areEqual((Object) this.departureName, (Object) cellTicketRouteViewModel.departureName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.destinationName, (Object) cellTicketRouteViewModel.destinationName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both names must be non-null. For example, departure "A" (hash 65) and destination "B"
        // (hash 66) give 65 * 31 + 66 = 2081.
        return (this.departureName.hashCode() * 31) + this.destinationName.hashCode();
    }

    public String toString() {
        // The label reads CellTicketRouteViewModel, not this class's name, so the string does not
        // identify the type.
        return "CellTicketRouteViewModel(departureName=" + this.departureName + ", destinationName=" + this.destinationName + ")";
    }
}

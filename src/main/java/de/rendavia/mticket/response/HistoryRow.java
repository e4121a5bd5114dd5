package de.rendavia.mticket.response;

/**
 * One trip row of the history list: the trip's id (for diffing) and the row's view model.
 * Shaped like HistorySubscriptionItem2, the subscription row of the same list.
 */
public final class HistoryRow {
    private final String id;
    private final TripHistoryItemViewModel model;

    public HistoryRow(String id, TripHistoryItemViewModel model) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(model, "model");
        this.id = id;
        this.model = model;
    }

    public final String getId() {
        return this.id;
    }

    public final TripHistoryItemViewModel getModel() {
        return this.model;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryRow)) {
            return false;
        }
        HistoryRow other = (HistoryRow) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.model, other.model);
    }

    public int hashCode() {
        return (this.id.hashCode() * 31) + this.model.hashCode();
    }

    public String toString() {
        return "HistoryRow(id=" + this.id + ", model=" + this.model + ")";
    }
}

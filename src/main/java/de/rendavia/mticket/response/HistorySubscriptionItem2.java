/*
 * Immutable pair of a string id and a HistorySubscriptionModel, both required non-null, compared
 * and hashed by the two fields together.
 */
package de.rendavia.mticket.response;

public final class HistorySubscriptionItem2 {
    private final String id;
    private final HistorySubscriptionModel model;

    /**
     * A null id or model throws at construction, which is why hashCode can call hashCode on both
     * fields without null checks.
     */
    public HistorySubscriptionItem2(String id, HistorySubscriptionModel model) {
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(model, "model");
        this.id = id;
        this.model = model;
    }

    public final String getId() {
        return this.id;
    }

    public final HistorySubscriptionModel getModel() {
        return this.model;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorySubscriptionItem2)) {
            return false;
        }
        HistorySubscriptionItem2 historySubscriptionItem2 = (HistorySubscriptionItem2) obj;
        if (!Intrinsics.areEqual(this.id, historySubscriptionItem2.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, historySubscriptionItem2.model);
    }

    public int hashCode() {
        return (this.id.hashCode() * 31) + this.model.hashCode();
    }

    /**
     * Prints as HistorySubscriptionItem(id=..., model=...); this label differs from the class
     * name, so search logs by that text.
     */
    public String toString() {
        String id = this.id;
        HistorySubscriptionModel model = this.model;
        StringBuilder sb = new StringBuilder();
        sb.append("HistorySubscriptionItem(id=");
        sb.append(id);
        sb.append(", model=");
        sb.append(model);
        sb.append(")");
        return sb.toString();
    }
}

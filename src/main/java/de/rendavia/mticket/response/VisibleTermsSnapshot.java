/*
 * Immutable snapshot of a list of keys with a position and an expanded flag. The list is copied on
 * construction, so later changes to the caller's list don't reach it.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;

final class VisibleTermsSnapshot {
    VisibleTermsSnapshot(List<RouteSearchKey> items, int position, boolean expanded) {
        this.items = new ArrayList<>(items);
        this.position = position;
        this.expanded = expanded;
    }

    List<RouteSearchKey> getItems() {
        return items;
    }

    int getPosition() {
        return position;
    }

    /**
     * Compares the items only, ignoring position and the expanded flag.
     */
    boolean matches(List<RouteSearchKey> otherItems) {
        return items.equals(otherItems);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VisibleTermsSnapshot)) {
            return false;
        }
        VisibleTermsSnapshot casted = (VisibleTermsSnapshot) other;
        // Position is not part of equality, so snapshots with the same items and flag are equal
        // even at different positions.
        return items.equals(casted.getItems()) && expanded == casted.expanded;
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        // The hash combines the same two fields that equals compares, so equal snapshots have
        // equal hashes.
        result ^= Boolean.valueOf(expanded).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the items are printed; position and the flag are left out.
        return "{ " + items + " }";
    }

    private final List<RouteSearchKey> items;
    private final int position;
    private final boolean expanded;
}

/*
 * Wraps an Integer-keyed PaymentState map and gives back the same reference, so callers see any
 * later changes made through it.
 */
package de.rendavia.mticket.response;

import java.util.Map;

public final class ItemMapHolder {
    private final Map<Integer, PaymentState> itemMap;

    public ItemMapHolder(Map<Integer, PaymentState> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.itemMap = map;
    }

    public final Map<Integer, PaymentState> getItemMap() {
        return this.itemMap;
    }
}

/*
 * Turns a list of stops into row items, one per stop, each carrying the stop name and a flag that
 * is false only for the last stop. The items are then submitted to the adapter, replacing what it
 * showed before.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Stop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StopItemsAdapter extends DelegateAdapter {
    public StopItemsAdapter() {
        super(new StopItemDelegate());
    }

    public final void setStops(List<Stop> stops) {
        Intrinsics.checkNotNullParameter(stops, "stops");
        int capacity = CollectionUtils.collectionSize(stops, 10);
        ArrayList items = new ArrayList<>(capacity);
        int index = 0;
        for (Object item : stops) {
            int nextIndex = index + 1;
            // The index turns negative only after int overflow, which is reported instead of
            // producing wrong positions.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            String name = ((Stop) item).getName();
            // For three stops the flags come out true, true, false; the last index is recomputed
            // for every element.
            boolean isNotLast = index != CollectionUtils.getLastIndex(stops);
            items.add(new StopItemDelegate.Item(name, isNotLast));
            index = nextIndex;
        }
        submitItems(items);
    }
}

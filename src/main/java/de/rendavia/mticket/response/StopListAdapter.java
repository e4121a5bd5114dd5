/*
 * Adapter that turns a list of stops into stop view models, one per stop, and submits them to its
 * delegating base.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Stop;

import java.util.ArrayList;
import java.util.List;

final class StopListAdapter extends DelegatingAdapter {

    public StopListAdapter() {
        super(new ItemAdapterDelegate());
    }

    public final void setStops(List<Stop> stops) {
        Intrinsics.checkNotNullParameter(stops, "stops");
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(stops, 10));
        int i = 0;
        for (Object obj : stops) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            // The second argument is true for every stop but the last; with three stops it is
            // true, true, false.
            arrayList.add(new PublicTransportStopViewModel(((Stop) obj).getName(), i != CollectionUtils.lastIndex(stops), null, 4, null));
            i = i2;
        }
        submitItems(arrayList);
    }

    public final PublicTransportStopViewModel getItemAt(int position) {
        // Returns null when position is out of range or when the item there is not a stop view
        // model.
        Object orNull = CollectionUtils.getOrNull(getItems(), position);
        if (orNull instanceof PublicTransportStopViewModel) {
            return (PublicTransportStopViewModel) orNull;
        }
        return null;
    }
}

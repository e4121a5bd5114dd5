/*
 * Turns a trip's departures into list items and hands them to the delegating base adapter. The
 * base adapter's one delegate is a DepartureAdapter that is given the caller's image-loading
 * callback.
 */
package de.rendavia.mticket.response;

import android.widget.ImageView;

import com.vallato.core.model.ActiveTripTransitDeparture;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class ActiveTripDeparturesAdapter extends DelegatingAdapter {
    public ActiveTripDeparturesAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> function3) {
        super(new DepartureAdapter(function3));
        // The null check runs after the super call, so the DepartureAdapter has already been built
        // with the callback by then.
        Intrinsics.checkNotNullParameter(function3, "loadImage");
    }

    public final void setDepartures(List<ActiveTripTransitDeparture> list) {
        Intrinsics.checkNotNullParameter(list, "departures");
        // at most the first three departures are shown
        Iterable<ActiveTripTransitDeparture> shownDepartures = CollectionsKt.take(list, 3);
        // The capacity is the collection size when the input is a Collection, otherwise 10; with
        // five departures taken down to three, this gives 3.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(shownDepartures, 10));
        for (ActiveTripTransitDeparture departure : shownDepartures) {
            arrayList.add(new DepartureAdapter.DepartureItem(departure));
        }
        submitItems(arrayList);
    }
}

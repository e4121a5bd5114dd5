/*
 * Maps a plate number to a PlateNumberItem that pairs it with the brand and model of the trip item
 * given at construction; no other field of that trip is read.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistoryVehicleSharingItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlateNumberItemFactory extends Lambda<Object> implements Function1<String, Object> {
    final HistoryVehicleSharingItem item;

    PlateNumberItemFactory(HistoryVehicleSharingItem historyVehicleSharingItem) {
        super(1);
        this.item = historyVehicleSharingItem;
    }

    @Override
    public final Object invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "plateNumber");
        return new PlateNumberItem(this.item.getBrandAndModel(), str);
    }
}

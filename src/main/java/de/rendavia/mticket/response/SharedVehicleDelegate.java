/*
 * List delegate for SharingRouteItem rows. It creates a SharingRouteViewHolder per row and binds
 * items to it. isSameItem decides row identity from the segment's vehicle, start and end station,
 * and provider IDs, which lets the diffing base class match old and new rows.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.core.model.RouteSegmentSharingStation;
import com.vallato.core.model.SharedVehicle;

public final class SharedVehicleDelegate extends ItemDiffAdapter<SharingRouteItem, SharingRouteViewHolder> {
    public SharedVehicleDelegate() {
        super(SharingRouteItem.class);
    }

    @Override
    public boolean isSameItem(SharingRouteItem sharingRouteItem, SharingRouteItem sharingRouteItem2) {
        Intrinsics.checkNotNullParameter(sharingRouteItem, "oldItem");
        Intrinsics.checkNotNullParameter(sharingRouteItem2, "newItem");
        SharedVehicle vehicle = sharingRouteItem.getRoute().getSegment().getVehicle();
        // str starts null and stays null when the new item has no end station. That null then
        // matches an old item whose end station is also absent.
        String str = null;
        String id = vehicle == null ? null : vehicle.getId();
        SharedVehicle vehicle2 = sharingRouteItem2.getRoute().getSegment().getVehicle();
        if (Intrinsics.areEqual(id, vehicle2 == null ? null : vehicle2.getId())) {
            RouteSegmentSharingStation startStation = sharingRouteItem.getRoute().getSegment().getStartStation();
            String id2 = startStation == null ? null : startStation.getId();
            RouteSegmentSharingStation startStation2 = sharingRouteItem2.getRoute().getSegment().getStartStation();
            if (Intrinsics.areEqual(id2, startStation2 == null ? null : startStation2.getId())) {
                RouteSegmentSharingStation endStation = sharingRouteItem.getRoute().getSegment().getEndStation();
                String id3 = endStation == null ? null : endStation.getId();
                RouteSegmentSharingStation endStation2 = sharingRouteItem2.getRoute().getSegment().getEndStation();
                if (endStation2 != null) {
                    str = endStation2.getId();
                }
                // Provider IDs are compared last and read without null guards. Every segment here
                // is expected to have a provider.
                if (Intrinsics.areEqual(id3, str) && Intrinsics.areEqual(sharingRouteItem.getRoute().getSegment().getProvider().getId(), sharingRouteItem2.getRoute().getSegment().getProvider().getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void bindItem(SharingRouteViewHolder sharingRouteViewHolder, SharingRouteItem sharingRouteItem) {
        Intrinsics.checkNotNullParameter(sharingRouteViewHolder, "holder");
        Intrinsics.checkNotNullParameter(sharingRouteItem, "item");
        // Binding is delegated entirely to the holder; this delegate keeps no per-row state.
        sharingRouteViewHolder.bind(sharingRouteItem);
    }

    @Override
    public SharingRouteViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A new holder is created per call, built from the parent so it can inflate its own
        // layout.
        return new SharingRouteViewHolder(viewGroup);
    }
}

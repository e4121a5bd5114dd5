/*
 * Builds the rows of a rental station modal and submits them once, from the constructor. The rows
 * come in a fixed order: one image row per image URL, in the station's order, then one station row
 * for the provider and station. The station's description goes last, through plusMappedNotNull
 * with DescriptionToItem, which turns it into a body row.
 */
package com.vallato.ondemand.rental.modal;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStation;

import de.rendavia.mticket.response.AppImageLoader;
import de.rendavia.mticket.response.CollectionUtils;
import de.rendavia.mticket.response.CollectionUtilsKt;
import de.rendavia.mticket.response.DelegateAdapter;
import de.rendavia.mticket.response.ImageAdapter;
import de.rendavia.mticket.response.ImageLoadersKt;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ModalBodyItemAdapter;
import de.rendavia.mticket.response.StationListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class RentalStationAdapter extends DelegateAdapter {

    public RentalStationAdapter(Provider provider, RentalStation rentalStation, AppImageLoader appImageLoader, AppInfo appInfo) {
        super(new ImageAdapter(appImageLoader),
                new StationListAdapter(ImageLoadersKt.toTypedImageLoader(appImageLoader),
                        appInfo),
                new ModalBodyItemAdapter()
        );

        Intrinsics.f(provider, "provider");
        Intrinsics.f(rentalStation, "rentalStation");
        Intrinsics.f(appImageLoader, "appImageLoader");
        Intrinsics.f(appInfo, "appInfo");

        Iterable imageUrls = rentalStation.getImageUrls();
        // The list is sized up front from the URL collection, with 10 as the default when its size
        // is unknown.
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(imageUrls, 10));
        Iterator it = imageUrls.iterator();
        while (it.hasNext()) {
            arrayList.add(new ImageAdapter.ImageItem((String) it.next(), null, 2, null));
        }

        submitItems(
          CollectionUtilsKt.plusMappedNotNull(
                  CollectionUtils.plusElement(arrayList, new StationListAdapter.StationItem(provider, rentalStation, false, null, 8, null)),
                  rentalStation.getDescription(),
                  DescriptionToItem.INSTANCE
          )
        );
    }
}

/*
 * Gathers the rental trip modes offered across a list of providers and reports whether they all
 * come down to one mode.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalProviderOptions;
import com.vallato.core.model.RentalTripMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RentalTripModesKt {
    public static final List<RentalTripMode> collectRentalTripModes(List<Provider> list) {
        List modes;
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator<Provider> it = list.iterator();
        while (it.hasNext()) {
            List<RentalProviderOptions> rentalOptions = it.next().getRentalOptions();
            // A provider with null rental options adds nothing, the same as an empty list.
            if (rentalOptions == null) {
                modes = null;
            } else {
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(rentalOptions, 10));
                Iterator<RentalProviderOptions> it2 = rentalOptions.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(it2.next().getMode());
                }
                modes = arrayList2;
            }
            if (modes == null) {
                modes = CollectionUtils.emptyList();
            }
            CollectionUtils.addAll(arrayList, modes);
        }
        // Duplicates are removed only at the end, so a mode offered by several providers counts
        // once.
        return CollectionUtils.distinct(arrayList);
    }

    public static final boolean hasSingleTripMode(List<Provider> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty provider list, or providers with no rental options, gives zero modes and so
        // false; two providers both offering only mode X give [X] and so true.
        return collectRentalTripModes(list).size() == 1;
    }
}

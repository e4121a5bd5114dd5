/*
 * Converts between per-item filter states and per-subregion DisabledFilterIds records. putFilters
 * stores a subregion's disabled ids taken from its state list, and applyDisabledFilters rebuilds a
 * state list from those records. replaceIf is a generic element swap.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.FilterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ListReplacer {
    /**
     * Keeps items whose isEnabled is false, then takes their ids in list order for
     * CollectionsKt.c1. Example: A enabled, B and C disabled gives B, C.
     */
    public static final DisabledFilterIds collectDisabledIds(List<PtFilterItemState> list) {
        Intrinsics.f(list, "filtersList");
        Collection<PtFilterItemState> arrayList = new ArrayList<>();
        for (PtFilterItemState next : list) {
            if (!next.isEnabled()) {
                arrayList.add(next);
            }
        }
        Collection<String> arrayList2 = new ArrayList<>(CollectionsKt.t(arrayList, 10));
        for (PtFilterItemState item : arrayList) {
            arrayList2.add(item.getFilterItem().getId());
        }
        return new DisabledFilterIds(CollectionsKt.c1(arrayList2));
    }

    public static final List<PtFilterItemState> applyDisabledFilters(Map<String, DisabledFilterIds> map, List<FilterItem> list, String str) {
        Intrinsics.f(map, "ptDisabledFilterIdsBySubregionId");
        Intrinsics.f(list, "list");
        Intrinsics.f(str, "subregionId");
        List<PtFilterItemState> arrayList = new ArrayList<>(CollectionsKt.t(list, 10));
        for (FilterItem filterItem : list) {
            // Every item uses the same key. A missing entry leaves all items enabled, and an item
            // is disabled only when its id matches a stored one.
            DisabledFilterIds disabledIds = map.get(str);
            boolean z = true;
            if (disabledIds != null) {
                String found = null;
                for (String id : disabledIds.getFilterIds()) {
                    if (Intrinsics.b(id, filterItem.getId())) {
                        found = id;
                        break;
                    }
                }
                if (found != null) {
                    z = false;
                }
            }
            arrayList.add(new PtFilterItemState(filterItem, z));
        }
        return arrayList;
    }

    /**
     * Keeps size and order: [1, 2, 3] with a block matching 2 and obj 9 gives [1, 9, 3].
     */
    public static final <T> List<T> replaceIf(List<? extends T> list, T obj, Function1<? super T, Boolean> function1) {
        Intrinsics.f(list, "<this>");
        Intrinsics.f(function1, "block");
        List<T> arrayList = new ArrayList<>(CollectionsKt.t(list, 10));
        for (T next : list) {
            arrayList.add(function1.invoke(next).booleanValue() ? obj : next);
        }
        return arrayList;
    }

    public static final void putFilters(Map<String, DisabledFilterIds> map, List<PtFilterItemState> list, String str) {
        Intrinsics.f(map, "<this>");
        Intrinsics.f(list, "filtersList");
        // A null subregion is stored under "default", which applyDisabledFilters reads only when
        // given that string; put replaces any earlier entry for the key.
        if (str == null) {
            str = "default";
        }
        map.put(str, collectDisabledIds(list));
    }
}

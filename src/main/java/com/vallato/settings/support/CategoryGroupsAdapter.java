/*
 * Builds a fixed list for a delegating adapter from one support contact category: a heading row
 * with the category label and description, then one navigating row per group in the category's own
 * order. Each group row carries a GroupClickHandler that hands that group to the supplied
 * callback. The whole list is submitted once, in the constructor, so the adapter shows a snapshot
 * of the category as it was at construction.
 */
package com.vallato.settings.support;

import com.vallato.core.model.SupportContactCategory;
import com.vallato.core.model.SupportContactGroup;

import de.rendavia.mticket.response.CollectionsKt;
import de.rendavia.mticket.response.DelegatingAdapter;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.HeadingDelegate;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.NavigatingSmallItem;
import de.rendavia.mticket.response.NavigatingSmallItemDelegate;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class CategoryGroupsAdapter extends DelegatingAdapter {
    public CategoryGroupsAdapter(
            SupportContactCategory category,
            Function1<? super SupportContactGroup, Unit> onGroupClick) {
        super(new HeadingDelegate(), new NavigatingSmallItemDelegate());

        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(onGroupClick, "onGroupClick");
        List list = CollectionsKt.plus(CollectionsKt.emptyList(), new HeadingDelegate.HeadingItem(category.getLabel(), 0, false, null, null, category.getDescription(), null, false, 222, null));
        Iterable groups = category.getGroups();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            SupportContactGroup group = (SupportContactGroup) it.next();
            // Each row gets its own handler instance bound to this iteration's group, so a tap
            // reports the group of that row.
            arrayList.add(new NavigatingSmallItem(group.getLabel(), false, new GroupClickHandler(onGroupClick, group), null, false, null, 56, null));
        }
        // The heading goes first and the group rows follow. With no groups the submitted list
        // holds only the heading.
        submitItems(CollectionsKt.plus(list, arrayList));
    }
}

/*
 * Drives a delegating list for the support screen in two modes. showContacts lays out a title
 * heading, then one navigating row per contact category, then one row per group. showContent shows
 * the same heading above an empty-state block. The heading is built once in the constructor and
 * reused by both modes. Each row carries a small local click action that captures its category or
 * group and reaches the private callbacks through the static accessors. Every call replaces the
 * whole submitted list instead of appending to it.
 */
package com.vallato.settings.support;

import android.content.Context;

import com.vallato.core.model.SupportContactCategory;
import com.vallato.core.model.SupportContactGroup;
import com.vallato.core.model.SupportContacts;
import com.vallato.settings.R;

import de.rendavia.mticket.response.CollectionsKt;
import de.rendavia.mticket.response.DefaultDelegate;
import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.EmptyStateContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.HeadingDelegate;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.rendavia.mticket.response.NavigatingSmallItem;
import de.rendavia.mticket.response.NavigatingSmallItemDelegate;
import de.rendavia.mticket.response.NonInstantiableBase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SupportContactsAdapter extends DelegatingAdapter {
    /**
     * Kept from the constructor. Rows built later read them through the accessors when tapped.
     */
    private final Function1<SupportContactCategory, Unit> onCategoryClick;
    private final Function1<SupportContactGroup, Unit> onGroupClick;
    /**
     * Built once so both modes put the same heading instance first.
     */
    private final HeadingDelegate.HeadingItem headerItem;

    public SupportContactsAdapter(
            Context context,
            Function1<? super SupportContactCategory, Unit> onCategoryClick,
            Function1<? super SupportContactGroup, Unit> onGroupClick) {
        super(new HeadingDelegate(), new DefaultDelegate(), new NavigatingSmallItemDelegate());

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        Intrinsics.checkNotNullParameter(onGroupClick, "onGroupClick");

        this.onCategoryClick = (Function1<SupportContactCategory, Unit>) onCategoryClick;
        this.onGroupClick = (Function1<SupportContactGroup, Unit>) onGroupClick;

        // Resolved from the context given here, so the heading keeps the text it had at
        // construction.
        String string = context.getString(R.string.SUPPORT_TAB_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.SUPPORT_TAB_TITLE)");
        headerItem = new HeadingDelegate.HeadingItem(string, 0, false, null, null, null, null, false, 254, null);
    }

    public final void showContacts(SupportContacts contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        // A fresh list starts with the cached heading on every call, so the submitted list always
        // begins with it.
        List list = CollectionsKt.plus(CollectionsKt.emptyList(), headerItem);
        Iterable contactCategories = contacts.getContactCategories();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactCategories, 10));

        Iterator it = contactCategories.iterator();
        while (it.hasNext()) {
            // Declared final so the local class below can capture this iteration's category, which
            // gives every row its own value.
            final SupportContactCategory category = (SupportContactCategory) it.next();
            // Declared inside the loop, this class closes over both the category and the enclosing
            // adapter. A tap calls the adapter's onCategoryClick with that row's category.
            final class CategoryClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeClick();
                    return Unit.INSTANCE;
                }

                public final void invokeClick() {
                    SupportContactsAdapter.getOnCategoryClick(SupportContactsAdapter.this).invoke(category);
                }

                CategoryClickAction() {
                    super(0);
                }
            }
            arrayList.add(new NavigatingSmallItem(category.getLabel(), false, new CategoryClickAction(), null, false, null, 56, null));
        }
        // Categories come before groups. For example, two categories and one group give: heading,
        // category, category, group.
        List list1 = CollectionsKt.plus(list, arrayList);

        // These groups come from getGroups of the contacts object itself and are listed after
        // every category row.
        Iterable groups = contacts.getGroups();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        Iterator it2 = groups.iterator();
        while (it2.hasNext()) {
            final SupportContactGroup group = (SupportContactGroup) it2.next();
            // Mirrors CategoryClickAction, but it routes the captured group to onGroupClick
            // instead.
            final class GroupClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeClick();
                    return Unit.INSTANCE;
                }

                public final void invokeClick() {
                    SupportContactsAdapter.getOnGroupClick(SupportContactsAdapter.this).invoke(group);
                }

                GroupClickAction() {
                    super(0);
                }
            }
            arrayList2.add(new NavigatingSmallItem(group.getLabel(), false, new GroupClickAction(), null, false, null, 56, null));
        }
        // A single submit replaces whatever was shown before, including an empty-state list from
        // showContent.
        submitItems(CollectionsKt.plus(list1, arrayList2));
    }

    public final void showContent(NonInstantiableBase content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Only two items go in: the heading and the empty-state wrapper around content. Any
        // contact rows shown before are dropped.
        submitItems(CollectionsKt.plus(CollectionsKt.listOf(headerItem), new EmptyStateContent(content, false, false, false, false, 30, null)));
    }

    // Accessors used by the click actions to reach the private callbacks.
    public static final Function1 getOnCategoryClick(SupportContactsAdapter $this) {
        return $this.onCategoryClick;
    }

    public static final Function1 getOnGroupClick(SupportContactsAdapter $this) {
        return $this.onGroupClick;
    }
}

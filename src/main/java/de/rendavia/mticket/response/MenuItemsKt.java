/*
 * Collects the items of an Android Menu into a new list, looking each one up by index from a range
 * that starts at 0.
 */
package de.rendavia.mticket.response;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuItemsKt {
    public static final List<MenuItem> getMenuItems(Menu $this$menuItems) {
        Intrinsics.checkParameterNotNull($this$menuItems, "<this>");
        Iterable $this$map$iv = IntRanges.intProgressionFrom(0, $this$menuItems.size());
        ArrayList $this$mapTo$iv$iv$iv = new ArrayList(CollectionUtils.elementAtOrNull($this$map$iv, 10));
        Iterator iterator2 = $this$map$iv.iterator();
        while (iterator2.hasNext()) {
            // The cast relies on the range's iterator being a Kotlin IntIterator; nextInt yields
            // an unboxed index.
            $this$mapTo$iv$iv$iv.add($this$menuItems.getItem(((kotlin.collections.IntIterator) iterator2).nextInt()));
        }
        return (List) $this$mapTo$iv$iv$iv;
    }
}

/*
 * Combines a set of ScreenContent sections into one recycler data source. setListener stores the
 * Dismissible adapter and binds each section to this object, and onStop unbinds them and drops the
 * adapter, so refresh reaches the adapter only between those two calls. getItems and getDelegates
 * both take only sections whose getItemDecoration is non-null, so the listed items and the item
 * adapters come from the same sections. When any section reports the navigator's current screen as
 * supported, ActiveTickets entries are removed from the item list.
 */
package de.rendavia.mticket.response;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ActiveTickets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CompositeItemDelegates implements RecyclerDataSource, StopListener {
    private Dismissible adapter;
    private final Set<ScreenContent<?>> delegates;
    private final CompositeNavigator navigator;

    public CompositeItemDelegates(CompositeNavigator navigator, Set<? extends ScreenContent<?>> delegates) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        this.navigator = navigator;
        // The incoming set reference is stored as is. The unchecked cast only widens the wildcard
        // type for storage.
        this.delegates = (Set<ScreenContent<?>>) (Set) delegates;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void refresh() {
        // Read once into a local. It is null before setListener and after onStop, and then refresh
        // does nothing.
        Dismissible dismissible = this.adapter;
        if (dismissible != null) {
            dismissible.dismiss();
        }
    }

    @Override
    public void onStop() {
        Iterator it = this.delegates.iterator();
        while (it.hasNext()) {
            ((ScreenContent) it.next()).unbindSection(this);
        }
        // Cleared after the sections are unbound, so a later refresh is a no-op until setListener
        // runs again.
        this.adapter = null;
    }

    @Override
    public List<Object> getItems() {
        // May be null, and then the ActiveTickets filter below is skipped entirely.
        ScreenHost currentScreen = this.navigator.getNavigator();
        Iterable iterable = this.delegates;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The first pass keeps sections that have an item adapter. The second pass flattens
            // their items in set iteration order.
            if (((ScreenContent) next).getItemDecoration() != null) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            CollectionUtils.addAll(arrayList2, ((ScreenContent) it2.next()).getItems());
        }
        List items = CollectionUtils.toList(arrayList2);
        if (currentScreen != null) {
            Set set = this.delegates;
            boolean screenSupported = false;
            // An empty set leaves screenSupported false. Otherwise the first section that accepts
            // the current screen ends the search.
            if (!(set instanceof Collection) || !set.isEmpty()) {
                for (Object delegate : set) {
                    if (((ScreenContent) delegate).isScreenSupported(currentScreen)) {
                        screenSupported = true;
                        break;
                    }
                }
            }
            // screens that show tickets themselves get the list without active tickets
            if (screenSupported) {
                ArrayList arrayList3 = new ArrayList();
                for (Object item : items) {
                    if (!(item instanceof ActiveTickets)) {
                        arrayList3.add(item);
                    }
                }
                // For example, the list [A, ActiveTickets, B] becomes [A, B].
                items = arrayList3;
            }
        }
        return items;
    }

    @Override
    public List<ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates() {
        Iterable iterable = this.delegates;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // The same non-null filter as getItems, so each returned adapter belongs to a section
            // whose items were listed.
            ItemDiffAdapter itemDecoration = ((ScreenContent) it.next()).getItemDecoration();
            if (itemDecoration != null) {
                arrayList.add(itemDecoration);
            }
        }
        return arrayList;
    }

    @Override
    public void setListener(Dismissible adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The adapter is stored before the sections are bound, so a refresh reached from
        // bindSection already finds it.
        this.adapter = adapter;
        Iterator it = this.delegates.iterator();
        while (it.hasNext()) {
            ((ScreenContent) it.next()).bindSection(this);
        }
    }
}

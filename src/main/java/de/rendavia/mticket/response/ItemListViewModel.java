package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ItemListViewModel extends DelegatingAdapter {

    public ItemListViewModel() {
        super(new HistoryActivationItemDelegate());
    }

    /**
     * Replaces the shown items; each is rendered by the HistoryActivationItemDelegate given at construction.
     */
    public final void setItems(List<HistoryActivationItem> items) {
        Intrinsics.f(items, "items");
        submitItems(items);
    }
}

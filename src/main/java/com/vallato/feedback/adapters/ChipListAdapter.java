package com.vallato.feedback.adapters;

import de.rendavia.mticket.response.ChipItem;
import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;

import java.util.List;

/**
 * List of chips; clicks go to onChipClick through ChipItemDelegate.
 */
final class ChipListAdapter extends DelegatingAdapter {

    public ChipListAdapter(j11<? super ChipItem, qm4> onChipClick) {
        super(new ChipItemDelegate(onChipClick));
        bj1.f(onChipClick, "onChipClick");
    }

    /**
     * Swaps the whole shown list for the given items.
     */
    public final void setItems(List<ChipItem> items) {
        bj1.f(items, "items");
        submitItems(items);
    }
}

/*
 * Wraps a single ChipItemDelegate in a DelegatingAdapter, with setItems passing each new chip list
 * straight to submitItems.
 */
package com.vallato.feedback.adapters;

import de.rendavia.mticket.response.ChipItem;
import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

final class ChipListAdapter extends DelegatingAdapter {

    public ChipListAdapter(Function1<? super ChipItem, Unit> onChipClick) {
        super(new ChipItemDelegate(onChipClick));
        // The check runs after super has already received onChipClick, because super must be the
        // first statement.
        Intrinsics.f(onChipClick, "onChipClick");
    }

    public final void setItems(List<ChipItem> items) {
        Intrinsics.f(items, "items");
        submitItems(items);
    }
}

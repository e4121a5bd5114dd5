/*
 * Adapter for TextRowItem rows. createViewHolder builds a TextRowViewHolder, and bindItem hands
 * each holder its item plus the adapter's single String listener. Rows are matched by id, so a row
 * whose other fields change is still treated as the same row.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentItemAdapter extends ItemDiffAdapter<TextRowItem, TextRowViewHolder> {
    private final Function1<String, Unit> listener;

    @Override
    public boolean isSameItem(TextRowItem oldItem, TextRowItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void bindItem(TextRowViewHolder itemViewHolder4, TextRowItem item) {
        Intrinsics.checkNotNullParameter(itemViewHolder4, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        itemViewHolder4.bind(item, this.listener);
    }

    @Override
    public TextRowViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new TextRowViewHolder(viewGroup);
    }

    public PaymentItemAdapter(Function1 function1, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the listener was omitted; it then defaults to null, and every holder
        // is bound with a null listener.
        this((mask & 1) != 0 ? null : function1);
    }

    public PaymentItemAdapter(Function1<? super String, Unit> function1) {
        super(TextRowItem.class);
        this.listener = (Function1<String, Unit>) function1;
    }
}

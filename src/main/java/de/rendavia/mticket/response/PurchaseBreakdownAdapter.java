/*
 * A list adapter for a purchase breakdown with two item delegates, one for summary items and one
 * for simple text. submitBreakdown builds the item rows from the breakdown and the context, then
 * the additional-charge note rows, and submits them as one list. The context is kept because item
 * building needs it.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Notes;
import com.vallato.core.model.PurchaseBreakdown;

import java.util.List;

public final class PurchaseBreakdownAdapter extends DelegatingAdapter {

    private final Context context;

    public PurchaseBreakdownAdapter(Context context) {
        super(new SummaryItemDelegate(), new SimpleTextDelegate());
        Intrinsics.f(context, "context");
        this.context = context;
    }

    public final void submitBreakdown(PurchaseBreakdown purchaseBreakdown, List<Notes> additionalChargeNotes) {
        Intrinsics.f(purchaseBreakdown, "purchaseBreakdown");

        List components = PurchaseBreakdownKt.buildPurchaseBreakdownItems(context, purchaseBreakdown);

        List notes = PurchaseBreakdownKt.toAdditionalChargeNotes(additionalChargeNotes);

        // Components are passed in before the notes, so breakdown rows come first in the submitted
        // list.
        submitItems(
                CollectionsKt.H0(
                        CollectionsKt.H0(CollectionsKt.i(), components),
                        notes
                )
        );
    }
}

/*
 * Shows payment choices under a heading. The constructor builds the item list once: a
 * TitleModelItem with the SELECT_PAYMENT_OPTION text first, then every given SingleChoiceItem in
 * order. It submits that list to the DelegatingAdapter set up with ProviderListAdapter and
 * TitleModel delegates.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.ui.R;

import java.util.List;

public final class PaymentOptionsAdapter extends DelegatingAdapter {
    public PaymentOptionsAdapter(Context context, List<SingleChoiceItem> choicesList) {
        super(new ProviderListAdapter(false, null, 3, null), new TitleModel());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(choicesList, "choices");
        List cellList = CollectionsKt.emptyList();
        String string = context.getString(R.string.SELECT_PAYMENT_OPTION);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.SELECT_PAYMENT_OPTION)");
        // The heading is added before the choices, so it always takes the first position.
        submitItems(CollectionsKt.plus(CollectionsKt.plus(cellList, new TitleModel.TitleModelItem(string, false, 2, null)), choicesList));
    }
}

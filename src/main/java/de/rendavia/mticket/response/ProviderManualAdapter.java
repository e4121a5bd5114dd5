/*
 * List adapter that, when constructed, submits a title item read from a string resource, followed
 * by the given choices in their order.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.onboarding.manuals.R;

import java.util.List;

public final class ProviderManualAdapter extends DelegatingAdapter {

    public ProviderManualAdapter(Context context, List<SingleChoiceItem> choices) {
        super(new ProviderListAdapter(true, null, 2, null), new TitleModel());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(choices, "choices");
        List listCreateListBuilder = CollectionsKt.emptyList();
        String string = context.getString(R.string.PROVIDER_MANUAL_MODAL_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…VIDER_MANUAL_MODAL_TITLE)");
        // The title string is resolved once here, so later locale changes do not update it. The
        // result is a new list: the empty list plus the title, then plus the choices.
        submitItems(CollectionsKt.plus(CollectionsKt.plus(listCreateListBuilder, new TitleModel.TitleModelItem(string, false, 2, null)), choices));
    }
}

/*
 * List adapter for the trip purpose modal. It is built from a header delegate and an image item
 * delegate, and then submits one list in which a header item comes before the given choices.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.ui.R;

import java.util.List;

public final class TripPurposePicker extends DelegatingAdapter {
    public TripPurposePicker(Context context, List<OptionItem> choices, AppImageLoader appImageLoader) {
        // The image delegate loads pictures through the AppImageLoader converted by
        // AppImageLoaders.toImageViewLoader.
        super(new ItemDiffAdapter[]{new ModalHeaderAdapter(), new ImageItemDelegate7(AppImageLoaders.toImageViewLoader(appImageLoader))});
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(choices, "choices");
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        List data = CollectionsKt.emptyList();
        String title = context.getString(R.string.TRIP_PURPOSE_CHANGE_MODAL_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026RPOSE_CHANGE_MODAL_TITLE)");
        // The header is added to an empty list before the choices are appended, so it is always
        // the first item and its title comes from the string resource.
        submitItems(CollectionsKt.plus(CollectionsKt.plusElement(data, new ModalHeaderAdapter.ModalHeaderItem(title, false, 2, null)), choices));
    }
}

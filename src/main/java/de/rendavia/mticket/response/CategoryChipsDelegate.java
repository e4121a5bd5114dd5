/*
 * Sets up a chip picker for post-ride feedback categories. The constructor turns each category
 * into an unselected chip carrying its id and title. It wraps all chips in one
 * ChipsPickerDelegateAdapter item and submits a list holding just that item. The title and the
 * onNextClick callback go straight to the wrapped adapter.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PostRideFeedbackCategory;
import com.vallato.feedback.adapters.ChipsPickerDelegateAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryChipsDelegate extends DelegateAdapter {
    public CategoryChipsDelegate(String title, List<PostRideFeedbackCategory> categories, Function1<? super List<String>, Unit> onNextClick) {
        super(new ChipsPickerDelegateAdapter(title, onNextClick));
        Intrinsics.f(title, "title");
        Intrinsics.f(categories, "categories");
        Intrinsics.f(onNextClick, "onNextClick");
        List items = CollectionUtils.emptyList();
        // Presized to the category count. An empty category list still yields one picker item,
        // with no chips.
        ArrayList<ChipItem> chipItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(categories, 10));
        for (PostRideFeedbackCategory postRideFeedbackCategory : categories) {
            chipItems.add(new ChipItem(postRideFeedbackCategory.getCategoryId(), postRideFeedbackCategory.getTitle(), false));
        }
        submitItems(CollectionUtils.plus(items, new ChipsPickerDelegateAdapter.Item(chipItems)));
    }
}

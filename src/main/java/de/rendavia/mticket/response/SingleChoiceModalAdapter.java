/*
 * Fills a delegating adapter that has a title model and a provider list, whose navigating flag
 * comes from the modal data. It submits a single title row built from the data's title, followed
 * by one SingleChoiceItem for each choice, in the data's order.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.modal.SingleChoiceModalData;
import com.vallato.modal.SingleChoiceModalItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class SingleChoiceModalAdapter extends DelegatingAdapter {
    /**
     * Stored from the constructor argument and handed unchanged to every choice row.
     */
    private final Function1<Integer, Unit> onItemClick;

    public SingleChoiceModalAdapter(SingleChoiceModalData data, Function1<? super Integer, Unit> onItemClick) {
        super(new TitleModel(), new ProviderListAdapter(data.isNavigating(), null, 2, null));
        Intrinsics.f(data, "data");
        Intrinsics.f(onItemClick, "onItemClick");
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        List titleItems = CollectionsKt.I0(CollectionsKt.i(), new TitleModel.TitleModelItem(data.getTitle(), false, 2, null));
        Iterable choices = data.getChoices();
        Collection items = new ArrayList(CollectionsKt.t(choices, 10));
        // index is each choice's position, and it becomes the row's id passed to the click
        // callback.
        int index = 0;
        Iterator iterator = choices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.s();
            }
            SingleChoiceModalItem choice = (SingleChoiceModalItem) next;
            // A null selectedIndex leaves every row unselected. With selectedIndex 2, only the
            // third choice (index 2) is marked selected.
            Integer selectedIndex = data.getSelectedIndex();
            items.add(new SingleChoiceItem(index, choice.getTitle(), choice.getSubtitle(), selectedIndex != null && index == selectedIndex.intValue(), choice.getAnalytics(), this.onItemClick, null, null, choice.getDividerEnabled(), 192, null));
            index = nextIndex;
        }
        submitItems(CollectionsKt.H0(titleItems, items));
    }
}

/*
 * Builds a modal's list content from InputModalData and submits it once, in the constructor. Three
 * item adapters are registered with DelegatingAdapter: title, body and a controller that holds the
 * button callback. The list then holds a title item, an item mapped from the subtitle and a final
 * controller item carrying the whole data object.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.modal.InputModalData;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class InputModalPresenter extends DelegatingAdapter {

    /**
     * @param data        Data object containing necessary information to display a modal
     * @param buttonClick callback invoked with a string when the button is clicked
     */
    public InputModalPresenter(InputModalData data, Function1<? super String, Unit> buttonClick) {
        // Java requires the super call first, so the adapters are registered before the parameter
        // checks below run.
        super(
                new TitleModel(),
                new ModalBodyItemAdapter(),
                new ListItemController(buttonClick)
        );
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(buttonClick, "buttonClick");

        // Items are built in display order, title, subtitle body, controller, and each plus result
        // is reassigned to items.
        List items = CollectionUtils.emptyList();
        items = CollectionUtils.plus(items, new TitleModel.TitleModelItem(data.getTitle(), false, 2, null));

        items = CollectionUtilsKt.plusMappedNotNull(items, data.getSubtitle(), s -> {
            Intrinsics.checkNotNullParameter(s, "it");
            return new ModalBodyItemAdapter.ModalBodyItem(s, null, false, 6, null);
        });

        items = CollectionUtils.plus(items, new ListItemController.ListItemControllerItem(data));

        submitItems(items);
    }
}

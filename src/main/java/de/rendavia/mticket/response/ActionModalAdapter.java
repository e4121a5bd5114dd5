/*
 * Fills a DelegateAdapter with the items of one action modal, built once in the constructor from
 * an ActionModalData. The super call registers six delegates for headers, buttons, body text,
 * notes, icons and images, and only the button delegate receives the click callback. Each
 * ActionButton becomes a ModalButtonItem, the optional parts are mapped by the
 * ActionModalAdapter$items lambdas, and submitItems receives the combined list.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.modal.ActionButton;
import com.vallato.modal.ActionModalData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public class ActionModalAdapter extends DelegateAdapter {

    public ActionModalAdapter(ActionModalData data, Function1<? super String, Unit> buttonClick) {
        super(new ModalHeaderAdapter(), new ModalButtonDelegate(buttonClick), new ModalBodyItemAdapter(), new ModalNoteAdapter(), new ModalIconAdapter(), new ImageDelegate());
        // Both arguments are checked for null only after the super call, which has already passed
        // buttonClick to ModalButtonDelegate.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(buttonClick, "buttonClick");
        Iterable actionButtons = data.getButtons();
        Collection arrayList = new ArrayList(CollectionUtils.elementAtOrNull(actionButtons, 10));
        Iterator it = actionButtons.iterator();
        // Buttons keep the order returned by getButtons, so the first listed button becomes the
        // first item after the optional parts.
        while (it.hasNext()) {
            arrayList.add(new ModalButtonDelegate.ModalButtonItem((ActionButton) it.next()));
        }
        // The optional parts are chained in a fixed order (image, icon, title, subtitle, note),
        // starting from an empty list, and the button items follow them.
        submitItems(CollectionUtils.plusCollection(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtils.emptyMutableList(), data.getImage(), ActionModalAdapter$items$1.INSTANCE), data.getIcon(), ActionModalAdapter$items$2.INSTANCE), data.getTitle(), new ActionModalAdapter$items$3(data)), data.getBody(), new ActionModalAdapter$items$4(data)), data.getNote(), new ActionModalAdapter$items$5(data)), arrayList));
    }

    public ActionModalAdapter(ActionModalData actionModalData, Function1 function1, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask means the caller omitted buttonClick, which is then replaced by the
        // ActionModalAdapter$1 singleton.
        this(actionModalData, (i2 & 2) != 0 ? ActionModalAdapter$1.INSTANCE : function1);
    }

    public ActionModalAdapter(ActionModalData actionModalData) {
        this(actionModalData, ActionModalAdapter$1.INSTANCE);
    }
}

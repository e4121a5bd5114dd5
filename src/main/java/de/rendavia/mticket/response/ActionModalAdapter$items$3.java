/*
 * Maps a title string to a ModalHeaderItem, taking the centering flag from the captured
 * ActionModalData; because it holds that data, each adapter builds its own instance instead of
 * sharing a singleton.
 */
package de.rendavia.mticket.response;

import com.vallato.modal.ActionModalData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModalAdapter$items$3 extends Lambda<Object> implements Function1<String, Object> {
    final ActionModalData data;

    @Override
    public final Object invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ModalHeaderAdapter.ModalHeaderItem(it, data.getTitleCentered());
    }

    ActionModalAdapter$items$3(ActionModalData data) {
        super(1);
        this.data = data;
    }
}

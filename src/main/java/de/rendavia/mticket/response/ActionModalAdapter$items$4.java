/*
 * Maps the body text to a ModalBodyItem styled with the captured data's subtitle color and
 * subtitle-centered flag, both read from the same ActionModalData when invoke runs.
 */
package de.rendavia.mticket.response;

import com.vallato.modal.ActionModalData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModalAdapter$items$4 extends Lambda<Object> implements Function1<CharSequence, Object> {
    final ActionModalData data;

    @Override
    public final Object invoke(CharSequence it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ModalBodyItemAdapter.ModalBodyItem(it, data.getSubtitleColor(), data.getSubtitleCentered());
    }

    ActionModalAdapter$items$4(ActionModalData data) {
        super(1);
        this.data = data;
    }
}

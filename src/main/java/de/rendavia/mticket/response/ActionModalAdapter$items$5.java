/*
 * Maps the note text to a ModalNoteItem carrying the captured data's noteHasLink flag; the
 * trailing false, 4 and null arguments are passed unchanged to the ModalNoteItem constructor.
 */
package de.rendavia.mticket.response;

import com.vallato.modal.ActionModalData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModalAdapter$items$5 extends Lambda<Object> implements Function1<CharSequence, Object> {
    final ActionModalData data;

    @Override
    public final Object invoke(CharSequence it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ModalNoteAdapter.ModalNoteItem(it, data.getNoteHasLink(), false, 4, null);
    }

    ActionModalAdapter$items$5(ActionModalData data) {
        super(1);
        this.data = data;
    }
}

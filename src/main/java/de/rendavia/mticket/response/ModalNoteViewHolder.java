/*
 * Row holder that inflates the note cell layout inside the given parent and fills its note
 * TextView from a ModalNoteAdapter.ModalNoteItem.
 */
package de.rendavia.mticket.response;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.R;

@StabilityInferred(parameters = 0)
public final class ModalNoteViewHolder extends RecyclerView.ViewHolder {

    public ModalNoteViewHolder(ViewGroup viewGroup) {
        super(ViewGroupKt.inflateView(viewGroup, R.layout.modal_cell_note, false, 2, null));
        Intrinsics.f(viewGroup, "parent");
    }

    /**
     * Sets the note view's movement method, text and gravity on every call, so a recycled row
     * keeps nothing from the item it showed before. Gravity 17 is Gravity.CENTER and 0 is
     * Gravity.NO_GRAVITY.
     */
    public final void bind(ModalNoteAdapter.ModalNoteItem item) {
        Intrinsics.f(item, "item");
        View itemView = this.itemView;
        TextView noteView = itemView.findViewById(R.id.note);
        MovementMethod instance = LinkMovementMethod.getInstance();
        // Only link items get LinkMovementMethod. Others get null, which clears a movement method
        // left by an earlier link item in this reused holder.
        noteView.setMovementMethod(!item.isLink() ? null : instance);
        ((TextView) itemView.findViewById(R.id.note)).setText(item.getText());
        ((TextView) itemView.findViewById(R.id.note)).setGravity(item.isCentered() ? 17 : 0);
    }
}

/*
 * Adapter delegate that shows a modal's action buttons as list rows. Each ActionButton is wrapped
 * in a ModalButtonItem. Rows are created as ModalButtonViewHolder and bound with one shared
 * onClick callback that receives a String.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.modal.ActionButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class ModalButtonDelegate extends ItemDiffAdapter<ModalButtonDelegate.ModalButtonItem, ModalButtonViewHolder> {
    private final Function1<String, Unit> onClick;

    @StabilityInferred(parameters = 0)
    public static final class ModalButtonItem {
        private final ActionButton data;

        public ModalButtonItem(ActionButton actionButton) {
            Intrinsics.f(actionButton, "data");
            this.data = actionButton;
        }

        public final ActionButton getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two items are equal only when their ActionButton data are equal; the hash likewise
            // comes from data alone.
            if (!(obj instanceof ModalButtonItem) || !Intrinsics.b(this.data, ((ModalButtonItem) obj).data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            ActionButton actionButton = this.data;
            return "ModalButtonItem(data=" + actionButton + ")";
        }
    }

    @SuppressWarnings("unchecked")
    public ModalButtonDelegate(Function1<? super String, Unit> function1) {
        super(ModalButtonItem.class);
        Intrinsics.f(function1, "onClick");
        // The unchecked cast only narrows the declared wildcard: a function that accepts any
        // supertype of String also accepts a String.
        this.onClick = (Function1<String, Unit>) function1;
    }

    @Override
    public boolean isSameItem(ModalButtonItem modalButtonItem, ModalButtonItem modalButtonItem2) {
        Intrinsics.f(modalButtonItem, "oldItem");
        Intrinsics.f(modalButtonItem2, "newItem");
        // Item identity for diffing is the button tag alone, so two buttons with the same tag but
        // different other data count as the same item.
        return Intrinsics.b(modalButtonItem.getData().getTag(), modalButtonItem2.getData().getTag());
    }

    @Override
    public void bindItem(ModalButtonViewHolder modalButtonViewHolder, ModalButtonItem modalButtonItem) {
        Intrinsics.f(modalButtonViewHolder, "holder");
        Intrinsics.f(modalButtonItem, "item");
        // Every bound holder gets the same onClick instance.
        modalButtonViewHolder.bind(modalButtonItem, this.onClick);
    }

    @Override
    public ModalButtonViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.f(viewGroup, "parent");
        return new ModalButtonViewHolder(viewGroup);
    }
}

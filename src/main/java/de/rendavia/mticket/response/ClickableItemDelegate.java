/*
 * Adapter delegate that shows a single button row and forwards its clicks to a listener given at
 * construction. ButtonItem is a stateless singleton used as the row's data, the view holder
 * inflates ButtonBinding, and each bind attaches a click handler that calls the delegate's
 * listener through a static accessor.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class ClickableItemDelegate extends ItemDiffAdapter<ClickableItemDelegate.ButtonItem, ClickableItemDelegate.ButtonViewHolder> {

    /**
     * Called with no arguments on each button click; its result is ignored.
     */
    private final Function0<Unit> clickListener;

    @StabilityInferred(parameters = 0)
    public static final class ButtonItem {
        /**
         * Only instance of ButtonItem, since the constructor is private; the item carries no data.
         */
        public static final ButtonItem INSTANCE = new ButtonItem();

        private ButtonItem() {
        }
    }

    public final class ButtonViewHolder extends RecyclerView.ViewHolder {
        private final ButtonBinding binding;

        /**
         * Click handler target; ignores the clicked view and runs the delegate's listener.
         */
        private static final void onButtonClick(ClickableItemDelegate this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "");
            ClickableItemDelegate.getClickListener(this$0).invoke();
        }

        public ButtonViewHolder(ButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public ButtonViewHolder(ViewGroup parent) {
            this(inflateBinding(parent));
        }

        /**
         * Inflates with attachToRoot false so the RecyclerView can attach the row itself.
         */
        private static ButtonBinding inflateBinding(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ButtonBinding buttonBindingInflate = ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(buttonBindingInflate, "inflate(\n               …      false\n            )");
            return buttonBindingInflate;
        }

        /**
         * Reassigns the click listener on every bind, replacing any earlier one on a recycled
         * view.
         */
        public final void bind() {
            ClickableItemDelegate delegate = ClickableItemDelegate.this;
            this.binding.button.setOnClickListener(view -> onButtonClick(delegate, view));
        }
    }

    public ClickableItemDelegate(Function0<Unit> clickListener) {
        super(ButtonItem.class);
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Static accessor that lets the view holder's click handler reach the private listener.
     */
    public static final Function0 getClickListener(ClickableItemDelegate delegate) {
        return delegate.clickListener;
    }

    @Override
    public boolean isSameItem(ButtonItem oldItem, ButtonItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Since ButtonItem has a single instance, any two items compare as the same.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindItem(ButtonViewHolder holder, ButtonItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind();
    }

    @Override
    public ButtonViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ButtonViewHolder(parent);
    }
}

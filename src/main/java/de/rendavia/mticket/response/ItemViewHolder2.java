/*
 * RecyclerView holder around an ItemBinding, built either from a ready binding or by inflating one
 * for a parent. bind copies a model's prefix minimum width and text into the views, and passes a
 * blank text to the visibility helper so the action view can be hidden.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    private final ItemBinding binding;

    public ItemViewHolder2(ItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public ItemViewHolder2(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    private static ItemBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        ItemBinding inflated = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Binds again to the inflated root, giving a binding over the same view hierarchy.
        ItemBinding bound = ItemBinding.bind(inflated.getRoot());
        Intrinsics.checkNotNullExpressionValue(bound, "bind(it.root)");
        return bound;
    }

    public final void bind(ItemModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        ItemBinding itemBinding = this.binding;
        itemBinding.prefix.setPrefixMinWidth(model.getPrefixMinWidth());
        itemBinding.action.setText(model.getText());
        TextView action = itemBinding.action;
        Intrinsics.checkNotNullExpressionValue(action, "action");
        // Passes true for blank text such as "" or "   ", and false for any text with a visible
        // character.
        ViewVisibility.setGoneIf(action, StringsKt.isBlank(model.getText()));
    }
}

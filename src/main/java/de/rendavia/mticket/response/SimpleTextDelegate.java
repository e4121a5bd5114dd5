/*
 * Shows a plain text row: createViewHolder inflates a SimpleTextBinding under the parent, bindItem
 * copies the item's text into its textView, and isSameItem matches rows by text alone.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleTextDelegate extends AdapterDelegate<TextItem, SimpleTextDelegate.TextViewHolder> {

    /**
     * Inner, not static, class, so every holder keeps a reference to the delegate that created it;
     * the binding's root becomes the item view.
     */
    public final class TextViewHolder extends RecyclerView.ViewHolder {
        private final SimpleTextBinding binding;

        public TextViewHolder(SimpleTextBinding simpleTextBinding) {
            super(simpleTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(simpleTextBinding, "binding");
            this.binding = simpleTextBinding;
        }

        public final SimpleTextBinding getBinding() {
            return this.binding;
        }
    }

    public SimpleTextDelegate() {
        super(TextItem.class);
    }

    @Override
    public void bindItem(TextViewHolder textViewHolder, TextItem textItem) {
        Intrinsics.checkNotNullParameter(textViewHolder, "holder");
        Intrinsics.checkNotNullParameter(textItem, "item");
        textViewHolder.getBinding().textView.setText(textItem.getText());
    }

    @Override
    public TextViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passes the parent so layout params are resolved against it, but attachToParent is false
        // because RecyclerView adds item views itself.
        SimpleTextBinding simpleTextBindingInflate = SimpleTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(simpleTextBindingInflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TextViewHolder(simpleTextBindingInflate);
    }

    @Override
    public boolean isSameItem(TextItem textItem, TextItem textItem2) {
        Intrinsics.checkNotNullParameter(textItem, "oldItem");
        Intrinsics.checkNotNullParameter(textItem2, "newItem");
        // Text is the only field compared when deciding two items are the same row.
        return Intrinsics.areEqual(textItem.getText(), textItem2.getText());
    }
}

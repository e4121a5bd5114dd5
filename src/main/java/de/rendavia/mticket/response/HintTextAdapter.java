/*
 * RecyclerView adapter for hint texts. It treats two items as the same when their texts match,
 * inflates the hint_text layout for each row and writes the item's text into it.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;

public final class HintTextAdapter extends ItemDiffAdapter<HintTextItem, HintTextAdapter.HintTextViewHolder> {
    public HintTextAdapter() {
        super(HintTextItem.class);
    }

    @Override
    public boolean isSameItem(HintTextItem oldItem, HintTextItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(HintTextViewHolder holder, HintTextItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public HintTextViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HintTextViewHolder(parent);
    }

    public static final class HintTextViewHolder extends RecyclerView.ViewHolder {
        public HintTextViewHolder(ViewGroup parent) {
            // The view must exist before super runs, so it is inflated in a static helper.
            super(inflateHintText(parent));
        }

        private static View inflateHintText(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return ViewGroupExtensions.inflateView$default(parent, R.layout.hint_text, false, 2, null);
        }

        public final void bind(HintTextItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) this.itemView.findViewById(R.id.text_of)).setText(item.getText());
        }
    }
}

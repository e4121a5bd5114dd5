/*
 * Shows a LabelItem as one text row in a RecyclerView: createViewHolder builds a holder whose item
 * view is a Label made in code, and bindItem copies the item's margins, text, caps, click action
 * and colour onto that Label. isSameItem compares items by their text alone.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Label;
import com.vallato.ui.atom.LabelStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presentation delegate for {@link LabelItem}. It's used to display simple piece of text.
 */
public final class LabelDelegate extends AdapterDelegate<LabelItem, LabelDelegate.LabelViewHolder> {

    public LabelDelegate() {
        super(LabelItem.class);
    }

    /**
     * Items with equal text count as the same even if their colour, margins or click action
     * differ; Intrinsics.areEqual also treats two null texts as equal.
     */
    @Override
    public boolean isSameItem(@NonNull LabelItem oldItem, @NonNull LabelItem newItem) {
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(@NonNull LabelViewHolder holder, @NonNull LabelItem item) {
        holder.bind(item);
    }

    @Override
    public LabelViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new LabelViewHolder(parent);
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {

        public LabelViewHolder(@NonNull ViewGroup parent) {
            super(createLabel(parent));
        }

        private static Label createLabel(@NonNull ViewGroup parent) {
            Context context = parent.getContext();
            LabelStyle style = LabelStyle.STANDARD;
            // No attribute set and a default style attribute of 0 are passed, so the look comes
            // only from LabelStyle.STANDARD and the values set in bind.
            return new Label(context, (AttributeSet) null, 0, style);
        }

        /**
         * Holders are reused for other items, so every property, including the click listener, is
         * set again on each bind instead of only when the item has a value for it.
         */
        public final void bind(@NonNull LabelItem item) {
            Label label = (Label)this.itemView;
            label.setTopMarginEnabled(item.isTopMarginEnabled());
            label.setBottomMargin(item.getBottomMargin());
            label.setText(item.getText());
            label.setAllCaps(item.isTextAllCaps());


            Function0<Unit> onClick = item.getOnClick();
            // result is Unit when a listener was attached and null otherwise; it only decides
            // whether the old listener must be cleared below.
            Object result;
            if (onClick != null) {
                Function0 it = onClick;
                label.setOnClickListener((View.OnClickListener)(view -> invokeOnClick(it, view)));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // No click action: clear a listener left over from a previously bound item
            if (result == null) {
                label.setOnClickListener((View.OnClickListener)null);
            }

            Context context = label.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            label.setTextColor(ContextUtilsKt.getColor(context, item.getColorRes()));
        }

        private static final void invokeOnClick(Function0 $onClick, View it) {
            Intrinsics.checkNotNullParameter($onClick, "$it");
            $onClick.invoke();
        }
    }
}

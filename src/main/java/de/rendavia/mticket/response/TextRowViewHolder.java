/*
 * Holds one RecyclerView text cell built from a CellTextBinding. The constructor turns 4dp into
 * pixels once. bind then copies a TextRowItem onto the views: the dot icon, click and navigation
 * state, horizontal padding, gravity, text, optional color and link handling. Because holders are
 * reused across items, bind sets or clears every property it touches on each call, except the text
 * color.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Cell holder with a dot icon before the text, whose links can be made clickable.
 */
public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    private final CellTextBinding binding;
    /**
     * 4dp in pixels, used as left and right padding when the item gives none.
     */
    private final int dotSpacing;

    public TextRowViewHolder(ViewGroup parent) {
        this(inflateBinding(parent));
    }

    public TextRowViewHolder(CellTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        this.dotSpacing = DimensionUtils.dpToPx(context, 4);
    }

    private static CellTextBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CellTextBinding binding = CellTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
        return binding;
    }

    /**
     * Runs the item's onClick action if it has one; a click on an item without an action does
     * nothing.
     */
    private static void onClick(TextRowItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "$model");
        Function0<Unit> action = item.getOnClick();
        if (action != null) {
            action.invoke();
        }

    }

    public final void bind(TextRowItem model, Function1<? super String, Unit> onLinkClick) {
        Intrinsics.checkNotNullParameter(model, "model");
        CellTextBinding binding = this.binding;
        IconV2 dot = binding.dot;
        Intrinsics.checkNotNullExpressionValue(dot, "dot");
        ViewVisibility.setIcon(dot, model.getIcon(), null, 2, null);
        CellLayoutV2 cellLayout = binding.cellLayout;
        // The listener below is attached even when there is no action, so clicking state reflects
        // whether a tap will do anything.
        cellLayout.setClicking(model.getOnClick() != null);
        cellLayout.setNavigating(model.isNavigating());
        cellLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                TextRowViewHolder.onClick(model, it);
            }
        }));
        Integer padding = model.getLeftPadding();
        // Left and right padding use the item's value, or dotSpacing when it is null; top and
        // bottom are passed as 0.
        int left = padding == null ? this.dotSpacing : padding;
        padding = model.getRightPadding();
        ViewVisibility.setPaddingWithDefaults(cellLayout, 0, left, 0, padding == null ? this.dotSpacing : padding, 5, null);
        TextView txtMessage = binding.textBody;
        txtMessage.setGravity(model.getGravity());
        txtMessage.setText(model.getText());
        Number textColor = model.getTextColor();
        // The color is only set when the item has one; otherwise the TextView keeps its current
        // color.
        if (textColor != null) {
            txtMessage.setTextColor(textColor.intValue());
        }

        if (model.isLinkified()) {
            Intrinsics.checkNotNullExpressionValue(txtMessage, "");
            // Link taps are handed to onLinkClick.
            TextViewLinkifyKt.setLinkifiedText(txtMessage, 1, onLinkClick);
        } else {
            // Rows without links get their movement method cleared, since this holder may earlier
            // have shown a linkified row.
            txtMessage.setMovementMethod(null);
        }

    }
}

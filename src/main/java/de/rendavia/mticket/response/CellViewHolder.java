/*
 * A RecyclerView row holder that shows one ticket property as a cell with an optional icon, a name
 * and a value. bind copies a model into the inflated binding. The cell's click listener and its
 * clicking and navigating state follow the model's enabled flag, and the icon is tinted when the
 * model is disabled. The name and value swap text appearances depending on a boolean resource read
 * through a lazily created holder. bind returns the value view after invalidating it.
 */
package de.rendavia.mticket.response;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Icon;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Pair;

@StabilityInferred(parameters = 0)
public final class CellViewHolder extends RecyclerView.ViewHolder {
    private final TicketPropertyCellBinding binding;
    /**
     * Built with LazyFactory from the boolean resource tickets_property_small_title_big_value.
     * isSmallTitle reads it through getValue, and every bind asks for it up to three times.
     */
    private final ValueHolder3<Boolean> useSmallTitle;

    public CellViewHolder(TicketPropertyCellBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The lambda captures this holder, so the resource is read through this row's own root
        // context.
        useSmallTitle = LazyFactory.create(() -> _init_$lambda$0(this));
    }

    private static final Boolean _init_$lambda$0(CellViewHolder cellViewHolder) {
        return Boolean.valueOf(cellViewHolder.binding.getRoot().getContext().getResources().getBoolean(com.vallato.tickets.R.bool.tickets_property_small_title_big_value));
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    private static final TicketPropertyCellBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        TicketPropertyCellBinding inflate = TicketPropertyCellBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return inflate;
    }

    // First value styles the name, second the value.
    private final Pair<Integer, Integer> getTitleAppearances() {
        // When the flag is true, the name gets Appearance_Subtitle and the value gets
        // Appearance_Title. When it is false they are reversed: the name gets Title and the value
        // gets Subtitle.
        if (isSmallTitle()) {
            return new Pair<>(Integer.valueOf(com.vallato.tickets.R.style.Appearance_Subtitle), Integer.valueOf(com.vallato.tickets.R.style.Appearance_Title));
        }
        return new Pair<>(Integer.valueOf(com.vallato.tickets.R.style.Appearance_Title), Integer.valueOf(com.vallato.tickets.R.style.Appearance_Subtitle));
    }

    private final boolean isSmallTitle() {
        return useSmallTitle.getValue().booleanValue();
    }

    /**
     * The row click listener calls this, and it invokes the model's click handler. bind only
     * installs it after checking that the handler is not null.
     */
    private static final void bind$lambda$2$lambda$1$lambda$0(CellTicketPropertyViewModel cellTicketPropertyViewModel, View view) {
        Intrinsics.checkNotNullParameter(cellTicketPropertyViewModel, "$model");
        cellTicketPropertyViewModel.getClickHandler().invoke();
    }

    /**
     * Convenience constructor that inflates a new binding into the given parent.
     */
    public CellViewHolder(ViewGroup viewGroup) {
        this(createBinding(viewGroup));
    }

    public final View bind(CellTicketPropertyViewModel cellTicketPropertyViewModel) {
        Intrinsics.checkNotNullParameter(cellTicketPropertyViewModel, "model");
        TicketPropertyCellBinding binding = this.binding;
        CellLayoutV2 cellLayoutV2 = binding.cellView;
        // A listener is set only when the model has a handler and is enabled. Otherwise the
        // listener is set to null, which removes one left over from an earlier bind of this reused
        // holder.
        if (cellTicketPropertyViewModel.getClickHandler() != null && cellTicketPropertyViewModel.isEnabled()) {
            cellLayoutV2.setOnClickListener(view -> bind$lambda$2$lambda$1$lambda$0(cellTicketPropertyViewModel, view));
        } else {
            cellLayoutV2.setOnClickListener(null);
        }
        // Clicking and navigating both follow isEnabled, even when the model has no click handler.
        cellLayoutV2.setClicking(cellTicketPropertyViewModel.isEnabled());
        cellLayoutV2.setNavigating(cellTicketPropertyViewModel.isEnabled());
        Icon icon = binding.iconView;
        Number icon2 = cellTicketPropertyViewModel.getIcon();
        // The image is set only when the model has an icon. A disabled model gets a dark3 SRC_ATOP
        // tint, while an enabled one clears any tint left from a previous bind.
        if (icon2 != null) {
            icon.setImageResource(icon2.intValue());
            if (cellTicketPropertyViewModel.isEnabled()) {
                icon.clearColorFilter();
            } else {
                Intrinsics.checkNotNullExpressionValue(icon, "");
                icon.setColorFilter(ViewExtensionsKt2.getColorRes(icon, com.vallato.tickets.R.color.dark3), PorterDuff.Mode.SRC_ATOP);
            }
        }
        Intrinsics.checkNotNullExpressionValue(icon, "");
        // The icon view's visibility is set on every bind from whether the model has an icon, so a
        // reused row does not keep an earlier state.
        ViewExtensionsKt2.setGoneIf(icon, cellTicketPropertyViewModel.getIcon() == null);
        Pair<Integer, Integer> titleAppearances = getTitleAppearances();
        int intValue = titleAppearances.component1().intValue();
        int intValue2 = titleAppearances.component2().intValue();
        TextView textView = binding.nameView;
        textView.setText(cellTicketPropertyViewModel.getName());
        textView.setTextAppearance(intValue);
        Intrinsics.checkNotNullExpressionValue(textView, "");
        // The name color comes from getTextColor with the inverse of the small-title flag. The
        // value below uses getIconColor with the flag itself.
        textView.setTextColor(ViewExtensionsKt2.getColorRes(textView, TicketColorUtils.getTextColor(cellTicketPropertyViewModel, !isSmallTitle())));
        TextView textView2 = binding.valueView;
        textView2.setText(cellTicketPropertyViewModel.getValue());
        textView2.setTextAppearance(intValue2);
        Intrinsics.checkNotNullExpressionValue(textView2, "");
        textView2.setTextColor(ViewExtensionsKt2.getColorRes(textView2, TicketColorUtils.getIconColor(cellTicketPropertyViewModel, isSmallTitle())));
        // Redraws the value view after its text, appearance and color change. The same view is
        // then returned.
        textView2.invalidate();
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.run {\n        ce\u2026alidate()\n        }\n    }");
        return textView2;
    }
}

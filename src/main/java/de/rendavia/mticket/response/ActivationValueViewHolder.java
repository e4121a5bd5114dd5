/*
 * Shows one activation entry of a history list as a cell with a round icon and a title. The icon
 * colours are worked out once per holder in the constructor and reused on every bind.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.home.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.molecule.CellLayoutV2;

@StabilityInferred(parameters = 0)
public final class ActivationValueViewHolder extends RecyclerView.ViewHolder {
    private final int iconBackgroundColor;
    private final int iconColor;

    public ActivationValueViewHolder(ViewGroup parent) {
        // The inflated cell is not attached to the parent here; the list attaches it itself.
        super(ViewGroupKt.inflate$default(parent, R.layout.home_cell_history_activation_value, false, 2, null));
        this.iconColor = ViewExtensions.getColor(parent, R.color.primary1);
        // The background contrasts with the icon: a dark primary colour gets the light background,
        // otherwise the dark one.
        this.iconBackgroundColor = ColorUtils2.isDark(this.iconColor) ? ViewExtensions.getColor(parent, R.color.light1) : ViewExtensions.getColor(parent, R.color.dark1);
    }

    public final void bind(HistoryActivationItem item) {
        Intrinsics.f(item, "item");
        CellLayoutV2 cellLayout = (CellLayoutV2) this.itemView;
        cellLayout.setDividerEnabled(false);
        ((IconCircle) cellLayout.findViewById(R.id.icon_circle)).setIconImage(item.getIcon(), this.iconColor, this.iconBackgroundColor);
        ((TextView) cellLayout.findViewById(R.id.title)).setText(item.getTitle());
    }
}

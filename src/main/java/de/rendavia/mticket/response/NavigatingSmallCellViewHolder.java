/*
 * RecyclerView holder for a small navigating cell inflated from cell_navigating_small. bind copies
 * an item's text, optional icon, spacing and divider settings onto the cell. The item's
 * external-app flag chooses between navigating and clicking mode and also controls the suffix
 * icon. Tapping the cell runs the item's onClick callback.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;

public final class NavigatingSmallCellViewHolder extends RecyclerView.ViewHolder {
    public NavigatingSmallCellViewHolder(View view) {
        super(view);

        Intrinsics.f(view, "view");
    }

    public NavigatingSmallCellViewHolder(ViewGroup parent) {
        this(inflateItem(parent));
    }

    private static View inflateItem(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return ViewGroupKt.inflateView(parent, R.layout.cell_navigating_small, false, 2, null);
    }

    private static final void invokeClick(NavigatingSmallItem item, View view) {
        Intrinsics.f(item, "$item");
        item.getOnClick().invoke();
    }

    public final void bind(NavigatingSmallItem item) {
        Intrinsics.f(item, "item");
        // The layout root must be a CellLayoutV2, otherwise this cast throws ClassCastException.
        CellLayoutV2 vhView = (CellLayoutV2) this.itemView;

        TextView body = vhView.findViewById(R.id.body);
        body.setText(item.getText());

        // Without an icon the image is left as it was; the visibility call below hides the icon
        // view instead.
        if (item.getIcon() != null) {
            IconV2 icon = vhView.findViewById(R.id.icon);
            icon.setImageResource(item.getIcon().intValue());
        }

        IconV2 icon = vhView.findViewById(R.id.icon);
        Intrinsics.e(icon, "icon");
        ViewVisibility.setVisibleOr(icon, item.getIcon() != null, null, 2, null);

        IconV2 suffixIcon = vhView.findViewById(R.id.suffix_icon);
        Intrinsics.e(suffixIcon, "suffix_icon");
        ViewVisibility.setVisibleOr(suffixIcon, item.getExternalApp(), null, 2, null);

        vhView.setSpacingStyle(item.getSpacingStyle());
        // These two flags are always opposite, so exactly one mode is active for any item.
        vhView.setNavigating(!item.getExternalApp());
        vhView.setClicking(item.getExternalApp());
        vhView.setDividerEnabled(item.isDividerEnabled());
        // Replaces any listener from an earlier bind, so a recycled holder calls the current
        // item's callback.
        vhView.setOnClickListener(v -> invokeClick(item, v));
    }
}

/*
 * Holds one inflated cell row in a RecyclerView and fills it from a SoonNavigatingItem. bind sets
 * the title text, icon resource and spacing style. It then maps the item's navigating style onto
 * the cell's navigating and clicking flags. The second constructor inflates the row for a given
 * parent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.ItemClickSource;
import com.vallato.ui.molecule.CellLayoutV2;

public final class VehicleSharingItemViewHolder extends RecyclerView.ViewHolder {
    private final CellSoonNavigatingBinding binding;

    public VehicleSharingItemViewHolder(CellSoonNavigatingBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(SoonNavigatingItem soonNavigatingItem) {
        Intrinsics.checkNotNullParameter(soonNavigatingItem, "item");
        CellSoonNavigatingBinding cellSoonNavigatingBinding = this.binding;
        CharSequence text = soonNavigatingItem.getText();
        cellSoonNavigatingBinding.title.setText(text);
        int iconRes = soonNavigatingItem.getIconRes();
        cellSoonNavigatingBinding.icon.setImageResource(iconRes);
        CellLayoutV2 cellLayoutV2 = cellSoonNavigatingBinding.cellLayout;
        cellLayoutV2.setSpacingStyle(soonNavigatingItem.getSpacingStyle());
        // At most one flag ends up true: navigating only for NAVIGATING, clicking only for
        // CLICKING; any other style leaves both false.
        boolean clicking = false;
        boolean navigating = soonNavigatingItem.getNavigatingStyle() == ItemClickSource.NAVIGATING;
        cellLayoutV2.setNavigating(navigating);
        if (soonNavigatingItem.getNavigatingStyle() == ItemClickSource.CLICKING) {
            clicking = true;
        }
        cellLayoutV2.setClicking(clicking);
    }

    /**
     * Inflates with the parent's context and attachToRoot false, because RecyclerView attaches the
     * row itself.
     */
    public VehicleSharingItemViewHolder(ViewGroup viewGroup) {
        this(CellSoonNavigatingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}

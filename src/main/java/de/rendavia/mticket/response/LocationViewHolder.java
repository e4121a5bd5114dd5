/*
 * Inflates one list row and fills it from either a plain place model or a my-place model. Both
 * public bind methods lead into one private bind, which sets the row click, icon, title, subtitle
 * and the optional action icon.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.locationsearch.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Place row of the location search list (an autocomplete or recent place, or home or work): icon,
 * name, address and, when home or work has an overflow action, the action icon that runs it.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public LocationViewHolder(ViewGroup parent) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        super(ViewGroupKt.inflateView(parent, R.layout.location_search_cell_row, false));
    }

    public final void bind(final LocationViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Plain places pass null as the overflow action, so their action icon is hidden.
        bind(model.getIconRes(), model.getName(), model.getAddress(), model.getOnClick(), null);
    }

    public final void bind(final MyPlaceViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        bind(model.getIconRes(), model.getName(), model.getAddress(), model.getOnClick(), model.getOnMyPlaceOverflowClick());
    }

    private void bind(int iconRes, String name, String address, final Function0<Unit> onClick, final Function0<Unit> overflowClick) {
        // Rows are recycled, so every view and listener is set again on each bind; without this a
        // row would keep the previous place's state.
        this.itemView.setOnClickListener(v -> onClick.invoke());
        ((ImageView) this.itemView.findViewById(R.id.icon)).setImageResource(iconRes);
        ((TextView) this.itemView.findViewById(R.id.title)).setText(name);
        TextView subtitle = this.itemView.findViewById(R.id.subtitle);
        subtitle.setText(address);
        // A null address hides the subtitle, leaving only the title in the row.
        subtitle.setVisibility(address == null ? View.GONE : View.VISIBLE);
        ImageView actionIcon = this.itemView.findViewById(R.id.action_icon);
        actionIcon.setVisibility(overflowClick == null ? View.GONE : View.VISIBLE);
        // The listener is cleared when there is no overflow action, so a recycled row cannot run
        // the previous row's action.
        actionIcon.setOnClickListener(overflowClick == null ? null : v -> overflowClick.invoke());
    }
}

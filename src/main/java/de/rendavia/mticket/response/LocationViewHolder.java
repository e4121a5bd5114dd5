package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.locationsearch.R;

/**
 * Place row of the location search list (an autocomplete or recent place): icon, name and address.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public LocationViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.location_search_cell_row, false));
    }

    public final void bind(final LocationViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.itemView.setOnClickListener(v -> model.getOnClick().invoke());
        ((ImageView) this.itemView.findViewById(R.id.icon)).setImageResource(model.getIconRes());
        ((TextView) this.itemView.findViewById(R.id.title)).setText(model.getName());
        TextView subtitle = this.itemView.findViewById(R.id.subtitle);
        subtitle.setText(model.getAddress());
        subtitle.setVisibility(model.getAddress() == null ? View.GONE : View.VISIBLE);
        this.itemView.findViewById(R.id.action_icon).setVisibility(View.GONE);
    }
}

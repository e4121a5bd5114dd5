package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.locationsearch.R;
import kotlin.jvm.functions.Function0;

/**
 * Home or work row of the location search list: icon, name, address and, when the model has an
 * overflow action, the action icon that runs it.
 */
public final class MyPlaceViewHolder extends RecyclerView.ViewHolder {

    public MyPlaceViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.location_search_cell_row, false));
    }

    public final void bind(final MyPlaceViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.itemView.setOnClickListener(v -> model.getOnClick().invoke());
        ((ImageView) this.itemView.findViewById(R.id.icon)).setImageResource(model.getIconRes());
        ((TextView) this.itemView.findViewById(R.id.title)).setText(model.getName());
        TextView subtitle = this.itemView.findViewById(R.id.subtitle);
        subtitle.setText(model.getAddress());
        subtitle.setVisibility(model.getAddress() == null ? View.GONE : View.VISIBLE);
        final Function0 overflowClick = model.getOnMyPlaceOverflowClick();
        ImageView actionIcon = this.itemView.findViewById(R.id.action_icon);
        actionIcon.setVisibility(overflowClick == null ? View.GONE : View.VISIBLE);
        actionIcon.setOnClickListener(overflowClick == null ? null : v -> overflowClick.invoke());
    }
}

package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.locationsearch.R;

/**
 * Row of TicketItemDelegate: the prompt to set a home or work place, with the place's icon, its
 * title and the action text; a click runs the model's onClick.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.location_search_cell_row, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public final void bind(MyPlaceSetItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final IconButtonModel model = item.getModel();
        this.itemView.setOnClickListener(v -> model.getOnClick().invoke());
        this.itemView.setContentDescription(model.getContentDescriptionText());
        ((ImageView) this.itemView.findViewById(R.id.icon)).setImageResource(model.getIconRes());
        ((TextView) this.itemView.findViewById(R.id.title)).setText(model.getTitleRes());
        TextView subtitle = this.itemView.findViewById(R.id.subtitle);
        subtitle.setText(model.getContentDescriptionText());
        subtitle.setVisibility(View.VISIBLE);
        this.itemView.findViewById(R.id.action_icon).setVisibility(View.GONE);
    }
}

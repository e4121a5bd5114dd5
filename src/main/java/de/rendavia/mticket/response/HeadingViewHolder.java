/*
 * Binds a HeadingItem onto the cell_heading row: heading text, size and alignment, an optional
 * subtitle, minimum height, paddings and an optional action button. The constructor records the
 * layout's own vertical paddings, and bind falls back to them whenever an item gives none, so a
 * recycled row does not keep the previous item's settings.
 */
package de.rendavia.mticket.response;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;

/**
 * Row of HeadingDelegate: the heading text in the item's text size, an optional subtitle and an
 * optional action icon. Paddings given by the item (in pixels) replace the layout's.
 */
public final class HeadingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Captured once, before any bind changes the padding; reading itemView later would return the
     * last item's values instead.
     */
    private final int layoutTopPadding;
    private final int layoutBottomPadding;

    public HeadingViewHolder(ViewGroup parent) {
        // Inflated without attaching; the RecyclerView attaches the item view itself.
        super(ViewGroupKt.inflateView$default(parent, R.layout.cell_heading, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.layoutTopPadding = itemView.getPaddingTop();
        this.layoutBottomPadding = itemView.getPaddingBottom();
    }

    public final void bind(HeadingDelegate.HeadingItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView heading = itemView.findViewById(R.id.heading);
        TextView subtitle = itemView.findViewById(R.id.subtitle);
        ImageButton action = itemView.findViewById(R.id.heading_action);

        heading.setText(item.getText());
        // getTextSize is a dimension resource, and getDimension already yields pixels, so the size
        // is set in PX units to avoid scaling it a second time.
        heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(item.getTextSize()));
        int gravity = item.getCenterItems() ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        heading.setGravity(gravity);
        subtitle.setGravity(gravity);

        subtitle.setText(item.getSubtitle());
        subtitle.setVisibility(item.getSubtitle() == null ? View.GONE : View.VISIBLE);

        // Reset to 0 when not wanted, otherwise a recycled row would keep a navigation-height
        // minimum from an earlier item.
        itemView.setMinimumHeight(item.getHasMinNavigationHeight() ? itemView.getResources().getDimensionPixelSize(R.dimen.navigation_min_height) : 0);
        itemView.setPadding(itemView.getPaddingLeft(),
                item.getTopPadding() == null ? this.layoutTopPadding : item.getTopPadding().intValue(),
                itemView.getPaddingRight(),
                item.getBottomPadding() == null ? this.layoutBottomPadding : item.getBottomPadding().intValue());

        final HeadingDelegate.ActionData actionData = item.getActionData();
        if (actionData == null) {
            action.setVisibility(View.GONE);
            // Cleared so a recycled row cannot fire the previous item's click handler.
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setImageResource(actionData.getIcon());
            action.setContentDescription(actionData.getContentDescription());
            action.setOnClickListener(view -> actionData.getClickHandler().invoke());
        }
    }
}

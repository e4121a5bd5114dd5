/*
 * Binds one row of the location search list. The view is inflated once, in the constructor, and
 * each bind call sets the click handling, the icon, both texts and the optional action icon with
 * its popup menu. The seven-argument bind passes no menu handler, so tapping the action icon then
 * only runs overflowClick.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.locationsearch.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Icon row of the location search list (point on map, current location, favorites): title and
 * subtitle each from a string resource or a plain string, and the overflow action icon when given; a favorite's
 * icon opens its menu (rename, remove).
 */
public final class SearchRowViewHolder extends RecyclerView.ViewHolder {

    public SearchRowViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.location_search_cell_row, false));
    }

    public final void bind(int drawableRes, Integer titleRes, String titleString, Integer subtitleRes, String subtitleString, final Function0 onClick, final Function0 overflowClick) {
        bind(drawableRes, titleRes, titleString, subtitleRes, subtitleString, onClick, overflowClick, null);
    }

    public final void bind(int drawableRes, Integer titleRes, String titleString, Integer subtitleRes, String subtitleString, final Function0 onClick,
            final Function0 overflowClick, final Function1<Integer, ?> overflowItemClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The listener is replaced on each bind, so a recycled row never keeps the previous item's
        // handler.
        this.itemView.setOnClickListener(v -> onClick.invoke());
        ((ImageView) this.itemView.findViewById(R.id.icon)).setImageResource(drawableRes);
        TextView title = this.itemView.findViewById(R.id.title);
        // A resource id wins over the plain string, for the title here and for the subtitle below.
        if (titleRes != null) {
            title.setText(titleRes);
        } else {
            title.setText(titleString);
        }
        TextView subtitle = this.itemView.findViewById(R.id.subtitle);
        if (subtitleRes != null) {
            subtitle.setText(subtitleRes);
        } else {
            subtitle.setText(subtitleString);
        }
        // The subtitle is hidden only when both of its sources are null; any given string keeps it
        // visible.
        subtitle.setVisibility(subtitleRes == null && subtitleString == null ? View.GONE : View.VISIBLE);
        ImageView actionIcon = this.itemView.findViewById(R.id.action_icon);
        // Without overflowClick the icon is hidden and its listener is cleared, so a recycled row
        // drops the earlier handler.
        actionIcon.setVisibility(overflowClick == null ? View.GONE : View.VISIBLE);
        actionIcon.setOnClickListener(overflowClick == null ? null : v -> {
            overflowClick.invoke();
            // overflowClick runs before the menu opens. A new menu is built on each tap, anchored
            // to the icon and aligned to its end, and it reports the chosen item's id.
            if (overflowItemClick != null) {
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.setOnMenuItemClickListener(item -> {
                    overflowItemClick.invoke(item.getItemId());
                    return true;
                });
                popupMenu.inflate(R.menu.favorite_locations_menu);
                popupMenu.setGravity(GravityCompat.END);
                popupMenu.show();
            }
        });
    }
}
